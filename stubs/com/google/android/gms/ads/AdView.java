// Stand-in for the Google Mobile Ads SDK's banner ad view (not served here: it shows no ad).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
