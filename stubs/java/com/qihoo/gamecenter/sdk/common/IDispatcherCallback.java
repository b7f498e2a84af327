package com.qihoo.gamecenter.sdk.common;

/**
 * Stand-in for the 360 SDK: the callback that sign-in and pay answer through.
 */
public interface IDispatcherCallback {
	void onFinished(String data);
}
