/*
 * Logs debug messages to logcat under tag Debug when enabled.
 */
package com.jalneto.common;

import android.util.Log;

public class Debug {
	private static final boolean PRINT_ENABLED = true;
	
	public static void print(String sMsg){
		if(PRINT_ENABLED) Log.d("Debug", sMsg);
	}
}
