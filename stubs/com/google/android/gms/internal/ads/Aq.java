// Stand-in for the binder stub base of the Google Mobile Ads SDK's rewarded ad (not served here).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import app.ads.client.AdRequestInfo;
import app.ads.client.AdResponseInfo;
import app.ads.client.FullScreenCallback;
import app.ads.client.VerificationOptions;
import wrapper.WrappedObject;

public abstract class Aq {
    public abstract Bundle b();

    public abstract AdResponseInfo c();

    public abstract String d();

    public abstract yq f();

    public abstract void g4(AdRequestInfo request, Jq loadAdCallback);

    public abstract void J3(AdRequestInfo request, Jq loadAdCallback);

    public abstract void S2(WrappedObject activity, boolean z5);

    public abstract void k0(boolean z5);

    public abstract boolean o();

    public abstract void I0(WrappedObject activity);

    public abstract void y3(Fq fq);

    public abstract void K3(FullScreenCallback callback);

    public abstract void J2(Kq kq);

    public abstract void N5(Qq qq);

    public abstract void m5(VerificationOptions options);
}
