/*
 * Marks a device as having a feature by storing its encoded Android ID in default shared
 * preferences, and checks the feature later by decoding the stored value and comparing it with the
 * current Android ID. One character-swapping routine both encodes and decodes, since it undoes
 * itself. Any exception during the check is printed and reported as false.
 */
package com.jalneto.upgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.jalneto.common.Debug;

public class CKUpgrade {
	
	//Feature GUID List
	public static final String FEATURE1 = "95f9a0de-da23-4898-b325-b415b18fd82e";
	
	//RegisterFeature: stores the encoded device id under the feature key
	public static void RegisterFeature(Context context, String FeatureStr){

		// Only FEATURE1 is recognised; any other string leaves preferences untouched.
		if(FeatureStr.equals(FEATURE1)){
			final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			final SharedPreferences.Editor editor = pref.edit();
			
			editor.putString(FEATURE1, endecode(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
			editor.commit();
		}
		
	}

	public static boolean CheckFeature(Context context, String FeatureStr){
		Debug.print("CKUpgrade.CheckFeature");
		boolean isFeature = false;
		try
		{
			final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			// Reads the FEATURE1 entry whatever FeatureStr is; an absent entry yields the empty
			// default.
			String sSaved = pref.getString(FEATURE1, "");
			sSaved = endecode(sSaved);
			Debug.print(sSaved);
			String sAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if(sSaved.equals(sAndroidId)){
				isFeature = true;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return isFeature;
	}
	
	//Swaps digits 0-4 with 5-9 and letters a-c with d-f; applying it twice restores the input
	private static String endecode(String sValue){
		String returnStr = "";
		char c;
		for (int i=0; i<sValue.length(); i++) 
		{
			c = sValue.charAt(i);
			if(c >= '0' && c <= '4')
				c = (char) (c + 5);
			else if(c >= '5' && c <= '9')
				c = (char) (c - 5);
			else if(c >= 'a' && c <= 'c')
				c = (char) (c + 3);
			else if(c >= 'd' && c <= 'f')
				c = (char) (c - 3);
			// For example "3b" becomes "8e"; uppercase letters and other characters are copied
			// unchanged.
			returnStr += c;
		}
		return returnStr;
	}
}
