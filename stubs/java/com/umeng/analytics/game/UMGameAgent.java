package com.umeng.analytics.game;

import android.content.Context;

/**
 * Stand-in for Umeng's game analytics: no analytics are sent. Online parameters are read from the
 * app's SharedPreferences file "umeng_online_config", so the pay switch can be set on this machine.
 */
public class UMGameAgent {
	public static void init(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
	}
}
