/*
 * Overrides the three ClientApiCall hooks for a search ad manager. The fallback reports "search"
 * and returns a NullAdManager, the remote hook calls the ClientApi's createSearchAdManager, and
 * the local hook asks the broker's ad manager creator.
 */
package app.ads.client;

import android.content.Context;

final class SearchAdCreator extends ClientApiCall {
    final Context context;
    final AdSizeInfo adSize;
    final String adUnitId;
    final ClientApiBroker broker;

    SearchAdCreator(ClientApiBroker broker, Context context, AdSizeInfo adSize, String adUnitId) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.broker = broker;
    }

    @Override
    public final Object createFallback() {
        ClientApiBroker.reportFallback(this.context, "search");
        return new NullAdManager();
    }

    @Override
    public final Object createRemote(ClientApi clientApi) {
        return clientApi.createSearchAdManager(wrapper.ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, 241806000);
    }

    @Override
    public final Object createLocal() {
        // This creator holds no requestInfo, so the local call passes null in that position and 3
        // as the last argument.
        return ClientApiBroker.getAdManagerCreator(this.broker).createAdManager(this.context, this.adSize, this.adUnitId, null, 3);
    }
}
