/*
 * Holds one carrier pay, chosen by init from the operator HappyBubbleAndroid reports, and passes
 * every pay and exit call to it; init must run before either.
 */
package a5game.lib.pay;

import android.app.Activity;

import com.bridero.happybubbleandroid_360.HappyBubbleAndroid;

public class A5Pay {
	private static A5PayInterface a5Pay;

	/** Picks the pay of the SIM's carrier. */
	public static void init(Activity activity) {
		String operator = HappyBubbleAndroid.getOperator();
		if (HappyBubbleAndroid.OP_CU.equals(operator)) {
			a5Pay = new CuPay(activity);
		} else if (HappyBubbleAndroid.OP_CT.equals(operator)) {
			a5Pay = new CtPay(activity);
		} else {
			// Any other operator falls through to CmPay.
			a5Pay = new CmPay(activity);
		}
	}

	public static void pay(int feeIndex, A5PayCallback a5PayCallback) {
		a5Pay.pay(feeIndex, a5PayCallback);
	}

	public static void exit(Activity activity) {
		a5Pay.exit(activity);
	}
}
