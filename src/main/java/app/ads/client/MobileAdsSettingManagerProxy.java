/*
 * Binder-backed client object built on Jc under the settings manager creator descriptor; it adds
 * no methods of its own.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.Jc;

public final class MobileAdsSettingManagerProxy extends Jc implements IInterface {
    MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}
