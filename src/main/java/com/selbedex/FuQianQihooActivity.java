/*
 * Runs a purchase flow for one product index in a single screen: log in to the Qihoo game SDK,
 * fetch the user, then launch its payment page. Tapping the button starts login through
 * Matrix.execute. mLoginCallback pulls out the access token, getUserInfo checks the user, and
 * onGotUserInfo stores it and calls doSdkPay, which builds the pay Intent from the index-aligned
 * product arrays. mPayCallback handles the result code. On success, ActionToGame passes the index
 * to the static FuQianInterfaceAgent.mfuqianinterface and closes the screen. mTbfuqianType,
 * mAccessToken and mQihooUserInfo carry state between these asynchronous steps.
 */
package com.selbedex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.argt.jdqs.R;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.demosp.payment.QihooPayInfo;
import com.qihoo.gamecenter.sdk.demosp.utils.QihooUserInfo;
import com.qihoo.gamecenter.sdk.demosp.utils.QihooUserInfoListener;
import com.qihoo.gamecenter.sdk.demosp.utils.QihooUserInfoTask;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class implements QihooUserInfoListener, but getUserInfo passes its own anonymous listener,
 * which forwards valid results to onGotUserInfo.
 */
public class FuQianQihooActivity extends Activity implements QihooUserInfoListener{
	
	private Button mBuyConfirmBt;
	private Button mOfferBt;
	private Button mSpendOfferBt;
	private Button mNumConfirmBt;
	private String urlString;
	
	//计费相关的全局变量
	public  int  mTbfuqianType=0;
	/**
	 * This is filled only in ActionToGame, from the static field, so it reflects the callback
	 * registered at payment time, not at creation time.
	 */
	public  FuQianInterface mfuqian = null;
	
	//for qihu---- start--------
	protected  static final String RESPONSE_TYPE_CODE = "code";
	/**
	 * Both flags are static and shared by every instance. getUserInfo sets them to true before
	 * each lookup, and doSdkPay refuses to pay while either is false.
	 */
	protected  static boolean isAccessTokenValid = true;
	protected static boolean isQTValid = true;

	/**
	 * This is null until a valid user arrives in onGotUserInfo. getQihooPayInfo reads its id and
	 * name, so payment must not start before it is set.
	 */
	protected QihooUserInfo mQihooUserInfo;
	protected  String mAccessToken = null;
	/**
	 * When this is true, checkLoginInfo accepts a missing user. Both login paths reset it to
	 * false, so a fresh login always needs real user info.
	 */
	private  boolean mIsInOffline = false;
	private   boolean mIsLandscape ; 
	
	//for qihu---- end -------
	
	private  String[] mMessageString={"10000\u949e\u7968\u53e6\u90011000\uff1a\u4ec5\u97002\u5143\u3002",
							"20000\u949e\u7968\u53e6\u90015000\uff1a\u4ec5\u97004\u5143\u3002",
							"30000\u949e\u7968\u53e6\u900110000\uff1a\u4ec5\u97006\u5143\u3002",
							"80000\u949e\u7968\uff1a\u4ec5\u97008\u5143\u3002",
							"200000\u949e\u7968\uff1a\u4ec5\u970020\u5143\u3002",
							"VIP\u7279\u6743\u4e13\u4eab\uff1a\u4ec5\u97004\u5143\u3002",
							"\u5956\u52b1\u5168\u90e8\u83b7\u53d6\uff1a\u4ec5\u970010\u5143\u3002",
							"\u7279\u60e0\u793c\u5305\uff1a\u4ec5\u97001\u5143\u3002"
	};
	
	
	/**
	 * mMessageString, mProductName and moneyString are indexed together by mTbfuqianType. All
	 * three must keep eight entries in the same order.
	 */
	private  String[] mProductName={"10000\u949e\u7968","20000\u949e\u7968","30000\u949e\u7968","80000\u949e\u7968","200000\u949e\u7968",
									"VIP\u7279\u6743\u4e13\u4eab","\u5168\u90e8\u9886\u53d6","\u7279\u60e0\u793c\u5305"
								};
	
