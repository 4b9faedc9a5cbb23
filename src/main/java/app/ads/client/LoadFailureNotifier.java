/*
 * Runnable posted by NullRewardedAd. If a callback was given, it passes 1 to the callback's E
 * method, and it logs a RemoteException instead of letting it escape the handler.
 */
package app.ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Jq;

public final class LoadFailureNotifier implements Runnable {
  public final Jq listener;
  
  public LoadFailureNotifier(Jq listener) {
    this.listener = listener;
  }
  
  @Override
  public final void run() {
    if (this.listener != null)
      try {
        this.listener.E(1);
      } catch (RemoteException remoteException) {
        util.AdLog.logException("#007 Could not call remote method.", remoteException);
      }  
  }
}
