/*
 * Test screen for the payment setup. Two buttons each start a payment through FuQianPayAgent with
 * a fixed paycode. The activity is registered as the listener for every payment agent it
 * initialises, but its result callbacks only write to the "hdk" log or do nothing. Pauses and
 * resumes are forwarded to the Unicom Utils singleton and the Umeng game analytics agent.
 */
package com.selbedex;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.argt.jdqs.R;
import com.umeng.analytics.game.UMGameAgent;
import com.unicom.dcLoader.Utils;

import java.util.Map;

public class MainActivity extends Activity implements View.OnClickListener, Utils.UnipayPayResultListener,
		GameInterface.IPayCallback, EgamePayListener, FuQianInterface {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Button st = (Button) findViewById(R.id.startST);
		st.setOnClickListener(this);
		
		Button stTb = (Button) findViewById(R.id.startTB);
		stTb.setOnClickListener(this);
		
		// Every agent is initialised here, before either button can be tapped, because the pay
		// calls in onClick depend on it. The activity is passed both as the context and as the
		// callback.
		FuQianMMpur.jdInit(this, this);
		FuQianDXpur.DXInit(this, this);
		FuQianUnicompur.UnicomInit(this, this);
		FuQianPayAgent.Init(this);
		FuQianInterfaceAgent.Init(this, this);
		UMGameAgent.init(this);
	}

	@Override
	public void onClick(View v) {
		// A tap on any other view falls through to default and starts nothing.
		switch (v.getId()) {
		case R.id.startST:
			FuQianPayAgent.pay("YOUR_PAYCODE_01");
			break;
		case R.id.startTB:
			FuQianPayAgent.pay("YOUR_PAYCODE_03");
			break;
		default:
			break;
		}

	}

	/**
	 * Only flag is inspected; paycode and flag2 are ignored, and a flag outside 1 to 3 logs
	 * nothing.
	 */
	@Override
	public void PayResult(String paycode, int flag, int flag2, String error) {
		// flag: 1 success, 2 failure, 3 cancel
		switch (flag) {
		case 1:
			Log.d("hdk", "liantong success---=");

			break;
		case 2:
			Log.d("hdk", "liantong fail---error=" + error);
			break;
		case 3:
			Log.d("hdk", "liantong cancel---=");
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Utils.getInstances().onPause(this);
		UMGameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Utils.getInstances().onResume(this);
		UMGameAgent.onResume(this);
	}

	@Override
	public void onResult(int resultCode, String data, Object extra) {
		switch (resultCode) {
		case 1:
			Log.d("hdk", "jidi success---=");
			break;
		}
	}

	@Override
	public void paySuccess(Map<String, String> result) {

	}

	@Override
	public void payFailed(Map<String, String> result, int errorCode) {

	}

	@Override
	public void payCancel(Map<String, String> result) {

	}

	/**
	 * Logs the call and returns false whatever what and orderNumber hold.
	 */
	@Override
	public boolean FuQianCB(int what, String orderNumber) {
		Log.d("hdk", " FuQianCB---=");
		return false;
	}

}
