/*
 * Bills an item through China Mobile's GameInterface. jdInit keeps the activity and callback and
 * initializes the SDK, and jdOrder bills the pay code at an index with them.
 */
package com.selbedex;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

/**
 *中国移动计费
 */
public class FuQianMMpur
{
	private static Activity mContext;
	private static GameInterface.IPayCallback mCallback;
	//计费代码，索引同FuQianPayAgent.payIndex
	private static String [] orderKey={"YOUR_CM_PAYCODE_01","YOUR_CM_PAYCODE_02","YOUR_CM_PAYCODE_03",
										"YOUR_CM_PAYCODE_04","YOUR_CM_PAYCODE_05","YOUR_CM_PAYCODE_06",
										"YOUR_CM_PAYCODE_07","YOUR_CM_PAYCODE_08"
									};

	//初始化
	public static void jdInit(Activity activ, GameInterface.IPayCallback callback)
	{
		mContext = activ;
		mCallback = callback;
		GameInterface.initializeApp(activ);
	}

	//计费调用
	public static void jdOrder(int index)
	{
		// Only indexes 0 to 7 are valid, and jdInit must have run, or the SDK gets a null context
		// and callback.
		GameInterface.doBilling(mContext, orderKey[index], mCallback);
	}
}
