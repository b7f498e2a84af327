/*
 * Tests the payment layer. It covers carrier billing chosen by SIM operator, the buy dialog, the
 * route from payswitch to native GetBuy, the 360 pay screen and its user JSON parsing. Billed
 * implements all three carrier callback interfaces, so one object records which pay code any
 * carrier billed. hearBilling registers that object with all three wrappers, replacing the
 * callbacks the game set up.
 */
package com.argt.jdqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.qihoo.gamecenter.sdk.demosp.utils.QihooUserInfo;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.selbedex.FuQianDXpur;
import com.selbedex.FuQianInterface;
import com.selbedex.FuQianInterfaceAgent;
import com.selbedex.FuQianMMpur;
import com.selbedex.FuQianPayAgent;
import com.selbedex.FuQianQihooActivity;
import com.selbedex.FuQianUnicompur;
import com.selbedex.MainActivity;
import com.unicom.dcLoader.Utils;
import com.zalvemex.daysnipe43.CoolTJMM1S;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import talravo.smsPack.JniTestHelper;

/** The payment layer: carrier billing by SIM and the 360 pay screen. */
public class PayTest extends AppTest {

	/** Hears which code a carrier billed. */
	static class Billed implements GameInterface.IPayCallback, Utils.UnipayPayResultListener, EgamePayListener {
		/**
		 * Holds the last pay code any carrier answered with. Tests set it back to null between
		 * orders.
		 */
		String code;
		public void onResult(int resultCode, String billingIndex, Object extra) { code = billingIndex; }
		public void PayResult(String paycode, int flag, int flag2, String error) { code = paycode; }
		public void paySuccess(Map<String, String> params) { code = params.get("toolsAlias"); }
		public void payFailed(Map<String, String> params, int errorCode) { code = params.get("toolsAlias"); }
		/**
		 * A cancel records nothing, so code stays as it was.
		 */
		public void payCancel(Map<String, String> params) { }
	}

	static Billed hearBilling(CoolTJMM1S game) {
		Billed billed = new Billed();
		FuQianMMpur.jdInit(game, billed);
		FuQianUnicompur.UnicomInit(game, billed);
		FuQianDXpur.DXInit(game, billed);
		return billed;
	}

	@Test
	public void payTestButtonsRouteByPaySwitch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// An empty payswitch routes the first button to the 360 pay screen.
		payswitch("");
		main.findViewById(R.id.startST).performClick();
		assertEquals(FuQianQihooActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Once payswitch is jd and the SIM is 46001, the second button bills through Unicom and
		// starts no activity.
		payswitch("jd");
		sim("46001");
		main.findViewById(R.id.startTB).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		// Since paid is false, the Unicom answer is unpaid, and the game logs that failure under
		// the hdk tag as its last line.
		assertEquals("liantong fail---error=unpaid", ShadowLog.getLogsForTag("hdk").get(ShadowLog.getLogsForTag("hdk").size() - 1).msg);
	}

	@Test
	public void orderBillsTheCarrierOfTheSim() {
		Billed billed = hearBilling(launchGame());
		// Each operator code maps to a carrier: 46000, 46002 and 46007 to China Mobile, 46001 and
		// 46006 to Unicom, and 46003, 46005 and 46011 to Telecom.
		String[][] carriers = {{"46000", "CM"}, {"46002", "CM"}, {"46007", "CM"}, {"46001", "CU"}, {"46006", "CU"},
				{"46003", "CT"}, {"46005", "CT"}, {"46011", "CT"}};
		for (String[] carrier : carriers) {
			sim(carrier[0]);
			// Item index 6 is the seventh pay code, so every carrier must bill its PAYCODE_07.
			FuQianPayAgent.Order(6);
			assertEquals(carrier[0], "YOUR_" + carrier[1] + "_PAYCODE_07", billed.code);
			// Clearing the code makes each operator prove its own billing rather than pass on the
			// previous one's.
			billed.code = null;
		}
		// 46020 matches no carrier, so nothing is billed and code stays null.
		sim("46020");
		FuQianPayAgent.Order(6);
		assertNull(billed.code);
	}

