package com.rensavio.laowa.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host setup: an activity that a tab runs has the TabActivity as its parent, as on the phone
 * (Robolectric's stock shadow answers only a parent set through the shadow).
 */
@Implements(Activity.class)
public class TabChildActivityShadow extends ShadowActivity {

	/**
	 * Reads the parent stored in the Activity itself, so a tab child sees its host without any
	 * shadow call setting it.
	 */
	@Implementation
	@Override
	protected Activity getParent() {
		return ReflectionHelpers.getField(realActivity, "mParent");
	}
}
