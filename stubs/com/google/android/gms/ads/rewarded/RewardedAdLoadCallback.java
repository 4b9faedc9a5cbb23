// Stand-in for the Google Mobile Ads SDK's rewarded ad load callback (not served here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdLoaded(RewardedAd ad);
}
