package a5game.lib;

import android.app.Activity;
import android.os.Handler;

public class A5Lib {
	private static Handler handler;

	public static void init(Activity activity) {
		handler = new Handler(activity.getMainLooper());
	}

	/** The Handler on the main thread, to which the pays post their SDK calls. */
	public static Handler getHandler() {
		return handler;
	}
}
