/*
 * Client side of the mute reason binder. getDescription and getIdentifier send transaction codes 1
 * and 2, and each reads one string from the returned parcel and then recycles the parcel.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.Jc;

public final class MuteThisAdReasonProxy extends Jc implements MuteThisAdReason {
    MuteThisAdReasonProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getDescription() {
        Parcel obj = this.A0(1, this.n0());
        String readString = obj.readString();
        // The string is read before the call to recycle, because a recycled Parcel must not be
        // read again.
        obj.recycle();
        return readString;
    }

    @Override
    public final String getIdentifier() {
        Parcel obj = this.A0(2, this.n0());
        String readString = obj.readString();
        obj.recycle();
        return readString;
    }
}
