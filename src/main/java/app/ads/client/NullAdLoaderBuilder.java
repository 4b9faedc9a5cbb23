package app.ads.client;

import com.google.android.gms.internal.ads.Ni;
import com.google.android.gms.internal.ads.Qi;
import com.google.android.gms.internal.ads.Ti;
import com.google.android.gms.internal.ads.Xi;
import com.google.android.gms.internal.ads.bj;
import com.google.android.gms.internal.ads.ej;
import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.internal.ads.tl;

import options.AdViewOptions;
import options.ExtraViewOptions;

public final class NullAdLoaderBuilder extends AdLoaderBuilderBase {
    private AdEventListener adListener;

    public NullAdLoaderBuilder() {
    }

    /**
     * Static and package-private, so classes in this package can read the private field without a
     * public getter.
     */
    static AdEventListener getAdListener(NullAdLoaderBuilder builder) {
        return builder.adListener;
    }

    @Override
    public final AdLoader createAdLoader() {
        return new NullAdLoader(this);
    }

    /**
     * A later call overwrites the stored listener, and getAdListener returns whatever was stored
     * last, including null.
     */
    @Override
    public final void setLoaderListener(AdEventListener adListener) {
        this.adListener = adListener;

    }

    /**
     * Same result as createAdLoader: a fresh NullAdLoader on each call.
     */
    public final AdLoader newAdLoader() {
        return new NullAdLoader(this);
    }

    @Override
    public final void setMediaOptions(jl mediaOptions) {
    }

    @Override
    public final void setFormatOptions(fi formatOptions) {
    }

    @Override
    public final void setUnifiedAdListener(tl listener) {
    }

    @Override
    public final void addCustomFormat(String str, Xi handler, Ti clickHandler) {
    }

    @Override
    public final void setExtraViewOptions(ExtraViewOptions options) {
    }

    @Override
    public final void addSizedAdListener(bj listener, AdSizeInfo adSize) {
    }

    @Override
    public final void setContentAdListener(Qi listener) {
    }

    @Override
    public final void setAdViewOptions(AdViewOptions options) {
    }

    @Override
    public final void setNativeAdListener(Ni listener) {
    }

    @Override
    public final void setBannerListener(ej listener) {
    }

    @Override
    public final void setLoaderCorrelator(Correlator correlator) {
    }
    
}