	/**
	 * These strings go unchanged into setMoneyAmount, so entry i is the amount charged for product
	 * i.
	 */
	private String[] moneyString={"200","400","600","800","2000","400","1000","100" };
	
	private EditText mInputNum;

	private TextView mTitle;

	private TextView mMessage;

	private TextView mOfferTitle;

	private String mOfferTitleString;

	private TextView mOfferMessage;

	private String mOfferMessageString;

	private TextView mOfferPointTotal;

	private String mOfferPointTotalString;

	private int mOfferPointTotalFloat;

	private TextView mOfferPointRemind;

	private TextView mPointremain;

	private int mOfferSpendPoint;

	private TextView mSerialTitle;

	private String mSerialTitleString;

	private TextView mSerialMessage;

	private String mSerialMessageString;

	private ProgressDialog mProgress;

	private TextView mLoginResultView;

	private TextView mRemind;

	private TextView contactInfoMSG;
	
	
	
	/**
	 * 调用登陆窗口的回调处理类
	 */
	private IDispatcherCallback mLoginCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			// isCancelLogin treats an errno of -1 as a cancel, and a missing errno counts as -1
			// too. In that case nothing below runs and the screen stays open.
			if (!isCancelLogin(data)) {				
				mIsInOffline = false;
				mQihooUserInfo = null;
				
				Log.d("hdk", "mLoginCallback, data received");
				// A null token comes back when the "data" or "access_token" key is missing or the
				// text is not JSON. It lands in the toast branch.
				mAccessToken = parseAccessTokenFromLoginResult(data); 
				Log.d("hdk", "mLoginCallback, mAccessToken is " + (TextUtils.isEmpty(mAccessToken) ? "empty" : "set"));
				if (!TextUtils.isEmpty(mAccessToken)) {
					getUserInfo();
				} else {
					Toast.makeText(FuQianQihooActivity.this, "get access_token failed!", Toast.LENGTH_LONG).show();
				}
			}
		}
	};
	
	/**
	 * 支付结果的回调处理类
	 */
	protected IDispatcherCallback mPayCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			Log.d("hdk", "mPayCallback, data is " + data);
			JSONObject jsonRes;
			try {
				jsonRes = new JSONObject(data);
				// A missing "error_code" or text that is not JSON throws JSONException, which is
				// caught below. The user then gets no toast and the screen stays open.
				int errorCode = jsonRes.getInt("error_code");
				switch (errorCode) {
				case 0:
					Toast.makeText(FuQianQihooActivity.this, "\u4eb2\uff0c\u652f\u4ed8\u6210\u529f", Toast.LENGTH_LONG) .show();	
					// The game is notified only for code 0. The other codes just show a message
					// and leave the screen open for another try.
					ActionToGame(mTbfuqianType);
					break;
				case 1:
					Toast.makeText(FuQianQihooActivity.this, "\u4eb2\uff0c\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_LONG).show();					
					break;
				case -1:
					Toast.makeText(FuQianQihooActivity.this, "\u4eb2\uff0c\u53d6\u6d88\u652f\u4ed8", Toast.LENGTH_LONG).show();
					break;
				case -2:
					Toast.makeText(FuQianQihooActivity.this, "\u4eb2\uff0c\u652f\u4ed8\u8fdb\u884c\u4e2d", Toast.LENGTH_LONG).show();
					break;
				default:
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//初始化360
		Matrix.init(this);
		
		//确定本次调用是几钞票
		mTbfuqianType=FuQianInterfaceAgent.fuqiantype;

			// requestWindowFeature must be called before setContentView, or Android throws, so
			// this order must stay.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			ScrollView scv = new ScrollView(this);

			ViewGroup.LayoutParams ButtonLp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			
			LinearLayout mainLayout = new LinearLayout(this);
			mainLayout.setOrientation(LinearLayout.VERTICAL);
			mainLayout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);

			//背景色
			mainLayout.setBackgroundColor(Color.rgb(242,233,235));

			//标题
			mTitle = new TextView(this);
			mTitle.setText("\u670d\u52a1\u8bf4\u660e");
			mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
			mTitle.setTextColor(Color.BLACK);
			mTitle.setGravity(Gravity.CENTER_HORIZONTAL);
			mainLayout.addView(mTitle);

			//中部TXT
			mMessage = new TextView(this);
			mMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			mMessage.setTextColor(Color.BLACK);
			// The index comes straight from FuQianInterfaceAgent.fuqiantype. A value outside 0 to
			// 7 throws here, before any payment step.
			mMessage.setText(mMessageString[mTbfuqianType]);
			mainLayout.addView(mMessage);

			//按钮区域
			LinearLayout offerconfirmLayout = new LinearLayout(this);
			offerconfirmLayout.setOrientation(LinearLayout.HORIZONTAL);
			offerconfirmLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			offerconfirmLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			
			mSpendOfferBt=new Button(this);
			mSpendOfferBt.setLayoutParams(ButtonLp);
			mSpendOfferBt.setText("\u786e     \u5b9a");
			mSpendOfferBt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			mSpendOfferBt.setTextColor(Color.BLACK);				
			BuyConfirmListener buyConfirmListener = new BuyConfirmListener();
			// The button only starts login. Payment follows from the callbacks once a token and a
			// user are obtained.
			mSpendOfferBt.setOnClickListener(buyConfirmListener);
			offerconfirmLayout.addView(mSpendOfferBt);

			mainLayout.addView(offerconfirmLayout);
			
			scv.addView(mainLayout);
			setContentView(scv);

	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	//支付成功，到游戏中去修改数值	
	private void ActionToGame(int type){
		Log.d("hdk", "ActionToGame----------");
		//向主工程得返回成功，需要关闭本页
		mfuqian=FuQianInterfaceAgent.mfuqianinterface;
		if(mfuqian!=null)
		{
			// This passes the product index and a fixed string. finish() runs only after the
			// callback returns.
			mfuqian.FuQianCB(type, "1223");
			finish();
		}
		else{
			Toast.makeText(this, "\u4eb2\uff0c\u89e3\u9501\u5f02\u5e38\uff0c\u8bf7\u9000\u51fa\u6e38\u620f\u91cd\u65b0\u767b\u9646\u518d\u8bd5", Toast.LENGTH_LONG).show();
		}
		return;
	}
	
	//购买确认按钮，先登录360
	class BuyConfirmListener implements View.OnClickListener {
		@Override
		public void onClick(View paramView) {		
			// true is passed as the landscape flag. It is sent to the login container as
			// "screen_orientation".
			doSdkLogin(true);
		}		
	}
		
	

	/**
	 * get user information.
	 */
	private void getUserInfo() {
		// Both validity flags are reset before each request, so a new login clears any earlier
		// false value before doSdkPay checks them.
		isAccessTokenValid = true;
		isQTValid = true;

		QihooUserInfoTask mUserInfoTask  = QihooUserInfoTask.newInstance();	
		mUserInfoTask.doRequest(this,mAccessToken,Matrix.getAppKey(this), new QihooUserInfoListener() {
			@Override
			public void onGotUserInfo(QihooUserInfo userInfo) {
				Log.d("hdk", "onGotUserInfo-------000");
				Log.d("hdk", "onGotUserInfo-------001");
				// A null or invalid user stops here with a toast. onGotUserInfo is never called,
				// so mQihooUserInfo keeps its old value.
				if (userInfo == null || ! userInfo.isValid()) {
					Log.d("hdk", "onGotUserInfo-------002");
					Toast.makeText(FuQianQihooActivity.this, "\u4ece\u5e94\u7528\u670d\u52a1\u5668\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25", Toast.LENGTH_SHORT).show();
				} else{
					Log.d("hdk", "onGotUserInfo-------003");
					FuQianQihooActivity.this.onGotUserInfo(userInfo);
				}
			}
		});
	}
	
	/**
	 * parse access token from login result
	 * @param loginRes 登陆后的结果
	 */
	private String parseAccessTokenFromLoginResult(String loginRes) {
		String accessToken = null;
		try {
			JSONObject data = new JSONObject(loginRes);
			// The expected shape is {"data":{"access_token":...}}. Any exception is caught and
			// null is returned, and the login callback treats null as failure.
			accessToken = data.getJSONObject("data").getString("access_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return accessToken;
	}
	
	
	private boolean isCancelLogin(String data) {
		try {
			// optInt returns -1 both for an explicit -1 and for a missing key. Text that is not
			// JSON is caught below and counts as not cancelled.
			int errno = new JSONObject(data).optInt("errno", -1);
			if (-1 == errno) {
				// The raw response text is shown as the toast message.
				Toast.makeText(FuQianQihooActivity.this, data, Toast.LENGTH_LONG).show();
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	
	protected  void doSdkLogin(boolean isLandScape) {		
		mIsInOffline = false;	
		Intent intent = getLoginIntent(isLandScape);
		Matrix.execute(FuQianQihooActivity.this, intent, mLoginCallback);
	}
	
	
	private Intent getLoginIntent(boolean isLandScape) {
		Intent intent = new Intent(FuQianQihooActivity.this, ContainerActivity.class);
		intent.putExtra("screen_orientation", isLandScape);
		// The SDK container reads function_code to choose its page. 257 opens login, and
		// getPayIntent uses 1025 for payment.
		intent.putExtra("function_code", 257);//start for login
		return intent;
	}
	
	public static QihooUserInfo hdkParseUserInfo(String result) {     
        QihooUserInfo hdk = null;
		try { 
             // Empty or null input returns null without parsing. A missing "user", "id", "name" or
             // "avatar" throws JSONException, which also returns null.
             if (!TextUtils.isEmpty(result)) { 
                 JSONObject resultJson = new JSONObject(result); 
                 JSONObject userInfoJson =resultJson.getJSONObject("user"); 
                 
                 String id = userInfoJson.getString("id"); 
                 String name = userInfoJson.getString("name"); 
                 String avatar = userInfoJson.getString("avatar"); 
                 
                 hdk = new QihooUserInfo(); 
                 hdk.setId(id);             
                 hdk.setName(name); 
                 hdk.setAvatar(avatar); 
                
                 // sex, area and nick are optional and are set only when present, so those fields
                 // keep their defaults otherwise.
                 if (userInfoJson.has("sex")) { 
                	 String sex = userInfoJson.getString("sex");                	
                     hdk.setSex(sex); 
                 } 
                 if (userInfoJson.has("area")) { 
                	 String area = userInfoJson.getString("area");                	 
                     hdk.setArea(area); 
                 } 
                 if (userInfoJson.has("nick")){ 
                	 String nick = userInfoJson.getString("nick");                	 
                	 hdk.setNick(nick); 
                 } 
             } 
     } catch (JSONException e) { 
             e.printStackTrace(); 
     } 
     return hdk; 
 } 
	
	
	protected  void doSdkPay(QihooUserInfo qihooUserInfo, boolean isLandScape) {
		if (checkLoginInfo(qihooUserInfo)) {
			// The two flags are checked only after checkLoginInfo passes. Either false flag shows
			// a toast and no payment starts.
			if (!isAccessTokenValid) {
				Toast.makeText(FuQianQihooActivity.this, R.dimen.payeco_pw_textsize, Toast.LENGTH_SHORT).show();
			} else if (!isQTValid) {
				Toast.makeText(FuQianQihooActivity.this, R.dimen.payeco_pwkeyboard_button_textsize, Toast.LENGTH_SHORT).show();
			} else {
				// isFixed is always true here, and getQihooPayInfo does not read it, so the amount
				// always comes from moneyString.
				boolean isFixed = true;	
				QihooPayInfo qihooPayInfo = getQihooPayInfo(isFixed);
				Intent intent = getPayIntent(isLandScape,qihooPayInfo);
				// function_code is also put in the bundle by getPayIntent. Both places use 1025.
				intent.putExtra("function_code", 1025);
				Matrix.invokeActivity(FuQianQihooActivity.this, intent, mPayCallback);										
			}
		} 
	}
	
	
	protected QihooPayInfo getQihooPayInfo(boolean isFixed) {	
		
		QihooPayInfo  qihooPay = new QihooPayInfo();
		// The token and user come from earlier steps of the flow. mQihooUserInfo must not be null
		// here, or getId throws.
		qihooPay.setAccessToken(mAccessToken);// 必需参数，360账号的登录凭证
		qihooPay.setQihooUserId(mQihooUserInfo.getId());// 必需参数，360用户ID
		qihooPay.setNotifyUri("http://203.0.113.10/ch02/360paycallback");// 支付回调通知地址
		// The name and the amount below use the same index. For example, index 4 takes
		// mProductName[4] and moneyString[4] ("2000").
		qihooPay.setProductName(mProductName[mTbfuqianType]);// 产品名称
		qihooPay.setProductId("ProductId");// 产品ID
		qihooPay.setAppName("\u7edd\u5730\u67aa\u795e");
		qihooPay.setAppUserName(mQihooUserInfo.getName());	
		qihooPay.setAppUserId(mQihooUserInfo.getId());
		qihooPay.setMoneyAmount(moneyString[mTbfuqianType]);
		
		return qihooPay;
	}
	
	private boolean checkLoginInfo(QihooUserInfo info) {
		// An invalid user is refused only when not offline. Offline, a null user passes this
		// check.
		if (!mIsInOffline && (info == null || !info.isValid())) {
			Toast.makeText(FuQianQihooActivity.this, "\u9700\u8981\u767b\u5f55\u624d\u80fd\u6267\u884c\u6b64\u64cd\u4f5c", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}	
	
	protected Intent getPayIntent(boolean isLandScape, QihooPayInfo qihooPayInfo) {
		Bundle bundle = new Bundle();
		// Every field of the pay info is copied under its own key. Fields that getQihooPayInfo
		// never sets are sent as whatever their getters return.
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putString("qihoo_user_id", qihooPayInfo.getQihooUserId()); // UID
		bundle.putString("amount",qihooPayInfo.getMoneyAmount()); // 价格
		bundle.putString("product_name",qihooPayInfo.getProductName()); // 商品名称
		bundle.putString("product_id",qihooPayInfo.getProductId()); // 商品ID
		bundle.putString("notify_uri",qihooPayInfo.getNotifyUri()); // 回调接口
		bundle.putString("app_name",qihooPayInfo.getAppName()); // 应用名称
		bundle.putString("app_user_name",qihooPayInfo.getAppUserName()); // 应用用户名
		bundle.putString("app_user_id",qihooPayInfo.getAppUserId()); // 应用用户ID
		bundle.putString("app_ext_1",qihooPayInfo.getAppExt1()); // 应用扩展参数
		bundle.putString("app_ext_2",qihooPayInfo.getAppExt2()); // 应用扩展参数
		bundle.putString("app_order_id",qihooPayInfo.getAppOrderId());//应用方订单号
		
		bundle.putInt("function_code", 1025);
		
		Intent intent = new Intent(FuQianQihooActivity.this, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}
	
	
	@Override
	public void onGotUserInfo(QihooUserInfo userInfo) {
		// An invalid result clears any stored user first, so the null check below also fails and
		// no payment starts.
		if (userInfo == null || !userInfo.isValid()) {			
			Toast.makeText(FuQianQihooActivity.this, R.dimen.payeco_button_textsize, Toast.LENGTH_SHORT).show();
			clearLoginResult();
		}else{
			Log.d("hdk","onGotUserInfo, sucess");
			mQihooUserInfo=userInfo;
			}

		if(null == mQihooUserInfo ){
			Toast.makeText(FuQianQihooActivity.this, R.dimen.payeco_button_textsize, Toast.LENGTH_LONG).show();
		}else if(!userInfo.isValid()){
			Toast.makeText(FuQianQihooActivity.this, R.dimen.payeco_button_textsize, Toast.LENGTH_LONG).show();
		}
		else{
			// Payment starts only when a valid user has just been stored. Each successful login
			// therefore leads straight to the payment page, in landscape.
			doSdkPay(mQihooUserInfo, true);			
		}
	}
	
	private void clearLoginResult() {
		// This drops the stored user, so checkLoginInfo rejects any payment until a new valid user
		// arrives.
		mQihooUserInfo = null;
	}
}
