/*
 * Runs a simulated phone call screen in one of two modes, chosen by DeviceCheck.isDirectCall(). In
 * direct mode the call recording starts as soon as the view is created. timerHandler then ticks
 * once a second, swaps the background after ten seconds and from then on shows an mm:ss timer. In
 * the other mode ringHandler counts down from eleven, then shows the incoming panel with a looping
 * ringtone and vibration until the call button connects the call; after that the same handler
 * counts call time. Each handler ticks only while the resumed flag, set in onResume and cleared in
 * onPause, is true, and endCall and onStop release both media players.
 */
package app.fairy;

import dialogs.MessageDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;

import app.resources.DefaultValues;
import app.resources.DeviceCheck;
import app.resources.LayoutRes;
import app.resources.SoundRes;
import app.resources.ViewIds;

public class CallFragment extends Fragment {
    private View rootView;
    private @Nullable View contentPanel;
    private @Nullable View incomingPanel;
    private @Nullable View inCallPanel;
    private @Nullable TextView timerText;
    private @Nullable MediaPlayer ringPlayer;
    private @Nullable MediaPlayer clickPlayer;
    private @Nullable SharedPreferences prefs;
    private @Nullable CallHost host;
    private @Nullable ImageView backgroundImage;
    private @Nullable ImageView endCallButton;
    /**
     * Set once the direct-mode timer has swapped the background at ten seconds, so the swap and
     * the timer restart happen only once.
     */
    private boolean backgroundSwapped;
    /**
     * True between onResume and onPause. While it is false, both handler callbacks do nothing and
     * do not reschedule, so a message delivered after pausing ends the tick chain.
     */
    private boolean resumed;
    private boolean connected;
    /**
     * Makes endCall release players and navigate only once, and stops ringHandler from
     * rescheduling itself.
     */
    private boolean leaving;
    /**
     * Shared by both modes. In ring mode it first counts down from 11 before ringing; once
     * connected, and in direct mode, it holds elapsed seconds from 0 to 59.
     */
    private double seconds;
    private double minutes;
    /**
     * Seconds counter that paces vibration while ringing. It is reset to 0 when ringing starts and
     * wrapped back to 0 above 100 once connected.
     */
    private double ticks;
    /**
     * Countdown ticks since the timer and in-call panel were last shown; at 5 they are hidden
     * again.
     */
    private int ringCounter;
    private boolean ringing;
    /**
     * Which of the three key tones plays next, cycling 0, 1, 2.
     */
    private int toneIndex;

