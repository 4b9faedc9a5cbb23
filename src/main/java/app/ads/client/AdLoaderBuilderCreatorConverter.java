/*
 * Turns a raw binder object into an AdLoaderBuilderCreator for callers that go through the
 * BinderConverter interface; a null input gives null.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;

import util.BinderConverter;

public final class AdLoaderBuilderCreatorConverter implements BinderConverter {
    @Override
    public final Object convert(Object iBinder) {
        if (iBinder == null) {
            return null;
        }
        // An object in the same process registered under this descriptor is returned as it is, and
        // any other binder is wrapped in a new AdLoaderBuilderCreator.
        IInterface queryLocalInterface = ((IBinder) iBinder).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
        return queryLocalInterface instanceof AdLoaderBuilderCreator ? (AdLoaderBuilderCreator) queryLocalInterface : new AdLoaderBuilderCreator((IBinder) iBinder);
    }
}
