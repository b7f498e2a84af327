/*
 * Drives JniTestHelper the way the native game calls it. The tests check the dialogs, toasts,
 * started activities and native calls that follow. The local HTTP server runs only inside the try
 * blocks that need the server's answers, and it is destroyed in finally so later tests see it
 * down.
 */
package com.argt.jdqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.selbedex.FuQianInterfaceAgent;
import com.selbedex.FuQianQihooActivity;
import com.zalvemex.daysnipe43.CoolTJMM1S;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import talravo.smsPack.Demo;
import talravo.smsPack.EditLayer;
import talravo.smsPack.JniTestHelper;

/** The game's JNI side, driven as the native game calls it. */
public class GameTest extends AppTest {

	@Test
	public void buyingWithNoPaySwitchOpensThe360PayScreenForThatItem() {
		CoolTJMM1S game = launchGame();
		// An empty payswitch sends a purchase to the 360 pay screen instead of carrier billing.
		payswitch("");
		JniTestHelper.setSmS(3);
		idle();
		assertEquals(FuQianQihooActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		// The bought item's id reaches FuQianInterfaceAgent unchanged, so setSmS(3) gives
		// fuqiantype 3.
		assertEquals(3, FuQianInterfaceAgent.fuqiantype);
	}

	@Test
	public void exitQuestionPicksItsVariantFromTheGameServer() throws Exception {
		CoolTJMM1S game = launchGame();
		JniTestHelper.sendMessage(0);
		idle();
		assertEquals("是否确定退出游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// With no server running, getDataInten gets an empty answer, so the fallback third link is
		// used.
		assertEquals("http://www.download-three.example", recommendedDownload(game));
		Process server = serveStubs();
		try {
			// Against the local server, the variant answer selects the first link.
			assertEquals("http://www.download-one.example", recommendedDownload(game));
		} finally {
			server.destroy();
		}

		// Case 2 only shows a toast and needs no server.
		JniTestHelper.sendMessage(2);
		idle();
		assertEquals("暂时无法购买", ShadowToast.getTextOfLatestToast());
	}

	private static String recommendedDownload(CoolTJMM1S game) {
		JniTestHelper.sendMessage(1);
		idle();
		// The neutral button is the recommended-download button, and it starts an ACTION_VIEW
		// activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		// getNextStartedActivity removes the intent it returns, so each call reads only the newest
		// start.
		return shadowOf(game).getNextStartedActivity().getDataString();
	}

	@Test
	public void redeemCodeGivesTheServersAmountToTheGame() throws Exception {
		CoolTJMM1S game = launchGame();
		// An empty code leaves the native side silent and only raises the invalid-input toast.
		assertEquals("", nativeCalls(() -> redeem("")));
		assertEquals("无效的输入", ShadowToast.getTextOfLatestToast());

		Process server = serveStubs();
		try {
			// For this code the local server answers 500, and that amount reaches GetInstallMoney.
			assertEquals("GetInstallMoney 500", nativeCalls(() -> redeem("5f17nv")).trim());
		} finally {
			server.destroy();
		}

		// With no active network, isNetworkAvailable is false, so the same code never reaches the
		// server or the native game.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("", nativeCalls(() -> redeem("5f17nv")));
		assertEquals("网络连接异常，请检查网络是否正常连接!", ShadowToast.getTextOfLatestToast());
	}

	private static void redeem(String code) {
		// setEdit opens the redeem dialog through EditLayer, and idle lets it show before it is
		// looked up.
		JniTestHelper.setEdit();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("兑换码", shadowOf(dialog).getTitle().toString());
		((EditText) shadowOf(dialog).getView()).setText(code);
		// Clicking the positive button runs the confirm listener synchronously, and the caller
		// drains the looper afterwards.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void localCodesAndTheirSavedState() {
		CoolTJMM1S game = launchGame();
		EditLayer layer = new EditLayer(game);
		// getEditData accepts a code it knows and rejects one it does not, without asking the
		// server.
		assertTrue(layer.getEditData("5f17nv"));
		assertFalse(layer.getEditData("zzzzzz"));

		layer.freedata[4] = 7;
		// SaveData persists freedata, so a new EditLayer on the same activity reads back the 7
		// stored at index 4.
		layer.SaveData();
		assertEquals(7, new EditLayer(game).freedata[4]);
	}

	@Test
	public void demoDialogShowsItsMessageOrUndefinedError() {
		launchGame();
		Demo.demo.showDialog("title", "message");
		assertEquals("message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// A null message is shown as the fixed text Undefined error.
		Demo.demo.showDialog("title", null);
		assertEquals("Undefined error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void networkCheckFollowsTheActiveNetwork() {
		CoolTJMM1S game = launchGame();
		assertTrue(game.isNetworkAvailable());
		// Clearing the active network is enough to make isNetworkAvailable false.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(game.isNetworkAvailable());
	}
}
