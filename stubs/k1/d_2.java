// Stand-in for the Google Mobile Ads SDK's rewarded ad load callback (not served here).
package k1;

import com.google.android.gms.ads.LoadAdError;

public abstract class d_2 {
    /** The load failed. */
    public abstract void a(LoadAdError loadAdError);

    /** The ad loaded. */
    public abstract void b(c_2 ad);
}
