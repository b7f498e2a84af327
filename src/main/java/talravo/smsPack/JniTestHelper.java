/*
 * A static bridge the native game calls into. init stores the activity and context and builds the
 * Demo and EditLayer helpers. After that, setSmS, setEdit, sendMessage and closeDialog forward to
 * those helpers, to GameMessageHandler or to the loading dialog. GetBuy and GetInstallMoney go the
 * other way, into native code. Calling setSmS or setEdit before init throws NullPointerException,
 * because demo and editLayer are still null.
 */
package talravo.smsPack;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.zalvemex.daysnipe43.CoolTJMM1S;

/**
 * 游戏原生层调用的Java接口
 */
public class JniTestHelper {
	public static Activity instance;
	public static Context context;
	//当前购买的计费点
	public static int SIM_ID = 0;
	/**
	 * The redeem dialog sets this to true on every confirm.
	 */
	public static boolean isWiffData = false;
	/**
	 * GameMessageHandler fills this on each case 1 message, and it holds at least one element.
	 */
	public static String[] values_inten;
	//每个计费点一行：名称，价格，计费代码（与FuQianPayAgent的旧计费ID同序）
	public static String[][] simStrData = {
		{"10000\u949e\u7968", "200", "30000801421201"},
		{"20000\u949e\u7968", "400", "30000801421202"},
		{"30000\u949e\u7968", "600", "30000801421203"},
		{"80000\u949e\u7968", "800", "30000801421204"},
		{"200000\u949e\u7968", "2000", "30000801421207"},
		{"VIP\u7279\u6743\u4e13\u4eab", "400", "30000801421208"},
		{"\u5168\u90e8\u9886\u53d6", "1000", "30000801421209"},
		{"\u7279\u60e0\u793c\u5305", "100", "30000801421210"}
	};
	/**
	 * The handler is created when the class loads, so it is bound to the looper of the loading
	 * thread.
	 */
	private static Handler mHandler = new GameMessageHandler();
	private static Demo demo;
	private static EditLayer editLayer;

	public static void init(Activity activity, Context ctx) {
		instance = activity;
		context = ctx;
		demo = new Demo(activity);
		editLayer = new EditLayer(activity);
	}

	//购买计费点id
	public static void setSmS(int id) {
		// SIM_ID is written before demo.setSmS runs, and it stays at the last id asked for.
		SIM_ID = id;
		demo.setSmS();
	}

	//兑换码
	public static void setEdit() {
		editLayer.setEdit();
	}

	//0 退出，1 退出并推荐下载，2 暂时无法购买
	public static void sendMessage(int what) {
		mHandler.sendEmptyMessage(what);
	}

	//关闭载入框
	public static void closeDialog() {
		// This closes the ProgressDialog that CoolTJMM1S shows at start, as StartTest checks.
		// CoolTJMM1S.dialog must already exist.
		CoolTJMM1S.dialog.dismiss();
	}

	public static native void GetBuy(int id);

	public static native void GetInstallMoney(int money);
}
