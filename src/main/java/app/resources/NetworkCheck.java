/*
 * Reports whether the active network offers cellular or Wi-Fi transport; a missing service,
 * network or capabilities object yields false.
 */
package app.resources;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Device network check
 */
public abstract class NetworkCheck {

  public static boolean isNetworkAvailable(Context context) {
    boolean isAvailable = false;
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm != null) {
      Network network = cm.getActiveNetwork();
      if (network != null) {
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
        if (networkCapabilities != null) {
          // Other transports such as Ethernet count as unavailable, and this checks transport
          // only, not whether internet access is verified.
          isAvailable = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        }
      }
    }
    return isAvailable;
  }

}
