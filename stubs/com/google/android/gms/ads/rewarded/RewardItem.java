// Stand-in for the Google Mobile Ads SDK's reward item (not served here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
