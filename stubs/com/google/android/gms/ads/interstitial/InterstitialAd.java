// Stand-in for the Google Mobile Ads SDK's interstitial ad (not served here: the load goes to the ads client, whose placeholder fails it).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import app.ads.client.AdManagerBase;
import app.ads.client.AdRequestInfo;
import app.ads.client.AdSizeInfo;
import app.ads.client.ClientApiBroker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdManagerBase manager = new ClientApiBroker().createInterstitialAdManager(context, new AdSizeInfo(), adUnitId, null);
        manager.setAdListener(errorCode -> callback.onAdFailedToLoad(new LoadAdError(errorCode, "The interstitial ad failed to load.")));
        manager.loadAd(new AdRequestInfo());
    }

    /** No ad loads here, so none is shown. */
    public void show(Activity activity) {
    }

    /**
     * The callback is dropped, so it is never called here.
     */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }
}
