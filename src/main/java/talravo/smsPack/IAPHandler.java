/*
 * A Handler that only keeps the activity it was made with and handles no messages of its own.
 */
package talravo.smsPack;

import android.app.Activity;
import android.os.Handler;

public class IAPHandler extends Handler {
	private Activity context;

	public IAPHandler(Activity context) {
		this.context = context;
	}
}
