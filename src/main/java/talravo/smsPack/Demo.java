/*
 * Owns the payment flow for a game activity. The constructor builds an IAPListener around an
 * IAPHandler, initialises every payment agent with that listener, and loads the current paycode
 * from the private "data" preferences. setSmS starts a payment: it rereads the paycode and posts
 * ITEM0 to mHandler. handleMessage then calls order, which passes mPaycode to FuQianPayAgent.pay.
 * Results come back through IAPListener, not this class, and the newest instance is kept in the
 * static demo field.
 */
package talravo.smsPack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.argt.jdqs.R;
import com.selbedex.FuQianDXpur;
import com.selbedex.FuQianInterfaceAgent;
import com.selbedex.FuQianMMpur;
import com.selbedex.FuQianPayAgent;
import com.selbedex.FuQianUnicompur;
import com.example.smalitest.HdkLogUtils;
import com.umeng.analytics.game.UMGameAgent;

/**
 * 自定义功能管理类
 */
@SuppressLint("HandlerLeak") 
public class Demo implements View.OnClickListener{

    public static Demo demo;
	public Activity instance;
   
	
    private static final String PAYCODE = "Paycode";
    private String mPaycode;
    private EditText mPaycodeView;
    
    public static final int ITEM0 = 1;//现在支付
    
    
	// 监听回调处理对象
    IAPListener mListener;

    private ProgressDialog mProgressDialog;
	public Demo(Activity _activity){
		this.instance = _activity;
		// demo is overwritten on each construction, so it always refers to the most recent Demo.
		demo = this;
		String title = instance.getResources().getString(R.dimen.activity_vertical_margin) + "(APPID:" + "YOUR_APP_ID" + ")";
    	instance.setTitle(title);
    	mProgressDialog = new ProgressDialog(instance); 
		mProgressDialog.setIndeterminate(true); 
		mProgressDialog.setMessage("请稍候..."); // 设置ProgressDialog提示信息
		
		// 创建IAP监听对象
		IAPHandler iapHandler = new IAPHandler(_activity);

		// 初始化Paycode代码
		mPaycode = readPaycode();

		// 创建IAP回调处理对象
		mListener = new IAPListener(_activity, iapHandler);
		// All agents share the same mListener, so a success from any carrier ends in the same
		// IAPListener calls.
		FuQianMMpur.jdInit(_activity, mListener);
		FuQianDXpur.DXInit(_activity, mListener);
		FuQianUnicompur.UnicomInit(_activity, mListener);
		FuQianPayAgent.Init(_activity);
		FuQianInterfaceAgent.Init(_activity, mListener);
		UMGameAgent.init(_activity);
		
	}

	//	继续支付
	public Handler mHandler = new Handler(){
		// Messages other than ITEM0 are ignored.
		public void handleMessage(Message msg){
			switch(msg.what){
			case ITEM0:
				HdkLogUtils.printObjLogs("Demo$1", "handleMessage---000");
				order(instance,mListener);
				break;
			}
		}
	};
	public void setSmS(){
    	// Rereading first means a paycode saved after construction is used for this payment.
    	mPaycode = readPaycode();
    	mHandler.sendEmptyMessage(ITEM0);
	}
	/**
	 * The context and listener arguments are not used; the payment depends only on mPaycode.
	 */
	public void order(final Context context, final IAPListener listener) {
		// 现在支付
		HdkLogUtils.printObjLogs("Demo--order--mPaycode=", mPaycode);
		FuQianPayAgent.pay(mPaycode);
	}
	//	获取Progress 等待窗
	private void showProgressDialog() {
		// The dialog is rebuilt only if it is missing, since the constructor normally creates it.
		// The isShowing check avoids calling show on a dialog that is already visible.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(instance);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}

		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}
	//	获取Progress 取消等待框
	public void dismissProgressDialog() {
		// Does nothing when the dialog was never created or is already hidden, so repeated calls
		// are harmless.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	//	 Store MM into sharedPerence
	private void savePaycode(String paycode) {
		SharedPreferences spf = instance.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedata = spf.edit();
		sharedata.putString(Demo.PAYCODE, paycode);
		// commit writes synchronously, so the value is stored before this method returns.
		sharedata.commit();
	}
	//	 Read MM from sharedPerence
	private String readPaycode() {
		SharedPreferences sharedPreferences = instance.getSharedPreferences("data",Context.MODE_PRIVATE);

		// With no saved value, the default is column 2 of row JniTestHelper.SIM_ID in
		// JniTestHelper.simStrData. The fallback paycode therefore follows whatever SIM_ID holds
		// when this runs.
		String paycode = sharedPreferences.getString(Demo.PAYCODE, JniTestHelper.simStrData[JniTestHelper.SIM_ID][2]);
		return paycode;
	}



	//	 Store MM into sharedPerence
	private DialogInterface.OnClickListener mOkListener = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			// Nothing is saved unless mPaycodeView has been set. The typed text is trimmed, then
			// stored and made the current paycode.
			if (mPaycodeView != null) {
				String paycode = mPaycodeView.getText().toString().trim();
				// 存储于SharedPerence中
				savePaycode(paycode);
				// 更新当前使用的Paycode
				mPaycode = paycode;
			}
		}
	};
	
	// IAP信息提示对话框
	public void showDialog(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(instance);
		builder.setTitle(title);
		builder.setIcon(instance.getResources().getDrawable(R.drawable.egame_sdk_btn_green_selector));
		// A null message is replaced with fixed text, so the dialog always shows something.
		builder.setMessage(msg == null ? "Undefined error" : msg );

		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}



	@Override
	public void onClick(View v) {

	}

}
