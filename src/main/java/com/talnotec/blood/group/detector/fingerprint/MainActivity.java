/*
 * Runs a simulated fingerprint scan screen that carries a banner ad and an interstitial ad.
 * Pressing the thumb image sets a shared fingerDown flag. After 600 ms a scan line starts sliding
 * down three times while the device vibrates, and lifting the finger clears the flag and hides the
 * line. If the flag is still set when the animation ends, Mood_Select is started. While the
 * activity is resumed, a handler task tries to show the interstitial from 5 seconds on, repeating
 * every 100 ms until onPause removes it.
 */
package com.talnotec.blood.group.detector.fingerprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	ImageView image_slider;
	ImageView Thumb;
	Animation animation;
	TextView tx;
	Handler delayhandler=new Handler();


	com.google.android.gms.ads.InterstitialAd interstitial;

	com.google.android.gms.ads.AdRequest adRequest;
	com.google.android.gms.ads.InterstitialAd interstitial2;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		image_slider = findViewById(R.id.ImageView1);
		Thumb = findViewById(R.id.Img_icon);

		tx = findViewById(R.id.TextView1);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest_banner = new AdRequest.Builder().build();
		adView.loadAd(adRequest_banner);

		interstitial = new InterstitialAd(MainActivity.this);
		interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));
		interstitial2=new InterstitialAd(MainActivity.this);
		interstitial2.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial_2));
		// Create ad request.
		adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);	
		AdRequest adRequest = new AdRequest.Builder().build(); 
		interstitial.loadAd(adRequest);	

		image_slider.bringToFront();

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		final int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;



		// fingerDown is a field of this listener object, so the delayed runnable and the animation
		// listener read its value when they run, not when they were posted.
		Thumb.setOnTouchListener(new View.OnTouchListener() {

			Boolean fingerDown = false;
			@SuppressLint("NewApi")
			public boolean onTouch(View v, MotionEvent event) {


				if (event.getAction() == MotionEvent.ACTION_UP) {

					fingerDown = false;
					tx.setText("Put your finger on the finger position and waiting a second...");
					image_slider.setVisibility(View.INVISIBLE);
					image_slider.clearAnimation();
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN) {


					tx.setText("Scanning ...");


					fingerDown = true;
					// Start the scan only if the finger is still held after the delay
					image_slider.postDelayed(new Runnable() {

						public void run() {
							// A release within the 600 ms delay has already cleared the flag, so a
							// short tap never starts the scan.
							if (fingerDown) {
								image_slider.setVisibility(View.VISIBLE);
								animation = new TranslateAnimation(0.0f,
										0.0f, Thumb.getY(),
										(Thumb.getY()
												+ image_slider
												.getHeight() + 120.0f));
								animation.setDuration(2000);
								animation.setFillAfter(true);
								// A repeat count of 2 gives three passes of 2000 ms, about 6
								// seconds in all, and onAnimationRepeat fires twice, renewing the
								// vibration each time.
								animation.setRepeatCount(2);
								image_slider.startAnimation(animation);
								animation.setAnimationListener(new Animation.AnimationListener() {

									public void onAnimationStart(Animation animation) {
										Vibrator vibe = (Vibrator)   getSystemService(Context.VIBRATOR_SERVICE);
										vibe.vibrate(1500);
									}
									public void onAnimationRepeat(Animation animation) {
										Vibrator vibe = (Vibrator)   getSystemService(Context.VIBRATOR_SERVICE);
										vibe.vibrate(1500); 
									}
									public void onAnimationEnd(
											Animation animation) {
										// Only a finger still held when the animation finishes
										// leads to the result screen.
										if (fingerDown) {
											Intent i=new Intent(MainActivity.this,Mood_Select.class);
											startActivity(i);


										}
									}

								});

							}


						}

					}, 600);
				}
				// Returning true keeps this listener receiving the touch stream. Without it,
				// ACTION_UP would not arrive here and fingerDown would stay true.
				return true;
			}

		});


	}
	/**
	 * Reposts itself every 100 ms so the interstitial is shown as soon as it has loaded, and it
	 * keeps looping until its callbacks are removed.
	 */
	private Runnable mShowInterstitialTask = new Runnable() {

		public void run() {
			displayInterstitial();
			delayhandler.postDelayed(this, 100);
		}

	};

	protected void onResume() {

		delayhandler.postDelayed(mShowInterstitialTask, 5000);

		super.onResume();
	}

	/**
	 * The isLoaded check makes a call before loading finishes do nothing, so the next tick of the
	 * repeating task simply tries again.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}		
	}


	protected void onPause() {
		// Removing the callbacks stops the 100 ms loop; without this step it would keep running
		// while the activity is not visible.
		delayhandler.removeCallbacks(mShowInterstitialTask);

		super.onPause();
	}




}
