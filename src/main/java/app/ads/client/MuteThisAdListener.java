/*
 * Binder interface with a single no-argument callback, onMuted.
 */
package app.ads.client;

import android.os.IInterface;

public interface MuteThisAdListener extends IInterface {
    void onMuted();
}
