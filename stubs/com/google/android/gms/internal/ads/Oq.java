// Stand-in for the Google Mobile Ads SDK's rewarded ad creator, which has Google Play services' ads module make the ad (not served here).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import util.RemoteCreatorLoader;
import util.RemoteLoadException;
import wrapper.ObjectWrapper;
import wrapper.WrappedObject;

public final class Oq {
    /** The module's rewarded ad creator, as this process sees it. */
    public interface Creator {
        Aq create(WrappedObject context, String adUnitId, Sm adapterCreator, int version);
    }

    /** The module's rewarded ad, or null when the module cannot be loaded. */
    public static Aq a(Context context, String adUnitId, Sm adapterCreator) {
        try {
            Creator creator = (Creator) RemoteCreatorLoader.load(context, "com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl",
                    binder -> ((IBinder) binder).queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator"));
            return creator.create(ObjectWrapper.wrap(context), adUnitId, adapterCreator, 241806000);
        } catch (RemoteLoadException e) {
            Log.w("Ads", "Could not create the rewarded ad with Google Play services.", e);
            return null;
        }
    }
}
