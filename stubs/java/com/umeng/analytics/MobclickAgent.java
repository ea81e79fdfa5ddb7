// Stand-in for Umeng analytics' MobclickAgent: page and session tracking; records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** onPause */
    public static void a(Context context) {
    }

    /** onResume */
    public static void b(Context context) {
    }
}
