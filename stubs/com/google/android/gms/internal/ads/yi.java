// Stand-in for the Google Mobile Ads SDK's native ad view delegate creator interface (not served here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

import wrapper.WrappedObject;

public interface yi {
    /** The binder of a new delegate for the two frames. */
    IBinder g3(WrappedObject context, WrappedObject primaryLayout, WrappedObject secondaryLayout, int version) throws RemoteException;
}
