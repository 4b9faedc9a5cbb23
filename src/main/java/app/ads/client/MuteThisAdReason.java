/*
 * Binder interface giving a mute reason's description and its identifier.
 */
package app.ads.client;

import android.os.IInterface;

public interface MuteThisAdReason extends IInterface {
    String getDescription();

    String getIdentifier();
}
