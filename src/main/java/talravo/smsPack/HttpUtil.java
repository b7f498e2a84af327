/*
 * Fetches one-line answers from the game server, whose base address is the game_server_url string
 * resource. It reads the comma-separated exit variants and the amount for a redeem code. Every
 * failure turns into an empty string or 0, so callers never get an exception.
 */
package talravo.smsPack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import com.argt.jdqs.R;

/**
 * 向游戏服务器请求数据
 */
public class HttpUtil {
	//退出对话框的类型，以逗号分隔
	public static String[] getDataInten() {
		return get("inten").split(",");
	}

	//兑换码对应的金额
	public static int getInviteData(String code) {
		try {
			// The code is URL-encoded as UTF-8 so spaces and symbols survive in the query. An
			// empty or non-numeric answer makes parseInt throw, which yields 0.
			return Integer.parseInt(get("invite?code=" + URLEncoder.encode(code, "UTF-8")));
		} catch (Exception e) {
			return 0;
		}
	}

	//服务器不可用时返回空串
	private static String get(String path) {
		try {
			// This needs JniTestHelper.context. If it is null, the exception is caught below and
			// the empty string is returned.
			URL url = new URL(JniTestHelper.context.getString(R.string.game_server_url) + path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(3000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			// Only the first line of the body is read, and it is trimmed.
			String line = reader.readLine();
			reader.close();
			return line == null ? "" : line.trim();
		} catch (Exception e) {
			return "";
		}
	}
}
