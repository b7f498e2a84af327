/*
 * Records the host Activity and a result callback in static fields, and opens the purchase
 * Activity for one product index. Init must run first, because StartWeb reads myActivity, and
 * FuQianQihooActivity reads fuqiantype and mfuqianinterface.
 */
package com.selbedex;

import android.app.Activity;
import android.content.Intent;

/**
 *向复钱组件发出调用接口
 */
public class FuQianInterfaceAgent {
	public static FuQianInterface mfuqianinterface=null;
	protected static Activity myActivity=null;
	public static int fuqiantype=0;
	
	//初始化接口
	private FuQianInterfaceAgent(Activity activ,FuQianInterface inter )
	{
		mfuqianinterface=inter;
		myActivity=activ;
		
	}
	
	//向游戏提供调用接口
	public static void Init(Activity activ,FuQianInterface inter)
	{
		new FuQianInterfaceAgent(activ,inter);
	}
	
	//空的充值入口点
	public static void StartWeb()
	{
		
	}
	
	//开启360充值接口入口
	public static void StartWeb(int id,boolean iswp)
	{
		// The index is passed through a static field, not an Intent extra, so
		// FuQianQihooActivity.onCreate reads whatever value was stored last.
		fuqiantype=id;
		Intent intent = new Intent(myActivity,FuQianQihooActivity.class);
		myActivity.startActivity(intent);
	}
}
