/*
 * Client side of the mute listener binder. onMuted is forwarded as transaction code 1 under the
 * IMuteThisAdListener descriptor, with nothing added beyond what n0 supplies.
 */
package app.ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.Jc;

public final class MuteThisAdListenerProxy extends Jc implements MuteThisAdListener {
    MuteThisAdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override
    public final void onMuted() {
        J0(1, n0());
    }
}
