/*
 * Drives the main screen: a character image, a countdown to the next target date that ticks every
 * second, banner and interstitial ads, a one-off purchase that removes ads, and buttons that swap
 * call and text fragments into one container. Shared preferences link the parts, holding the
 * purchase and acknowledgement flags, start count, rating flag, first-run flag and chosen
 * gradient. onCreate wires views, billing and the countdown; onStart requests consent, which gates
 * ad and analytics setup; onResume re-queries purchases so ad visibility follows the stored
 * purchase state. An interstitial starts loading when a fragment opens and is shown when the user
 * navigates back out of it, unless a purchase is recorded.
 */
package com.synolio.basevoicemail.activities;

import dialogs.InfoDialog;
import dialogs.FairyDialog;
import dialogs.MessageDialog;
import dialogs.PermissionDialog;
import dialogs.SantaDialog;

import app.fairy.CallFragment;
import app.fairy.SantaCallFragment;
import app.fairy.TextFragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.instantapps.InstantApps;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.resources.AnimRes;
import app.resources.CountdownUtils;
import app.resources.DefaultValues;
import app.resources.DeviceCheck;
import app.resources.LayoutRes;
import app.resources.NetworkCheck;
import app.resources.MenuRes;
import app.resources.StringRes;
import app.resources.ViewIds;

/**
 * Hosts the call and text fragments and the info and permission dialogs through the listener
 * interfaces it implements; the overridden navigate, launchPurchase, openAppSettings,
 * onInstallClicked and getConsentInformation are the calls those collaborators can make back into
 * it.
 */
