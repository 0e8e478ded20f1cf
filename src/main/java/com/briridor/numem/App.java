/*
 * Holds app-wide ad and sound state. onCreate starts the ads SDK, which loads an interstitial once
 * ready, builds the shared Sound player and starts the Play Games SDK. Static helpers let
 * activities show the cached interstitial and play sounds, gated by stored preferences and the
 * ad-removal flag.
 */
package com.briridor.numem;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.games.PlayGamesSdk;
import com.briridor.numem.utils.Prefs;
import com.briridor.numem.utils.Sound;

public class App extends Application {

	private static final String TAG = "App";

	private Sound mSound;

	/**
	 * Static so the static helpers can reach it; null until a load succeeds, and null again right
	 * after it is shown.
	 */
	private static InterstitialAd mInterstitialAd;

	public static boolean mRemovedAds = false;

	@Override
	public void onCreate() {
		super.onCreate();

		// The first load waits for the initialization callback, so no request is made before the
		// SDK reports ready.
		MobileAds.initialize(this, initializationStatus -> loadInterstitialAd(App.this));

		mSound = new Sound(this);

		// Initialize the Play Games SDK.
		PlayGamesSdk.initialize(this);

	} // end onCreate

	private static void loadInterstitialAd(Context context) {

		if (mRemovedAds) {
			return;
		}

		String adUnitId = context.getString(R.string.interstitial_ad_id);
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				mInterstitialAd = interstitialAd;
				mInterstitialAd.setImmersiveMode(true);
			}
		});

	} // end loadInterstitialAd

	public static void showInterstitialAd(Activity activity) {

		// No ad until Prefs reports at least two games played; a count of 1 returns here.
		if (Prefs.getGamesPlayed(activity) < 2) {
			return;

		} else if (mRemovedAds) {
			return;
		}

		if (mInterstitialAd != null) {
			mInterstitialAd.show(activity);
			// Drops the reference so the same ad is not shown twice; the load below fetches the
			// next one.
			mInterstitialAd = null;
		}

		// Runs whether or not an ad was shown, so a missing ad is requested again.
		loadInterstitialAd(activity);
	} // end showInterstitialAd

	public static void playSound(Activity activity, int idSound) {

		if (Prefs.isSoundEnabled(activity)) {
			// The cast requires App to be this activity's application class.
			App application = (App) activity.getApplication();
			application.mSound.playSound(idSound);
		}

	}


}
