/*
 * Runs a scripted text chat that the user unlocks by purchase or by watching a rewarded ad. Once
 * it is unlocked, startTexting loads one string-array script, picked in rotation from a stored
 * counter, and posts its first line five seconds later. Each user message disables input, and five
 * seconds later the script line matching the number of messages sent is posted; the line at index
 * 5 is a format string filled with earlier user answers. Messages that fall due while paused wait
 * in pendingMessage and are delivered from onResume. The single media player for send and reply
 * sounds is released in onStop.
 */
package app.fairy;

import dialogs.MessageDialog;
import dialogs.PurchaseFlow;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.ump.ConsentInformation;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.resources.ChatMessage;
import app.resources.DefaultValues;
import app.resources.ScriptRes;
import app.resources.LayoutRes;
import app.resources.MessageAdapter;
import app.resources.NetworkCheck;
import app.resources.SoundRes;
import app.resources.StringRes;
import app.resources.ViewIds;

public class TextFragment extends Fragment implements PurchaseFlow.PurchaseCallback {
    @Nullable
    private String[] scriptLines;
    /**
     * Set once a script is loaded, so repeat calls to startTexting advance the stored rotation
     * only once per fragment.
     */
    private boolean scriptLoaded;
    /**
     * Follows onResume and onPause; the opening message and replies are added to the list only
     * while it is true.
     */
    private boolean visible = true;
    // A message that fell due while the screen was paused, sent when it resumes
    private @Nullable Runnable pendingMessage;
    /**
     * Set by an earned ad reward. It unlocks texting for this fragment only, unlike the stored
     * isPurchaseMade flag.
     */
    private boolean purchaseUnlocked;
    private View rootView;
    private TextHost host;
    private View hintOverlay;
    private EditText inputField;
    /**
     * Makes the navigation button act only once.
     */
    private boolean leaving;
    private @Nullable SharedPreferences prefs;
    private @Nullable MediaPlayer player;

    private RecyclerView messages;
    private MessageAdapter messageAdapter;
    /**
     * Alternates script lines and user messages, because input stays disabled until each reply
     * arrives. Index 0 is the opening line, odd indexes are user messages and even indexes after 0
     * are replies.
     */
    private final List<ChatMessage> messageData = new ArrayList<>();
    private @Nullable PurchaseFlow purchaseFlow;
    /**
     * Number of user messages sent, which is also the index of the script line that answers the
     * latest one.
     */
    private int sentCount = 0;

    private @Nullable RewardedAd rewardedAd;
    /**
     * Stops a second load starting while one is pending. It is cleared when an ad loads, when
     * loading fails and when showing fails.
     */
    private boolean adLoading;

    public interface TextHost {
        void navigate(String screen);

        void launchPurchase();

        ConsentInformation getConsentInformation();
    }

