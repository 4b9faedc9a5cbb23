/*
 * Tests the binder glue under Robolectric. A settings manager stub turns transaction codes into
 * method calls. A mute-this-ad listener lookup gives either the local object or a proxy. A mute
 * reason proxy reads reply strings. A loader builder creator converter gives either the local
 * creator or a proxy. The helper remote builds a stand-alone far side that enforces the interface
 * token, records each code and answers "answer " plus the code, so a proxy's calls can be checked
 * both by code and by the text it returns.
 */
package app.ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Sm;
import com.google.android.gms.internal.ads.gl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderGlueTest {
    /**
     * Every settingsCall writes this token first, ahead of the float arguments.
     */
    private static final String SETTINGS = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager";

    /** A remote side: checks the interface token, keeps the codes and answers each with its code's text. */
    private static IBinder remote(String descriptor, List<Integer> codes) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws SecurityException when the token differs, so a proxy
                // that writes the wrong descriptor fails the test.
                data.enforceInterface(descriptor);
                codes.add(code);
                // Writes the no-exception header that a reply's readException expects before the
                // result.
                reply.writeNoException();
                reply.writeString("answer " + code);
                return true;
            }
        };
    }

    /** Calls the settings manager with these arguments; null when it has no such call. */
    private static Parcel settingsCall(IBinder binder, int code, float... arguments) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(SETTINGS);
        for (float argument : arguments) {
            data.writeFloat(argument);
        }
        Parcel reply = Parcel.obtain();
        // transact gives false when the code is not handled. The helper turns that into null, and
        // the unknown-code check relies on this.
        if (!binder.transact(code, data, reply, 0)) {
            return null;
        }
        // Rethrows any exception the far side wrote, before the caller reads results.
        reply.readException();
        return reply;
    }

    @Test
    public void settingManagerStubTurnsTransactionsIntoCalls() throws RemoteException {
        VolumeManager manager = new VolumeManager();
        // Code 2 is expected to carry one float into setAppVolume, and code 7 is expected to send
        // it back from getAppVolume.
        settingsCall(manager, 2, 0.25f);
        assertEquals(0.25f, manager.volume, 0f);
        assertEquals(0.25f, settingsCall(manager, 7).readFloat(), 0f);
        // 99 is expected to be a code the stub does not handle.
        assertNull(settingsCall(manager, 99));
    }

    @Test
    public void muteThisAdListenerIsLocalOrATransactingProxy() {
        MuteThisAdListenerStub local = new MuteThisAdListenerStub() {
            @Override
            public void onMuted() {
            }

            @Override
            protected boolean X5(int code, Parcel data, Parcel reply, int flags) {
                return false;
            }
        };
        // A binder of this process must hand back the very same listener object, not a proxy.
        assertSame(local, MuteThisAdListenerStub.asMuteThisAdListener(local.asBinder()));
        assertNull(MuteThisAdListenerStub.asMuteThisAdListener(null));

        List<Integer> codes = new ArrayList<>();
        // A binder from elsewhere gives a proxy whose onMuted is expected to send code 1, once.
        MuteThisAdListenerStub.asMuteThisAdListener(remote("com.google.android.gms.ads.internal.client.IMuteThisAdListener", codes)).onMuted();
        assertEquals(List.of(1), codes);
    }

    @Test
    public void muteThisAdReasonProxyReadsReplies() {
        MuteThisAdReason reason = new MuteThisAdReasonProxy(remote("com.google.android.gms.ads.internal.client.IMuteThisAdReason", new ArrayList<>()));
        // The expected strings show that the description comes from code 1's reply and the
        // identifier from code 2's reply.
        assertEquals("answer 1", reason.getDescription());
        assertEquals("answer 2", reason.getIdentifier());
    }

    @Test
    public void adLoaderBuilderCreatorConverterGivesLocalOrProxy() {
        String descriptor = "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator";
        AdLoaderBuilderCreatorConverter converter = new AdLoaderBuilderCreatorConverter();
        Binder local = new Binder();
        AdLoaderBuilderCreator creator = new AdLoaderBuilderCreator(local);
        // Attaching the creator under its descriptor makes queryLocalInterface return it, so the
        // converter must give it back as it is.
        local.attachInterface(creator, descriptor);
        assertSame(creator, converter.convert(local));

        IBinder other = remote(descriptor, new ArrayList<>());
        // A binder with no local interface gets wrapped, and the wrapper's asBinder must return
        // that same binder.
        assertSame(other, ((AdLoaderBuilderCreator) converter.convert(other)).asBinder());
        // A null binder must give null, not a wrapper around null.
        assertNull(converter.convert(null));
    }

    /**
     * Only the volume pair keeps state. Every other override does nothing or returns null or
     * false.
     */
    private static final class VolumeManager extends MobileAdsSettingManagerStub {
        float volume;

        @Override public void setAppVolume(float volume) { this.volume = volume; }
        @Override public float getAppVolume() { return volume; }
        @Override public void openAdInspector() { }
        @Override public void setAdAppIdWithContext(String appId, wrapper.WrappedObject wrappedContext) { }
        @Override public void initialize() { }
        @Override public List getTestDeviceList() { return null; }
        @Override public void setConfiguration(AdConfiguration configuration) { }
        @Override public void setDeveloperMode(boolean enabled) { }
        @Override public void setAppIdentifier(String identifier) { }
        @Override public void setAppPackageName(String packageName) { }
        @Override public void initializeWithContext(wrapper.WrappedObject wrappedContext, String appId) { }
        @Override public void setAppMuted(boolean muted) { }
        @Override public void setRewardedVideoListener(gl listener) { }
        @Override public String getVersionString() { return null; }
        @Override public void setOnAdEventListener(Sm listener) { }
        @Override public void setPluginName(String pluginName) { }
        @Override public void setOnAdInspectorClosedListener(AdInspectorClosedListener listener) { }
        @Override public boolean isAppMuted() { return false; }
    }
}
