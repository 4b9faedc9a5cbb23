package app.ads.client;

import android.os.RemoteException;

/** Hears how an ad manager's load ends. */
public interface AdEventListener {
    /**
     * Called when a load fails; the null loader and null manager here always pass error code 1.
     */
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
