package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

/**
 * Stand-in for the 360 SDK's sign-in and pay screen: the intents name it; nothing here starts it.
 */
public class ContainerActivity extends Activity {
}
