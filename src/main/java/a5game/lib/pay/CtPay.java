/*
 * Sends purchase requests to EgamePay. pay defers its work to the handler from A5Lib.getHandler().
 * There, feeIndex selects a pay code and EgamePay.pay runs with a CtCallBack, which reports 1 for
 * success, 2 for failure or 4 for cancel with the original feeIndex.
 */
package a5game.lib.pay;

import a5game.lib.A5Lib;

import android.app.Activity;

import cn.egame.terminal.smspay.EgamePay;
import cn.egame.terminal.smspay.EgamePayListener;

public class CtPay implements A5PayInterface {

	private static final String DEFAULT_CHANNEL_ID = "MC099424";

	private static String[] PayCodes = new String[] {
			"103726", "103722", "103723", "103724",
			"103725", "103728", "103727", "103721"
		};
	
	public static String channelID;
	private Activity activity;

	public CtPay(final Activity activity) {
        this.activity = activity;
	}

	class CtCallBack implements EgamePayListener {
		private int feeIndex;
		private A5PayCallback a5PayCallback;

		public CtCallBack(int feeIndex, A5PayCallback a5PayCallback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}
		
		@Override
		public void paySuccess(String payCode) {
			a5PayCallback.onPayResult(1, feeIndex);
		}

		@Override
		public void payFailed(String paycode, int errorInt) {
			// The error code is not passed on, so every failure reaches the game as result 2.
			a5PayCallback.onPayResult(2, feeIndex);
		}

		@Override
		public void payCancel(String paycode) {
			a5PayCallback.onPayResult(4, feeIndex);
		}
	}

	@Override
	public void pay(final int feeIndex, final A5PayCallback a5PayCallback) {
		A5Lib.getHandler().post(new Runnable() {
			@Override
			public void run() {
				// An out-of-range feeIndex throws here, on the handler's thread, not in the caller
				// of pay.
				String paycode = PayCodes[feeIndex];
				EgamePay.pay(activity, paycode,	new CtCallBack(feeIndex, a5PayCallback));			
			}
		});
	}

	@Override
	public void exit(Activity activity) {
	}

}
