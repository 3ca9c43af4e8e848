/*
 * Hosts the Cocos2d-x game and connects it to payments, preferences and device data. onCreate
 * hands mHandler to HappyBubbleAndroidHelper, fills the static context and preference fields read
 * by the static accessors, then starts the A5 libraries. Messages on mHandler either show a
 * DialogMessage or start a purchase through A5Pay. The pay result is reduced to one boolean and
 * passed back to the helper on the GL thread.
 */
package com.bridero.happybubbleandroid_360;

import a5game.lib.A5Lib;
import a5game.lib.pay.A5Pay;
import a5game.lib.pay.A5PayCallback;
import a5game.lib.userrecord.A5UserRecord;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HappyBubbleAndroid extends Cocos2dxActivity {
	/**
	 * Set in onCreate; most static methods below dereference it, so calling them earlier throws.
	 */
	public static Context ownerContext;	
	public static SharedPreferences sharedPrefs;
	public static SharedPreferences.Editor prefsEditor;
	/**
	 * Guards paymentComplete(boolean) so each purchase reports at most once; checkPowerItemFee
	 * resets it.
	 */
	private boolean paymentComplete = false;
	/**
	 * Name of the item being bought; paymentComplete compares it with the activation item's name.
	 */
	public static String currentfeeName = "";

	/**
	 * Operator codes returned by getOperator and written into makeHead's op field.
	 */
	public static final String OP_CM = "0";
	public static final String OP_CU = "1";
	public static final String OP_CT = "2";
	public static final String OP_OTHER = "3";

	/**
	 * Values of Message.what for mHandler; values not listed in its switch are ignored.
	 */
	public static final int SHOW_DIALOG = 1;
	public static final int HANDLE_LAUNCH_COMMUNITY = 16;
	public static final int HANDLE_LAUNCH_RECOMMEND = 17;
	public static final int HANDLE_CLEAR_CHALLENGE = 18;

	public static final int HANDLE_CHECKFEE_CAPSULE = 19;
	public static final int HANDLE_CHECKFEE_SUPERAIM = 20;
	public static final int HANDLE_CHECKFEE_RAINBOW = 3;
	public static final int HANDLE_CHECKFEE_BOMB = 4;
	public static final int HANDLE_CHECKFEE_AIM =5;
	public static final int HANDLE_CHECKFEE_ACTIVE = 2;
	public static final int HANDLE_CHECKFEE_EXTRA = 6;
	public static final int HANDLE_CHECKFEE_BLESS = 7;
	public static final int HANDLE_SEND_URL = 8;
	
	public static final int HANDLE_VIEW_MORE = 9;
	static {
		// Loads the native game library when the class is first used, before any onCreate runs.
		System.loadLibrary("game");
	}

	@Override 	
	protected void onCreate(Bundle savedInstanceState) {
		Log.v("onCreate", "onCreate");
	    super.onCreate(savedInstanceState);

	    // mHandler is a field initializer, so it already exists here although it is declared
	    // below.
	    HappyBubbleAndroidHelper.init(mHandler);	    
		// The static fields are filled before the A5 libraries start and before any static
		// accessor may be called.
		ownerContext = getApplicationContext();
		sharedPrefs = getApplicationContext().getSharedPreferences("HappyBubbleAndroid.preferences", Context.MODE_PRIVATE);
		prefsEditor = sharedPrefs.edit();
		
		// A5Lib starts before A5Pay; the pay classes post their work to A5Lib.getHandler().
		A5Lib.init(this);
		A5Pay.init(this);
		A5UserRecord.init(this);
		A5UserRecord.reportRun();
    }
	
	/**
	 * Bound to the thread that created the activity; the game queues dialog and purchase requests
	 * here.
	 */
	private Handler mHandler = new Handler()
	{
	    @Override 
	    public void handleMessage(Message msg)
	    {	 	      
	        switch (msg.what)
	        {	        
	        case SHOW_DIALOG:
	        	{
	        		showDialog(msg);
	        	}
	        	break;
	        // Each purchase case passes a fixed feeIndex from 0 to 7, which selects the same item
	        // in every pay class's arrays.
	        case HANDLE_CHECKFEE_ACTIVE:
	        	{
	        		String feeName = "激活游戏送大礼";
	        		String feeCode = "012";
	        		String fee = "4.0";
	        		int feeIndex = 0;
	        		checkPowerItemFee(feeName, feeCode, fee, feeIndex);
	        	}
	        	break;
	        case HANDLE_CHECKFEE_RAINBOW:
	        	{
	        		String feeName = "彩虹泡泡";
	        		String feeCode = "015";
	        		String fee = "2.0";
	        		int feeIndex = 1;
	        		checkPowerItemFee(feeName, feeCode, fee, feeIndex);
	        	}
	        	break;
	        case HANDLE_CHECKFEE_BOMB:
	        	{
	        		String feeName = "炸弹泡泡";
	        		String feeCode = "016";	
	        		String fee = "2.0";
	        		int feeIndex = 2;
	        		checkPowerItemFee(feeName, feeCode, fee, feeIndex);
	        	}
	        	break;
	        case HANDLE_CHECKFEE_AIM:
	        	{
	        		String feeName = "精确瞄准";
	        		String feeCode = "017";	
	        		String fee = "2.0";
	        		int feeIndex = 3;
	        		checkPowerItemFee(feeName, feeCode, fee, feeIndex);
	        	}
	        	break;
	        case HANDLE_CHECKFEE_EXTRA:
	        	{
	        		String feeName = "额外泡泡复活";
	        		String feeCode = "018";	
	        		String fee = "2.0";
	        		int feeIndex = 4;
	        		checkPowerItemFee(feeName, feeCode, fee, feeIndex);
	        	}
	        	break;
	        case HANDLE_CHECKFEE_BLESS:
	        	{
	        		String feeName = "鸟神祝福复活";
	        		String feeCode = "019";		
	        		String fee = "2.0";
	        		int feeIndex = 5;
	        		checkPowerItemFee(feeName, feeCode, fee, feeIndex);
	        	}
	        	break;
	        case HANDLE_CHECKFEE_CAPSULE:
	        	{	        		
	        		String feeName = "泡泡胶囊";
	        		String feeCode = "013";		
	        		String fee = "4.0";	     
	        		int feeIndex = 6;
	        		checkPowerItemFee(feeName, feeCode, fee, feeIndex);
	        	}
	        	break;
	        case HANDLE_CHECKFEE_SUPERAIM:
	        	{	        		
	        		String feeName = "超级瞄准";
	        		String feeCode = "014";		
	        		String fee = "2.0";
	        		int feeIndex = 7;
	        		checkPowerItemFee(feeName, feeCode, fee, feeIndex);
	        	}
	        	break;
	        }
	    }
		
		// Clears the report guard and records the item name before paying, so the first result of
		// the new purchase is delivered. Only one purchase is tracked at a time: starting another
		// before a result arrives overwrites both fields.
		void checkPowerItemFee(String feeName, String feeCode, String fee, final int feeIndex) {
			paymentComplete = false;
			currentfeeName = feeName;
			A5PayCallback a5PayCallback = new A5PayCallback() {
				@Override
				public void onPayResult(int result, int feeIndex) {
					// results 1 and 3 complete the purchase, 2 and 4 do not
					switch (result) {
						case 1:
						case 3:
							paymentComplete(true);
							break;
						case 2:
							paymentComplete(false);
							break;
						case 4:
							paymentComplete(false);
							break;
					}									
				}
			};
			
			// The callback may run later and on another thread; paymentComplete moves the result
			// to the GL thread.
			A5Pay.pay(feeIndex, a5PayCallback);
		}
		
		void showDialog(Message msg) {
			// msg.obj must be a DialogMessage, or the cast throws.
			final DialogMessage dm = (DialogMessage)msg.obj;	        		
    		AlertDialog.Builder builder = new AlertDialog.Builder(HappyBubbleAndroid.this);          
    		builder.setTitle(dm.title);                 
    		builder.setMessage(dm.msg);  

    		builder.setPositiveButton(dm.positive, new DialogInterface.OnClickListener() {  

				@Override  
                public void onClick(DialogInterface dialog, int which) {  
    				dialog.dismiss();
    				// The positive button moves the game from screen dm.from to screen dm.to.
    				HappyBubbleAndroidHelper.switchBetweenScreen(dm.from, dm.to);
                }  
			}); 
    		
    		// The negative button is added only for two-button dialogs and just closes the dialog.
    		if (dm.twoButton) {
    			builder.setNegativeButton(dm.negative, new DialogInterface.OnClickListener() {  
    				
                    @Override  
                    public void onClick(DialogInterface dialog, int which) {  
                    	dialog.dismiss();           	
                    }  
                });
    		}

    		AlertDialog ad = builder.create();  
    		
    		ad.show();
		}
	};

	public static int getVersionCode()
	{
		// Stays 0 when the package lookup fails.
		int versionCode = 0;  

		try {
		    PackageManager pm = ownerContext.getPackageManager();
		    PackageInfo pinfo = pm.getPackageInfo(ownerContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionCode = pinfo.versionCode;
		} 
		catch (Exception e) {
		    e.printStackTrace();
		}
			   
		return versionCode;
	}

	/**
	 * All getters below return their own fallback (0.0f, 0, false or an empty string), not
	 * defValue, when the read throws. That happens before onCreate sets sharedPrefs, or when the
	 * key holds another type.
	 */
	public static float getFloat(String key, float defValue)
	{		
		float value = 0.0f;
		try	{
			value = sharedPrefs.getFloat(key, defValue);
		}
		catch (Exception e) {
		}
		return value;
	}

	/**
	 * Setters write through the shared editor and commit at once; any exception is swallowed, so a
	 * failed write goes unnoticed.
	 */
	public static void setFloat(String key, float value) {		
		try {
			prefsEditor.putFloat(key, value);
		    prefsEditor.commit();
		}
		catch (Exception e) {
		}
	}

	public static int getInt(String key, int defValue) {		
		int value = 0;
		try	{
			value = sharedPrefs.getInt(key, defValue);
		}
		catch (Exception e) {
		}
		
		return value;
	}

	public static void setInt(String key, int value) {		
		try {
			prefsEditor.putInt(key, value);
		    prefsEditor.commit();
		}
		catch (Exception e) {
		}
	}

	public static boolean getBool(String key, boolean defValue) {		
		boolean value = false;
		try	{
			value = sharedPrefs.getBoolean(key, defValue);
		}
		catch (Exception e) {
		}
		
		return value;
	}

	public static void setBool(String key, boolean value) {		
		try {
			prefsEditor.putBoolean(key, value);
		    prefsEditor.commit();
		}
		catch (Exception e) {
		}
	}

	public static String getString(String key, String defValue) {
		
		String value = "";
		try	{
			value = sharedPrefs.getString(key, defValue);
		}
		catch (Exception e) {
		}
		
		return value;
	}

	public static void setString(String key, String value) {
		try {
			prefsEditor.putString(key, value);
		    prefsEditor.commit();
		}
		catch (Exception e) {
		}
	}
	/**
	 * Can return null, which makeHead then appends as the text null.
	 */
	private static String getPhoneNumber()
	{
		TelephonyManager phoneMgr= (TelephonyManager)ownerContext.getSystemService(Context.TELEPHONY_SERVICE); 
		String numStr = phoneMgr.getLine1Number();
		return numStr;
	}
	
	/**
	 * Builds key=value pairs, each ended by a semicolon, in the fixed order uid, num, gid, ver,
	 * op, dpi, type; for type 2 the string ends with type=2;.
	 */
	public static String makeHead(int type) {
		StringBuffer sb = new StringBuffer();
		sb.append("uid");
		sb.append('=');
		sb.append(getUID());
		sb.append(';');
		
		sb.append("num");
		sb.append('=');
		sb.append(getPhoneNumber());
		sb.append(';');
		
		sb.append("gid");
		sb.append('=');
		sb.append("6511007");
		sb.append(';');
		
		sb.append("ver");
		sb.append('=');
		sb.append(getVersion());
		sb.append(';');
		
		sb.append("op");
		sb.append('=');
		sb.append(getOperator());
		sb.append(';');
		
		sb.append("dpi");
		sb.append('=');
		sb.append(getDPI());
		sb.append(';');
		
		sb.append("type");
		sb.append('=');
		sb.append(type);
		sb.append(';');	    
	    
		return sb.toString();
	}
	
	/**
	 * Returns the screen size in pixels with the shorter side first, so 1920 by 1080 in landscape
	 * gives 1080x1920 in either orientation.
	 */
	private static String getDPI() {
        int realWidth = ownerContext.getResources().getDisplayMetrics().widthPixels;
        int realHeight = ownerContext.getResources().getDisplayMetrics().heightPixels;
        if (realWidth > realHeight) {
        	int temp = realWidth;
        	realWidth = realHeight;
        	realHeight = temp;
        }
        
        return realWidth + "x" + realHeight;
	}

	/**
	 * Maps the subscriber ID's prefix to an operator code: 46000 or 46002 give OP_CM, 46001 gives
	 * OP_CU, 46003 gives OP_CT, and a null ID or any other prefix gives OP_OTHER. For example, an
	 * ID starting 46001 yields "1".
	 */
	public static String getOperator() {
		String operator = OP_OTHER;
		TelephonyManager phoneMgr= (TelephonyManager)ownerContext.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = phoneMgr.getSubscriberId();
		
		if (imsi == null) {
			Log.v("IMSI", "Null");
			operator = OP_OTHER;
		}
		else {			
			Log.v("IMSI", "IMSI");
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				Log.v("op", "OP_CM");
				operator = OP_CM;
			} else if (imsi.startsWith("46001")) {
				Log.v("op", "OP_CU");
				operator = OP_CU;
			} else if (imsi.startsWith("46003")) {
				Log.v("op", "OP_CT");
				operator = OP_CT;
			} else {
				operator = OP_OTHER;
			}
		}
		return operator;
	}

	/**
	 * Returns the ID stored under UUID if there is one. Otherwise it takes the first usable of
	 * ANDROID_ID (unless null or equal to the one excluded value), the telephony device ID, or a
	 * random UUID. It stores that ID so later calls and later runs return the same value.
	 */
	private static String getUID() {
		String id = sharedPrefs.getString("UUID", null);
		if (id == null) {
			String androidId = Settings.Secure.getString(ownerContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androidId != null && !("9774d56d682e549c".equals(androidId))) {
				id = androidId;
			}
			else {
				TelephonyManager phoneMgr = (TelephonyManager)ownerContext.getSystemService(Context.TELEPHONY_SERVICE);
				String deviceId = phoneMgr.getDeviceId();
				if (deviceId != null) {
					id = deviceId;
				}
				else {
					id = UUID.randomUUID().toString();
				}
			}
			
		    prefsEditor.putString("UUID", id);
		    prefsEditor.commit();
		}	
		
		return id;
	}
	
	private static String getVersion()
	{	
		String version = "";
		try {
		    PackageManager pm = ownerContext.getPackageManager();
		    PackageInfo pinfo = pm.getPackageInfo(ownerContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			int versionCode = pinfo.versionCode;
			version = Integer.toString(versionCode);
		} 
		catch (Exception e) {
		    e.printStackTrace();
		}
		
		return version;
	}
	 
	/**
	 * Tells the helper first, then closes the activity.
	 */
	void exitGame() {
		HappyBubbleAndroidHelper.exitApp();
		 
		this.finish();
	}
	
	@Override 
	protected void onStart() {
		super.onStart();

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Passes the activity to A5Pay.exit after the base class teardown; the exit methods of the
		// four pay classes shown are empty.
		A5Pay.exit(this);
	}
	
	private void paymentComplete(boolean success)
	{
		// Only the first result after checkPowerItemFee is delivered; later or duplicate callbacks
		// for the same purchase are dropped.
		if (!paymentComplete)
		{
			paymentComplete = true;
	        
			// The activation item reports through activationComplete, every other item through
			// purchaseComplete.
			if (currentfeeName.equals("激活游戏送大礼"))
			{
	        	// Runs the helper call on the GL thread rather than on the payment callback's
	        	// thread.
	        	runOnGLThread(new Runnable() {		    	   
					@Override
					public void run() {		    		
						HappyBubbleAndroidHelper.activationComplete(success);
					}
				});
	        }
	        else
	        {
	        	runOnGLThread(new Runnable() {		    	   
					@Override
					public void run() {		    		
						HappyBubbleAndroidHelper.purchaseComplete(success);
					}
				});
	        }
		}
	}
}
