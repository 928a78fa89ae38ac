/*
 * Shows a blood-group result screen. It plays a bell sound, loads a banner and an interstitial ad,
 * and picks one entry of the random_array string resource at random, showing that text with a
 * matching picture. The interstitial is shown from its listener as soon as it loads. The back
 * button returns to MainActivity, and onDestroy releases the media player created in onCreate.
 */
package com.talnotec.blood.group.detector.fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Mood_Select extends Activity {

	MediaPlayer myMediaPlayer=null;
	String[] array;
	String[] arrayImg;
	String randomStr,randomStrImg;
	TextView bt;
	com.google.android.gms.ads.InterstitialAd interstitial;

	com.google.android.gms.ads.AdRequest adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {



		super.onCreate(savedInstanceState);
		setContentView(R.layout.mood);

		myMediaPlayer = MediaPlayer.create(this, R.raw.bell);
		myMediaPlayer.start();

		Button button=findViewById(R.id.btnback);
		
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				Intent homeIntent = new Intent(Mood_Select.this, MainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                // activities above it, this one included, are finished rather than left stacked.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
			
			}
		});
		
	

		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest_banner = new AdRequest.Builder().build();
		adView.loadAd(adRequest_banner);

		interstitial = new InterstitialAd(Mood_Select.this);
		interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));
		// Create ad request.
		adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);	

		// Showing from onAdLoaded displays the interstitial once loading finishes, with no polling
		// loop.
		interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {

            	displayInterstitial();

            }
        });
		TextView bt=findViewById(R.id.bt);
		ImageView img=findViewById(R.id.imageView1);

		array = getApplicationContext().getResources().getStringArray(R.array.random_array);

		Random r = new Random();
		// nextInt(array.length) yields 0 to length-1, so any result is a valid index; an empty
		// array would make nextInt throw.
		randomStr = array[r.nextInt(array.length)];
		
		
		// Matching is on the exact text; an entry that equals none of the eight labels leaves the
		// image as it is, but its text is still shown below.
		if(randomStr.contentEquals("O -")){
			img.setImageDrawable(getResources().getDrawable(R.drawable.p1));
		}else if(randomStr.contentEquals("O +")){
			img.setImageDrawable(getResources().getDrawable(R.drawable.p2));
		}else if(randomStr.contentEquals("A -")){
			img.setImageDrawable(getResources().getDrawable(R.drawable.p3));
		}else if(randomStr.contentEquals("A +")){
			img.setImageDrawable(getResources().getDrawable(R.drawable.p4));
		}else if(randomStr.contentEquals("B -")){
			img.setImageDrawable(getResources().getDrawable(R.drawable.p5));
		}else if(randomStr.contentEquals("B +")){
			img.setImageDrawable(getResources().getDrawable(R.drawable.p6));
		}else if(randomStr.contentEquals("AB -")){
			img.setImageDrawable(getResources().getDrawable(R.drawable.p7));
		}else if(randomStr.contentEquals("AB +")){
			img.setImageDrawable(getResources().getDrawable(R.drawable.p8));
		}
		bt.setText(randomStr);
	}

	@Override
	protected void onDestroy() {
		// Frees the player created in onCreate; it is released only here, when the activity is
		// destroyed.
		myMediaPlayer.release();
		super.onDestroy();
	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}		
	}
}
