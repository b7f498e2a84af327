/*
 * Turns a billing key into a product index and sends that index to one of two payment routes. One
 * route is the FuQianQihooActivity page opened through FuQianInterfaceAgent. The other is a
 * carrier billing class, chosen from the SIM operator code. The route is picked from the
 * "payswitch" online parameter fetched through UMGameAgent. All methods share the static mContext
 * and payIndex. Init must store the Activity before any other call, and pay sets payIndex before
 * the dialog or the order reads it.
 */
package com.selbedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;

/**
 * Every member is static. mContext is the only Context, used for the online config, the dialog and
 * TelephonyManager, so a null value fails in every method.
 */
public class FuQianPayAgent
{
	//存Activity引用
	public static Activity mContext;

	//保留了旧的计费ID
	private static String [] oldoderKey={"30000801421201","30000801421202","30000801421203",
	                           			"30000801421204","30000801421207","30000801421208",
	                           			"30000801421209","30000801421210"
	                                     };
	//支付点索引值，根据索引值在获取支付款项描述，及根据支付方式调用计费
	//当支付按钮抛出事件时，对应维护这个值
	public  static int payIndex=0;
	//游戏内的按钮描述
	private static String [] orderDescrip={
		"\u83b7\u5f9710000\u949e\u7968\u53e6\u90011000\u949e\u7968\uff0c\u4ec5\u97002\u5143\uff0c\u786e\u8ba4\u8d2d\u4e70\uff1f",
		"\u83b7\u5f9720000\u949e\u7968\u53e6\u90015000\u949e\u7968\uff01\u4ec5\u97004\u5143\uff0c\u786e\u8ba4\u8d2d\u4e70\uff1f",
		"\u83b7\u5f9730000\u949e\u7968\u53e6\u900110000\uff01\u4ec5\u97006\u5143\uff0c\u786e\u8ba4\u8d2d\u4e70\uff1f",
		"\u83b7\u5f9780000\u949e\u7968\uff01\u4ec5\u97008\u5143\uff0c\u786e\u8ba4\u8d2d\u4e70\uff1f",
		"\u83b7\u5f97200000\u949e\u7968\uff01\u4ec5\u970020\u5143\uff0c\u786e\u8ba4\u8d2d\u4e70\uff1f",
		"\u83b7\u5f977\u5929VIP\u7279\u6743\uff0c\u6bcf\u65e53\u6b21\u514d\u8d39\u8f6c\u76d8\uff0c\u4efb\u52a1\u65f6\u95f4+100%\uff0c\u4efb\u52a1\u5956\u52b1+50%\uff0c\u767b\u9646\u5956\u52b1\u53cc\u500d\uff01\u4ec5\u97004\u5143\uff0c\u786e\u8ba4\u8d2d\u4e70\uff1f",
		"\u5168\u90e8\u9886\u53d6\u6bcf\u4e00\u6b21\u6218\u6597\u540e\u7684\u6240\u6709\u5956\u54c1\uff01\u4ec5\u970010\u5143\uff0c\u786e\u8ba4\u8d2d\u4e70\uff1f",
		"\u83b7\u5f972000\u949e\u7968\uff01\u4ec5\u97000.1\u5143\uff0c\u786e\u8ba4\u8d2d\u4e70\uff1f"
	};
	//初始化，保存Activity
	public static void Init(Activity activ)
	{
		mContext = activ;
		return ;
	}	
	//调用计费代码
	public static void pay(String key)
	{
		//将按键索引转为p点索引
		for(int i=0;i<oldoderKey.length;i++)
		{
			// The key must not be null. The first match sets payIndex to its array position. For
			// example, "30000801421207" sits at position 4, so payIndex becomes 4. If no key
			// matches, payIndex keeps the value from the previous call.
			if(key.equals(oldoderKey[i]))
			{
				payIndex=i;
				break;
			}
		}

		//第三方的调用（按需修改）
		if(judgeSwitch()==2)
		{
			//玩朴玩
			FuQianInterfaceAgent.StartWeb(payIndex,true);
		}
		//京东
		else if(judgeSwitch()==3){
			// Carrier billing is used only for "jd". "wanpu" and every other value open the
			// Activity route, which differs only in the unused boolean.
			Order(payIndex);
		}
		else{
			FuQianInterfaceAgent.StartWeb(payIndex,false);
		}

	}
	
	//判断计费方式
	public static int judgeSwitch(){
		//获取在线参数
		UMGameAgent.updateOnlineConfig(mContext);
		// The config is refreshed on every call. The result maps "wanpu" to 2, "jd" to 3 and
		// anything else to 4. mPayswitch must not be null, because equals is called on it.
		String mPayswitch = UMGameAgent.getConfigParams(mContext, "payswitch");
		Log.d("hdk"," mPayswitch---="+mPayswitch);

		int result=0;
		if (mPayswitch.equals("wanpu")) {
			//玩朴玩

			result=2;
		} else if (mPayswitch.equals("jd")){
		//京东
			result=3;
		}else
		{
			result=4;
		}
		return result;
	}


	//显示购买内容的对话框
	public static void showDialog(int mindex)
	{
		Log.d("hdk","pay mindex = "+payIndex);
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		// The text is picked by payIndex, whose entries line up with the positions in oldoderKey.
		// Any index from 0 to 7 is valid.
		builder.setMessage(orderDescrip[payIndex])
		.setCancelable(false)
		.setPositiveButton("\u8d2d \u4e70", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// payIndex is read when the button is clicked, not when the dialog is built, so a
				// pay call in between changes what is charged.
				FuQianPayAgent.Order(payIndex);
				return;
			}
		})
		.setNegativeButton("\u53d6 \u6d88", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				//as cancel
				dialog.cancel();
				return;
			}
		});
		AlertDialog alert = builder.create();
		alert.show();

		return;
	}


	
	//计费调用
	public static void Order(int index)
	{
		//根据运营商选择计费方式
				TelephonyManager telephonyManager=(TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
				// getSimOperator gives the MCC+MNC string, which is empty when there is no SIM. A
				// code outside the three lists below starts no billing and gives no feedback.
				String operator = telephonyManager.getSimOperator();
				if(operator!=null)
				{
					if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
						//中国移动
						Log.d("hdk","yidong---=");
						FuQianMMpur.jdOrder(index);
					}else if (operator.equals("46001") || operator.equals("46006")) {
						//中国联通
						Log.d("hdk","liantong---=");
						FuQianUnicompur.UnicomOrder(index);
					}else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
						//中国电信
						Log.d("hdk","dianxin---=");
						FuQianDXpur.DXOrder(index);
					}
				
				}
		
				
	}	
}
