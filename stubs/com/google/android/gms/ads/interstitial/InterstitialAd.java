// Stand-in for the Google Mobile Ads SDK's interstitial (not served here): with no ad network a
// load always hands a new ad to the callback, and show() opens no ad screen but logs that the ad
// for its unit was shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private final String adUnitId;
    private boolean immersiveMode;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void show(Activity activity) {
        Log.i(TAG, "Interstitial shown for " + adUnitId + " (immersive " + immersiveMode + ")");
    }
}
