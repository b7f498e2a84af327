package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for China Telecom's billing SDK: bills nothing and answers every payment at once
 * with the params it was given, failed unless a test sets {@link #paid}.
 */
public class EgamePay {
	/** Set only by a test's own call. */
	public static boolean paid = false;

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, -1);
		}
	}
}
