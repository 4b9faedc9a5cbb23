// Stand-in for the Google Mobile Ads SDK's error reporter (not served here: it logs the error).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class ip {
    public static ip c(Context context) {
        return new ip();
    }

    public void report(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
