package org.anddev.andengine.util;

import android.util.Log;

/**
 * Stand-in for AndEngine's Debug: logs to android.util.Log.
 */
public class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
