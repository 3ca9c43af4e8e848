/*
 * Stand-in for China Unicom's billing SDK, which is not to be had here: no dialog, no SMS.
 * Each payment is logged under the tag "MultiModePay" and answered with the result code in
 * answer: 2, unpaid (failed), unless a test has set another.
 */
package com.multimode_billing_sms.ui;

import android.content.Context;
import android.util.Log;

public class MultiModePay {
	/** The result code each payment answers; only a test sets it. */
	public static int answer = 2;

	private static final MultiModePay instance = new MultiModePay();

	public interface SMSCallBack {
		void SmsResult(int result, String feeCode);

		void ButtonCLick(int buttonId);
	}

	public static MultiModePay getInstance() {
		return instance;
	}

	public void setEnableSend(boolean enableSend) {
	}

	public void sms(Context context, String company, String phone, String gameName, String feeName, String money,
			String feeCode, SMSCallBack callBack) {
		Log.i("MultiModePay", "sms " + feeCode);
		callBack.SmsResult(answer, feeCode);
	}

	public void DismissProgressDialog() {
	}
}
