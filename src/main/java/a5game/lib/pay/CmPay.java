/*
 * Sends the game's purchase requests to GameInterface billing. The constructor initializes the
 * SDK. pay picks the flag and billing index for feeIndex and calls doBilling on the caller's own
 * thread. CmCallBack then reports 1 for success, 2 for failure or 4 for cancel, with the same
 * feeIndex.
 */
package a5game.lib.pay;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

public class CmPay implements A5PayInterface {
	private Activity activity;
	/**
	 * Per-index flag passed as doBilling's third argument; index 0 alone stays false.
	 */
	private static boolean[] IsRepeateds = new boolean[8];
	static {		
		IsRepeateds[1] = true;
		IsRepeateds[2] = true;
		IsRepeateds[3] = true;
		IsRepeateds[4] = true;
		IsRepeateds[5] = true;
		IsRepeateds[6] = true;
		IsRepeateds[7] = true;
	}
	
	private static String[] BillingIndexes = new String[] {
		"012", "015", "016", "017", "018", "019", "013", "014",
	};

	public CmPay(Activity activity) {
		this.activity = activity;		
		GameInterface.initializeApp(activity);
	}

	class CmCallBack implements GameInterface.BillingCallback {
		
		private int feeIndex;
		private A5PayCallback a5PayCallback;
		
		public CmCallBack(int feeIndex, A5PayCallback a5PayCallback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}
		
		@Override
		public void onBillingFail(String billingIndex) {
			a5PayCallback.onPayResult(2, feeIndex);
		}

		@Override
		public void onBillingSuccess(String billingIndex) {
			a5PayCallback.onPayResult(1, feeIndex);
		}

		@Override
		public void onUserOperCancel(String billingIndex) {
			a5PayCallback.onPayResult(4, feeIndex);
		}

	}

	@Override
	public void pay(int feeIndex, A5PayCallback a5PayCallback) {
		// feeIndex must be 0 to 7, the length of both arrays, or the lookup throws before billing
		// starts.
		GameInterface.doBilling(activity,
						true,
						IsRepeateds[feeIndex],
						BillingIndexes[feeIndex],
						new CmCallBack(feeIndex, a5PayCallback));
	}

	@Override
	public void exit(Activity activity) {		
	}

}
