package com.qihoo.gamecenter.sdk.demosp.utils;

/**
 * Stand-in for the 360 SDK: hears the user that QihooUserInfoTask gets.
 */
public interface QihooUserInfoListener {
	void onGotUserInfo(QihooUserInfo userInfo);
}
