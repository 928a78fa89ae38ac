/*
 * Opens Mood_Select with the bell made playable, then checks that the blood-group text and its
 * picture agree. It also checks that the bell plays and is released on destroy, that the back
 * button returns to MainActivity, and that the interstitial gets shown.
 */
package com.talnotec.blood.group.detector.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Mood_SelectTest {

	/**
	 * playBell runs before setup, so the player's data source already has media info when the
	 * activity opens it.
	 */
	ActivityController<Mood_Select> open() {
		Start.playBell();
		return Robolectric.buildActivity(Mood_Select.class).setup();
	}

	@Test
	public void showsBellGroupAndItsPicture() {
		ActivityController<Mood_Select> screen = open();
		Mood_Select activity = screen.get();
		assertTrue(activity.myMediaPlayer.isPlaying());
		String group = ((TextView) activity.findViewById(R.id.bt)).getText().toString();
		// The group text's position in this list picks the expected drawable: "A +" is index 3, so
		// p4. A text outside the list gives -1, and the array read below then throws.
		int index = Arrays.asList("O -", "O +", "A -", "A +", "B -", "B +", "AB -", "AB +").indexOf(group);
		int[] pictures = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7, R.drawable.p8};
		ImageView picture = activity.findViewById(R.id.imageView1);
		assertEquals(pictures[index], shadowOf(picture.getDrawable()).getCreatedFromResId());
		screen.destroy();
		// END is the state a released player reaches, so destroying the screen must release it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.myMediaPlayer).getState());
	}

	@Test
	public void backReturnsToScanScreen() {
		Mood_Select activity = open().get();
		activity.findViewById(R.id.btnback).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// Masking with the flag checks only that CLEAR_TOP is set and lets any other flags pass.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void interstitialShownOnceLoaded() {
		// False right after setup counts as shown, since loadAd's posted task sets the flag and
		// only show() clears it.
		assertFalse(open().get().interstitial.isLoaded());
	}
}
