/*
 * Covers the texting screen opened from MainActivity's text button. With the purchase owned, the
 * input starts disabled with a wait hint, and each Santa line arrives five seconds after opening
 * or after the child's reply, re-enabling the input. The fifth reply ends the chat with a line
 * built from three of the answers, and each later opening picks the next script. Without the
 * purchase a dialog offers buying or a video, and an offline device is asked to connect. Billing
 * state comes from BillingClient's test hooks and is reset after every test.
 */
package app.fairy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ScriptRes;
import app.resources.StringRes;
import app.resources.ViewIds;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.synolio.basevoicemail.activities.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Texting Santa from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class TextFragmentTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void resetStore() {
        // Clears owned purchases and prepared flow answers so that one test's billing state does
        // not carry into the next.
        BillingClient.resetForTest();
    }

    @Before
    public void setUp() {
        // Media sources get a default MediaInfo so that players the screen creates can be prepared
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        prefs.edit().putBoolean("IsFirstGo", true).putBoolean("SANTA_CHOSEN", true).commit();
    }

    /**
     * When purchased is true the purchase is registered before the activity is built, so it is
     * already owned when the activity starts; the one-second idle lets delayed start-up work
     * finish.
     */
    private void start(boolean purchased) {
        if (purchased) {
            BillingClient.ownForTest(new Purchase("token", app.getString(StringRes.productId)));
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(1);
    }

    private TextFragment open() {
        activity.findViewById(ViewIds.textButton).performClick();
        idle(0);
        // The cast and the tag only work while the fragment is attached; after the screen is
        // closed this lookup returns null.
        return (TextFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAG_TEXT");
    }

    private void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private EditText input(TextFragment f) {
        return f.requireView().findViewById(ViewIds.messageInput);
    }

    private void send(TextFragment f, String text) {
        input(f).setText(text);
        f.requireView().findViewById(ViewIds.sendButton).performClick();
    }

    /** The text of message {@code position} as the list shows it; -1 counts from the end. */
    private String message(TextFragment f, int position) {
        RecyclerView list = f.requireView().findViewById(ViewIds.messageList);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a fresh holder reads a row's text whether or not the RecyclerView
        // has laid that row out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // A negative position is offset from the item count: with 4 items, -1 binds position 3.
        adapter.bindViewHolder(holder, position < 0 ? adapter.getItemCount() + position : position);
        return ((TextView) holder.itemView.findViewById(ViewIds.titleViewId)).getText().toString();
    }

    private String latestDialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void wholeChatEndsNamingChildSiblingAndPet() {
        start(true);
        TextFragment f = open();
        String[] script = app.getResources().getStringArray(ScriptRes.scriptOne);
        assertEquals(app.getString(StringRes.waitHint), input(f).getHint().toString());
        assertFalse(input(f).isEnabled());

        idle(5);
        assertEquals(script[0], message(f, 0));
        assertTrue(input(f).isEnabled());
        assertEquals(app.getString(StringRes.typeHint), input(f).getHint().toString());
        // Santa's first line also vibrates for 500 ms.
        assertEquals(500, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());

        String[] child = {"Tom", "Yes", "A bike", "Anna", "Rex"};
        for (int i = 0; i < child.length; i++) {
            send(f, child[i]);
            assertEquals(child[i], message(f, -1));
            assertFalse(input(f).isEnabled());
            idle(5);
            assertTrue(input(f).isEnabled());
            if (i < 4) assertEquals(script[i + 1], message(f, -1));
        }
        // The last line fills its three slots with the first, fourth and fifth answers in lower
        // case: Tom, Anna and Rex give tom, anna and rex; Yes and A bike are not used.
        assertEquals(String.format(script[5], "tom", "anna", "rex"), message(f, -1));

        // The text button inside the chat view closes the screen and brings back the home button.
        f.requireView().findViewById(ViewIds.textButton).performClick();
        idle(1);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FRAG_TEXT"));
        assertTrue(activity.findViewById(ViewIds.textButton).isShown());
        f = open();
        idle(5);
        assertEquals(app.getResources().getStringArray(ScriptRes.scriptTwo)[0], message(f, 0));
    }

    @Test
    public void messagesDueWhilePausedComeOnResume() {
        start(true);
        TextFragment f = open();
        String[] script = app.getResources().getStringArray(ScriptRes.scriptOne);
        // Lines that fall due while paused show up on resume, and the input is enabled again
        // afterwards.
        controller.pause();
        idle(5);
        controller.resume();
        assertEquals(script[0], message(f, 0));
        send(f, "Tom");
        controller.pause();
        idle(5);
        controller.resume();
        assertEquals(script[1], message(f, -1));
        assertTrue(input(f).isEnabled());
    }

    @Test
    public void emptyMessageAsksForText() {
        start(true);
        TextFragment f = open();
        idle(5);
        send(f, "");
        assertEquals("Please type a message.", latestDialog());
    }

    @Test
    public void notPurchasedShowsPurchaseFlowWhosePurchaseChoiceBuys() {
        start(false);
        open();
        AlertDialog flow = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(flow.isShowing());
        // The flow's answer has to be prepared before the positive (buy) button starts the flow;
        // an OK with the product's purchase sets isPurchaseMade.
        BillingClient.answerFlowForTest(BillingClient.BillingResponseCode.OK,
                List.of(new Purchase("token", app.getString(StringRes.productId))));
        flow.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertTrue(prefs.getBoolean("isPurchaseMade", false));
    }

    @Test
    public void notPurchasedOfflineAsksForInternet() {
        start(false);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The shadow's default network is marked inactive, so opening without a purchase gives the
        // internet message instead of the purchase dialog.
        shadowOf(cm).setDefaultNetworkActive(false);
        open();
        assertEquals("Please connect to the internet to setup texting", latestDialog());
    }

    @Test
    public void scriptsRotateOneTwoThreeFourThenTwo() {
        start(true);
        // Five openings cycle through scripts one, two, three and four, and the fifth returns to
        // two rather than one, leaving TEXT_COUNT at 2.
        int[] scripts = {ScriptRes.scriptOne, ScriptRes.scriptTwo, ScriptRes.scriptThree, ScriptRes.scriptFour,
                ScriptRes.scriptTwo};
        for (int script : scripts) {
            TextFragment f = open();
            idle(5);
            assertEquals(app.getResources().getStringArray(script)[0], message(f, 0));
            f.requireView().findViewById(ViewIds.textButton).performClick();
            idle(1);
        }
        assertEquals(2, prefs.getInt("TEXT_COUNT", 0));
    }

    @Test
    public void watchVideoFailureSaysSo() {
        start(false);
        open();
        // The negative button chooses the video; the video load fails in this environment, and
        // within five seconds a dialog reports it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(5);
        assertTrue(latestDialog().startsWith("There was a problem loading the video"));
    }
}
