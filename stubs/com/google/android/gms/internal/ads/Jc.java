// Stand-in for the Google Mobile Ads SDK's internal binder proxy base (not served here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class Jc implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected Jc(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel for a call, with the interface token written. */
    protected final Parcel n0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Transacts and returns the reply, past the exception it carries; the caller recycles it. */
    protected final Parcel A0(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Transacts a call that has no result. */
    protected final void J0(int code, Parcel data) {
        A0(code, data).recycle();
    }
}
