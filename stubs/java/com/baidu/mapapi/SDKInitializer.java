// Stand-in for the Baidu map SDK's SDKInitializer: the map stand-in needs no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /** The real SDK checks its key and loads its engine here; the stand-in has neither. */
    public static void initialize(Context context) {
    }
}
