package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for China Mobile's billing SDK: bills nothing and answers every billing at once,
 * unpaid (2) unless a test sets {@link #paid} (1 = success).
 */
public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object extra);
	}

	/** Set only by a test's own call. */
	public static boolean paid = false;

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, String billingIndex, IPayCallback callback) {
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}
}
