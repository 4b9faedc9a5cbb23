// Stand-in for the Google Mobile Ads SDK's mediation adapter creator interface, which the ads client only passes along (not served here).
package com.google.android.gms.internal.ads;

public interface Sm {
}
