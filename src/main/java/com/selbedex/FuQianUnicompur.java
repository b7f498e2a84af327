/*
 * Bills an item through the China Unicom SDK. UnicomInit keeps the activity and listener, and
 * UnicomOrder passes the pay code at an index to the SDK's shared Utils instance.
 */
package com.selbedex;

import android.app.Activity;

import com.unicom.dcLoader.Utils;

/**
 *中国联通计费
 */
public class FuQianUnicompur
{
	private static Activity mContext;
	private static Utils.UnipayPayResultListener mListener;
	//计费代码，索引同FuQianPayAgent.payIndex
	private static String [] orderKey={"YOUR_CU_PAYCODE_01","YOUR_CU_PAYCODE_02","YOUR_CU_PAYCODE_03",
										"YOUR_CU_PAYCODE_04","YOUR_CU_PAYCODE_05","YOUR_CU_PAYCODE_06",
										"YOUR_CU_PAYCODE_07","YOUR_CU_PAYCODE_08"
									};

	//初始化
	public static void UnicomInit(Activity activ, Utils.UnipayPayResultListener listener)
	{
		mContext = activ;
		mListener = listener;
	}

	//计费调用
	public static void UnicomOrder(int index)
	{
		// Only indexes 0 to 7 are valid, and UnicomInit must have run first.
		Utils.getInstances().pay(mContext, orderKey[index], mListener);
	}
}
