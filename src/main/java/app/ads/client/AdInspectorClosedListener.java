package app.ads.client;

import android.os.IInterface;

/** Hears the ad inspector close. */
public interface AdInspectorClosedListener extends IInterface {
}