    /**
     * Before ringing starts, a tap brings back the countdown and in-call panel and resets
     * ringCounter, so ringHandler hides them again five ticks later. After ringing starts the tap
     * only gives haptic feedback.
     */
    private void onContentPanelClick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        if (!ringing) {
            timerText.setVisibility(View.VISIBLE);
            inCallPanel.setVisibility(View.VISIBLE);
            ringCounter = 0;
        }
    }

    /**
     * Answers the incoming call. seconds restarts at 0 so ringHandler's connected branch shows
     * time from 00:00, and the recording starts, chaining into the engaged tone when it finishes.
     */
    private void onCallClick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        incomingPanel.setVisibility(View.GONE);
        endCallButton.setVisibility(View.VISIBLE);
        seconds = 0;
        connected = true;
        playSound("CALL");
    }

    private void onHangUpClick(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        endCall();
    }

    private void onClickSoundCompleted(MediaPlayer mp) {
        clickPlayer.reset();
    }

    /**
     * Playback starts only from this prepared callback because the players are prepared with
     * prepareAsync.
     */
    private void onClickSoundPrepared(MediaPlayer mp) {
        clickPlayer.start();
    }

    private void onRingPrepared(MediaPlayer mp) {
        ringPlayer.start();
    }

    /**
     * Runs after the call recording finishes: it resets the player and starts the engaged tone,
     * which loops and so does not return here.
     */
    private void onEngagedCompleted(MediaPlayer mp) {
        ringPlayer.reset();
        playSound("ENGAGED_TONE");
    }

    /**
     * Completion handler for the ringtone and engaged tone; it returns the player to idle.
     */
    private void onRingCompleted(MediaPlayer mp) {
        ringPlayer.reset();
    }

    private void onKeyClick(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        playNextClickSound();
    }

    public CallFragment() {
        // Required empty public constructor
    }

    /**
     * Factory returning a fragment with no arguments; all state is set up in onViewCreated.
     */
    public static CallFragment newInstance() {
        return new CallFragment();
    }

    //Cycle through the click sound effects
    private void playNextClickSound() {
        // Picks tone one, two, three in turn; for example toneIndex 2 plays keyToneThree and wraps
        // back to 0.
        int resourceId;

        if (toneIndex == 0) {
            resourceId = SoundRes.keyToneOne;
            toneIndex++;
        } else if (toneIndex == 1) {
            resourceId = SoundRes.keyToneTwo;
            toneIndex++;
        } else {
            resourceId = SoundRes.keyToneThree;
            toneIndex = 0;
        }

        try {
            // The player is created on the first key press and reused; releasePlayers nulls it, so
            // the next press creates a new one.
            if (clickPlayer == null) {
                clickPlayer = new MediaPlayer();
                clickPlayer.setOnPreparedListener(mp -> onClickSoundPrepared(mp));
            }

            clickPlayer.setOnCompletionListener(mp -> onClickSoundCompleted(mp));
            // Reset returns the player to idle from any state, which setDataSource requires. It
            // also lets a press cut off a tone that is still playing.
            clickPlayer.reset();
            AssetFileDescriptor afd = getActivity().getResources().openRawResourceFd(resourceId);
            clickPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed once setDataSource has been given it.
            afd.close();
            clickPlayer.prepareAsync();
        } catch (Exception ignored) {
        }
    }

    //Handle ringtone/calling sounds
    private void playSound(String type) {
        // Looping makes the ringtone and engaged tone repeat until the player is reset or
        // released.
        boolean loop = false;
        // When set, the engaged tone follows once the sound completes
        boolean engaged = false;

        int resourceId = 0;

        switch (type) {
            case "CALL":
                // CALL_COUNT selects which recording s<n> plays. The stored value is advanced
                // after the lookup, so this call plays the old value.
                int counter = prefs.getInt("CALL_COUNT", 0);

                // getIdentifier returns 0 when no raw resource has that name, and the resourceId >
                // 0 check below then skips playback.
                resourceId = getResources().getIdentifier("s"
                        + counter, "raw", getActivity().getPackageName());
                // Highest recording number: 5 or 17 in direct mode, depending on useFewRecordings,
                // otherwise 3.
                int maxCount = DeviceCheck.isDirectCall() ? (DeviceCheck.useFewRecordings(getActivity()) ? 5 : 17) : 3;

                // Wraps past the highest number, back to 1 in direct mode and to 0 otherwise.
                // Example: non-direct with CALL_COUNT 3 plays s3 and stores 0; direct with few
                // recordings and CALL_COUNT 5 plays s5 and stores 1.
                if (counter >= maxCount) {
                    counter = DeviceCheck.isDirectCall() ? 1 : 0;
                } else {
                    counter++;
                }

                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("CALL_COUNT", counter);
                editor.apply();
                // After the recording ends, onEngagedCompleted switches to the engaged tone.
                engaged = true;
                break;
            case "ENGAGED_TONE":
                resourceId = DeviceCheck.getResourceId(getActivity(), "engaged_tone");
                loop = true;
                engaged = false;
                break;
            case "RINGTONE":
                resourceId = DeviceCheck.getResourceId(getActivity(), "ringtone");
                loop = true;
                engaged = false;
                break;
        }

        if (resourceId > 0) {
            try {
                if (ringPlayer == null) {
                    ringPlayer = new MediaPlayer();
                    ringPlayer.setOnPreparedListener(mp -> onRingPrepared(mp));
                }

                // The completion listener is replaced for every sound, so the engaged-tone
                // chaining applies only to the call recording.
                ringPlayer.setOnCompletionListener(null);
                MediaPlayer.OnCompletionListener ringCompletionListener =
                        engaged ? this::onEngagedCompleted : mp -> onRingCompleted(mp);
                ringPlayer.setOnCompletionListener(ringCompletionListener);
                // Reset comes before the looping and data source changes, so a ringing player can
                // be switched straight to the recording when the call is answered.
                ringPlayer.reset();
                ringPlayer.setLooping(loop);
                AssetFileDescriptor afd = getActivity().getResources().openRawResourceFd(resourceId);
                ringPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                ringPlayer.prepareAsync();
            } catch (Exception ignored) {
            }
        }
    }

    //OnClick methods for all the interactive keys
    private void bindKeyClick(View key) {
        // Every keypad key shares one handler, so each press plays the next tone in the cycle
        // whichever key was hit.
        key.setOnClickListener(v -> onKeyClick(v));
    }

    //Show the volume up hint only once
    private void showVolumeHint() {
        // VOLUME_UP_SHOWN is stored right after the dialog is shown, so later direct calls skip
        // it.
        final boolean hintShown = prefs.getBoolean("VOLUME_UP_SHOWN", false);
        if (!hintShown) {
            new MessageDialog(getActivity(), "If you cannot hear anything make sure your devices volume is turned up!");
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("VOLUME_UP_SHOWN", true);
            editor.apply();
        }
    }

    //Stop and release both the ring player and the click player
    private void releasePlayers() {
        // Stopping only when playing and swallowing exceptions lets this run from both endCall and
        // onStop; the second run finds null fields and does nothing. Nulling makes the next
        // playSound create fresh players.
        try {
            if (ringPlayer != null) {
                if (ringPlayer.isPlaying()) {
                    ringPlayer.stop();
                }
                ringPlayer.release();
                ringPlayer = null;
            }

            if (clickPlayer != null) {
                if (clickPlayer.isPlaying()) {
                    clickPlayer.stop();
                }
                clickPlayer.release();
                clickPlayer = null;
            }
        } catch (Exception ignored) {
        }
    }

    //Browse away from the call
    private void endCall() {
        // After the first tap, repeat taps on the hang-up and end-call buttons do nothing.
        if (!leaving) {
            leaving = true;
            releasePlayers();
            host.navigate("FRAG_GET_CALL");
        }
    }

    //Format a timer value with at least two digits
    private String formatTime(Double actualTime) {
        // The pattern pads to two integer digits and shows a fraction digit only if there is one:
        // 5.0 gives 05 and 42.0 gives 42.
        DecimalFormat timeFormatter = new DecimalFormat("#00.#");
        return timeFormatter.format(actualTime);
    }

    /**
     * Direct-mode ticker. Each message advances the timer one second and posts the next message a
     * second later, until onPause removes pending messages or resumed is false.
     */
    Handler timerHandler = new Handler(new Handler.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (resumed) {
                ticks++;
                seconds++;

                // The first ten ticks run with the timer hidden. At seconds 10 the background
                // changes, the timer appears and counting restarts at 00, so the shown call time
                // starts ten seconds late.
                if (seconds == 10 && !backgroundSwapped) {
                    backgroundSwapped = true;
                    seconds = 0;
                    timerText.setVisibility(View.VISIBLE);
                    backgroundImage.setImageResource(DeviceCheck.getDrawableId(getActivity(), "frame_dark" +
                            prefs.getString("SANTA_SUFFIX", "")));
                }

                if (ticks > 100) {
                    ticks = 0;
                }

                // Rolls seconds into minutes and minutes back to 0 at 60; for example 09:59
                // becomes 10:00 and 59:59 becomes 00:00.
                if (seconds >= 60) {
                    seconds = 0;
                    minutes++;
                    if (minutes >= 60) {
                        minutes = 0;
                    }
                }

                timerText.setText(String.format("%s%s%s",
                        formatTime(minutes), ":", formatTime(seconds)
                ));

                // A new message is posted each tick to keep the one-second chain going; nothing is
                // posted while paused.
                timerHandler.sendMessageDelayed(new Message(), 1000);
            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing here.
            return false;
        }
    });

    //Set up the call screen views
    private void setupViews() {
        // Must run after onViewCreated has set rootView and prefs, since every view is found from
        // rootView and the GRADIENT preference is read here.
        contentPanel = rootView.findViewById(ViewIds.contentPanel);
        final View header = rootView.findViewById(ViewIds.background);
        int gradient = prefs.getInt("GRADIENT", DefaultValues.gradientDefault);
        header.setBackground(ContextCompat.getDrawable(getActivity(), gradient));
        inCallPanel = rootView.findViewById(ViewIds.inCallPanel);
        endCallButton = rootView.findViewById(ViewIds.endCallButton);
        endCallButton.setOnClickListener(v -> onEndCallClick(v));
        incomingPanel = rootView.findViewById(ViewIds.incomingPanel);
        timerText = rootView.findViewById(ViewIds.timerText);
        timerText.setKeepScreenOn(true);
        backgroundImage = rootView.findViewById(ViewIds.backgroundImage);
        // The drawable name joins frame_dark with the stored SANTA_SUFFIX, and
        // DeviceCheck.getDrawableId resolves that name.
        backgroundImage.setImageResource(DeviceCheck.getDrawableId(getActivity(), "frame_dark" + prefs.getString("SANTA_SUFFIX", "")));
        rootView.findViewById(ViewIds.skipButton).setOnClickListener(v -> onSkipClick(v));
        rootView.findViewById(ViewIds.contentPanel).setOnClickListener(v -> onContentPanelClick(v));
        rootView.findViewById(ViewIds.callButton).setOnClickListener(v -> onCallClick(v));
        rootView.findViewById(ViewIds.hangUpButton).setOnClickListener(v -> onHangUpClick(v));

        bindKeyClick(rootView.findViewById(ViewIds.keypadKey1));
        bindKeyClick(rootView.findViewById(ViewIds.keypadKey2));
        bindKeyClick(rootView.findViewById(ViewIds.keypadKey3));
        bindKeyClick(rootView.findViewById(ViewIds.keypadKey4));
        bindKeyClick(rootView.findViewById(ViewIds.keypadKey5));
        bindKeyClick(rootView.findViewById(ViewIds.keypadKey6));
        bindKeyClick(rootView.findViewById(ViewIds.keypadKey7));
        bindKeyClick(rootView.findViewById(ViewIds.keypadKey8));
        bindKeyClick(rootView.findViewById(ViewIds.keypadKey9));
        bindKeyClick(rootView.findViewById(ViewIds.keypadKey10));
        bindKeyClick(rootView.findViewById(ViewIds.keypadKey11));
        bindKeyClick(rootView.findViewById(ViewIds.keypadKey12));

        // Direct mode skips the incoming-call stage: only the end-call button shows, and the timer
        // stays invisible until timerHandler reveals it.
        if (DeviceCheck.isDirectCall()) {
            contentPanel.setVisibility(View.GONE);
            inCallPanel.setVisibility(View.GONE);
            endCallButton.setVisibility(View.VISIBLE);
            timerText.setVisibility(View.INVISIBLE);
            backgroundImage.setImageResource(DefaultValues.callBackground);
        }
    }

    private void onEndCallClick(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        endCall();
    }

    private void onSkipClick(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        host.navigate("FRAG_GET_CALL");
    }

    /**
     * Clearing resumed and removing queued messages from the handler in use stops the one-second
     * chain; onResume restarts it after a one-second delay.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        (DeviceCheck.isDirectCall() ? timerHandler : ringHandler).removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (DeviceCheck.isDirectCall()) {
            timerHandler.sendMessageDelayed(new Message(), 1000);
        } else {
            ringHandler.sendMessageDelayed(new Message(), 1000);
        }
    }

    /**
     * Players are released before the superclass call, so no sound keeps playing once the fragment
     * is stopped.
     */
    @Override
    public void onStop() {
        releasePlayers();
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // prefs must be set before setupViews, which reads it.
        prefs = getActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        setupViews();

        if (getActivity() instanceof CallHost) {
            host = (CallHost) getActivity();
        }

        // Direct mode plays the recording at once and starts the timer from 0. Otherwise seconds
        // 11 seeds ringHandler's countdown, which reaches 0 and starts ringing on the eleventh
        // tick.
        if (DeviceCheck.isDirectCall()) {
            playSound("CALL");
            seconds = 0;
            showVolumeHint();
        } else {
            seconds = 11;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragmentCall, container, false);
    }

    /**
     * Implemented by the hosting activity to switch screens; onViewCreated picks it up only if the
     * activity implements it.
     */
    public interface CallHost {
        void navigate(String screen);
    }

    /**
     * Ring-mode ticker, one message a second. It counts down to the incoming call, vibrates while
     * ringing and counts call time once connected.
     */
    private final Handler ringHandler = new Handler(new Handler.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (resumed) {
                ticks++;

                if (!ringing) {
                    ringCounter++;
                    seconds--;
                    timerText.setText(formatTime(seconds));
                    // Five ticks after they were last shown, the countdown and panel hide, until a
                    // tap on the content panel brings them back.
                    if (ringCounter == 5) {
                        timerText.setVisibility(View.INVISIBLE);
                        inCallPanel.setVisibility(View.INVISIBLE);
                    }

                    // Countdown done: switch to the incoming panel, start the looping ringtone and
                    // reset ticks so the vibration pattern starts from 0.
                    if (seconds < 1) {
                        ticks = 0;
                        contentPanel.setVisibility(View.GONE);
                        inCallPanel.setVisibility(View.GONE);
                        incomingPanel.setVisibility(View.VISIBLE);
                        playSound("RINGTONE");
                        timerText.setText("Incoming\ncall...");
                        timerText.setVisibility(View.VISIBLE);
                        ringing = true;
                    }
                }

                if (!leaving) {
                    if (!connected) { //Only vibrate while ringing before the call is connected
                        if (ringing) {
                            // Vibrates on ticks 1, 2 and 3, skips 4, vibrates on 5, 6 and 7, skips
                            // 8 and so on, giving three half-second buzzes and then a quiet
                            // second. Tick 0, the tick on which ringing starts, is skipped too.
                            if (ticks % 4 != 0 && ticks != 0) {
                                Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                                v.vibrate(500);
                            }
                        }
                    }
                    // The chain continues only until endCall sets leaving.
                    ringHandler.sendMessageDelayed(new Message(), 1000);
                }

                // After answering, seconds counts up from 0 and is shown as mm:ss, with the same
                // rollover as timerHandler.
                if (connected) {
                    seconds++;
                    if (ticks > 100) {
                        ticks = 0;
                    }

                    if (seconds >= 60) {
                        seconds = 0;
                        minutes++;
                        if (minutes >= 60) {
                            minutes = 0;
                        }
                    }
                    timerText.setText(formatTime(minutes) + ":" + formatTime(seconds));
                }
            }
            return false;
        }
    });
}
