/*
 * A carrier pay: takes a fee index, answers through a callback, and exits.
 */
package a5game.lib.pay;

import android.app.Activity;

public interface A5PayInterface {
	void pay(int feeIndex, A5PayCallback a5PayCallback);

	void exit(Activity activity);
}
