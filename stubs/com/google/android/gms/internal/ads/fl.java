// Stand-in for the binder stub of the Google Mobile Ads SDK's rewarded video listener (not served here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class fl {
    /** The listener that lives in this process behind the binder; remote ones are not served here. */
    public static gl Y5(IBinder binder) {
        return binder == null ? null : (gl) binder.queryLocalInterface("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
    }
}
