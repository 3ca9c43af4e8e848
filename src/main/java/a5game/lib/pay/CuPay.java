/*
 * Sends purchase requests through MultiModePay's SMS flow. pay posts to the handler from
 * A5Lib.getHandler(), enables sending, then passes the game name and the item name, price and fee
 * code at feeIndex to sms. CuCallBack forwards the SDK's result code to the game and then closes
 * the SDK's progress dialog.
 */
package a5game.lib.pay;

import a5game.lib.A5Lib;

import android.app.Activity;

import com.multimode_billing_sms.ui.MultiModePay;

public class CuPay implements A5PayInterface {

	private Activity activity;	

	private static final String STR_COMPANY = "Example Games Co.";
	private static final String STR_PHONE = "555-0100";
	private static final String STR_GAME_NAME = "开心泡泡猪";
	/**
	 * The three arrays are parallel and indexed by feeIndex 0 to 7; entries 0 and 6 cost 4, the
	 * rest 2.
	 */
	private static String[] FeeNames = new String[] {
		"激活游戏送大礼",
		"彩虹泡泡", "炸弹泡泡", "精确瞄准",
		"额外泡泡复活", "鸟神祝福复活",
		"泡泡胶囊", "超级瞄准",
	};

	private static String[] FeeMoneys = new String[] {
		"4", "2", "2", "2", "2", "2", "4", "2",
	};

	private static String[] FeeCodes = new String[] {
		"131012013060",	"130521001442",	"130521001443",	"131012013063",
		"131012013064", "131012013065",
		"131012013061", "131012013062",
	};


	public CuPay(Activity activity) {		
		this.activity = activity;
	}
	
	class CuCallBack implements MultiModePay.SMSCallBack {

		private int feeIndex;
		private A5PayCallback a5PayCallback;

		public CuCallBack(int feeIndex, A5PayCallback a5PayCallback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}

		@Override
		public void SmsResult(int iFee, String feeCode) {			
			// Codes 1 to 4 pass through unchanged, so result 3 reaches the game only from this
			// class; any other code reports nothing.
			if (iFee == 1) {
				a5PayCallback.onPayResult(1, feeIndex);
			}
			else if (iFee == 2) {
				a5PayCallback.onPayResult(2, feeIndex);				
			}
			else if (iFee == 3) {
				a5PayCallback.onPayResult(3, feeIndex);
			}
			else if (iFee == 4) {
				a5PayCallback.onPayResult(4, feeIndex);
			}
			
			// Runs after every result, including unrecognized codes.
			MultiModePay.getInstance().DismissProgressDialog();
		}

		@Override
		public void ButtonCLick(int iButtonID) {
		}
		
	}

	@Override
	public void pay(final int feeIndex, final A5PayCallback a5PayCallback) {
		A5Lib.getHandler().post(new Runnable() {
			@Override
			public void run() {					
				MultiModePay.getInstance().setEnableSend(true);
				MultiModePay.getInstance().sms(activity,
						STR_COMPANY,
						STR_PHONE,
						STR_GAME_NAME,
						FeeNames[feeIndex],  
						FeeMoneys[feeIndex],
						FeeCodes[feeIndex],
						new CuCallBack(feeIndex, a5PayCallback));
			}			
		});		
	}

	@Override
	public void exit(Activity activity) {
	}
}
