// Stand-in for the binder stub of the Google Mobile Ads SDK's mediation adapter creator (not served here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class Rm {
    /** The adapter creator that lives in this process behind the binder; remote ones are not served here. */
    public static Sm Y5(IBinder binder) {
        return binder == null ? null : (Sm) binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }
}
