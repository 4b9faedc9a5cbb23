// Stand-in for the Google Mobile Ads SDK's load handler interface (not served here).
package com.google.android.gms.internal.ads;

public interface dh {
}
