/*
 * Checks that the ClientApiBroker creators return the Null types in the Robolectric environment,
 * and that those types report failure to their listeners with code 1. The second test shows that
 * the failures are posted to the main looper rather than delivered inside the load call, so
 * listeners run only once the looper is idled.
 */
package app.ads.client;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FallbackTest {
    @Test
    public void withoutPlayServicesEachCreatorGivesItsPlaceholder() {
        Context context = RuntimeEnvironment.getApplication();
        ClientApiBroker broker = new ClientApiBroker();
        FrameLayout frame = new FrameLayout(context);

        assertTrue(broker.createInterstitialAdManager(context, new AdSizeInfo(), "unit", null) instanceof NullAdManager);
        assertTrue(broker.createAppOpenAdManager(context, new AdSizeInfo(), "unit", null) instanceof NullAdManager);
        assertTrue(broker.createSearchAdManager(context, new AdSizeInfo(), "unit") instanceof NullAdManager);
        assertTrue(broker.createRewardedAd(context, "unit", null) instanceof NullRewardedAd);
        // The same FrameLayout serves as both view arguments, since only the returned type is
        // checked.
        assertTrue(broker.createNativeAdViewDelegate(context, frame, frame) instanceof NullNativeAdViewDelegate);
    }

    @Test
    public void placeholderLoadsFailWithCodeOneOnTheMainLooper() {
        List<Integer> codes = new ArrayList<>();
        NullAdManager manager = new NullAdManager();
        manager.setAdListener(codes::add);
        NullAdLoaderBuilder builder = new NullAdLoaderBuilder();
        builder.setLoaderListener(codes::add);

        manager.loadAd(new AdRequestInfo());
        builder.createAdLoader().loadAd(new AdRequestInfo());
        new NullRewardedAd().g4(new AdRequestInfo(), codes::add);
        // An empty list here proves that no listener fired synchronously during the three load
        // calls.
        assertEquals(List.of(), codes);

        shadowOf(getMainLooper()).idle();
        // Idling runs the posted callbacks in order; each adds code 1, which gives three entries.
        assertEquals(List.of(1, 1, 1), codes);
    }
}
