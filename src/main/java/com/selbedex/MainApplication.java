/*
 * Runs once per process before any activity. It loads the native library "megjb", then initialises
 * the Unicom Utils singleton with a listener that only logs the error string it receives.
 */
package com.selbedex;

import android.app.Application;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class MainApplication extends Application {
	@Override
	public void onCreate() {

		System.loadLibrary("megjb");
		Log.d("hdk", "liantong initSDK---");
		Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String code, int flag, int flag2, String error) {
				Log.d("hdk", "liantong initSDK---error=" + error);
			}
		});

	}
}
