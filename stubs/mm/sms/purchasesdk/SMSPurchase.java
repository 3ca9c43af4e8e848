/*
 * Stand-in for China Mobile's MM billing SDK, which is not to be had here: no dialog, no SMS.
 * Each order is logged under the tag "SMSPurchase" and answered with the code in answer and its
 * pay code in extra: unpaid (failed), unless a test has set another code.
 */
package mm.sms.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class SMSPurchase {
	/** The code each order answers; only a test sets it. */
	public static int answer = -1;

	private static final SMSPurchase instance = new SMSPurchase();

	public static SMSPurchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(0);
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener) {
		Log.i("SMSPurchase", "smsOrder " + payCode);
		HashMap<String, String> extra = new HashMap<String, String>();
		extra.put("PayCode", payCode);
		listener.onBillingFinish(answer, extra);
	}
}
