package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.UUID;

/**
 * Stand-in for the 360 SDK's entry point: sign-in always succeeds with a new token; pay bills
 * nothing and answers unpaid (error_code 1) unless a test sets {@link #payErrorCode}.
 */
public class Matrix {
	/** Set only by a test's own call: 0 paid, 1 failed, -1 cancelled. */
	public static int payErrorCode = 1;

	public static void init(Activity activity) {
	}

	public static String getAppKey(Context context) {
		return context.getPackageName();
	}

	//function_code 257: login
	public static void execute(Activity activity, Intent intent, IDispatcherCallback callback) {
		answer(activity, callback, "{\"errno\":0,\"data\":{\"access_token\":\"" + UUID.randomUUID() + "\"}}");
	}

	//function_code 1025: pay
	public static void invokeActivity(Activity activity, Intent intent, IDispatcherCallback callback) {
		answer(activity, callback, "{\"error_code\":" + payErrorCode + "}");
	}

	private static void answer(Activity activity, final IDispatcherCallback callback, final String data) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				callback.onFinished(data);
			}
		});
	}
}
