package a5game.lib.userrecord;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** The user's record, kept on the device. */
public class A5UserRecord {
	public static final String PREFS_NAME = "A5UserRecord";
	public static final String KEY_RUNS = "runs";

	private static SharedPreferences record;

	public static void init(Activity activity) {
		record = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** Adds one to the count of runs. */
	public static void reportRun() {
		record.edit().putInt(KEY_RUNS, record.getInt(KEY_RUNS, 0) + 1).commit();
	}
}
