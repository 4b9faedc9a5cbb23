/*
 * Base class for the receiving side of the mute listener binder, plus asMuteThisAdListener, which
 * turns an incoming binder into a MuteThisAdListener.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.Kc;

public abstract class MuteThisAdListenerStub extends Kc implements MuteThisAdListener {
    public static MuteThisAdListener asMuteThisAdListener(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A null binder gives null. A local object that already implements the interface is
        // returned directly; otherwise the binder is wrapped in MuteThisAdListenerProxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
        return (iInterface instanceof MuteThisAdListener) ? (MuteThisAdListener) iInterface : new MuteThisAdListenerProxy(binder);
    }

    protected MuteThisAdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }
}
