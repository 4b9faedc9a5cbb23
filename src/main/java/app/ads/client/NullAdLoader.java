/*
 * An AdLoader whose loadAd never loads. It logs that Google Play services is missing or out of
 * date, then posts to the main thread a failure with code 1 to the builder's listener, if one is
 * set.
 */
package app.ads.client;

import android.os.RemoteException;

import util.HandlerHolder;

final class NullAdLoader implements AdLoader {
    private final NullAdLoaderBuilder builder;

    NullAdLoader(NullAdLoaderBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void loadAd(AdRequestInfo request) {
        util.AdLog.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The listener is read when the posted task runs, not at the loadAd call.
        HandlerHolder.handler.post(() -> {
            AdEventListener listener = NullAdLoaderBuilder.getAdListener(this.builder);
            if (listener != null) {
                try {
                    listener.onAdFailedToLoad(1);
                } catch (RemoteException e) {
                    util.AdLog.logFailure("Could not notify onAdFailedToLoad event.", e);
                }
            }
        });
    }
}
