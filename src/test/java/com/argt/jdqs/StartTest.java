/*
 * Checks start-up. Launching CoolTJMM1S shows a ProgressDialog that stays open until native code
 * calls JniTestHelper.closeDialog. The pay test screen shows two buttons, labeled 支付 1 and 支付 2.
 */
package com.argt.jdqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.widget.Button;

import com.selbedex.MainActivity;
import com.zalvemex.daysnipe43.CoolTJMM1S;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import talravo.smsPack.JniTestHelper;

public class StartTest extends AppTest {

	@Test
	public void gameStartsWithLoadingDialogThatTheNativeGameCloses() {
		CoolTJMM1S game = launchGame();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		// The loading dialog is still showing after setup, because only the native side's
		// closeDialog dismisses it.
		assertTrue(CoolTJMM1S.dialog.isShowing());
		// The activity title carries the version text and the app id placeholder.
		assertEquals("16.0dip(APPID:YOUR_APP_ID)", game.getTitle().toString());

		// This is the call the native game makes once loading is done.
		JniTestHelper.closeDialog();
		assertFalse(CoolTJMM1S.dialog.isShowing());
	}

	@Test
	public void payTestScreenShowsItsTwoButtons() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("支付 1", ((Button) main.findViewById(R.id.startST)).getText().toString());
		assertEquals("支付 2", ((Button) main.findViewById(R.id.startTB)).getText().toString());
	}
}
