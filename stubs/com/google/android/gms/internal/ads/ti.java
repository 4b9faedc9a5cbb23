// Stand-in for the binder stub base of the Google Mobile Ads SDK's native ad view delegate (not served here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;

import wrapper.WrappedObject;

public abstract class ti implements ui {
    /** The delegate that lives in this process behind the binder; remote ones are not served here. */
    public static ui Y5(IBinder binder) {
        return binder == null ? null : (ui) binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    public abstract void C1(WrappedObject view, int i);

    public abstract void Q0(WrappedObject view);

    public abstract WrappedObject w(String str);

    public abstract void H5(ni listener);

    public abstract void e5(String str, WrappedObject view);

    public abstract void c();

    public abstract void v2(WrappedObject view);

    public abstract void K0(WrappedObject view);

    public abstract void L4(WrappedObject view);
}
