/*
 * Drives MainActivity through Robolectric with a freshly set-up activity per test. Each test
 * presses or lifts a synthetic finger on its Thumb view and moves the main looper's clock forward
 * with idle, so posted delays run without real waiting. Assertions read the instruction text, the
 * slider's visibility, the vibrator's recorded duration, the next started intent and the
 * interstitial's loaded flag. InterstitialAd.show() clears that flag, so false means the ad was
 * shown.
 */
package com.talnotec.blood.group.detector.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final String INSTRUCTION = "Put your finger on the finger position and waiting a second...";

	ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	MainActivity activity = controller.get();

	void touch(int action) {
		Start.touch(activity.Thumb, action);
	}

	/**
	 * idleFor moves the paused main looper's clock forward and runs every task that falls due
	 * within that span, in time order.
	 */
	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void opensWithInstructionThumbAndHiddenBar() {
		assertEquals(INSTRUCTION, activity.tx.getText().toString());
		assertEquals(View.VISIBLE, activity.Thumb.getVisibility());
		assertEquals(View.INVISIBLE, activity.image_slider.getVisibility());
		assertTrue(activity.interstitial.isLoaded());
	}

	@Test
	public void holdingThumbSweepsVibratesAndOpensResult() {
		touch(MotionEvent.ACTION_DOWN);
		assertEquals("Scanning ...", activity.tx.getText().toString());
		// The slider must still be hidden and no result opened at 599 ms. By 3599 ms both must
		// have happened.
		idle(599);
		assertEquals(View.INVISIBLE, activity.image_slider.getVisibility());
		assertNull(shadowOf(activity).getNextStartedActivity());
		idle(3000);
		assertEquals(View.VISIBLE, activity.image_slider.getVisibility());
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// The shadow vibrator records the duration of the last vibrate call.
		assertEquals(1500, shadowOf(vibrator).getMilliseconds());
		assertEquals(Mood_Select.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void liftingEarlyCancelsScan() {
		touch(MotionEvent.ACTION_DOWN);
		idle(300);
		touch(MotionEvent.ACTION_UP);
		assertEquals(INSTRUCTION, activity.tx.getText().toString());
		// Ten seconds covers any step the cancelled scan had scheduled, so none of them may still
		// reveal the slider or open the result.
		idle(10000);
		assertEquals(View.INVISIBLE, activity.image_slider.getVisibility());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void interstitialShownFiveSecondsAfterResumeButNotWhilePaused() {
		idle(4900);
		assertTrue(activity.interstitial.isLoaded());
		// 4900 + 200 = 5100 ms crosses the 5 s mark, by which show() must have cleared the flag.
		idle(200);
		assertFalse(activity.interstitial.isLoaded());
		// Reloading posts a task that sets the flag again. After pausing, a 10 s idle must leave
		// it set, proving that show() does not run while paused.
		activity.interstitial.loadAd(activity.adRequest);
		controller.pause();
		idle(10000);
		assertTrue(activity.interstitial.isLoaded());
	}
}
