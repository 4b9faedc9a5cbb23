// Stand-in for the Google Mobile Ads SDK's rewarded ad (not served here: the load goes to the ads client, whose placeholder fails it).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import app.ads.client.AdRequestInfo;
import app.ads.client.ClientApiBroker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.Aq;

public final class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        Aq ad = new ClientApiBroker().createRewardedAd(context, adUnitId, null);
        // Only a load failure reaches the callback, never onAdLoaded.
        ad.g4(new AdRequestInfo(), errorCode -> callback.onAdFailedToLoad(new LoadAdError(errorCode, "The rewarded ad failed to load.")));
    }

    /** No ad loads here, so the callback is never called. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }

    /** No ad loads here, so none is shown. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }
}
