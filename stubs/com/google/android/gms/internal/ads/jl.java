// Stand-in for the Google Mobile Ads SDK's media options (not served here).
package com.google.android.gms.internal.ads;

public interface jl {
}
