/*
 * Declares every call of one ad manager and implements none of them. Setters give it listeners,
 * callbacks, the ad unit id, the size, video options and a correlator. Two load calls start a
 * load, and pause, resume, stopLoading and destroy drive its lifecycle. Getters report its state
 * and details of the response.
 */
package app.ads.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.To;
import com.google.android.gms.internal.ads.Wo;
import com.google.android.gms.internal.ads.dh;
import com.google.android.gms.internal.ads.oq;

/** An ad manager that loads and shows one ad. */
public abstract class AdManagerBase {
    public abstract AppEventListener getAppEventListener();

    /**
     * The frame travels as a WrappedObject, the binder-ready wrapper that ObjectWrapper.wrap
     * makes, and setAdFrame takes the same type.
     */
    public abstract wrapper.WrappedObject getAdFrame();

    /**
     * Unlike loadAd, this gives no result and takes a LoadCallback.
     */
    public abstract void loadAdWithCallback(AdRequestInfo request, LoadCallback callback);

    public abstract void stopLoading();

    public abstract void setUserId(String userId);

    public abstract boolean isInitialized();

    public abstract void setContentHandler(Qd handler);

    public abstract void setLoadHandler(dh handler);

    /**
     * Reports through a boolean. The meaning of true is left to each implementation.
     */
    public abstract boolean loadAd(AdRequestInfo request);

    public abstract Bundle getAdMetadata();

    public abstract String getMediationAdapterClassName();

    public abstract void resume();

    /**
     * This is the only setter here that takes two arguments: a listener and a string.
     */
    public abstract void setPurchaseListener(Wo listener, String str);

    public abstract AdEventListener getCurrentAdListener();

    /**
     * The listener is an AdEventListener, whose onAdFailedToLoad can throw RemoteException.
     */
    public abstract void setAdListener(AdEventListener listener);

    public abstract String getAdUnitId();

    public abstract void setFullScreenCallback(FullScreenCallback callback);

    public abstract void showInterstitial();

    public abstract void pause();

    public abstract void destroy();

    public abstract boolean isLoading();

    public abstract String getResponseId();

    public abstract void setImpressionCallback(ImpressionCallback callback);

    /**
     * Gives a VideoControllerHandle, not a concrete controller class.
     */
    public abstract VideoControllerHandle getVideoController();

    public abstract void setPaidEventListener(PaidEventListener listener);

    public abstract void setAdMetadataListener(AdMetadataListener listener);

    public abstract AdResponseInfo getResponseInfo();

    public abstract void setAdUnitId(String adUnitId);

    public abstract void setInAppPurchaseListener(To listener);

    public abstract void setImmersiveMode(boolean immersive);

    public abstract boolean isReady();

    public abstract void setVideoOptions(VideoOptionsInfo options);

    public abstract void setAdClickListener(AdClickListener listener);

    public abstract void setRewardListener(oq listener);

    public abstract AdSizeInfo getAdSize();

    public abstract void setAdSize(AdSizeInfo adSize);

    public abstract void setCorrelator(Correlator correlator);

    public abstract void setManualImpressionsEnabled(boolean enabled);

    public abstract void setEventReporter(EventReporter reporter);

    public abstract void setAdFrame(wrapper.WrappedObject frame);

    public abstract void setAppEventListener(AppEventListener listener);
}
