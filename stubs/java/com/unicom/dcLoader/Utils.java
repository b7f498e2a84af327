package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for China Unicom's billing SDK: bills nothing and answers every payment at once,
 * unpaid (flag 2) unless a test sets {@link #paid}.
 */
public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	/** Set only by a test's own call. */
	public static boolean paid = false;
	private static final Utils instances = new Utils();

	public static Utils getInstances() {
		return instances;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
	}

	public void onPause(Context context) {
	}

	public void onResume(Context context) {
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		listener.PayResult(paycode, paid ? 1 : 2, 0, paid ? "" : "unpaid");
	}
}
