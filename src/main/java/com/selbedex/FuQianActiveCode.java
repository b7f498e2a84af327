/*
 * Shows a dialog where the player types a redeem code, asks the game server what that code is
 * worth and hands the amount to the native game. The entered text is kept in EditLayer.nameString
 * and JniTestHelper.isWiffData is set on every confirm, before any check.
 */
package com.selbedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.zalvemex.daysnipe43.CoolTJMM1S;

import talravo.smsPack.EditLayer;
import talravo.smsPack.HttpUtil;
import talravo.smsPack.JniTestHelper;

/**
 *兑换码入口
 */
public class FuQianActiveCode
{
	//显示兑换码输入框
	public static void start(final Activity activ)
	{
		final EditText input = new EditText(activ);
		AlertDialog.Builder builder = new AlertDialog.Builder(activ);
		builder.setTitle("兑换码")
		.setView(input)
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// The code is stored even when it is empty, so EditLayer.nameString always holds
				// the last confirmed entry.
				EditLayer.nameString = input.getText().toString();
				JniTestHelper.isWiffData = true;
				// An empty entry only shows a toast, and nothing goes to the server or the native
				// game.
				if (EditLayer.nameString.equals("")) {
					Toast.makeText(activ, "无效的输入", Toast.LENGTH_SHORT).show();
				} else if (CoolTJMM1S.coolTJ.isNetworkAvailable()) {
					// getInviteData blocks on the server call here and gives 0 for an unreachable
					// server or a non-numeric answer, so GetInstallMoney can receive 0.
					JniTestHelper.GetInstallMoney(HttpUtil.getInviteData(EditLayer.nameString));
				} else {
					Toast.makeText(activ, "网络连接异常，请检查网络是否正常连接!", Toast.LENGTH_SHORT).show();
				}
				return;
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				return;
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
