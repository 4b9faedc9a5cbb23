/*
 * Drives the in-call screen with Santa. An intro plays at once, the timer stays invisible for ten
 * seconds, and then the timer appears over the frame_dark background and counts from that point.
 * Before ten seconds the mode buttons only play key tones. After ten seconds they request
 * RECORD_AUDIO: a grant plays a clip and, when it ends, starts a MediaRecorder into the files
 * directory; a refusal opens a dialog that leads to the app's settings page. The microphone
 * feature is switched on in setup, and one test turns it off to get the no-microphone message.
 */
package app.fairy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.StringRes;
import app.resources.ViewIds;
import com.synolio.basevoicemail.activities.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SantaCallFragmentTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void openCall() {
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
        DataSource.setFileDescriptorTransform((fd, at) -> "@" + at); // raw sounds by offset
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0).edit()
                .putBoolean("IsFirstGo", true).putBoolean("SANTA_CHOSEN", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The microphone feature is declared present after setup so that the buttons reach the
        // timing and permission logic; noMicrophone_showsMessage switches it back off.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        click(ViewIds.inCallButton);
    }

    private void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    private int id(String name, String type) {
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    private boolean plays(String name) {
        int raw = id(name, "raw");
        long at = activity.getResources().openRawResourceFd(raw).getStartOffset();
        return players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED
                && (p.getSourceResId() == raw || DataSource.toDataSource("@" + at).equals(p.getDataSource())));
    }

    private void answerPermission(int result) {
        // The request must name exactly RECORD_AUDIO; the result is then handed to the activity
        // directly, as if the user had answered.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
        idle(0);
        // Consuming this intent leaves later getNextStartedActivity calls to see only activities
        // the app starts itself, which the settings test depends on.
        shadowOf(activity).getNextStartedActivity(); // the request's intent
    }

    /**
     * Reads the fragment's private recorder field by reflection; it stays null until recording
     * begins.
     */
    private MediaRecorder recorder() {
        return ReflectionHelpers.getField(activity.getSupportFragmentManager().findFragmentByTag("FRAG_IN_CALL"), "recorder");
    }

    @Test
    public void callFromHome_tenSecondsThenEndCall() {
        TextView timer = activity.findViewById(ViewIds.timerText);
        ImageView frame = activity.findViewById(ViewIds.backgroundImage);
        assertTrue(plays("intro"));
        idle(9);
        // After nine seconds the timer is still hidden; at ten it shows.
        assertEquals(View.INVISIBLE, timer.getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals(id("frame_dark", "drawable"), shadowOf(frame.getDrawable()).getCreatedFromResId());
        // Sixty-five more seconds (75 in all) show 01:05, so the elapsed timer starts at the
        // ten-second mark, not at opening.
        idle(65);
        assertEquals("01:05", timer.getText().toString());

        click(ViewIds.endCallButton);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FRAG_IN_CALL"));
    }

    @Test
    public void beforeTenSeconds_buttonsPlayIntroTones() {
        click(ViewIds.MODE_ONE);
        assertTrue(plays("key_tone_1"));
        click(ViewIds.PLAY_3);
        assertTrue(plays("key_tone_2"));
        // No permission was requested, so before ten seconds the buttons do not touch recording.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void permissionGranted_clipThenRecording() {
        idle(10);
        click(ViewIds.MODE_ONE);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertTrue(plays("clip_1"));
        // While clip_1 plays nothing is recording yet; the 3000 ms media duration means the clip
        // ends three seconds later and recording starts then.
        assertNull(recorder());
        idle(3);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder()).getState());
        assertEquals(activity.getFilesDir() + "/RECORDED_FILENAME.3gp", shadowOf(recorder()).getOutputPath());
    }

    @Test
    public void permissionRefused_dialogOpensSettings() {
        idle(10);
        click(ViewIds.MODE_TWO);
        answerPermission(PackageManager.PERMISSION_DENIED);
        // A refused permission plays no clip.
        assertFalse(plays("clip_2"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void noMicrophone_showsMessage() {
        // Turned off after opening and pressed before ten seconds, which shows the microphone
        // check comes before the ten-second branch.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, false);
        click(ViewIds.MODE_ONE);
        assertEquals(activity.getString(StringRes.NO_MICROPHONE),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
