// Stand-in for the Google Mobile Ads SDK's sized ad listener interface (not served here).
package com.google.android.gms.internal.ads;

public interface bj {
}
