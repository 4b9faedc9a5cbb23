/*
 * Covers MainActivity's home screen: the first-start and choose-Santa dialogs, the Christmas
 * countdown and its ticking handler, the popup menu's items, the gradient choice kept in
 * preferences, refusing network actions offline, the rate button, interstitial loading, and back
 * handling. start() builds a fully set-up activity and runs one second of looper time; startChosen
 * first sets the preference flags that skip the start dialogs. State is shared through the
 * MyPreferences file, which is why a second start in the same test sees what the first wrote.
 */
package com.synolio.basevoicemail.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.resources.DefaultValues;
import app.resources.DeviceCheck;
import app.resources.StringRes;
import app.resources.ViewIds;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private MainActivity startChosen() {
        prefs.edit().putBoolean("IsFirstGo", true).putBoolean("SANTA_CHOSEN", true).commit();
        return start();
    }

    private static String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static Menu openMenu(MainActivity activity) {
        activity.findViewById(ViewIds.moreButton).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    private static void choose(MainActivity activity, int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the activity's handler directly with an item from the latest popup, so the menu
        // must already have been opened; later calls in a test keep using that same popup.
        activity.onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void firstStartWelcomesThenALaterStartAsksToChooseSanta() {
        MainActivity first = start();
        assertEquals(first.getString(StringRes.santaWelcome), latestMessage());
        assertTrue(prefs.getBoolean("IsFirstGo", false));

        // This second start shares preferences with the first, so IsFirstGo is already set and it
        // asks for a Santa instead of welcoming.
        MainActivity later = start();
        assertEquals(later.getString(StringRes.chooseSanta), latestMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();

        // The neutral button picks the "_jolly" suffix, and the character image then comes from
        // the drawable named frame_jolly.
        assertEquals("_jolly", prefs.getString("SANTA_SUFFIX", null));
        assertTrue(prefs.getBoolean("SANTA_CHOSEN", false));
        ImageView character = later.findViewById(ViewIds.characterImage);
        assertEquals(DeviceCheck.getDrawableId(later, "frame_jolly"),
                shadowOf(character.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void countdownShowsTheTimeToTheNextChristmasAndTicks() {
        MainActivity activity = startChosen();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate christmas = LocalDate.of(today.getYear(), 12, 25);
        // After 25 December the target moves to next year; on the day itself the done title is
        // checked instead of a day count.
        if (today.isAfter(christmas)) {
            christmas = christmas.plusYears(1);
        }
        // Epoch days of Christmas minus today's epoch day, minus one for the part-day in progress:
        // at 10:00 UTC on 20 December this gives 5 − 1 = 4 whole days.
        long days = christmas.atStartOfDay(ZoneOffset.UTC).toEpochSecond() / 86400
                - System.currentTimeMillis() / 86_400_000L - 1;
        TextView title = activity.findViewById(ViewIds.countdownTitle);
        TextView daysText = activity.findViewById(ViewIds.countdownDays);
        TextView secondsText = activity.findViewById(ViewIds.countdownSeconds);

        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.countdownLayout).getVisibility());
        if (today.equals(christmas)) {
            assertEquals(activity.getString(StringRes.countdownDone), title.getText().toString());
        } else {
            assertEquals(activity.getString(StringRes.countdownTitle), title.getText().toString());
            assertEquals(days + "\nDays", daysText.getText().toString());
        }

        // Clearing the text first means the check below passes only if a tick one second later
        // rewrote it.
        secondsText.setText("");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(secondsText.getText().toString().endsWith("\nSeconds"));
    }

    @Test
    public void countdownStopsWhenTheActivityIsDestroyed() {
        prefs.edit().putBoolean("IsFirstGo", true).putBoolean("SANTA_CHOSEN", true).commit();
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        Handler countdown = ReflectionHelpers.getField(controller.get(), "countdownHandler");
        // Posted Runnables are messages with what 0, so this detects the pending tick; once the
        // activity is destroyed none may remain.
        assertTrue(countdown.hasMessages(0));
        controller.pause().stop().destroy();
        assertFalse(countdown.hasMessages(0));
    }

    @Test
    public void menuShowsInfoSharesOpensLinksAndChoosesSanta() {
        MainActivity activity = startChosen();
        Menu menu = openMenu(activity);
        // With Santa chosen, the install and choose-fairy items are hidden and choose-Santa is
        // shown.
        assertFalse(menu.findItem(ViewIds.menuInstall).isVisible());
        assertFalse(menu.findItem(ViewIds.menuChooseFairy).isVisible());
        assertTrue(menu.findItem(ViewIds.menuChooseSanta).isVisible());

        choose(activity, ViewIds.menuInfo);
        assertEquals(activity.getString(StringRes.infoMessage), latestMessage());

        choose(activity, ViewIds.menuShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).contains(activity.getString(StringRes.appName)));
        // The shared text is the shareText string followed by a single space.
        assertEquals(activity.getString(StringRes.shareText) + " ", share.getStringExtra(Intent.EXTRA_TEXT));

        choose(activity, ViewIds.menuLink);
        assertEquals(activity.getString(StringRes.linkUrl),
                shadowOf(activity).getNextStartedActivity().getDataString());

        choose(activity, ViewIds.menuChooseSanta);
        assertEquals(activity.getString(StringRes.chooseSanta), latestMessage());
    }

    @Test
    public void gradientTogglesBothWaysAndIsKeptAcrossStarts() {
        MainActivity activity = startChosen();
        View background = activity.findViewById(ViewIds.gradientBackground);
        openMenu(activity);

        choose(activity, ViewIds.menuGradient);
        assertEquals(DefaultValues.gradientAlt, prefs.getInt("GRADIENT", 0));
        assertEquals(DefaultValues.gradientAlt, shadowOf(background.getBackground()).getCreatedFromResId());

        // A second activity started from the same preferences picks up the stored gradient.
        MainActivity restarted = start();
        assertEquals(DefaultValues.gradientAlt, shadowOf(restarted.findViewById(ViewIds.gradientBackground)
                .getBackground()).getCreatedFromResId());

        // The popup is still the first activity's, and choosing again on it flips both the
        // preference and that activity's background back to the default.
        choose(activity, ViewIds.menuGradient);
        assertEquals(DefaultValues.gradientDefault, prefs.getInt("GRADIENT", 0));
        assertEquals(DefaultValues.gradientDefault, shadowOf(background.getBackground()).getCreatedFromResId());
    }

    @Test
    public void offlineTheNetworkItemsAreRefused() {
        MainActivity activity = startChosen();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        // The default network is marked inactive and all networks are removed, so there is no
        // connection whichever way the app checks.
        shadowOf(connectivity).clearAllNetworks();
        openMenu(activity);

        for (int item : new int[]{ViewIds.menuShare, ViewIds.menuLink, ViewIds.menuPurchase}) {
            choose(activity, item);
            assertEquals("Please connect to the internet to perform this action", latestMessage());
        }
        // None of the three refused items started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateOpensTheRatePageAndStopsCountingStarts() {
        MainActivity activity = startChosen();
        assertEquals(1, prefs.getInt("START_COUNT", 0));

        activity.findViewById(ViewIds.rateButton).performClick();
        assertEquals(activity.getString(StringRes.rateUrl),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("isRated", false));

        start();
        // Once rated, a further start leaves START_COUNT at 1, so starts stop being counted.
        assertEquals(1, prefs.getInt("START_COUNT", 0));
    }

    @Test
    public void openingAScreenLoadsAnInterstitialThatFailsWithoutPlayServices() {
        MainActivity activity = startChosen();
        activity.findViewById(ViewIds.inCallButton).performClick();
        // The flag is set within the click; the load's failure comes through the main looper, so
        // idling is needed before it clears and interstitialAd stays null.
        assertTrue(ReflectionHelpers.<Boolean>getField(activity, "isInterstitialLoading"));

        shadowOf(getMainLooper()).idle();
        assertFalse(ReflectionHelpers.<Boolean>getField(activity, "isInterstitialLoading"));
        assertNull(ReflectionHelpers.getField(activity, "interstitialAd"));
    }

    @Test
    public void backClosesAnOpenScreenElseFinishes() {
        MainActivity activity = startChosen();
        activity.findViewById(ViewIds.getCallButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("FRAG_GET_CALL").isVisible());

        // The first back press only removes the open screen; with nothing left open, the second
        // finishes the activity at once, so no idle is needed before that check.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FRAG_GET_CALL"));
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
