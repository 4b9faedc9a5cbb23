/*
 * Do-nothing delegate returned by NativeAdViewDelegateCreator's fallback. Every override has an
 * empty body except w, which returns null for any string, so callers must handle a null view.
 */
package app.ads.client;

import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.ads.ti;

public final class NullNativeAdViewDelegate extends ti {
    public NullNativeAdViewDelegate() {
    }

    @Override
    public final void C1(wrapper.WrappedObject view, int i) {
    }

    @Override
    public final void Q0(wrapper.WrappedObject view) {
    }

    @Override
    public final wrapper.WrappedObject w(String str) {
        return null;
    }

    @Override
    public final void H5(ni listener) {
    }

    @Override
    public final void e5(String str, wrapper.WrappedObject view) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void v2(wrapper.WrappedObject view) {
    }

    @Override
    public final void K0(wrapper.WrappedObject view) {
    }

    /**
     * Synchronized, but the body is empty, so a call only acquires and releases this object's
     * monitor.
     */
    @Override
    public final synchronized void L4(wrapper.WrappedObject view) {
    }
}
