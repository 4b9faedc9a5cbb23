package app.ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.Jc;

/** Google Play services' creator of ad loader builders, behind its binder. */
public final class AdLoaderBuilderCreator extends Jc {
    /**
     * The descriptor must be the one attached on the local binder, or the converter cannot find
     * this creator and wraps the binder instead.
     */
    AdLoaderBuilderCreator(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }
}
