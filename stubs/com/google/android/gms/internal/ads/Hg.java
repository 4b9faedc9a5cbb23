// Stand-in for the Google Mobile Ads SDK's flag list (not served here: its flags keep their defaults).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Hg {
    /** Whether the native ad view delegate comes from Google Play services' ads module. */
    public static final yg Ja = new yg(Boolean.TRUE);

    /** Readies the flags for this context; with no flag source here there is nothing to read. */
    public static void a(Context context) {
    }
}
