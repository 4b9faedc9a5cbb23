/*
 * ClientApiCall loads an implementation of this from Google Play services and hands it to
 * createRemote. Each call takes the context already wrapped as a WrappedObject, along with an
 * integer version.
 */
package app.ads.client;

import com.google.android.gms.internal.ads.Aq;
import com.google.android.gms.internal.ads.Sm;
import com.google.android.gms.internal.ads.ui;

/** Google Play services' API that makes the ads. */
interface ClientApi {
    AdManagerBase createInterstitialAdManager(wrapper.WrappedObject context, AdSizeInfo adSize, String adUnitId, Sm requestInfo, int version);

    AdManagerBase createAppOpenAdManager(wrapper.WrappedObject context, AdSizeInfo adSize, String adUnitId, Sm requestInfo, int version);

    AdManagerBase createSearchAdManager(wrapper.WrappedObject context, AdSizeInfo adSize, String adUnitId, int version);

    Aq createRewardedAd(wrapper.WrappedObject context, String adUnitId, Sm requestInfo, int version);

    /**
     * Unlike the other calls, this one takes the two layouts already wrapped, and takes no context
     * and no version.
     */
    ui createNativeAdViewDelegate(wrapper.WrappedObject primaryLayout, wrapper.WrappedObject secondaryLayout);
}
