package app.ads.client;

import android.content.Context;
import android.os.IBinder;

import java.util.Objects;

/** Makes one thing: through Google Play services' ClientApi, else locally, else as the fallback. */
abstract class ClientApiCall {
    protected abstract Object createFallback();

    protected abstract Object createRemote(ClientApi clientApi);

    protected abstract Object createLocal();

    final Object run(Context context) {
        Object made = null;
        try {
            // A ClientApi that is not in this process has no local interface: the null check or the cast refuses it.
            made = createRemote((ClientApi) util.RemoteCreatorLoader.load(context, "com.google.android.gms.ads.internal.ClientApi",
                    binder -> (ClientApi) Objects.requireNonNull(((IBinder) binder).queryLocalInterface("com.google.android.gms.ads.internal.client.IClientApi"))));
        } catch (util.RemoteLoadException e) {
            util.AdLog.logFailure("Could not load the ClientApi of Google Play services.", e);
        }
        if (made == null) {
            try {
                made = createLocal();
            } catch (RuntimeException e) {
                util.AdLog.logFailure("Could not create the ad locally.", e);
            }
        }
        return made != null ? made : createFallback();
    }
}
