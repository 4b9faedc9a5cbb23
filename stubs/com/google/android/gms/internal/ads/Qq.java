// Stand-in for a Google Mobile Ads SDK rewarded ad listener interface (not served here).
package com.google.android.gms.internal.ads;

public interface Qq {
}
