/*
 * Game activity built on Cocos2dxActivity. The native "game" library is loaded when the class
 * loads, before any instance exists. Each new instance stores itself in the static coolTJ so other
 * classes can reach it; for example, EditLayer calls isNetworkAvailable through it. onCreate keeps
 * the screen on, routes the volume keys to the music stream, shows a loading dialog kept in the
 * static dialog field, and hands the activity to JniTestHelper.
 */
package com.zalvemex.daysnipe43;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.umeng.analytics.game.UMGameAgent;
import com.unicom.dcLoader.Utils;

import talravo.smsPack.JniTestHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CoolTJMM1S extends Cocos2dxActivity{

	public static CoolTJMM1S coolTJ;
	public static Dialog dialog;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		
		dialog=ProgressDialog.show(this, "绝地枪神",  "正在为您努力载入中......");  
		JniTestHelper.init(this,this);
		
	}

	public CoolTJMM1S(){
		// coolTJ is overwritten on every construction, so it always refers to the newest instance.
		coolTJ = this;
	}

	static {
        System.loadLibrary("game");
	}
	/**
	 * 判断是否打开网络链接
	 */
	public boolean isNetworkAvailable(){
		// Returns false when there is no active network or it reports itself unavailable. It does
		// not test whether that network actually reaches the internet.
		ConnectivityManager cManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cManager.getActiveNetworkInfo();
		if (info != null && info.isAvailable()){
			return true;
		}else{
			return false;
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		Utils.getInstances().onPause(this);
		UMGameAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Utils.getInstances().onResume(this);
		UMGameAgent.onResume(this);
	}

}
