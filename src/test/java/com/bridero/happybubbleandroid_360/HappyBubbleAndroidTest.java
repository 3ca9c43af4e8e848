package com.bridero.happybubbleandroid_360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a5game.lib.pay.MmPay;
import a5game.lib.userrecord.A5UserRecord;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.smspay.EgamePay;
import com.multimode_billing_sms.ui.MultiModePay;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import mm.sms.purchasesdk.SMSPurchase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HappyBubbleAndroidTest {
	private static final String CHINA_MOBILE = "460001234567890";
	private static final String UNICOM = "460011234567890";
	private static final String TELECOM = "460031234567890";

	@After
	public void unpaid() {
		GameInterface.answer = GameInterface.FAIL;
		EgamePay.answer = EgamePay.FAIL;
		MultiModePay.answer = 2;
		SMSPurchase.answer = -1;
	}

	/**
	 * Sets the subscriber ID on Robolectric's shadow TelephonyManager, from which the game reads
	 * the carrier.
	 */
	private static void setSim(String imsi) {
		TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		shadowOf(phone).setSubscriberId(imsi);
	}

	private static HappyBubbleAndroid start(String imsi) {
		setSim(imsi);
		// setup() runs the Activity through create, start and resume, so its init code has run
		// before the test goes on.
		return Robolectric.buildActivity(HappyBubbleAndroid.class).setup().get();
	}

	/** Calls the helper as the native game does through JNI, then runs what it posted. */
	private static void callHelper(String name, Class<?>[] types, Object... args) throws Exception {
		Method method = HappyBubbleAndroidHelper.class.getDeclaredMethod(name, types);
		// setAccessible lets a non-public method be called; the null receiver works only because
		// the methods are static.
		method.setAccessible(true);
		method.invoke(null, args);
		// Idling runs everything the call posted to the main looper, such as a pay or a dialog,
		// before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Buys a good as the game does; returns what the game is told. */
	private static List<String> buy(String good) throws Exception {
		// Clearing first leaves only this purchase's messages, so logged() on the pay SDK's tag
		// afterwards also shows this purchase alone.
		ShadowLog.clear();
		callHelper("sendFeeMessage", new Class<?>[] {String.class}, good);
		return logged("game");
	}

	private static void showDialog(int from, int to, boolean twoButton) throws Exception {
		callHelper("showDialog",
				new Class<?>[] {String.class, String.class, String.class, String.class, int.class, int.class, boolean.class},
				"Quit", "Leave the game?", "Yes", "No", from, to, twoButton);
	}

	@Test
	public void startsWithTheEngineAndCountsEachRun() {
		// Two starts in one test share the same preferences, so the run count reaches 2.
		HappyBubbleAndroid game = start(null);
		start(null);

		assertFalse(game.isFinishing());
		HappyBubbleAndroidHelper.setMusic(true);
		assertEquals(Arrays.asList("setMusic true"), logged("game"));
		assertEquals(2, game.getSharedPreferences(A5UserRecord.PREFS_NAME, Context.MODE_PRIVATE)
				.getInt(A5UserRecord.KEY_RUNS, 0));
	}

	@Test
	public void dialogAskedByTheGame() throws Exception {
		start(null);

		showDialog(3, 4, true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit", shadowOf(dialog).getTitle());
		assertEquals("Leave the game?", shadowOf(dialog).getMessage());
		assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// The negative button only closes the dialog; the game is told nothing.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(logged("game").isEmpty());

		showDialog(5, 6, false);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// With twoButton false the negative button is hidden, and the positive button tells the
		// game to switch from screen 5 to 6.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("switchBetweenScreen 5 6"), logged("game"));
	}

	@Test
	public void webPageAskedByTheGameCarriesItsAddress() throws Exception {
		List<Object> sent = new ArrayList<Object>();
		// Replaces the helper's Handler with one that records what and obj, so no Activity is
		// started here; 8 is the message code the URL request uses.
		HappyBubbleAndroidHelper.init(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				sent.add(msg.what + " " + msg.obj);
			}
		});

		callHelper("sendURLRequest", new Class<?>[] {String.class}, "http://example.com/");
		assertEquals(Arrays.asList("8 http://example.com/"), sent);
	}

	@Test
	public void buysThroughChinaMobile() throws Exception {
		start(CHINA_MOBILE);

		assertEquals(Arrays.asList("purchaseComplete false"), buy("彩虹泡泡"));
		// Each good maps to its own billing index, e.g. this good to 015 and the next to 014.
		assertEquals(Arrays.asList("doBilling 015"), logged("GameInterface"));
		GameInterface.answer = GameInterface.SUCCESS;
		assertEquals(Arrays.asList("purchaseComplete true"), buy("超级瞄准"));
		assertEquals(Arrays.asList("doBilling 014"), logged("GameInterface"));
		// The activation good answers with activationComplete instead of purchaseComplete.
		assertEquals(Arrays.asList("activationComplete true"), buy("激活游戏送大礼"));
		GameInterface.answer = GameInterface.CANCEL;
		// A cancel counts as unpaid, the same as a failure.
		assertEquals(Arrays.asList("purchaseComplete false"), buy("泡泡胶囊"));
	}

	@Test
	public void buysThroughUnicom() throws Exception {
		start(UNICOM);

		assertEquals(Arrays.asList("purchaseComplete false"), buy("炸弹泡泡"));
		assertEquals(Arrays.asList("sms 130521001443"), logged("MultiModePay"));
		MultiModePay.answer = 1;
		// Result codes 1 and 3 count as paid; 2 and 4 do not.
		assertEquals(Arrays.asList("purchaseComplete true"), buy("炸弹泡泡"));
		MultiModePay.answer = 3;
		assertEquals(Arrays.asList("purchaseComplete true"), buy("炸弹泡泡"));
		MultiModePay.answer = 4;
		assertEquals(Arrays.asList("purchaseComplete false"), buy("炸弹泡泡"));
	}

	@Test
	public void buysThroughTelecom() throws Exception {
		start(TELECOM);

		assertEquals(Arrays.asList("purchaseComplete false"), buy("精确瞄准"));
		assertEquals(Arrays.asList("pay 103724"), logged("EgamePay"));
		EgamePay.answer = EgamePay.SUCCESS;
		assertEquals(Arrays.asList("purchaseComplete true"), buy("精确瞄准"));
		EgamePay.answer = EgamePay.CANCEL;
		assertEquals(Arrays.asList("purchaseComplete false"), buy("精确瞄准"));
	}

	@Test
	public void goodNotListedReachesNoPayAndTellsTheGameNothing() throws Exception {
		start(CHINA_MOBILE);

		// A good missing from the fee list sends nothing to the pay and no answer to the game.
		assertTrue(buy("金币").isEmpty());
		assertTrue(logged("GameInterface").isEmpty());
	}

	@Test
	public void mmPayPaysOnItsSuccessCodes() {
		HappyBubbleAndroid game = start(null);
		MmPay mmPay = new MmPay(game);
		List<Integer> results = new ArrayList<Integer>();

		// SMSPurchase codes 1001 and 1214 become result 1 (paid); code 1 becomes 2 (failed), as
		// the list of results shows.
		for (int code : new int[] {1001, 1214, 1}) {
			SMSPurchase.answer = code;
			mmPay.pay(1, (result, feeIndex) -> results.add(result));
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Arrays.asList(1, 1, 2), results);
		// Fee index 1 orders the pay code 30000744603004.
		assertEquals("smsOrder 30000744603004", logged("SMSPurchase").get(0));
	}

	@Test
	public void keepsTheGameSettings() {
		start(null);

		HappyBubbleAndroid.setInt("level", 12);
		HappyBubbleAndroid.setFloat("volume", 0.5f);
		HappyBubbleAndroid.setBool("music", true);
		HappyBubbleAndroid.setString("name", "pig");
		assertEquals(12, HappyBubbleAndroid.getInt("level", 0));
		assertEquals(0.5f, HappyBubbleAndroid.getFloat("volume", 0f), 0f);
		assertTrue(HappyBubbleAndroid.getBool("music", false));
		assertEquals("pig", HappyBubbleAndroid.getString("name", ""));
		// A key never set returns the given default, for an int and a string alike.
		assertEquals(7, HappyBubbleAndroid.getInt("score", 7));
		assertEquals("none", HappyBubbleAndroid.getString("score", "none"));
	}

	@Test
	public void requestHead() {
		// A 640 by 360 dp screen at mdpi, where one dp is one pixel; the head reports it as
		// dpi=360x640.
		RuntimeEnvironment.setQualifiers("w640dp-h360dp-mdpi");
		start(null);

		String head = HappyBubbleAndroid.makeHead(2);
		// The part before the first ';' is the same on two calls, so it does not change from call
		// to call.
		assertEquals(head.substring(0, head.indexOf(';')), HappyBubbleAndroid.makeHead(2).substring(0, head.indexOf(';')));
		assertEquals(1, HappyBubbleAndroid.getVersionCode());
		// With no SIM the head carries op=3, and type echoes the argument 2.
		assertTrue(head, head.endsWith(";gid=6511007;ver=1;op=3;dpi=360x640;type=2;"));
		setSim(TELECOM);
		// The operator is read anew on each call: a Telecom SIM set after start gives op=2.
		assertTrue(HappyBubbleAndroid.makeHead(2).contains(";op=2;"));
	}

	@Test
	public void exitTellsTheGameAndFinishes() {
		HappyBubbleAndroid game = start(null);

		game.exitGame();
		assertEquals(Arrays.asList("exitApp"), logged("game"));
		assertTrue(game.isFinishing());
	}
}
