package com.rensavio.laowa.host;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host setup: the real LocalActivityManager (the tabs' activities) asks whether an Intent is an
 * SDK-sandbox activity, which fails without the phone's sandbox service. No tab activity is one.
 */
@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
public class SdkSandboxAuthorityShadow {

	/**
	 * Every intent is answered as not a sandbox activity. This lets tab activities start without
	 * the sandbox service.
	 */
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
