/*
 * Produces the delegate behind a native ad view from two FrameLayouts. The fallback reports
 * "native_ad_view_delegate" and returns a do-nothing NullNativeAdViewDelegate, and the remote hook
 * passes both wrapped layouts to the ClientApi. The local hook runs Hg.a with the context and then
 * branches on a flag.
 */
package app.ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.Hg;
import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.ti;
import com.google.android.gms.internal.ads.xi;
import com.google.android.gms.internal.ads.yi;

final class NativeAdViewDelegateCreator extends ClientApiCall {
    final FrameLayout primaryLayout;
    final FrameLayout secondaryLayout;
    final Context context;
    final ClientApiBroker broker;

    NativeAdViewDelegateCreator(ClientApiBroker broker, FrameLayout primaryLayout, FrameLayout secondaryLayout, Context context) {
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.context = context;
        this.broker = broker;
    }

    @Override
    protected final Object createFallback() {
        ClientApiBroker.reportFallback(this.context, "native_ad_view_delegate");
        return new NullNativeAdViewDelegate();
    }

    @Override
    public final Object createRemote(ClientApi clientApi) {
        return clientApi.createNativeAdViewDelegate(wrapper.ObjectWrapper.wrap(this.primaryLayout), wrapper.ObjectWrapper.wrap(this.secondaryLayout));
    }

    @Override
    public final Object createLocal() {
        Hg.a(this.context);
        // When the flag is set, a creator is loaded by class name and asked for the delegate,
        // given the wrapped context, both wrapped layouts and a fixed number. Otherwise the
        // broker's own native ad view delegate creator builds it.
        if ((Boolean) FlagAccess.current().getValue(Hg.Ja)) {
            try {
                wrapper.WrappedObject wrappedContext = wrapper.ObjectWrapper.wrap(this.context);
                wrapper.WrappedObject wrappedPrimary = wrapper.ObjectWrapper.wrap(this.primaryLayout);
                wrapper.WrappedObject wrappedSecondary = wrapper.ObjectWrapper.wrap(this.secondaryLayout);
                return ti.Y5(((yi) util.RemoteCreatorLoader.load(this.context, "com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl", xi::Y5)).g3(wrappedContext, wrappedPrimary, wrappedSecondary, 241806000));
            } catch (util.RemoteLoadException | RemoteException | NullPointerException e) {
                ClientApiBroker.setErrorReporter(this.broker, ip.c(this.context));
                ClientApiBroker.getErrorReporter(this.broker).report(e, "ClientApiBroker.createNativeAdViewDelegate");
                return null;
            }
        }
        return ClientApiBroker.getNativeAdViewDelegateCreator(this.broker).createDelegate(this.context, this.primaryLayout, this.secondaryLayout);
    }
}
