/*
 * Shared result listener for the payment agents set up in Demo. Every success callback, whichever
 * carrier SDK sends it, logs the current JniTestHelper.SIM_ID and passes it to
 * JniTestHelper.GetBuy. The value used is the static SIM_ID at callback time, not any of the
 * callback's own arguments. Failures and cancels are only logged or ignored.
 */
package talravo.smsPack;

import android.content.Context;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.selbedex.FuQianInterface;
import com.example.smalitest.HdkLogUtils;
import com.unicom.dcLoader.Utils;

import java.util.Map;

public class IAPListener implements FuQianInterface, GameInterface.IPayCallback, Utils.UnipayPayResultListener,
		EgamePayListener {
	private final String TAG = "IAPListener";

	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The context is not kept; only the handler is stored.
		this.iapHandler = iapHandler;
	}
	@Override
	public void onResult(int resultCode, String data, Object extra) {
		// Only resultCode 1 is handled; other codes are dropped without logging.
		switch (resultCode){
		case 1:
			Log.d("hdk", "jidi success---=");
			int SIM_ID = JniTestHelper.SIM_ID;
			HdkLogUtils.printIntLogs("onResult---SIM_ID=", SIM_ID);
			JniTestHelper.GetBuy(SIM_ID);
			break;
		}
	}
	@Override
	public void PayResult(String paycode, int flag, int flag2, String error) {
		// flag: 1 success, 2 failure, 3 cancel
		switch (flag){
		case 1:
			Log.d("hdk", "liantong success---=");
			int SIM_ID = JniTestHelper.SIM_ID;
			HdkLogUtils.printIntLogs("onResult---SIM_ID=", SIM_ID);
			JniTestHelper.GetBuy(SIM_ID);
			break;
		case 2:
			Log.d("hdk", "liantong fail---error="+error);
			break;
		case 3:
			Log.d("hdk", "liantong cancel---=");
			break;
		}
	}
	@Override
	public void paySuccess(Map<String, String> result) {
		Log.d("hdk", "dianxin success---=");
		int SIM_ID = JniTestHelper.SIM_ID;
		HdkLogUtils.printIntLogs("onResult---SIM_ID=", SIM_ID);
		JniTestHelper.GetBuy(SIM_ID);
	}
	@Override
	public void payFailed(Map<String, String> result, int errorCode) {

	}
	@Override
	public void payCancel(Map<String, String> result) {

	}
	/**
	 * Calls GetBuy without looking at what or orderNumber, and always returns false.
	 */
	@Override
	public boolean FuQianCB(int what, String orderNumber) {

		int SIM_ID = JniTestHelper.SIM_ID;
		HdkLogUtils.printIntLogs("onResult---SIM_ID=", SIM_ID);
		JniTestHelper.GetBuy(SIM_ID);
		return false;
	}
}
