package com.bridero.happybubbleandroid_360;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game through its lifecycle: mvn -q test -Dtest=Start -Drobolectric.logging=stdout */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Robolectric.buildActivity(HappyBubbleAndroid.class).setup();
	}
}
