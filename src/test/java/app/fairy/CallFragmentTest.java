/*
 * Drives MainActivity's incoming-call screen through a simulated clock. Each test opens it in
 * openCall: a ten-second countdown, then an incoming panel with ringtone and vibration. Answering
 * plays a recording picked by CALL_COUNT and advances that count, then an elapsed timer runs until
 * the recording ends and the engaged tone starts. Ending the call removes the fragment. Media
 * players are tracked through their Robolectric shadows, and raw sounds are identified by their
 * file offset inside the package.
 */
package app.fairy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CallFragmentTest {
    /**
     * Filled by the create listener with the shadow of every MediaPlayer the app builds, so
     * plays() can inspect them all.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private SharedPreferences prefs;
    private MainActivity activity;

    @Before
    public void openCall() {
        // Every media source reports a 3000 ms duration, so a recording finishes three seconds
        // after it starts.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
        // Each raw file descriptor is turned into the text "@" plus its start offset, which is the
        // key plays() compares against.
        DataSource.setFileDescriptorTransform((fd, at) -> "@" + at);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0);
        // Setting both flags keeps MainActivity from opening its welcome or choose-Santa dialog on
        // start (MainActivityTest shows those dialogs when the flags are absent).
        prefs.edit().putBoolean("IsFirstGo", true).putBoolean("SANTA_CHOSEN", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(ViewIds.getCallButton);
    }

    private void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // A zero-length idle runs only the tasks that are already due, which is enough for the
        // click's immediate effects.
        idle(0);
    }

    private boolean plays(String raw) {
        long at = activity.getResources().openRawResourceFd(
                activity.getResources().getIdentifier(raw, "raw", activity.getPackageName())).getStartOffset();
        return players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED
                && DataSource.toDataSource("@" + at).equals(p.getDataSource()));
    }

    @Test
    public void callFromHome_countsDownRingsAnswersEnds() {
        TextView timer = activity.findViewById(ViewIds.timerText);
        // The timer reads 10 one second after opening and 09 after two; at eleven seconds the
        // countdown gives way to the incoming text.
        idle(1);
        assertEquals("10", timer.getText().toString());
        idle(1);
        assertEquals("09", timer.getText().toString());
        idle(9);
        assertEquals("Incoming\ncall...", timer.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.incomingPanel).getVisibility());
        assertTrue(plays("ringtone"));
        // The vibration (500 ms) is checked one second after the incoming panel appears.
        idle(1);
        assertEquals(500, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());

        click(ViewIds.callButton);
        assertTrue(plays("s0"));
        // CALL_COUNT goes from 0 to 1 on answering, and recording s0 is picked for count 0.
        assertEquals(1, prefs.getInt("CALL_COUNT", 0));
        assertEquals(View.GONE, activity.findViewById(ViewIds.incomingPanel).getVisibility());
        idle(2);
        assertEquals("00:02", timer.getText().toString());
        // At three seconds the 3000 ms recording has ended, and the engaged tone follows.
        idle(1);
        assertTrue(plays("engaged_tone"));

        click(ViewIds.endCallButton);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FRAG_GET_CALL"));
        // Ending the call stops the engaged tone, not only the fragment.
        assertFalse(plays("engaged_tone"));
    }

    @Test
    public void recordingRotationWrapsAfterS3() {
        // Count 3 picks s3, and the count then wraps to 0 instead of going to 4.
        prefs.edit().putInt("CALL_COUNT", 3).commit();
        idle(11);
        click(ViewIds.callButton);
        assertTrue(plays("s3"));
        assertEquals(0, prefs.getInt("CALL_COUNT", -1));
    }

    @Test
    public void keyTonesCycle() {
        // Keys 1, 5, 9 and 12 give tones 1, 2, 3 and then 1 again, so the fourth press shows the
        // tone cycle wrapping; the tone name is the assertion message, which names the failing
        // step.
        int[] keys = {ViewIds.keypadKey1, ViewIds.keypadKey5, ViewIds.keypadKey9, ViewIds.keypadKey12};
        String[] tones = {"key_tone_1", "key_tone_2", "key_tone_3", "key_tone_1"};
        for (int i = 0; i < keys.length; i++) {
            click(keys[i]);
            assertTrue(tones[i], plays(tones[i]));
        }
    }
}
