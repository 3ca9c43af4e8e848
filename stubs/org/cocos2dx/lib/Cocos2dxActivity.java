/*
 * Stand-in for the cocos2d-x engine's Activity, which is not to be had here. There is no GL
 * thread, so runOnGLThread runs the Runnable at once.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
