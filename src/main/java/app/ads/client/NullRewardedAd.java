package app.ads.client;

import android.os.Bundle;

import util.HandlerHolder;

import com.google.android.gms.internal.ads.Aq;
import com.google.android.gms.internal.ads.Fq;
import com.google.android.gms.internal.ads.Jq;
import com.google.android.gms.internal.ads.Kq;
import com.google.android.gms.internal.ads.Qq;
import com.google.android.gms.internal.ads.yq;

public final class NullRewardedAd extends Aq {
    /**
     * Shared by both load paths, so the message and the posted failure are the same for each. A
     * null callback is passed on, and LoadFailureNotifier then does nothing.
     */
    private static void notifyLightweightSdkError(Jq jq) {
        util.AdLog.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        HandlerHolder.handler.post(new LoadFailureNotifier(jq));
    }

    @Override
    public final Bundle b() {
        return new Bundle();
    }

    @Override
    public final AdResponseInfo c() {
        return null;
    }

    @Override
    public final String d() {
        return "";
    }

    @Override
    public final yq f() {
        return null;
    }

    /**
     * The request itself is never read; only the callback matters here.
     */
    @Override
    public final void g4(AdRequestInfo request, Jq loadAdCallback) {
        notifyLightweightSdkError(loadAdCallback);
    }

    @Override
    public final void J3(AdRequestInfo request, Jq loadAdCallback) {
        notifyLightweightSdkError(loadAdCallback);
    }

    @Override
    public final void S2(wrapper.WrappedObject activity, boolean z5) {
    }

    @Override
    public final void k0(boolean z5) {
    }

    @Override
    public final boolean o() {
        return false;
    }

    @Override
    public final void I0(wrapper.WrappedObject activity) {
    }

    @Override
    public final void y3(Fq fq) {
    }

    @Override
    public final void K3(FullScreenCallback callback) {
    }

    @Override
    public final void J2(Kq kq) {
    }

    @Override
    public final void N5(Qq qq) {
    }

    @Override
    public final void m5(VerificationOptions options) {
    }
}
