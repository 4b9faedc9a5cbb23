/*
 * Checks two helpers: DeviceCheck.isAdFree, which follows the isPurchaseMade preference, and
 * CountdownUtils.timeUntil, which splits the time left until a date into days, hours, minutes and
 * seconds.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceCheckTest {

    @Test
    public void isAdFreeOnceThePurchaseIsMade() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(DeviceCheck.isAdFree(activity));

        activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("isPurchaseMade", true).commit();
        assertTrue(DeviceCheck.isAdFree(activity));
    }

    @Test
    public void timeUntilSplitsTheSpanIntoDaysHoursMinutesSeconds() {
        // (2×24+3)=51 hours, ×60+4=3064 minutes, ×60000=183,840,000 ms, +5,500 gives 183,845,500
        // ms; the extra half second keeps the seconds at 5 even if some milliseconds pass before
        // timeUntil reads the clock.
        long span = ((2 * 24 + 3) * 60 + 4) * 60_000L + 5_500L;
        CountdownUtils.Countdown countdown = CountdownUtils.timeUntil(new Date(System.currentTimeMillis() + span));

        assertEquals(2, countdown.getDays());
        assertEquals(3, countdown.getHours());
        assertEquals(4, countdown.getMinutes());
        assertEquals(5, countdown.getSeconds());
    }
}
