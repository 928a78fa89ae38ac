/*
 * Runs the app end to end without a device. It gives media fixed info so the bell can play,
 * resolves and opens the launcher activity, and holds a synthetic touch on Img_icon while the main
 * looper's clock advances. It then prints the scan text and, if an intent was started, the result
 * screen's group text. playBell and touch also serve the other tests, and open turns any started
 * intent into a resumed activity.
 */
package com.talnotec.blood.group.detector.fingerprint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as Android's launcher does, holds a finger on the thumb for -Dhold seconds, and
 * prints what the screens show: mvn test -Dtest=Start -Dhold=7
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** The host's part: how the device plays res/raw/bell, which Robolectric cannot decode. */
	static void playBell() {
		// MediaInfo(1000, 0) gives every data source a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Opens the activity that the intent names, as Android does. */
	static Activity open(Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException when the named class is not an Activity. The intent
		// is passed along so the activity sees what started it.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/** A finger touching down on, or lifting from, the view now. */
	static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, and the touch lands at (0, 0) with no
		// meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
	}

	@Test
	public void start() throws Exception {
		playBell();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity scan = open(launch);
		// The property is in seconds and may be fractional: "7" gives 7000 ms and "0.5" gives 500.
		long hold = (long) (Double.parseDouble(System.getProperty("hold", "7")) * 1000);
		touch(scan.findViewById(R.id.Img_icon), MotionEvent.ACTION_DOWN);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
		touch(scan.findViewById(R.id.Img_icon), MotionEvent.ACTION_UP);
		System.out.println("Scan screen: " + ((TextView) scan.findViewById(R.id.TextView1)).getText());
		// This is null when the hold ended before the scan started the result activity.
		Intent next = shadowOf(scan).getNextStartedActivity();
		if (next != null) {
			System.out.println("Result screen: " + ((TextView) open(next).findViewById(R.id.bt)).getText());
		} else {
			System.out.println("Result screen: not opened");
		}
	}
}
