/*
 * Receiving side of the settings manager binder interface. X5 takes each incoming transaction
 * code, reads that method's arguments from the request parcel in the order the caller wrote them,
 * and calls the matching abstract MobileAdsSettingManager method. It then writes the result, or
 * just a success marker, to the reply, and a subclass supplies the real behavior.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.Kc;
import com.google.android.gms.internal.ads.Lc;
import com.google.android.gms.internal.ads.Rm;
import com.google.android.gms.internal.ads.Sm;
import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.gl;

import java.util.List;

public abstract class MobileAdsSettingManagerStub extends Kc implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    /**
     * Codes 1 to 18 are handled. The caller must use the same numbering, because a mismatch runs a
     * different method on misread arguments.
     */
    @Override
    protected final boolean X5(int code, Parcel parcel, Parcel reply, int flags) {
        // Void methods break out of the switch to share the writeNoException at the end, while
        // getters write their own marker and value and return early. An unknown code returns false
        // without touching the reply.
        switch (code) {
            case 1: {
                initialize();
                break;
            }
            case 2: {
                float volume = parcel.readFloat();
                Lc.c(parcel);
                setAppVolume(volume);
                break;
            }
            case 3: {
                String packageName = parcel.readString();
                Lc.c(parcel);
                setAppPackageName(packageName);
                break;
            }
            case 4: {
                boolean muted = Lc.g(parcel);
                Lc.c(parcel);
                setAppMuted(muted);
                break;
            }
            // Case 5 reads the context binder before the app id, and case 6 reads them the other
            // way round; each order must match how its caller wrote the parcel.
            case 5: {
                wrapper.WrappedObject wrappedContext = wrapper.WrappedObject.Stub.asInterface(parcel.readStrongBinder());
                String appId = parcel.readString();
                Lc.c(parcel);
                initializeWithContext(wrappedContext, appId);
                break;
            }
            case 6: {
                String appId = parcel.readString();
                wrapper.WrappedObject wrappedContext = wrapper.WrappedObject.Stub.asInterface(parcel.readStrongBinder());
                Lc.c(parcel);
                setAdAppIdWithContext(appId, wrappedContext);
                break;
            }
            case 7: {
                float volume = getAppVolume();
                reply.writeNoException();
                reply.writeFloat(volume);
                return true;
            }
            case 8: {
                // The boolean goes into the reply as an int, 1 for muted and 0 otherwise.
                int isAppMuted = isAppMuted() ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(isAppMuted);
                return true;
            }
            case 9: {
                String versionString = getVersionString();
                reply.writeNoException();
                reply.writeString(versionString);
                return true;
            }
            case 10: {
                String pluginName = parcel.readString();
                Lc.c(parcel);
                setPluginName(pluginName);
                break;
            }
            case 11: {
                Sm adEventListener = Rm.Y5(parcel.readStrongBinder());
                Lc.c(parcel);
                setOnAdEventListener(adEventListener);
                break;
            }
            case 12: {
                gl rewardedVideoListener = fl.Y5(parcel.readStrongBinder());
                Lc.c(parcel);
                setRewardedVideoListener(rewardedVideoListener);
                break;
            }
            case 13: {
                List testDeviceList = getTestDeviceList();
                reply.writeNoException();
                // writeTypedList writes each element of the list through its Parcelable form.
                reply.writeTypedList(testDeviceList);
                return true;
            }
            case 14: {
                AdConfiguration configuration = (AdConfiguration) Lc.a(parcel, AdConfiguration.CREATOR);
                Lc.c(parcel);
                setConfiguration(configuration);
                break;
            }
            case 15: {
                openAdInspector();
                break;
            }
            case 16: {
                AdInspectorClosedListener closedListener;
                // A null binder gives a null listener. A binder in this process whose local
                // interface is already an AdInspectorClosedListener is used directly, and any
                // other binder is wrapped in AdInspectorClosedListenerProxy so that calls go back
                // across the binder.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    closedListener = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if (queryLocalInterface instanceof AdInspectorClosedListener) {
                        closedListener = (AdInspectorClosedListener) queryLocalInterface;
                    } else {
                        closedListener = new AdInspectorClosedListenerProxy(readStrongBinder);
                    }
                }
                Lc.c(parcel);
                setOnAdInspectorClosedListener(closedListener);
                break;
            }
            case 17: {
                boolean enabled = Lc.g(parcel);
                Lc.c(parcel);
                setDeveloperMode(enabled);
                break;
            }
            case 18: {
                String identifier = parcel.readString();
                Lc.c(parcel);
                setAppIdentifier(identifier);
                break;
            }
            default:
                return false;
        }
        // Only the void setters and actions reach this point; their otherwise empty reply still
        // carries the no-exception marker that the caller reads.
        reply.writeNoException();
        return true;
    }
}