	@Test
	public void onlyAPaidCarrierAnswerReachesTheGame() {
		launchGame();
		payswitch("jd");
		for (String operator : new String[] {"46000", "46001", "46003"}) {
			sim(operator);
			// While unpaid, every carrier's answer is stopped before the native game.
			setPaid(false);
			assertFalse(operator, nativeCalls(() -> JniTestHelper.setSmS(5)).contains("GetBuy"));
			setPaid(true);
			// Once paid, each carrier's success reaches native code as GetBuy with the item id 5.
			assertEquals(operator, "GetBuy 5", nativeCalls(() -> JniTestHelper.setSmS(5)).trim());
		}
	}

	@Test
	public void buyDialogBillsOrCloses() {
		Billed billed = hearBilling(launchGame());
		sim("46000");
		// payIndex 2 selects the third pay code, so the China Mobile SIM bills PAYCODE_03.
		FuQianPayAgent.payIndex = 2;
		FuQianPayAgent.showDialog(2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("\u83b7\u5f9730000\u949e\u7968\u53e6\u900110000\uff01\u4ec5\u97006\u5143\uff0c\u786e\u8ba4\u8d2d\u4e70\uff1f",
				shadowOf(dialog).getMessage().toString());
		// The positive button bills the item set in payIndex.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("YOUR_CM_PAYCODE_03", billed.code);

		FuQianPayAgent.showDialog(2);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog, and nothing is billed.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void payScreenLogsInPaysAndTellsTheCaller() {
		CoolTJMM1S game = launchGame();
		// The slot stays -1 until the caller runs. It becomes -2 for any order number other than
		// 1223.
		int[] paid = {-1};
		FuQianInterface caller = (what, orderNumber) -> {
			paid[0] = "1223".equals(orderNumber) ? what : -2;
			return false;
		};
		FuQianInterfaceAgent.Init(game, caller);
		// StartWeb opens the 360 pay screen for item 3, and the intent it starts is replayed below
		// to build that screen.
		FuQianInterfaceAgent.StartWeb(3, false);
		Intent started = shadowOf(game).getNextStartedActivity();
		FuQianQihooActivity screen = Robolectric.buildActivity(FuQianQihooActivity.class, started).setup().get();
		// The screen's layout is a scroll view whose first child holds the item text at index 1
		// and a button row at index 2.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup main = (ViewGroup) scroll.getChildAt(0);
		assertEquals("80000\u949e\u7968\uff1a\u4ec5\u97008\u5143\u3002", ((TextView) main.getChildAt(1)).getText().toString());
		TextView confirm = (TextView) ((ViewGroup) main.getChildAt(2)).getChildAt(0);

		// While payErrorCode is 1, the pay fails. The failure toast shows, the screen stays open
		// and the caller is never told.
		confirm.performClick();
		idle();
		assertEquals("\u4eb2\uff0c\u652f\u4ed8\u5931\u8d25", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		assertEquals(-1, paid[0]);

		Matrix.payErrorCode = 0;
		// A successful pay with no registered interface shows an error toast and keeps the screen
		// open.
		FuQianInterfaceAgent.mfuqianinterface = null;
		confirm.performClick();
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("\u89e3\u9501\u5f02\u5e38"));
		assertFalse(screen.isFinishing());

		// After Init registers the caller again, the same successful pay gives it item 3 with
		// order number 1223, and the screen finishes.
		FuQianInterfaceAgent.Init(game, caller);
		confirm.performClick();
		idle();
		assertEquals(3, paid[0]);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void userJsonParsesWithOrWithoutOptionalFields() {
		// Every user field present in the JSON is copied into QihooUserInfo.
		QihooUserInfo full = FuQianQihooActivity.hdkParseUserInfo(
				"{\"user\":{\"id\":\"7\",\"name\":\"li\",\"avatar\":\"a.png\",\"sex\":\"m\",\"area\":\"bj\",\"nick\":\"xiao\"}}");
		assertEquals("7", full.getId());
		assertEquals("li", full.getName());
		assertEquals("m", full.getSex());
		assertEquals("bj", full.getArea());
		assertEquals("xiao", full.getNick());

		// Fields missing from the JSON are left null rather than empty.
		QihooUserInfo plain = FuQianQihooActivity.hdkParseUserInfo("{\"user\":{\"id\":\"7\",\"name\":\"li\",\"avatar\":\"a.png\"}}");
		assertEquals("7", plain.getId());
		assertNull(plain.getSex());
		assertNull(plain.getArea());
		assertNull(plain.getNick());

		// Text that is not JSON gives null instead of throwing.
		assertNull(FuQianQihooActivity.hdkParseUserInfo("not json"));
	}
}
