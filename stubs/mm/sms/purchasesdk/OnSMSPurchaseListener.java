/* Stand-in for China Mobile's MM billing SDK, which is not to be had here: the listener SMSPurchase answers. */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap extra);
}
