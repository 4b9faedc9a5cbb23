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

    @Override
    protected final boolean X5(int i, Parcel parcel, Parcel parcel2In, int i2) {
        switch (i) {
            case 1: {
                initialize();
                break;
            }
            case 2: {
                float readFloat = parcel.readFloat();
                Lc.c(parcel);
                setAppVolume(readFloat);
                break;
            }
            case 3: {
                String readString = parcel.readString();
                Lc.c(parcel);
                setAppPackageName(readString);
                break;
            }
            case 4: {
                boolean g = Lc.g(parcel);
                Lc.c(parcel);
                setAppMuted(g);
                break;
            }
            case 5: {
                wrapper.WrappedObject wrappedContext = wrapper.WrappedObject.Stub.asInterface(parcel.readStrongBinder());
                String readString2 = parcel.readString();
                Lc.c(parcel);
                initializeWithContext(wrappedContext, readString2);
                break;
            }
            case 6: {
                String readString3 = parcel.readString();
                wrapper.WrappedObject wrappedContext = wrapper.WrappedObject.Stub.asInterface(parcel.readStrongBinder());
                Lc.c(parcel);
                setAdAppIdWithContext(readString3, wrappedContext);
                break;
            }
            case 7: {
                float d = getAppVolume();
                parcel2In.writeNoException();
                parcel2In.writeFloat(d);
                return true;
            }
            case 8: {
                int isAppMuted = isAppMuted() ? 1 : 0;
                parcel2In.writeNoException();
                int i3 = Lc.b;
                parcel2In.writeInt(isAppMuted);
                return true;
            }
            case 9: {
                String versionString = getVersionString();
                parcel2In.writeNoException();
                parcel2In.writeString(versionString);
                return true;
            }
            case 10: {
                String readString4 = parcel.readString();
                Lc.c(parcel);
                setPluginName(readString4);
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
                parcel2In.writeNoException();
                parcel2In.writeTypedList(testDeviceList);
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
                boolean g2 = Lc.g(parcel);
                Lc.c(parcel);
                setDeveloperMode(g2);
                break;
            }
            case 18: {
                String readString5 = parcel.readString();
                Lc.c(parcel);
                setAppIdentifier(readString5);
                break;
            }
            default:
                return false;
        }
        parcel2In.writeNoException();
        return true;
    }
}
