// Stand-in for the Google Mobile Ads SDK's reward listener (not served here).
package com.google.android.gms.ads;

import k1.b_2;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(b_2 reward);
}
