/*
 * Writes debug log lines under the tag hdk, each made of a message with a string or int value
 * appended.
 */
package com.example.smalitest;

import android.util.Log;

public class HdkLogUtils {
	public static void printObjLogs(String msg, String obj) {
		Log.d("hdk", msg + obj);
	}

	public static void printIntLogs(String msg, int value) {
		Log.d("hdk", msg + value);
	}
}
