// Stand-in for the Google Mobile Ads SDK's content handler interface (not served here).
package com.google.android.gms.internal.ads;

public interface Qd {
}
