// Stand-in for the Google Mobile Ads SDK's rewarded ad item interface (not served here).
package com.google.android.gms.internal.ads;

public interface yq {
}
