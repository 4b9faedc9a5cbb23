// Stand-in for the Google Mobile Ads SDK's banner ad size (not served here: no banner is shown, so a size carries nothing).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The anchored adaptive banner size for this width. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The width is ignored here.
        return new AdSize();
    }
}
