package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.Kc;

public abstract class MuteThisAdListenerStub extends Kc implements MuteThisAdListener {
    public static MuteThisAdListener asMuteThisAdListener(IBinder paramIBinder) {
        if (paramIBinder == null) {
            return null;
        }
        IInterface iInterface = paramIBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
        return (iInterface instanceof MuteThisAdListener) ? (MuteThisAdListener) iInterface : (MuteThisAdListener) new MuteThisAdListenerProxy(paramIBinder);
    }

    protected MuteThisAdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }
}
