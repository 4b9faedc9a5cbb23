/*
 * Loads the delegate creator from the Google Play services package and asks it for a delegate,
 * passing the wrapped context, both wrapped layouts and a version number.
 */
package app.ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.ti;
import com.google.android.gms.internal.ads.ui;
import com.google.android.gms.internal.ads.xi;
import com.google.android.gms.internal.ads.yi;

/** Makes native ad view delegates with the native ad view delegate creator of Google Play services. */
final class RemoteNativeAdViewDelegateCreator {
    ui createDelegate(Context context, FrameLayout primaryLayout, FrameLayout secondaryLayout) {
        try {
            yi creator = (yi) util.RemoteCreatorLoader.load(context, "com.google.android.gms.ads.NativeAdViewDelegateCreatorImpl", xi::Y5);
            return ti.Y5(creator.g3(wrapper.ObjectWrapper.wrap(context), wrapper.ObjectWrapper.wrap(primaryLayout), wrapper.ObjectWrapper.wrap(secondaryLayout), 241806000));
        } catch (util.RemoteLoadException | RemoteException e) {
            util.AdLog.logFailure("Could not create remote NativeAdViewDelegate.", e);
            // A failure to load the creator and a RemoteException from the call both end here. The
            // caller sees only null.
            return null;
        }
    }
}