public class MainActivity extends AppCompatActivity implements
        PopupMenu.OnMenuItemClickListener, SantaCallFragment.CallListener, TextFragment.TextHost, CallFragment.CallHost,
        InfoDialog.Listener, PermissionDialog.Listener {

    // Countdown target dates (epoch millis), one per year
    private static final long[] santaDates = {
            1703462400000L,
            1735084800000L,
            1766620800000L,
            1798156800000L,
            1829692800000L,
            1861315200000L
    };

    /**
     * Read instead of santaDates whenever DeviceCheck.isSantaApp() is false, which includes the
     * countdown app variant that also starts the ticker.
     */
    private static final long[] fairyDates = {
            1680994800000L,
            1711843200000L,
            1745103600000L,
            1775343600000L,
            1806192000000L,
            1839452400000L
    };

    /**
     * isResumed gates dialogs and fragment removal through isActivityActive; isConsentRequested
     * blocks a second consent request until a failure clears it; isInterstitialLoading blocks new
     * interstitial loads from the moment one starts until it fails to load, fails to show, or is
     * shown.
     */
    private boolean isResumed, isConsentRequested, isInterstitialLoading;

    private FrameLayout adContainer;
    private ImageView characterImage;
    private View gradientView;
    private TextView countdownTitle, daysText, hoursText, minutesText, secondsText;

    private View countdownView;

    private SharedPreferences prefs;

    /**
     * Holds a loaded interstitial that has not been shown yet; it is cleared once shown or on a
     * show failure, so each loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;

    private BillingClient billingClient;

    /**
     * Set when billing setup finishes, whatever the result; until then queryInAppPurchases returns
     * at once, which covers the onResume that can run before the connection completes.
     */
    private boolean isBillingReady = false;

    private ConsentInformation consentInformation;

    /**
     * getAndSet on these flags lets ad and analytics setup run at most once per activity instance,
     * even though onStart and the consent callback may both reach them.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    private final AtomicBoolean analyticsInitialized = new AtomicBoolean(false);

    /**
     * Each message recomputes the countdown, updates the frame image and labels, and posts the
     * next message one second later.
     */
    private final Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Starts from the first date of the list that matches the app type.
            CountdownUtils.Countdown countdown = CountdownUtils.timeUntil(new Date(DeviceCheck.isSantaApp() ? santaDates[0] : fairyDates[0]));

            int index = 0;

            // Skip target dates that are already in the past
            while (countdown.getDays() < 0 && index < (DeviceCheck.isSantaApp() ? santaDates.length : fairyDates.length)) {
                Date futureDate = new Date(DeviceCheck.isSantaApp() ? santaDates[index] : fairyDates[index]);
                countdown = CountdownUtils.timeUntil(futureDate);
                index++;
            }

            // Zero days with no hours, minutes or seconds left counts as reached, so the finished
            // title and all-zero labels show.
            if (countdown.getDays() == 0 &&
                    countdown.getHours() <= 0 &&
                    countdown.getMinutes() <= 0 &&
                    countdown.getSeconds() <= 0) {

                // Update character frame
                characterImage.setImageResource(DeviceCheck.getDrawableId(MainActivity.this, "frame_dark" + prefs.getString("SANTA_SUFFIX", "")));

                countdownView.setVisibility(View.VISIBLE);
                countdownTitle.setText(getString(StringRes.countdownDone));
                daysText.setText("0\nDays");
                hoursText.setText("0\nHours");
                minutesText.setText("0\nMinutes");
                secondsText.setText("0\nSeconds");
            } else if (countdown.getDays() >= 0) {

                // Update character frame
                characterImage.setImageResource(DeviceCheck.getDrawableId(MainActivity.this, "frame_dark" + prefs.getString("SANTA_SUFFIX", "")));

                countdownView.setVisibility(View.VISIBLE);
                countdownTitle.setText(getString(StringRes.countdownTitle));
                daysText.setText(countdown.getDays() + "\nDays");
                hoursText.setText(countdown.getHours() + "\nHours");
                minutesText.setText(countdown.getMinutes() + "\nMinutes");
                secondsText.setText(countdown.getSeconds() + "\nSeconds");
            } else {

                // Update character frame
                characterImage.setImageResource(DeviceCheck.getDrawableId(MainActivity.this, "frame" + prefs.getString("SANTA_SUFFIX", "")));

                // With no future date left, the plain frame replaces the dark one and the
                // countdown block is removed from the layout.
                countdownView.setVisibility(View.GONE);
            }

            // Re-arms the ticker; onDestroy removes pending messages, which is what stops this
            // loop.
            countdownHandler.sendMessageDelayed(new Message(), 1000);

            return false;
        }
    });

    /**
     * Shared by every acknowledgePurchase call; any reply whose b() equals BillingResponseCode.OK
     * stores the acknowledged flag, so acknowledgePurchases skips all later runs.
     */
    AcknowledgePurchaseResponseListener purchaseAcknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
            if (billingResult.b() == BillingClient.BillingResponseCode.OK) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("isPurchaseAcknowledged", true);
                editor.apply();
            }
        }
    };

    /**
     * Receives the product-details reply started in launchPurchase. A non-OK reply or null list
     * returns silently, an empty list shows a retry message, and otherwise the first product's
     * details start the purchase flow, whose outcome arrives in onPurchasesUpdated.
     */
    private void launchBillingFlow(@NonNull BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.b() != BillingClient.BillingResponseCode.OK) {
            return;
        }

        if (productDetailsList == null) {
            return;
        }

        if (productDetailsList.isEmpty()) {
            showMessage("Error - please try again.");
            return;
        }

        ProductDetails productDetails = productDetailsList.get(0);

        ImmutableList productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        billingClient.launchBillingFlow(MainActivity.this, billingFlowParams);
    }

    /**
     * Asks for owned in-app products and passes them to onInAppPurchasesQueried; exceptions from
     * the call are swallowed, so a failed query leaves the stored purchase state as it was.
     */
    private void queryInAppPurchases() {
        if (!isBillingReady) {
            return;
        }

        try {
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                    this::onInAppPurchasesQueried
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * Removes the tagged fragment with an exit animation; when the activity is paused or finishing
     * nothing is removed.
     */
    private void removeFragment(String tag) {
        if (!isActivityActive()) {
            return;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(AnimRes.shared, AnimRes.exit)
                    .remove(fragment)
                    .commit();
        }
    }

    /**
     * Picks the drawable from the stored fairy number: 1 and 2 have their own frames, and any
     * other value, including the default 0, uses frame plus the stored Santa suffix. The choice
     * dialogs receive this as their callback so the image can refresh after a choice.
     */
    private void updateCharacterImage() {
        int fairyNumber = prefs.getInt("FAIRY_NUMBER", 0);
        String drawableName;
        switch (fairyNumber) {
            case 1:
                drawableName = "frame_1";
                break;
            case 2:
                drawableName = "frame_2";
                break;
            default:
                drawableName = "frame" + prefs.getString("SANTA_SUFFIX", "");
                break;
        }

        characterImage.setImageResource(DeviceCheck.getDrawableId(this, drawableName));
    }

    /**
     * Back with no visible fragment closes the activity; with one visible, navigate removes it and
     * may show an interstitial instead of leaving.
     */
    private void registerBackHandler() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled */) {
            @Override
            public void handleOnBackPressed() {
                String current = getVisibleFragmentTag();

                if (current == null || current.isEmpty()) {
                    finish();
                } else {
                    navigate(current);
                }

            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * The one place where the ad container's visibility follows the purchase flag. Storing false
     * also clears the acknowledged flag, so a purchase found later gets acknowledged again.
     */
    private void setPurchaseMade(boolean isPurchased) {
        SharedPreferences.Editor editor = prefs.edit();

        if (isPurchased) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            editor.putBoolean("isPurchaseAcknowledged", false);
        }

        editor.putBoolean("isPurchaseMade", isPurchased);
        editor.apply();
    }

    /**
     * The first tick comes after one second; after that the handler reschedules itself.
     */
    private void startCountdown() {
        countdownHandler.sendMessageDelayed(new Message(), 1000);
    }

    /**
     * Install is visible only in an instant app; the character choice and gradient items only for
     * the matching app type and only while no fragment is visible.
     */
    private void updateMenuVisibility(Menu menu) {
        menu.findItem(ViewIds.menuInstall).setVisible(DeviceCheck.isInstantApp(this));
        menu.findItem(ViewIds.menuChooseFairy).setVisible(DeviceCheck.isFairyApp() && getVisibleFragmentTag() == null);
        menu.findItem(ViewIds.menuChooseSanta).setVisible(DeviceCheck.isSantaApp() && getVisibleFragmentTag() == null);
        menu.findItem(ViewIds.menuGradient).setVisible(DeviceCheck.isSantaApp() && getVisibleFragmentTag() == null);
    }

    /**
     * The stored count is the number of earlier starts, so the review flow is requested on the 2nd
     * start (count 1) and then on the 16th, 31st and so on (count 15, 30). && binds tighter than
     * ||, so the zero check only guards the modulo test.
     */
    private void countStartsAndShowReview() {
        int count = prefs.getInt("START_COUNT", 0);

        if (count == 1 || count % 15 == 0 && count != 0) {
            ReviewManager appReviewManager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = appReviewManager.requestReviewFlow();
            request.addOnCompleteListener(task -> onReviewFlowReady(appReviewManager, task));
        }

        // The count is increased whether or not a review was requested.
        count++;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("START_COUNT", count);
        editor.apply();
    }

    /**
     * Only shows an ad already loaded by showInterstitialAd; nothing is loaded here, so with no
     * loaded ad the call does nothing.
     */
    private void showInterstitial() {
        if (!prefs.getBoolean("isPurchaseMade", false)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Posts the first-run dialogs one second later; showFirstGoDialog re-checks that the activity
     * is still active when it runs.
     */
    private void showFirstRunDialogs() {
        try {
            new Handler().postDelayed(this::showFirstGoDialog, 1000);
        } catch (Exception ignored) {
        }
    }

    /**
     * Drops the message while paused or finishing, so a billing reply arriving in the background
     * shows no dialog.
     */
    private void showMessage(String message) {
        if (!isActivityActive()) {
            return;
        }

        new MessageDialog(this, message);
    }

    /**
     * The disconnect callback does nothing; a later launchPurchase rebuilds the client when it
     * finds it not ready.
     */
    private void startBillingConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Marks ready before querying, since queryInAppPurchases returns early without
                // this flag.
                isBillingReady = true;
                queryInAppPurchases();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Only the first caller gets the FirebaseAnalytics instance; it is reached only when the
     * consent status equals 1.
     */
    private void initAnalytics() {
        if (analyticsInitialized.getAndSet(true)) {
            return;
        }

        FirebaseAnalytics.getInstance(this);
    }

    /**
     * Returns without acting once any earlier acknowledgement succeeded, or when offline;
     * otherwise every purchase in the list is acknowledged with its own token, each reply going to
     * purchaseAcknowledgeListener.
     */
    private void acknowledgePurchases(List<Purchase> purchases) {
        if (prefs.getBoolean("isPurchaseAcknowledged", false)) {
            return;
        }

        if (!NetworkCheck.isNetworkAvailable(this)) {
            return;
        }

        for (Purchase purchase : purchases) {
            AcknowledgePurchaseParams purchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.c())
                            .build();

            billingClient.acknowledgePurchase(
                    purchaseParams,
                    purchaseAcknowledgeListener
            );
        }
    }

    /**
     * Returns true when online; otherwise shows a dialog asking for a connection and returns false
     * so the menu action is skipped.
     */
    private boolean checkInternetConnected() {
        if (NetworkCheck.isNetworkAvailable(this)) {
            return true;
        }

        new MessageDialog(MainActivity.this, "Please connect to the internet to perform this action");

        return false;
    }

    /**
     * Runs on every onStart but requests consent only once until a failure clears
     * isConsentRequested. The success path goes through requestConsentForm to
     * onConsentInfoUpdated, the failure path to onConsentInfoFailed.
     */
    private void requestConsentAndAds() {
        if (isConsentRequested) {
            return;
        }

        isConsentRequested = true;

        // Marks the request as made for users under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(true)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, params, this::requestConsentForm,
                this::onConsentInfoFailed);

        // Also checked right away, so consent stored on an earlier run can start ads and analytics
        // without waiting for the update callback.
        if (consentInformation.canRequestAds()) {
            initAds();
        }

        if (consentInformation.getConsentStatus() == 1) {
            initAnalytics();
        }
    }

    /**
     * Builds a new client that reports purchases to onPurchasesUpdated, then connects;
     * launchPurchase calls this again after ending the old connection.
     */
    private void setupBillingClient() {
        billingClient = BillingClient.d(this)
                .b(PendingPurchasesParams.c().b().a())
                .c(this::onPurchasesUpdated)
                .a();

        startBillingConnection();
    }

    /**
     * Converts the screen width from pixels to dp for an adaptive anchored banner, e.g. 1080 px at
     * density 2.625 gives 411.4, truncated to 411 dp.
     */
    private AdSize getBannerAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Ad size for the computed width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Must run after prefs is set, since the gradient is read from it, and before
     * updateCharacterImage, which needs characterImage.
     */
    private void initViews() {
        characterImage = findViewById(ViewIds.characterImage);
        adContainer = findViewById(ViewIds.adContainer);

        // gradientView is assigned only in the Santa app; the gradient menu item is visible only
        // there too, so its handler never sees the field unassigned.
        if (DeviceCheck.isSantaApp()) {
            gradientView = findViewById(ViewIds.gradientBackground);
            int gradientRes = prefs.getInt("GRADIENT", DefaultValues.gradientDefault);
            gradientView.setBackground(ContextCompat.getDrawable(this, gradientRes));
        }

        // Either the secondary panel or the in-call card is shown, never both; only the card gets
        // a click listener here.
        if (DeviceCheck.isSantaApp() || DeviceCheck.hasSecondaryPanel()) {
            findViewById(ViewIds.secondaryPanel).setVisibility(View.VISIBLE);
        } else {
            View inCallCard = findViewById(ViewIds.inCallCard);
            inCallCard.setVisibility(View.VISIBLE);
            inCallCard.setOnClickListener(this::onInCallCardClicked);
        }

        findViewById(ViewIds.inCallButton).setOnClickListener(this::onInCallButtonClicked);
        findViewById(ViewIds.getCallButton).setOnClickListener(this::onGetCallClicked);
        findViewById(ViewIds.textButton).setOnClickListener(this::onTextClicked);
        findViewById(ViewIds.moreButton).setOnClickListener(this::onMoreClicked);
        findViewById(ViewIds.rateButton).setOnClickListener(this::onRateClicked);

        // Text views are looked up inside the countdown block, which the ticker shows or hides as
        // a whole.
        countdownView = findViewById(ViewIds.countdownLayout);

        countdownTitle = countdownView.findViewById(ViewIds.countdownTitle);
        daysText = countdownView.findViewById(ViewIds.countdownDays);
        hoursText = countdownView.findViewById(ViewIds.countdownHours);
        minutesText = countdownView.findViewById(ViewIds.countdownMinutes);
        secondsText = countdownView.findViewById(ViewIds.countdownSeconds);
    }

    /**
     * The banner is the only ad started here; interstitials load on demand in showInterstitialAd.
     */
    private void initAds() {
        if (adsInitialized.getAndSet(true)) {
            return;
        }

        loadBannerAd();
    }

    /**
     * Checks the fragment tags in a fixed order and returns the first visible one, or null when
     * none is showing; the back handler and menu visibility both depend on this.
     */
    @Nullable
    private String getVisibleFragmentTag() {
        String[] tags = {"FRAG_IN_CALL", "FRAG_TEXT", "FRAG_GET_CALL"};

        for (String tag : tags) {
            if (isFragmentShown(tag)) {
                return tag;
            }
        }

        return null;
    }

    /**
     * True between onStart or onResume and the next onPause, as long as the activity is not
     * finishing.
     */
    private boolean isActivityActive() {
        return isResumed && !isFinishing();
    }

    /**
     * A fragment that is added but not visible counts as not shown.
     */
    private boolean isFragmentShown(String tag) {
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isVisible();
    }

    /**
     * Runs after the consent form is shown or skipped. A form error clears isConsentRequested so
     * the next onStart asks again, yet ads and analytics still start if the stored consent allows
     * them.
     */
    private void onConsentInfoUpdated(FormError formError) {
        if (formError != null) {
            isConsentRequested = false;
        }

        if (consentInformation.canRequestAds()) {
            initAds();
        }

        if (consentInformation.getConsentStatus() == 1) {
            initAnalytics();
        }
    }

    /**
     * Shows the consent form only when the platform requires one, and reports back to
     * onConsentInfoUpdated either way.
     */
    private void requestConsentForm() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::onConsentInfoUpdated);
    }

    /**
     * Clearing the flag lets the next onStart retry the consent request.
     */
    private void onConsentInfoFailed(FormError formError) {
        isConsentRequested = false;
    }

    /**
     * Starts an interstitial load before opening the fragment, so it may be ready when navigate
     * runs on the way back; the tag is what getVisibleFragmentTag looks for.
     */
    private void onInCallCardClicked(@NonNull View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        showInterstitialAd();

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(AnimRes.enter, AnimRes.shared)
                .replace(ViewIds.fragmentContainer, SantaCallFragment.newInstance(), "FRAG_IN_CALL")
                .commit();
    }

    /**
     * Same transaction as the in-call card, with the same FRAG_IN_CALL tag, so both paths are
     * handled alike by back navigation.
     */
    private void onInCallButtonClicked(@NonNull View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        showInterstitialAd();

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(AnimRes.enter, AnimRes.shared)
                .replace(ViewIds.fragmentContainer, SantaCallFragment.newInstance(), "FRAG_IN_CALL")
                .commit();
    }

    /**
     * Replaces whatever fragment is in the container, so only one of the three tags is present at
     * a time.
     */
    private void onGetCallClicked(@NonNull View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        showInterstitialAd();

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(AnimRes.enter, AnimRes.shared)
                .replace(ViewIds.fragmentContainer, CallFragment.newInstance(), "FRAG_GET_CALL")
                .commit();
    }

    /**
     * In an instant app this shows an install hint and returns before any ad load or fragment
     * change.
     */
    private void onTextClicked(@NonNull View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        if (DeviceCheck.isInstantApp(this)) {
            new InfoDialog(this, "To use the text feature please install the game!");
            return;
        }

        showInterstitialAd();

        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(AnimRes.enter, AnimRes.shared)
                .replace(ViewIds.fragmentContainer, TextFragment.newInstance(), "FRAG_TEXT")
                .commit();
    }

    /**
     * Builds the popup afresh on each tap so item visibility reflects the current app type and
     * visible fragment.
     */
    private void onMoreClicked(@NonNull View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        PopupMenu popup = new PopupMenu(this, view);

        popup.setOnMenuItemClickListener(this);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(MenuRes.main, popup.getMenu());

        updateMenuVisibility(popup.getMenu());

        popup.show();
    }

    private void onRateClicked(@NonNull View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        openRatingPage();
    }

    /**
     * Only the first purchase is examined: if any string it yields matches the app's product id,
     * the purchase is recorded and acknowledged. An empty list, or a first purchase without that
     * id, records not purchased and brings the ad container back.
     */
    private void onInAppPurchasesQueried(BillingResult br, List<Purchase> purchases) {
        if (!purchases.isEmpty()) {
            Purchase purchase = purchases.get(0);

            for (String product : purchase.b()) {
                if (getString(StringRes.productId).equals(product)) {
                    setPurchaseMade(true);
                    acknowledgePurchases(purchases);
                    return;
                }
            }
        }

        setPurchaseMade(false);
    }

    /**
     * A failed request task is ignored, so no review prompt appears that time.
     */
    private void onReviewFlowReady(ReviewManager appReviewManager, @NonNull Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // We can get the ReviewInfo object
            ReviewInfo reviewInfo = task.getResult();
            appReviewManager.launchReviewFlow(this, reviewInfo);
        }
    }

    /**
     * On the very first run a welcome dialog matching the app type is shown and IsFirstGo is
     * stored; on later runs the fairy or Santa app prompts for a choice until its chosen flag is
     * set.
     */
    private void showFirstGoDialog() {
        if (!isActivityActive()) {
            return;
        }

        if (!prefs.getBoolean("IsFirstGo", false)) {
            if (DeviceCheck.isFairyApp()) {
                new FairyDialog(this, getString(StringRes.fairyWelcome), this::updateCharacterImage);
            } else if (DeviceCheck.isSantaApp()) {
                new SantaDialog(this, getString(StringRes.santaWelcome), this::updateCharacterImage);
            } else {
                new MessageDialog(this, getString(StringRes.infoMessage));
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("IsFirstGo", true);
            editor.apply();
        } else {
            if (DeviceCheck.isFairyApp() && !prefs.getBoolean("FAIRY_CHOSEN", false)) {
                new FairyDialog(this, getString(StringRes.chooseFairy), this::updateCharacterImage);
            } else if (DeviceCheck.isSantaApp() && !prefs.getBoolean("SANTA_CHOSEN", false)) {
                new SantaDialog(this, getString(StringRes.chooseSanta), this::updateCharacterImage);
            }
        }
    }

    /**
     * No banner is created once a purchase is stored; otherwise a new AdView is added to the
     * container and sized from getBannerAdSize.
     */
    private void loadBannerAd() {
        if (prefs.getBoolean("isPurchaseMade", false)) {
            return;
        }

        BaseAdView bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.addView(bannerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.setAdSize(getBannerAdSize());
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Skips loading while a load is in progress or a loaded ad is waiting, after a purchase,
     * before onStart has created consentInformation, or when consent does not allow ads.
     */
    private void showInterstitialAd() {
        if (isInterstitialLoading) {
            return;
        }

        if (prefs.getBoolean("isPurchaseMade", false)) {
            return;
        }

        if (consentInformation == null) {
            return;
        }

        if (!consentInformation.canRequestAds()) {
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // Set before the asynchronous load so repeated taps do not start parallel loads.
        isInterstitialLoading = true;

        InterstitialAd.load(MainActivity.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load clears the flag so the next fragment opening can try
                        // again.
                        interstitialAd = null;
                        isInterstitialLoading = false;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;

                        // Dismissal does nothing because the show callback has already cleared the
                        // ad and the loading flag.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                                isInterstitialLoading = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                interstitialAd = null;
                                isInterstitialLoading = false;
                            }
                        });
                    }
                });
    }

    /**
     * An OK result with a list records and acknowledges the purchase; a cancellation does nothing;
     * an already-owned result records the purchase, acknowledges it when a list is given and says
     * so. Any other result, including OK with a null list, shows the failure message.
     */
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.b() == BillingClient.BillingResponseCode.OK && purchases != null) {
            setPurchaseMade(true);
            acknowledgePurchases(purchases);
        } else if (billingResult.b() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // The user cancelled the purchase flow; nothing to do.
        } else if (billingResult.b() ==
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            setPurchaseMade(true);

            if (purchases != null) {
                acknowledgePurchases(purchases);
            }

            showMessage(getString(StringRes.alreadyOwned));
        } else {
            // Any other error code.
            showMessage(getString(StringRes.purchaseFailed));
        }
    }

    /**
     * isRated is stored before launching, so onStart stops counting starts for review prompts even
     * if no app can open the page.
     */
    public void openRatingPage() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isRated", true);
        editor.apply();

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(StringRes.rateUrl)));
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast toast = Toast.makeText(getApplicationContext(),
                    "Unable to open", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Called with the visible fragment's tag; after removal it reapplies the stored purchase flag,
     * which restores the ad container's visibility, and shows a waiting interstitial when no
     * purchase is recorded.
     */
    @Override
    public void navigate(String tag) {
        removeFragment(tag);

        boolean isPurchaseMade = prefs.getBoolean("isPurchaseMade", false);
        setPurchaseMade(isPurchaseMade);

        if (!isPurchaseMade) {
            showInterstitial();
        }
    }

    /**
     * When b() on the client returns true, the app's single in-app product is queried and
     * launchBillingFlow continues. Otherwise the user is told billing is not ready and a new
     * client is built, so a later tap can succeed.
     */
    @Override
    public void launchPurchase() {
        if (billingClient.b()) {
            // Create product object
            ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(getString(StringRes.productId))
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());

            // Construct request
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productList)
                            .build();

            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    this::launchBillingFlow
            );
        } else {
            showMessage(getString(StringRes.billingNotReady));
            billingClient.endConnection();
            setupBillingClient();
        }
    }

    /**
     * Opens this app's system details page through a package URI built from its own package name.
     */
    @Override
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Offline, a no-internet dialog is shown and no install prompt opens.
     */
    @Override
    public void onInstallClicked() {
        if (!NetworkCheck.isNetworkAvailable(this)) {
            new MessageDialog(this, getString(StringRes.noInternet));
            return;
        }

        InstantApps.showInstallPrompt(this, new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://instantapp.example/try"))
                        .addCategory(Intent.CATEGORY_BROWSABLE),
                7, "InstallApiActivity");
    }

    /**
     * Null until onStart has called requestConsentAndAds.
     */
    @Override
    public ConsentInformation getConsentInformation() {
        return consentInformation;
    }

    /**
     * Order matters: prefs before initViews and updateCharacterImage, which read it, and views
     * before the countdown, whose first tick writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activityMain);

        prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        initViews();
        updateCharacterImage();
        setupBillingClient();

        showFirstRunDialogs();

        // The countdown runs only in the Santa and countdown app variants; other variants never
        // post a tick.
        if (DeviceCheck.isSantaApp() || DeviceCheck.isCountdownApp()) {
            startCountdown();
        }

        registerBackHandler();
    }

    /**
     * Removing all messages stops the self-rescheduling countdown before the views go away.
     */
    @Override
    protected void onDestroy() {
        countdownHandler.removeCallbacksAndMessages(null);
        billingClient.endConnection();
        super.onDestroy();
    }

    /**
     * Install, link, share and purchase first require a connection through checkInternetConnected;
     * info and the character choices open dialogs directly.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        if (id == ViewIds.menuInstall) {

            if (checkInternetConnected()) {
                onInstallClicked();
            }
        } else if (id == ViewIds.menuLink) {

            if (checkInternetConnected()) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(getString(StringRes.linkUrl)));
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Unable to open", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        } else if (id == ViewIds.menuShare) {

            if (checkInternetConnected()) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Try '" + getString(StringRes.appName) + "' Android app.");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(StringRes.shareText) + " ");
                startActivity(Intent.createChooser(sharingIntent, "Share this app!"));
            }

        } else if (id == ViewIds.menuPurchase) {

            if (checkInternetConnected()) {
                launchPurchase();
            }

        } else if (id == ViewIds.menuInfo) {

            new MessageDialog(MainActivity.this, getString(StringRes.infoMessage));

        } else if (id == ViewIds.menuChooseFairy) {

            new FairyDialog(MainActivity.this, getString(StringRes.chooseFairy), this::updateCharacterImage);

        } else if (id == ViewIds.menuChooseSanta) {

            new SantaDialog(MainActivity.this, getString(StringRes.chooseSanta), this::updateCharacterImage);

        } else if (id == ViewIds.menuGradient) {

            // Toggles between the two gradients: a stored alternate value becomes the default, and
            // any other value becomes the alternate, then it is saved and applied at once.
            int toChange = prefs.getInt("GRADIENT", DefaultValues.gradientDefault);

            if (toChange == DefaultValues.gradientAlt) {
                toChange = DefaultValues.gradientDefault;
            } else {
                toChange = DefaultValues.gradientAlt;
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("GRADIENT", toChange);
            editor.apply();

            gradientView.setBackground(ContextCompat.getDrawable(this, toChange));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes isActivityActive false, so dialogs and fragment removals are skipped until the
        // activity comes back.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        // Re-queries purchases on each resume so the ad container follows purchases made
        // elsewhere.
        queryInAppPurchases();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here as well as in onResume, so isActivityActive is already true when onStart runs
        // its own work.
        isResumed = true;

        requestConsentAndAds();

        // Review counting happens only when online, not yet rated and not running as an instant
        // app.
        if (NetworkCheck.isNetworkAvailable(this)) {
            if (!prefs.getBoolean("isRated", false) && !DeviceCheck.isInstantApp(this)) {
                countStartsAndShowReview();
            }
        }
    }

}
