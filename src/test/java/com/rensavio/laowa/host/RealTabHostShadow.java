package com.rensavio.laowa.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Host setup: lets the real TabHost and its TabSpec run (Robolectric's stock shadows fake them). */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

	/**
	 * An empty shadow, so the real TabSpec methods run too.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpecShadow {
	}
}
