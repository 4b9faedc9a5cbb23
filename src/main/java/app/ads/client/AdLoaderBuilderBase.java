/*
 * Declares the calls of an ad loader builder and implements none of them. The setters take
 * listeners, handlers, options or a correlator, and createAdLoader gives the AdLoader whose loadAd
 * takes an AdRequestInfo.
 */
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

/** An ad loader builder: sets up and makes ad loaders. */
public abstract class AdLoaderBuilderBase {
    public abstract AdLoader createAdLoader();

    public abstract void setLoaderListener(AdEventListener adListener);

    public abstract void setMediaOptions(jl mediaOptions);

    public abstract void setFormatOptions(fi formatOptions);

    public abstract void setUnifiedAdListener(tl listener);

    /**
     * This is the only method here with three parameters: a string and two handlers.
     */
    public abstract void addCustomFormat(String str, Xi handler, Ti clickHandler);

    public abstract void setExtraViewOptions(ExtraViewOptions options);

    /**
     * Unlike the other listener setters, this one also takes an AdSizeInfo, which is the same size
     * type an ad manager gets and sets.
     */
    public abstract void addSizedAdListener(bj listener, AdSizeInfo adSize);

    public abstract void setContentAdListener(Qi listener);

    public abstract void setAdViewOptions(AdViewOptions options);

    public abstract void setNativeAdListener(Ni listener);

    public abstract void setBannerListener(ej listener);

    /**
     * The loader takes the same Correlator type that AdManagerBase.setCorrelator takes.
     */
    public abstract void setLoaderCorrelator(Correlator correlator);
}
