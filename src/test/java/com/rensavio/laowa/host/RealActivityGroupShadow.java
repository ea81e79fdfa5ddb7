package com.rensavio.laowa.host;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;

/** Host setup: lets the real ActivityGroup run (Robolectric's stock shadow fakes it). */
@Implements(ActivityGroup.class)
public class RealActivityGroupShadow extends TabChildActivityShadow {
}
