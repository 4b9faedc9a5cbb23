/*
 * Wraps a binder as an AdInspectorClosedListener, giving the binder and the listener's interface
 * descriptor to the Jc superclass.
 */
package app.ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.Jc;

final class AdInspectorClosedListenerProxy extends Jc implements AdInspectorClosedListener {
    AdInspectorClosedListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }
}
