// Stand-in for a flag of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

public final class yg {
    private final Object defaultValue;

    yg(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object a() {
        return defaultValue;
    }
}
