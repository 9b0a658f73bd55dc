/*
 * Checks the launch path: LogoActivity shows logoImg at half scale, and within 1.5 seconds of
 * main-looper time it starts AppActivity and finishes itself. The test then builds AppActivity
 * from that same intent, so its onCreate setup runs too.
 */
package com.alnozo.vsgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.zt.crazysea.egame.R;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void logoScreenOpensTheGame() {
		LogoActivity logo = Robolectric.setupActivity(LogoActivity.class);
		View img = logo.findViewById(R.id.logoImg);
		assertEquals(0.5f, img.getScaleX(), 0f);
		assertEquals(0.5f, img.getScaleY(), 0f);

		// Moves the paused clock ahead and runs every task due by then, including the delayed
		// start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(logo.isFinishing());
		// Using the captured intent runs the game activity exactly as the logo screen launched it.
		Robolectric.buildActivity(AppActivity.class, next).setup();
	}
}
