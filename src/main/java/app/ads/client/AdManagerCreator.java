package app.ads.client;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.internal.ads.Sm;

/** Makes ad managers with the ad manager creator of Google Play services' ads module. */
final class AdManagerCreator {
    /** The module's ad manager creator, as this process sees it. */
    interface Module {
        AdManagerBase newAdManager(wrapper.WrappedObject context, AdSizeInfo adSize, String adUnitId, Sm requestInfo, int version, int type);
    }

    /**
     * Returns null after logging when the remote creator cannot be loaded, so callers must check
     * the result.
     */
    AdManagerBase createAdManager(Context context, AdSizeInfo adSize, String adUnitId, Sm requestInfo, int type) {
        try {
            // Loads the module's creator class and takes the creator from its binder by local
            // interface lookup under the creator's descriptor.
            Module module = (Module) util.RemoteCreatorLoader.load(context, "com.google.android.gms.ads.ChimeraAdManagerCreatorImpl",
                    binder -> ((IBinder) binder).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator"));
            // The context goes wrapped. RemoteNativeAdViewDelegateCreator passes the same
            // 241806000.
            return module.newAdManager(wrapper.ObjectWrapper.wrap(context), adSize, adUnitId, requestInfo, 241806000, type);
        } catch (util.RemoteLoadException e) {
            util.AdLog.logFailure("Could not create remote AdManager.", e);
            return null;
        }
    }
}
