// Stand-in for the Google Mobile Ads SDK's rewarded ad load callback interface (not served here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Jq {
    /** The load failed with this error code. */
    void E(int errorCode) throws RemoteException;
}