    /**
     * 24-hour HH:mm in the device locale, stamped on each message when it is created.
     */
    private String currentTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    private ChatMessage createMessage(String content) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setText(content);
        chatMessage.setTime(currentTime());
        return chatMessage;
    }

    /**
     * Reads TEXT_COUNT to choose the script and then stores the next value, so scriptOne is used
     * only on the first chat. Any stored value outside 0 to 3 also gives scriptOne and is
     * incremented.
     */
    private int nextScriptId() {
        int chatNumber = prefs.getInt("TEXT_COUNT", 0);
        int scriptId = 0;

        switch (chatNumber) {
            case 0:
                scriptId = ScriptRes.scriptOne;
                break;
            case 1:
                scriptId = ScriptRes.scriptTwo;
                break;
            case 2:
                scriptId = ScriptRes.scriptThree;
                break;
            case 3:
                scriptId = ScriptRes.scriptFour;
                break;
            default:
                scriptId = ScriptRes.scriptOne;
                break;
        }

            // After the last script the rotation continues with the second one
            if (chatNumber == 3) {
                chatNumber = 1;
            } else {
                chatNumber++;
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("TEXT_COUNT", chatNumber);
            editor.apply();

        return scriptId;
    }

    /**
     * Hides the soft keyboard for whichever view has focus, then shows the hint overlay again;
     * onInputTouch hides the overlay when the input is tapped.
     */
    private void hideKeyboard() {
        try {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }

        } catch (Exception ignored) {
        }
        hintOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter starts empty; refreshMessages hands it messageData each time the list changes.
     */
    private void setupAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        messages.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter();
        messages.setAdapter(messageAdapter);
    }

    private void setupViews() {
        final View header = rootView.findViewById(ViewIds.background);
        final int gradient = prefs.getInt("GRADIENT", DefaultValues.gradientDefault);
        header.setBackground(ContextCompat.getDrawable(getActivity(), gradient));
        messages = rootView.findViewById(ViewIds.messageList);
        messages.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            scrollToLatest(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });
        hintOverlay = rootView.findViewById(ViewIds.hintOverlay);
        setupAdapter();
        inputField = rootView.findViewById(ViewIds.messageInput);
        // Input starts disabled and is enabled only when the opening message or a reply has
        // arrived.
        inputField.setEnabled(false);
        inputField.setKeepScreenOn(true);
        inputField.setOnTouchListener((v, event) -> onInputTouch(v, event));
        inputField.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        rootView.findViewById(ViewIds.sendButton).setOnClickListener(this::onSendClick);
        rootView.findViewById(ViewIds.textButton).setOnClickListener(this::onTextClick);
    }

    //Scroll to the latests message
    private void scrollToLatest(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        messages.scrollToPosition(messageData.size() - 1);
    }

    private boolean onInputTouch(View v, MotionEvent event) {
        hintOverlay.setVisibility(View.GONE);
        // Returning false leaves the touch to the EditText, so it still takes focus.
        return false;
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's Done action sends; returning false lets the input method carry on
        // with its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                sendMessage();
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    private void onSendClick(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        sendMessage();
    }

    /**
     * A second tap does nothing once navigation has started.
     */
    private void onTextClick(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        if (!leaving) {
            leaving = true;
            host.navigate("FRAG_TEXT");
            hideKeyboard();
        }
    }

    /**
     * Called five seconds after a send. It replies now if the screen is showing, otherwise it
     * parks the reply for onResume.
     */
    private void onReplyDelay() {
        if (visible) {
            sendNextReply();
        } else {
            pendingMessage = this::sendNextReply;
        }
    }

    private void onSoundPrepared(MediaPlayer mp) {
        player.start();
    }

    private void onSoundCompleted(MediaPlayer mp) {
        player.reset();
    }

    private void sendOpeningMessage() {
        if (visible) {
            messageData.add(createMessage(scriptLines[0]));
            inputField.setEnabled(true);
            inputField.setHint(getString(StringRes.typeHint));
            playSound("REPLY");
            refreshMessages();
            Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(500);
        } else {
            pendingMessage = this::sendOpeningMessage;
        }
    }

    /**
     * Loads a rewarded ad only when no load is pending and the consent state allows ad requests.
     * The ad is shown as soon as it loads, and earning the reward unlocks texting.
     */
    private void loadRewardedAd() {
        if (adLoading) {
            return;
        }

        ConsentInformation consentInformation = host.getConsentInformation();
        if (consentInformation == null || !consentInformation.canRequestAds()) {
            return;
        }

        adLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(getActivity(), "ca-app-pub-0000000000000000/0000000000", adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
                adLoading = false;
                if (visible) {
                    new MessageDialog(getActivity(), "There was a problem loading the video. Press the blue 'SEND' button to try again.");
                }
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        if (visible) {
                            new MessageDialog(getActivity(), "There was a problem loading the video. Press the blue 'SEND' button to try again.");
                        }
                        adLoading = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });
                // Cleared before showing, so a later SEND can start a new load if this ad is
                // dismissed without a reward.
                adLoading = false;
                    rewardedAd.show(getActivity(), rewardItem -> onReward(rewardItem));
            }

            // The reward unlocks sending for this fragment and loads the script; startTexting
            // ignores repeat calls.
            private void onReward(@NonNull RewardItem rewardItem) {
                purchaseUnlocked = true;
                startTexting();
            }
        });
    }

    public TextFragment() {
        // Required empty public constructor
    }

    public static TextFragment newInstance() {
        return new TextFragment();
    }

    //Handle send clicks
    private void sendMessage() {
        // Sending needs either the stored purchase flag or an earned reward; without both, the
        // purchase flow is offered again.
        if (!prefs.getBoolean("isPurchaseMade", false) && !purchaseUnlocked) {
            startPurchase();
        } else if (inputField.getText().toString().length() > 0) {
            sentCount++;
            playSound("SEND");
            messageData.add(createMessage(inputField.getText().toString().trim()));
            inputField.setText("");
            refreshMessages();

            // The wait hint shows only while a reply is still to come: with six script lines,
            // sends 1 to 5 set it and the sixth does not.
            if (sentCount <= scriptLines.length - 1) {
                inputField.setHint(getString(StringRes.waitHint));
            }

            inputField.setEnabled(false);

            try {
                // Input stays disabled until onReplyDelay runs five seconds later and
                // sendNextReply enables it again.
                new Handler().postDelayed(() -> onReplyDelay(), 5000);
            } catch (Exception ignored) {
            }
        } else {
            new MessageDialog(getActivity(), "Please type a message.");
        }
        // Runs on every path, including the purchase and empty-text cases, so the keyboard closes
        // and the hint overlay returns.
        hideKeyboard();
    }

    //Handle sound effects
    private void playSound(String type) {
        // Only SEND and REPLY map to sounds; any other type leaves resourceId at 0 and plays
        // nothing.
        int resourceId = 0;

        switch (type) {
            case "SEND":
                resourceId = SoundRes.sendSound;
                break;
            case "REPLY":
                resourceId = SoundRes.replySound;
                break;
        }

        if (resourceId > 0) {
            try {
                // One player is created on first use and reused for both sounds. Resetting first
                // cuts off a sound still playing so the new one can load.
                if (player == null) {
                    player = new MediaPlayer();
                    player.setOnPreparedListener(mediaPlayer -> onSoundPrepared(mediaPlayer));
                    player.setOnCompletionListener(mediaPlayer -> onSoundCompleted(mediaPlayer));
                }

                player.reset();
                AssetFileDescriptor afd = getActivity().getResources()
                        .openRawResourceFd(resourceId);
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                player.prepareAsync();
            } catch (Exception ignored) {
            }
        }
    }

    //Play the reply sound and send the next reply message to the user
    private void sendNextReply() {
        int replyId = sentCount;
        String reply = null;
        boolean showSound = false;

        if (replyId < scriptLines.length - 1) {
            showSound = true;
            reply = scriptLines[replyId];
        } else if (replyId == scriptLines.length - 1) {
            showSound = true;
            final String child = messageData.get(1).getText().toLowerCase();
            final String sibling = messageData.get(7).getText().toLowerCase();
            final String pet = messageData.get(9).getText().toLowerCase();
            reply = String.format(scriptLines[5], child, sibling, pet);
        }

        // Past the last line nothing is added, but input is still enabled again below, so the user
        // can keep typing.
        if (showSound) {
            playSound("REPLY");
            messageData.add(createMessage(reply));
            refreshMessages();
            Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(500);
        }

        inputField.setEnabled(true);
        inputField.setHint(getString(StringRes.typeHint));
    }

    //Connect to app purchase flow
    private void startPurchase() {
        // The purchase flow gets this fragment as its callback, so its choices arrive in
        // onPurchase and onWatchAd; without a network only a dialog shows.
        if (NetworkCheck.isNetworkAvailable(getActivity())) {
            purchaseFlow = new PurchaseFlow(this);
        } else {
            new MessageDialog(getActivity(), "Please connect to the internet to setup texting");
        }
    }

    //Stop and release the media player
    private void releasePlayer() {
        // Stops only if playing and swallows errors; nulling the field makes the next playSound
        // build a new player.
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                player = null;
            }
        } catch (Exception e) {
            //Deliberately empty.
        }
    }

    //Handle the message recycler view and auto-scroll to the latest message
    private void refreshMessages() {
        // The same list object is passed every time, and the list then scrolls to its last index.
        messageAdapter.setItems(messageData);
        messages.scrollToPosition(messageData.size() - 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While visible is false, messages that fall due wait in pendingMessage.
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        // Delivers a parked message once and clears it. Only one can be parked, since input stays
        // disabled until each reply is delivered.
        if (pendingMessage != null) {
            pendingMessage.run();
            pendingMessage = null;
        }
    }

    @Override
    public void onStop() {
        releasePlayer();
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        prefs = getActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        setupViews();
        if (getActivity() instanceof TextHost) {
            host = (TextHost) getActivity();
        }

        // Without the stored purchase flag the purchase flow is offered first, and texting starts
        // later from the ad reward or another startTexting call.
        if (!prefs.getBoolean("isPurchaseMade", false)) {
            startPurchase();
        } else {
            startTexting();
        }
    }

    @Override
    public void onPurchase() {
        // The purchase choice from PurchaseFlow is passed on to the host activity.
        host.launchPurchase();
    }

    @Override
    public void onWatchAd() {
        // The ad choice from PurchaseFlow starts a rewarded ad load.
        loadRewardedAd();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragmentText, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads the next script in the rotation at most once, closes the purchase flow if one was
     * shown and posts the opening line after five seconds.
     */
    public void startTexting() {
        if (scriptLoaded) {
            return;
        }
        scriptLines = getResources().getStringArray(nextScriptId());
        scriptLoaded = true;
        if (purchaseFlow != null) {
            purchaseFlow.dismiss();
        }
        inputField.setHint(getString(StringRes.waitHint));

        try {
            new Handler().postDelayed(() -> sendOpeningMessage(), 5000);
        } catch (Exception ignored) {
        }
    }
}
