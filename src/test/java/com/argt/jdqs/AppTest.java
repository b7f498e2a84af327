/*
 * Base for the Robolectric tests. Its helpers launch CoolTJMM1S, drain the main looper, flip the
 * paid flag of all three carrier billing classes together, write the payswitch online setting and
 * set the SIM operator. They also capture what the native side prints and run a local HTTP server
 * on port 8631 from stubs/server. Tests call these helpers in place of a device, a carrier and a
 * game server.
 */
package com.argt.jdqs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.selbedex.FuQianInterfaceAgent;
import com.selbedex.FuQianPayAgent;
import com.unicom.dcLoader.Utils;
import com.zalvemex.daysnipe43.CoolTJMM1S;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.Socket;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What every test shares: one Robolectric sandbox, so the native stand-ins load once. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@After
	public void reset() {
		// These statics live on across tests in the shared sandbox. Without this reset, one test's
		// paid flag, pay index or pay type would leak into the next.
		setPaid(false);
		// With 1 restored, PayTest's pay screen reports failure until a test sets 0.
		Matrix.payErrorCode = 1;
		FuQianPayAgent.payIndex = 0;
		FuQianInterfaceAgent.fuqiantype = 0;
	}

	static CoolTJMM1S launchGame() {
		return Robolectric.buildActivity(CoolTJMM1S.class).setup().get();
	}

	static void idle() {
		// Runs everything queued on the main looper, such as handler messages and work posted by
		// clicks, so its effects can be checked right after.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void setPaid(boolean paid) {
		GameInterface.paid = paid;
		Utils.paid = paid;
		EgamePay.paid = paid;
	}

	static void payswitch(String value) {
		Context context = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the pay code sees the new value on its next read.
		context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit().putString("payswitch", value).commit();
	}

	static void sim(String operator) {
		// This uses FuQianPayAgent.mContext, so the game or MainActivity must already be launched,
		// or this throws NullPointerException.
		Context context = FuQianPayAgent.mContext;
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
	}

	/** What the game's native stand-in prints while r runs and the main looper idles. */
	static String nativeCalls(Runnable r) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The stream flushes on each println, so every native line is in out before it is read.
		System.setOut(new PrintStream(out, true));
		try {
			r.run();
			idle();
		} finally {
			// Standard output is restored even when r throws, so later tests print normally.
			System.setOut(old);
		}
		return out.toString();
	}

	/** The game server stand-in, as the README starts it. */
	static Process serveStubs() throws Exception {
		Process server = new ProcessBuilder("python3", "-m", "http.server", "8631", "--bind", "127.0.0.1",
				"--directory", "stubs/server").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// The socket is polled up to 100 times, 100 ms apart, giving the server about 10 s to
		// start listening.
		for (int i = 0; i < 100; i++) {
			// A successful connect means the server is listening. try-with-resources closes this
			// probe socket at once.
			try (Socket socket = new Socket("127.0.0.1", 8631)) {
				return server;
			} catch (Exception notYet) {
				Thread.sleep(100);
			}
		}
		// The process is destroyed before failing, so no server is left running after a failed
		// start.
		server.destroy();
		throw new IllegalStateException("game server stand-in did not start");
	}
}
