// Stand-in for the Google Mobile Ads SDK's purchase listener interface (not served here).
package com.google.android.gms.internal.ads;

public interface Wo {
}
