/*
 * Robolectric tests showing that registering a feature unlocks it only for the device ID set at
 * registration, and that checking a feature writes a debug log line. Each test sets the Android ID
 * before calling CKUpgrade, because the check result depends on that ID.
 */
package com.jalneto.upgrade;

import static org.junit.Assert.*;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CKUpgradeTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Writes the ID into Robolectric's secure settings, so code that reads ANDROID_ID sees it.
	 */
	private void setAndroidId(String sId){
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, sId);
	}

	@Test
	public void registerUnlocksOnlyThisDevice(){
		setAndroidId("9774d56d682e549c");
		assertFalse(CKUpgrade.CheckFeature(context, CKUpgrade.FEATURE1));
		// A string other than the feature's name must not unlock FEATURE1.
		CKUpgrade.RegisterFeature(context, "00000000-0000-0000-0000-000000000000");
		assertFalse(CKUpgrade.CheckFeature(context, CKUpgrade.FEATURE1));
		CKUpgrade.RegisterFeature(context, CKUpgrade.FEATURE1);
		// The value stored under the feature key is a fixed string for this ID, not the raw ID.
		assertEquals("4229a01a137b094f", PreferenceManager.getDefaultSharedPreferences(context).getString(CKUpgrade.FEATURE1, ""));
		assertTrue(CKUpgrade.CheckFeature(context, CKUpgrade.FEATURE1));
		// Changing the ID after registration makes the same stored value fail the check.
		setAndroidId("1234567890abcdef");
		assertFalse(CKUpgrade.CheckFeature(context, CKUpgrade.FEATURE1));
	}

	@Test
	public void checkFeatureWritesDebugLine(){
		setAndroidId("9774d56d682e549c");
		CKUpgrade.CheckFeature(context, CKUpgrade.FEATURE1);
		// get(0) expects the call's message to be the first entry under the "Debug" tag.
		assertEquals("CKUpgrade.CheckFeature", ShadowLog.getLogsForTag("Debug").get(0).msg);
	}
}
