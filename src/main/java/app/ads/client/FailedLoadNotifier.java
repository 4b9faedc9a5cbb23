package app.ads.client;

import android.os.RemoteException;

final class FailedLoadNotifier implements Runnable {
    final PlaceholderAdLoaderBuilder loaderBuilder;

    FailedLoadNotifier(PlaceholderAdLoaderBuilder placeholderAdLoaderBuilder) {
        this.loaderBuilder = placeholderAdLoaderBuilder;
    }

    @Override
    public final void run() {
        if (PlaceholderAdLoaderBuilder.getAdListener(this.loaderBuilder) != null) {
            try {
                PlaceholderAdLoaderBuilder.getAdListener(this.loaderBuilder).onAdFailedToLoad(1);
            } catch (RemoteException e) {
                util.AdLog.logFailure("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
