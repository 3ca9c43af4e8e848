package a5game.lib.pay;

public interface A5PayCallback {
	/** result: 1 or 3 paid, 2 failed, 4 cancelled. */
	void onPayResult(int result, int feeIndex);
}
