// Stand-in for the Google Mobile Ads SDK's native ad listener interface (not served here).
package com.google.android.gms.internal.ads;

public interface Ni {
}
