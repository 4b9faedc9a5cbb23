/*
 * Each public method builds a creator object from this broker, the context and its arguments,
 * calls run with the same context, and casts the result to the type asked for. The static
 * accessors read or set one broker's fields when that broker is passed in. The broker holds one
 * AdManagerCreator and one RemoteNativeAdViewDelegateCreator for its whole life, and an error
 * reporter that only setErrorReporter fills.
 */
package app.ads.client;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.Aq;
import com.google.android.gms.internal.ads.Sm;
import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.ui;

/** Makes the ads client's ad managers, rewarded ads and native ad view delegates, each with its fallback. */
public final class ClientApiBroker {
    /**
     * Made once per broker and reached through getAdManagerCreator.
     */
    private final AdManagerCreator adManagerCreator = new AdManagerCreator();
    private final RemoteNativeAdViewDelegateCreator nativeAdViewDelegateCreator = new RemoteNativeAdViewDelegateCreator();
    /**
     * Stays null until setErrorReporter runs, so getErrorReporter can give null.
     */
    private ip errorReporter;

    /**
     * Logs the flow after a fixed prefix, so a flow of "rewarded" logs "no_ads_fallback:
     * rewarded".
     */
    static void reportFallback(Context context, String flow) {
        util.AdLog.log("no_ads_fallback: " + flow);
    }

    static AdManagerCreator getAdManagerCreator(ClientApiBroker broker) {
        return broker.adManagerCreator;
    }

    static void setErrorReporter(ClientApiBroker broker, ip errorReporter) {
        broker.errorReporter = errorReporter;
    }

    static ip getErrorReporter(ClientApiBroker broker) {
        return broker.errorReporter;
    }

    static RemoteNativeAdViewDelegateCreator getNativeAdViewDelegateCreator(ClientApiBroker broker) {
        return broker.nativeAdViewDelegateCreator;
    }

    public AdManagerBase createInterstitialAdManager(Context context, AdSizeInfo adSize, String adUnitId, Sm requestInfo) {
        return (AdManagerBase) new InterstitialAdCreator(this, context, adSize, adUnitId, requestInfo).run(context);
    }

    public AdManagerBase createAppOpenAdManager(Context context, AdSizeInfo adSize, String adUnitId, Sm requestInfo) {
        return (AdManagerBase) new AppOpenAdCreator(this, context, adSize, adUnitId, requestInfo).run(context);
    }

    public AdManagerBase createSearchAdManager(Context context, AdSizeInfo adSize, String adUnitId) {
        return (AdManagerBase) new SearchAdCreator(this, context, adSize, adUnitId).run(context);
    }

    public Aq createRewardedAd(Context context, String adUnitId, Sm requestInfo) {
        // This result is cast to Aq and not to AdManagerBase.
        return (Aq) new RewardedAdCreator(this, context, adUnitId, requestInfo).run(context);
    }

    public ui createNativeAdViewDelegate(Context context, FrameLayout primaryLayout, FrameLayout secondaryLayout) {
        // Here the layouts come before the context in the constructor, unlike the other creators,
        // which take the context second.
        return (ui) new NativeAdViewDelegateCreator(this, primaryLayout, secondaryLayout, context).run(context);
    }
}
