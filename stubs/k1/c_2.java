// Stand-in for the Google Mobile Ads SDK's rewarded ad (not served here: the load goes to the ads client, whose placeholder fails it).
package k1;

import android.app.Activity;
import android.content.Context;

import app.ads.client.AdRequestInfo;
import app.ads.client.ClientApiBroker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.Aq;

public final class c_2 {
    /** Loads a rewarded ad. */
    public static void b(Context context, String adUnitId, AdRequest request, d_2 callback) {
        Aq ad = new ClientApiBroker().createRewardedAd(context, adUnitId, null);
        ad.g4(new AdRequestInfo(), errorCode -> callback.a(new LoadAdError(errorCode, "The rewarded ad failed to load.")));
    }

    /** Sets the full screen content callback; no ad loads here, so it is never called. */
    public void c(FullScreenContentCallback callback) {
    }

    /** Shows the ad; no ad loads here, so none is shown. */
    public void d(Activity activity, OnUserEarnedRewardListener listener) {
    }
}
