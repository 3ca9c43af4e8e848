/*
 * Stand-in for China Telecom's billing SDK, which is not to be had here: no dialog, no SMS.
 * Each payment is logged under the tag "EgamePay" and answered unpaid (failed), unless a test
 * has set another answer.
 */
package cn.egame.terminal.smspay;

import android.app.Activity;
import android.util.Log;

public class EgamePay {
	public static final int FAIL = 0;
	public static final int SUCCESS = 1;
	public static final int CANCEL = 2;

	/** What each payment answers; only a test sets it. */
	public static int answer = FAIL;

	public static void pay(Activity activity, String payCode, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + payCode);
		if (answer == SUCCESS) {
			listener.paySuccess(payCode);
		} else if (answer == CANCEL) {
			listener.payCancel(payCode);
		} else {
			listener.payFailed(payCode, -1);
		}
	}
}
