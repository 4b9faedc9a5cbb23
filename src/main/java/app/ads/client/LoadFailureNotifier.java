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
    Jq jq = this.listener;
    if (jq != null)
      try {
        // lets the catch below name RemoteException
        if (false) {
          throw (RemoteException) null;
        }
        jq.E(1);
      } catch (RemoteException remoteException) {
        util.AdLog.logException("#007 Could not call remote method.", remoteException);
      }  
  }
}
