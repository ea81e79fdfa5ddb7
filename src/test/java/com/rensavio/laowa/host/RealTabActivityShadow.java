package com.rensavio.laowa.host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;

/** Host setup: lets the real TabActivity run (Robolectric's stock shadow fakes it). */
@Implements(TabActivity.class)
public class RealTabActivityShadow extends RealActivityGroupShadow {
}
