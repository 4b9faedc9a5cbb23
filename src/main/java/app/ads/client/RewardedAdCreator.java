/*
 * Overrides the three ClientApiCall hooks for a rewarded ad. The fallback reports "rewarded" and
 * returns a NullRewardedAd, the remote hook calls the ClientApi's createRewardedAd with the
 * wrapped context, and the local hook calls Oq.a.
 */
package app.ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.Oq;
import com.google.android.gms.internal.ads.Sm;

final class RewardedAdCreator extends ClientApiCall {
    final Context context;
    final String adUnitId;
    final Sm requestInfo;
    final ClientApiBroker broker;

    RewardedAdCreator(ClientApiBroker broker, Context context, String adUnitId, Sm requestInfo) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        this.broker = broker;
    }

    @Override
    protected final Object createFallback() {
        ClientApiBroker.reportFallback(this.context, "rewarded");
        return new NullRewardedAd();
    }

    @Override
    public final Object createRemote(ClientApi clientApi) {
        return clientApi.createRewardedAd(wrapper.ObjectWrapper.wrap(this.context), this.adUnitId, this.requestInfo, 241806000);
    }

    @Override
    public final Object createLocal() {
        // The local hook takes only the context, ad unit id and requestInfo; neither hook passes
        // an ad size.
        return Oq.a(this.context, this.adUnitId, this.requestInfo);
    }
}
