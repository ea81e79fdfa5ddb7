// Stand-in for Umeng analytics' obfuscated agent class c: page, session and kill-process tracking; records nothing.
package com.umeng.analytics;

import android.content.Context;

public class c {
    /** onPause */
    public static void a(Context context) {
    }

    /** onResume */
    public static void b(Context context) {
    }

    /** onPageStart */
    public static void a(String page) {
    }

    /** onPageEnd */
    public static void b(String page) {
    }

    /** onKillProcess */
    public static void e(Context context) {
    }
}
