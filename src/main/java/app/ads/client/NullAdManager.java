package app.ads.client;

import android.os.Bundle;

import util.HandlerHolder;

import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.To;
import com.google.android.gms.internal.ads.Wo;
import com.google.android.gms.internal.ads.dh;
import com.google.android.gms.internal.ads.oq;

public final class NullAdManager extends AdManagerBase {
    private AdEventListener adListener;

    public NullAdManager() {
    }

    /**
     * Static package-private accessor used by FailedLoadNotifier, which reads the listener only at
     * the moment it runs.
     */
    static AdEventListener getAdListener(NullAdManager manager) {
        return manager.adListener;
    }

    @Override
    public final AppEventListener getAppEventListener() {
        return null;
    }

    @Override
    public final wrapper.WrappedObject getAdFrame() {
        return null;
    }

    /**
     * Unlike loadAd, this does nothing at all: the callback is never called and no failure is
     * posted.
     */
    @Override
    public final void loadAdWithCallback(AdRequestInfo request, LoadCallback callback) {
    }

    @Override
    public final void stopLoading() {
    }

    @Override
    public final void setUserId(String userId) {
    }

    @Override
    public final boolean isInitialized() {
        return false;
    }

    @Override
    public final void setContentHandler(Qd handler) {
    }

    @Override
    public final void setLoadHandler(dh handler) {
    }

    /**
     * Logs why ads are unavailable, then posts the failure notice instead of calling the listener
     * inside this call, and reports false.
     */
    @Override
    public final boolean loadAd(AdRequestInfo request) {
        util.AdLog.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // A listener set after loadAd but before the posted task runs still receives the failure,
        // because the task looks the listener up only when it runs.
        HandlerHolder.handler.post(new FailedLoadNotifier(this));

        return false;
    }

    @Override
    public final Bundle getAdMetadata() {
        // Returns a new empty Bundle on each call, so callers get a non-null value they can change
        // without affecting later calls.
        return new Bundle();
    }

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void setPurchaseListener(Wo listener, String str) {
    }

    /**
     * Returns null even when setAdListener has stored a listener; the stored one is reached only
     * through getAdListener.
     */
    @Override
    public final AdEventListener getCurrentAdListener() {
        return null;
    }

    /**
     * The only setter that keeps its argument. Passing null clears it, and FailedLoadNotifier then
     * sends no notice.
     */
    @Override
    public final void setAdListener(AdEventListener listener) {
        this.adListener = listener;

    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final void setFullScreenCallback(FullScreenCallback callback) {
    }

    @Override
    public final void showInterstitial() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    @Override
    public final void setImpressionCallback(ImpressionCallback callback) {
    }

    @Override
    public final VideoControllerHandle getVideoController() {
        return null;
    }

    @Override
    public final void setPaidEventListener(PaidEventListener listener) {
    }

    @Override
    public final void setAdMetadataListener(AdMetadataListener listener) {
    }

    @Override
    public final AdResponseInfo getResponseInfo() {
        return null;
    }

    @Override
    public final void setAdUnitId(String adUnitId) {
    }

    @Override
    public final void setInAppPurchaseListener(To listener) {
    }

    @Override
    public final void setImmersiveMode(boolean immersive) {
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void setVideoOptions(VideoOptionsInfo options) {
    }

    @Override
    public final void setAdClickListener(AdClickListener listener) {
    }

    @Override
    public final void setRewardListener(oq listener) {
    }

    @Override
    public final AdSizeInfo getAdSize() {
        return null;
    }

    @Override
    public final void setAdSize(AdSizeInfo adSize) {
    }

    @Override
    public final void setCorrelator(Correlator correlator) {
    }

    @Override
    public final void setManualImpressionsEnabled(boolean enabled) {
    }

    @Override
    public final void setEventReporter(EventReporter reporter) {
    }

    @Override
    public final void setAdFrame(wrapper.WrappedObject frame) {
    }

    @Override
    public final void setAppEventListener(AppEventListener listener) {
    }
}
