/*
 * Posts requests onto Android's message queue. Each private method builds a Message tagged with a
 * HappyBubbleAndroid code and sends it to one shared Handler, so the work runs on that handler's
 * thread. init stores the handler and must run before any of them. The native declarations pass
 * state such as music, screen switches and purchase results the other way, into native code.
 */
package com.bridero.happybubbleandroid_360;

import android.os.Handler;
import android.os.Message;

public class HappyBubbleAndroidHelper {
	/**
	 * Shared by every request method, which dereferences it without a null check.
	 */
	private static Handler mHandler;
	
	public static void init(Handler handler) {
		mHandler = handler;
	}
	
	private static void showDialog(String title, String msg, String positive, String negative, int from, int to, boolean twoButton) {
		// obtainMessage makes mHandler the message's target, which lets sendToTarget below deliver
		// it without naming the handler again.
		Message message=mHandler.obtainMessage();
		message.what=HappyBubbleAndroid.SHOW_DIALOG;
		// Packs all dialog settings into one object, since a Message carries a single obj.
		DialogMessage dlgMsg = new DialogMessage();
		dlgMsg.title = title;
		dlgMsg.msg = msg;
		dlgMsg.positive = positive;
		dlgMsg.negative = negative;
		dlgMsg.from = from;
		dlgMsg.to = to;
		dlgMsg.twoButton = twoButton;
		message.obj=dlgMsg;
		message.sendToTarget();
	}
	
	private static void sendURLRequest(String url) {
		Message message = new Message();
		message.what = HappyBubbleAndroid.HANDLE_SEND_URL;
		message.obj = url;
		mHandler.sendMessage(message);
	}
	
	/**
	 * Chooses the fee-check code by exact string equality against fixed product names, so a name
	 * must match character for character.
	 */
	private static void sendFeeMessage(String goodName) {
		Message message = new Message();
		if (goodName.equals("激活游戏送大礼")) {
			message.what = HappyBubbleAndroid.HANDLE_CHECKFEE_ACTIVE; 
		} else if (goodName.equals("彩虹泡泡")) {
			message.what = HappyBubbleAndroid.HANDLE_CHECKFEE_RAINBOW;
		} else if (goodName.equals("炸弹泡泡")) {
			message.what = HappyBubbleAndroid.HANDLE_CHECKFEE_BOMB;
		} else if (goodName.equals("精确瞄准")) {
			message.what = HappyBubbleAndroid.HANDLE_CHECKFEE_AIM;
		} else if (goodName.equals("额外泡泡复活")) {
			message.what = HappyBubbleAndroid.HANDLE_CHECKFEE_EXTRA;
		} else if (goodName.equals("鸟神祝福复活")) {
			message.what = HappyBubbleAndroid.HANDLE_CHECKFEE_BLESS;
		} else if (goodName.equals("泡泡胶囊")) {
			message.what = HappyBubbleAndroid.HANDLE_CHECKFEE_CAPSULE;
		} else if (goodName.equals("超级瞄准")) {
			message.what = HappyBubbleAndroid.HANDLE_CHECKFEE_SUPERAIM;
		}
		
		mHandler.sendMessage(message);
	}
	
	private static void launchGameCommunity() {
		Message message = new Message();
		message.what = HappyBubbleAndroid.HANDLE_LAUNCH_COMMUNITY; 
		mHandler.sendMessage(message);
	}
	
	private static void launchGameRecommend() {
		Message message = new Message();
		message.what = HappyBubbleAndroid.HANDLE_LAUNCH_RECOMMEND;
		mHandler.sendMessage(message);
	}
	
	private static void viewMoreGames() {
		Message message = new Message();
		message.what = HappyBubbleAndroid.HANDLE_VIEW_MORE;
		mHandler.sendMessage(message);
	}
	
	private static void clearChallengeState() {
		Message message = new Message();
		message.what = HappyBubbleAndroid.HANDLE_CLEAR_CHALLENGE;
		mHandler.sendMessage(message);
	}
	
	/**
	 * Their bodies come from a native library, which must be loaded before the first call or it
	 * throws UnsatisfiedLinkError.
	 */
	public native static void setMusic(boolean isMusic);

	public native static void setPackageName(String packageName);

	public native static void switchBetweenScreen(int from, int to);

	public native static void activationComplete(boolean isOnline);

	public native static void purchaseComplete(boolean isOnline);

	public native static void startChallengeQuest();

	public native static void exitApp();
}
