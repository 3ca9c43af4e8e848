/*
 * Sends purchase requests through SMSPurchase. The constructor resets the shared bInitFinished
 * flag, sets the app info and starts smsInit with a callback whose only job is to set that flag in
 * onInitFinish. Until then pay refuses at once with result 2. After that, pay posts smsOrder to
 * A5Lib's handler with a fresh MmCallBack for that order.
 */
package a5game.lib.pay;

import a5game.lib.A5Lib;

import android.app.Activity;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class MmPay implements A5PayInterface {

	/**
	 * Static, so shared by every instance; onInitFinish sets it true whatever code it receives.
	 */
	private static boolean bInitFinished;

	private final static String APP_ID = "YOUR_APP_ID";
	private final static String APP_KEY = "YOUR_APP_KEY";

	private static String[] PayCodes = new String[] {
		"30000744603001", "30000744603004", "30000744603005", "30000744603006",
		"30000744603007", "30000744603008", "30000744603002", "30000744603003",
	};

	private static SMSPurchase purchase;

	private Activity activity;

	public MmPay(Activity activity) {
		this.activity = activity;
		bInitFinished = false;
		purchase = SMSPurchase.getInstance();		
		try {			
			purchase.setAppInfo(APP_ID, APP_KEY);			
			// Exceptions here are only printed; pay keeps failing until onInitFinish runs.
			purchase.smsInit(this.activity, new MmCallBack());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	class MmCallBack implements OnSMSPurchaseListener {
		private int feeIndex;
		private A5PayCallback a5PayCallback;
		
		public MmCallBack() {
			feeIndex = -1;
			a5PayCallback = null;
		}

		public MmCallBack(int feeIndex, A5PayCallback a5PayCallback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}

		@Override
		public void onInitFinish(int code) {
			bInitFinished = true;
		}

		@Override
		public void onBillingFinish(int code, HashMap extra) {

			// Codes 1001 and 1214 count as success but are reported only when extra is non-null;
			// every other code reports failure 2.
			if (code == 1001 || code == 1214) {
				if (extra != null) {
					a5PayCallback.onPayResult(1, feeIndex);
				}
			}
			else {
				a5PayCallback.onPayResult(2, feeIndex);				
			}
		}
	}

	@Override
	public void pay(final int feeIndex, final A5PayCallback a5PayCallback) {
		
		
		if (!bInitFinished) {
			a5PayCallback.onPayResult(2, feeIndex);
			return;
		}
		
		A5Lib.getHandler().post(new Runnable() {
			@Override
			public void run() {	
				purchase.smsOrder(activity, PayCodes[feeIndex],
						new MmCallBack(feeIndex, a5PayCallback));
			}
		});		
	}

	@Override
	public void exit(Activity activity) {
	}

}
