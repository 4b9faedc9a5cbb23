// Stand-in for the Google Mobile Ads SDK's banner view (not served here: it shows no ad).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Loads nothing here.
     */
    public void loadAd(AdRequest request) {
    }
}
