package com.zenvovex.officer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches OfficerMain as Android's launcher does and prints the scene that follows
 * the loading screen. Run it with mvn -B test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Game.start();
		System.out.println(OfficerMain.sceneName);
	}
}
