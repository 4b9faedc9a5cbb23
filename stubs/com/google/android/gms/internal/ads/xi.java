// Stand-in for the binder stub of the Google Mobile Ads SDK's native ad view delegate creator (not served here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class xi {
    /** The creator that lives in this process behind the binder; remote ones are not served here. */
    public static yi Y5(Object binder) {
        return (yi) ((IBinder) binder).queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }
}
