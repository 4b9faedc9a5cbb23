/*
 * Exercises MainActivity's billing and ad consent through its start and its purchase menu item.
 * BillingClient's test hooks decide what the store owns and how a purchase flow answers, and
 * resetStore clears them between tests. The ad container shows that ads are hidden and emptied
 * once a purchase is known, and that the banner arrives only after a second of looper time.
 * Purchase results appear as dialog messages and as the isPurchaseMade and isPurchaseAcknowledged
 * preferences.
 */
package com.synolio.basevoicemail.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import app.resources.StringRes;
import app.resources.ViewIds;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Billing and consent through MainActivity's start and its menu. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

    @After
    public void resetStore() {
        BillingClient.resetForTest();
    }

    @Before
    public void setUp() {
        prefs.edit().putBoolean("IsFirstGo", true).putBoolean("SANTA_CHOSEN", true).commit();
    }

    /** Created, started and resumed; the stand-ins have not answered yet. */
    private MainActivity start() {
        // Unlike setup(), this chain leaves out visible().
        return Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume().get();
    }

    private void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Goes through the listener the popup actually holds, rather than calling the activity's
     * handler, and then idles a second so the purchase result can arrive.
     */
    private void menuPurchase(MainActivity activity) {
        activity.findViewById(ViewIds.moreButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(ViewIds.menuPurchase));
        idle();
    }

    private String latestDialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void ownedPurchaseHidesAdsAndIsAcknowledged() {
        // Ownership has to be in place before start so that the purchase is found when the
        // activity starts up.
        BillingClient.ownForTest(new Purchase("token", app.getString(StringRes.productId)));
        MainActivity activity = start();
        idle();
        assertEquals(View.GONE, activity.findViewById(ViewIds.adContainer).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(ViewIds.adContainer)).getChildCount());
        assertTrue(prefs.getBoolean("isPurchaseMade", false));
        assertTrue(prefs.getBoolean("isPurchaseAcknowledged", false));
    }

    @Test
    public void menuPurchaseAnsweredUnpaidShowsPurchaseFailed() {
        MainActivity activity = start();
        idle();
        menuPurchase(activity);
        assertEquals(app.getString(StringRes.purchaseFailed), latestDialog());
        // The default of true means this passes only if isPurchaseMade was actually stored as
        // false, not merely left unset.
        assertFalse(prefs.getBoolean("isPurchaseMade", true));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.adContainer).getVisibility());
    }

    @Test
    public void consentLetsTheBannerIn() {
        MainActivity activity = start();
        ViewGroup ads = activity.findViewById(ViewIds.adContainer);
        // Right after start the container is empty; the banner is added only after the one-second
        // idle.
        assertEquals(0, ads.getChildCount());
        idle();
        assertEquals(1, ads.getChildCount());
        assertEquals(View.VISIBLE, ads.getVisibility());
    }

    @Test
    public void alreadyOwnedSetsThePurchase() {
        MainActivity activity = start();
        idle();
        // Prepared after start-up and before the menu click, so this answer goes to the flow the
        // menu starts.
        BillingClient.answerFlowForTest(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, null);
        menuPurchase(activity);
        assertEquals(app.getString(StringRes.alreadyOwned), latestDialog());
        assertTrue(prefs.getBoolean("isPurchaseMade", false));
        assertEquals(View.GONE, activity.findViewById(ViewIds.adContainer).getVisibility());
    }

    @Test
    public void billingNotReadySaysSoAndConnectsAgain() {
        MainActivity activity = start();
        // The first attempt comes before any idle, so the billing connection has not finished and
        // the not-ready message shows; menuPurchase's idle lets the connection finish, and the
        // second attempt reaches the flow and fails like an unanswered purchase.
        menuPurchase(activity);
        assertEquals(app.getString(StringRes.billingNotReady), latestDialog());
        menuPurchase(activity);
        assertEquals(app.getString(StringRes.purchaseFailed), latestDialog());
    }
}
