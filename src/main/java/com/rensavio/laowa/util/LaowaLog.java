/*
 * Thin wrappers over android.util.Log that use the "LAOWA" tag when none is given. Only the
 * verbose methods check debugEnabled; the error, info, warn and debug methods always log.
 */
package com.rensavio.laowa.util;

import android.util.Log;

public class LaowaLog {
	public static final String TAG = "LAOWA";

	/**
	 * Constant true keeps verbose logging on; false would silence only the verbose methods.
	 */
	private static final boolean debugEnabled = true;

	public static final void logVerbose(String msg) {
		if (debugEnabled) {
			Log.v(TAG, msg);
		}
	}

	public static final void logVerbose(String tag, String msg) {
		if (debugEnabled) {
			Log.v(tag, msg);
		}
	}

	public static final void logError(String msg) {
		Log.e(TAG, msg);
	}

	public static final void logError(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static final void logInfo(String msg) {
		logInfo(TAG, msg);
	}

	public static final void logInfo(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static final void logWarn(String msg) {
		logWarn(TAG, msg);
	}

	public static final void logWarn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static final void logDebug(String msg) {
		logDebug(TAG, msg);
	}

	public static final void logDebug(String tag, String msg) {
		Log.d(tag, msg);
	}
}
