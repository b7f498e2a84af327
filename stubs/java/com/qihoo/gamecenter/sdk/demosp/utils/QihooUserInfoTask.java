package com.qihoo.gamecenter.sdk.demosp.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the 360 SDK's user request: no server is asked; the user is made from the token,
 * and an empty token gets null.
 */
public class QihooUserInfoTask {
	public static QihooUserInfoTask newInstance() {
		return new QihooUserInfoTask();
	}

	public void doRequest(Context context, String accessToken, String appKey, QihooUserInfoListener listener) {
		QihooUserInfo user = null;
		if (!TextUtils.isEmpty(accessToken)) {
			user = new QihooUserInfo();
			user.setId(accessToken);
			user.setName("user-" + accessToken);
		}
		listener.onGotUserInfo(user);
	}
}
