/*
 * Stand-in for China Mobile's billing SDK, which is not to be had here: no dialog, no SMS.
 * Each billing is logged under the tag "GameInterface" and answered unpaid (failed), unless a
 * test has set another answer.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.util.Log;

public class GameInterface {
	public static final int FAIL = 0;
	public static final int SUCCESS = 1;
	public static final int CANCEL = 2;

	/** What each billing answers; only a test sets it. */
	public static int answer = FAIL;

	public interface BillingCallback {
		void onBillingFail(String billingIndex);

		void onBillingSuccess(String billingIndex);

		void onUserOperCancel(String billingIndex);
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, boolean useSms, boolean isRepeated, String billingIndex,
			BillingCallback callback) {
		Log.i("GameInterface", "doBilling " + billingIndex);
		if (answer == SUCCESS) {
			callback.onBillingSuccess(billingIndex);
		} else if (answer == CANCEL) {
			callback.onUserOperCancel(billingIndex);
		} else {
			callback.onBillingFail(billingIndex);
		}
	}
}
