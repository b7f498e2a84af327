/*
 * Bills an item through the China Telecom SDK. DXInit keeps the activity and listener in static
 * fields, and DXOrder sends the pay code for an item index with them, so DXInit must run first.
 */
package com.selbedex;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;

/**
 *中国电信计费
 */
public class FuQianDXpur
{
	private static Activity mContext;
	private static EgamePayListener mListener;
	//计费代码，索引同FuQianPayAgent.payIndex
	private static String [] orderKey={"YOUR_CT_PAYCODE_01","YOUR_CT_PAYCODE_02","YOUR_CT_PAYCODE_03",
										"YOUR_CT_PAYCODE_04","YOUR_CT_PAYCODE_05","YOUR_CT_PAYCODE_06",
										"YOUR_CT_PAYCODE_07","YOUR_CT_PAYCODE_08"
									};

	//初始化
	public static void DXInit(Activity activ, EgamePayListener listener)
	{
		mContext = activ;
		mListener = listener;
	}

	//计费调用
	public static void DXOrder(int index)
	{
		HashMap<String, String> payParams = new HashMap<String, String>();
		// index must be 0 to 7, or this throws ArrayIndexOutOfBoundsException. The listener gets
		// the code back under the key toolsAlias.
		payParams.put("toolsAlias", orderKey[index]);
		EgamePay.pay(mContext, payParams, mListener);
	}
}
