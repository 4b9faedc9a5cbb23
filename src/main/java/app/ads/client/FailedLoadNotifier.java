/*
 * Runnable that tells the NullAdManager's ad listener that loading failed, passing code 1, and
 * logs a RemoteException instead of rethrowing it.
 */
package app.ads.client;

import android.os.RemoteException;

final class FailedLoadNotifier implements Runnable {
    final NullAdManager manager;

    FailedLoadNotifier(NullAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, not when it is posted; if none is set, nothing
        // happens.
        if (NullAdManager.getAdListener(this.manager) != null) {
            try {
                NullAdManager.getAdListener(this.manager).onAdFailedToLoad(1);
            } catch (RemoteException e) {
                util.AdLog.logFailure("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
