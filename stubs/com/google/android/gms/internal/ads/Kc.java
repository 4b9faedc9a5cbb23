// Stand-in for the Google Mobile Ads SDK's internal binder stub base (not served here).
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class Kc extends Binder implements IInterface {
    protected Kc(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return X5(code, data, reply, flags);
    }

    /** Runs the call with this code; false when there is none. */
    protected abstract boolean X5(int code, Parcel data, Parcel reply, int flags);
}
