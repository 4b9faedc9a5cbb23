// Stand-in for the Google Mobile Ads SDK's native ad format options (not served here).
package com.google.android.gms.internal.ads;

public interface fi {
}
