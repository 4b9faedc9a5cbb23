package app.ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.Sm;

final class AppOpenAdCreator extends ClientApiCall {
    final Context context;
    final AdSizeInfo adSize;
    final String adUnitId;
    final Sm requestInfo;
    final ClientApiBroker broker;

    AppOpenAdCreator(ClientApiBroker broker, Context context, AdSizeInfo adSize, String adUnitId, Sm requestInfo) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        this.broker = broker;
    }

    @Override
    public final Object createFallback() {
        ClientApiBroker.reportFallback(this.context, "app_open");
        return new NullAdManager();
    }

    @Override
    public final Object createRemote(ClientApi clientApi) {
        return clientApi.createAppOpenAdManager(wrapper.ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, this.requestInfo, 241806000);
    }

    @Override
    public final Object createLocal() {
        // The final argument is 4 here, 2 in InterstitialAdCreator and 3 in SearchAdCreator, which
        // make this same creator call.
        return ClientApiBroker.getAdManagerCreator(this.broker).createAdManager(this.context, this.adSize, this.adUnitId, this.requestInfo, 4);
    }
}
