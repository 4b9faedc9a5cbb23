package app.fairy;

import dialogs.MessageDialog;
import dialogs.PermissionDialog;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.util.Map;

import app.resources.DefaultValues;
import app.resources.DeviceCheck;
import app.resources.LayoutRes;
import app.resources.SoundRes;
import app.resources.StringRes;
import app.resources.ViewIds;

public class SantaCallFragment extends Fragment
{
	// Constants
	//
	private static final String FRAG_IN_CALL = "FRAG_IN_CALL";

	private static final String FAIRY_NUMBER = "FAIRY_NUMBER";
	private static final String SANTA_SUFFIX = "SANTA_SUFFIX";
	private static final String VOLUME_UP_SHOWN = "VOLUME_UP_SHOWN";
	/**
	 * Stored under the app's files directory; shared by the recorder and the mode 7 playback.
	 */
	private static final String REC_FILENAME = "RECORDED_FILENAME.3gp";
	//
	private static final double TEN_SECONDS = 10.0;


	// Interface Code
	//
	private CallListener listener;

	/**
	 * Called with FRAG_IN_CALL once the call ends.
	 */
	public interface CallListener
	{
		void navigate(String fragment);
	} // end public interface CallListener


	// Data Declarations
	//
	private int soundReference = 0;
	/**
	 * Mode chosen by the last mode button, kept until the permission check completes.
	 */
	private int loadFileModeNumber = 0;

	private double ticks;
	private double seconds;
	private double minutes;

	private TextView timerText;
	private ImageView frame;

	private SharedPreferences myPreferences;

	/**
	 * Set once by the clock after ten seconds and never cleared by the code here.
	 */
	private boolean tenSeconds;
	private boolean recording;
	private boolean callEnded;
	private boolean clockRunning;

	private MediaRecorder recorder;
	private MediaPlayer mediaPlayer;
	private MediaPlayer clipMediaPlayer;

	private View rootView;


	// Request a permission launcher (must be set before onCreate() is called)
	//
	private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
		this::onPermissionResult);


	// Handler Interface Code
	//
	private final Handler clockHandler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg)
		{
			// The tick chain runs only while clockRunning is set; each tick re-posts itself one
			// second later, so clearing the flag or removing messages ends the chain.
			if (clockRunning)
			{
				ticks++;
				seconds++;

				// Exact double comparison holds because seconds starts at 0 and only ever grows by
				// whole steps of 1.0. The first ten ticks are a lead-in, and resetting seconds
				// makes the visible timer start from 00:00.
				if (seconds == TEN_SECONDS && !tenSeconds)
				{
					// Stamp the start time
					//
					tenSeconds = true;
					seconds = 0;

					// Show the timer
					//
					timerText.setVisibility(View.VISIBLE);

					// Switch to the dark frame
					//
					updateFrame(true);
				} // end if (seconds == TEN_SECONDS && !tenSeconds)

				if (ticks > 100)
				{
					ticks = 0;
				} // end if (ticks > 100)

				if (seconds >= 60)
				{
					// Go back to the start
					//
					seconds = 0;

					// And increment per min.
					//
					minutes++;

					// Reset after 60 minutes
					//
					if (minutes >= 60)
					{
						// With both counters wrapping at 60 the display runs from 00:00 to 59:59
						// and then starts over.
						minutes = 0;
					} // end if (minutes >= 60)
				} // end if (seconds >= 60)

				// "#00.#" pads to two integer digits and shows a fraction only when non-zero,
				// which never happens here; minutes 3 and seconds 7 give "03:07".
				timerText.setText(String.format("%s%s%s", formatTime(minutes), ":", formatTime(seconds)));

				// Each tick fires 1000 ms after the previous one finished, so the timer drifts
				// slightly behind real time.
				clockHandler.sendMessageDelayed(new Message(), 1000);
			} // end if (clockRunning)

			// Returning false lets the Handler's own handleMessage run as well.
			return false;
		} // end public boolean handleMessage(Message msg)
	}); // end private final Handler clockHandler = new Handler(new Handler.Callback()


	// Static Methods
	//
	public static SantaCallFragment newInstance()
	{
		// Created a new instance of this fragment
		//
		return new SantaCallFragment();
	} // end public static SantaCallFragment newInstance()


	// Class Methods
	//
	private void playSMSIntro()
	{
		// Three key tones rotate on successive calls; any soundReference from 2 upward plays the
		// third tone and wraps to 0.
		int soundId;

		// Cycle through the intro clips
		//
		switch (soundReference)
		{
			case 0:
				soundId = SoundRes.keyToneOne;
				soundReference++;

				break;

			case 1:
				soundId = SoundRes.keyToneTwo;
				soundReference++;

				break;

			default:
				soundId = SoundRes.keyToneThree;
				soundReference = 0;
		} // end switch (soundReference)

		try
		{
			// Create the media player on first use
			//
			if (mediaPlayer == null)
			{
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setOnPreparedListener(this::onSoundPrepared);
			} // end if (mediaPlayer == null)

			// The prepared listener is attached once at creation, but the completion listener is
			// re-attached on every call.
			mediaPlayer.setOnCompletionListener(this::onSoundCompleted);

			// Set up the media player once prepared
			//
			mediaPlayer.reset();
			AssetFileDescriptor file = getActivity().getResources().openRawResourceFd(soundId);
			mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			// The descriptor may be closed once setDataSource has returned.
			file.close();
			// Playback starts in onSoundPrepared once the asynchronous prepare completes.
			mediaPlayer.prepareAsync();
		} // end try
		catch (Exception e)
		{
			// Ignore playback errors
		} // end catch (Exception e)
	} // end private void playSMSIntro()

	private void onSoundPrepared(MediaPlayer player)
	{
		// Media is ready to play
		//
		mediaPlayer.start();
	} // end private void onSoundPrepared(MediaPlayer player)

	private void onSoundCompleted(MediaPlayer player)
	{
		// Reset the player once playback is complete
		//
		mediaPlayer.reset();
	} // end private void onSoundCompleted(MediaPlayer player)

	/**
	 * Does nothing until the first ten seconds have passed. Any clip or recording in progress is
	 * stopped and released first. An unknown mode leaves clipMediaPlayer null, so nothing plays.
	 */
	private void playMedia(int mode)
	{
		// Check that the first ten seconds have passed
		//
		if (tenSeconds)
		{
			// Make sure that the clip player is not still running
			//
			stopMedia();

			// Set up media player depending on mode
			//
			switch (mode)
			{
				case 1:
					clipMediaPlayer = MediaPlayer.create(getActivity(), SoundRes.CLIP_1);
					clipMediaPlayer.setOnCompletionListener(player -> onPlaybackCompleted(mode, player));
					break;

				case 2:
					clipMediaPlayer = MediaPlayer.create(getActivity(), SoundRes.CLIP_2);
					clipMediaPlayer.setOnCompletionListener(player -> onPlaybackCompleted(mode, player));
					break;

				case 3:
					clipMediaPlayer = MediaPlayer.create(getActivity(), SoundRes.CLIP_3);
					clipMediaPlayer.setOnCompletionListener(player -> onPlaybackCompleted(mode, player));
					break;

				case 4:
					clipMediaPlayer = MediaPlayer.create(getActivity(), SoundRes.CLIP_4);
					break;

				case 5:
					clipMediaPlayer = MediaPlayer.create(getActivity(), SoundRes.CLIP_5);
					break;

				case 6:
					clipMediaPlayer = MediaPlayer.create(getActivity(), SoundRes.CLIP_6);
					break;

				case 7:
					// The personal recording
					//
					try
					{
						clipMediaPlayer = new MediaPlayer();
						clipMediaPlayer.setDataSource(getActivity().getFilesDir() + "/" + REC_FILENAME);
						clipMediaPlayer.prepare();
					} // end try
					catch (Exception e)
					{
						e.printStackTrace();
					} // end catch (Exception e)

					clipMediaPlayer.setOnCompletionListener(player -> onPlaybackCompleted(mode, player));
					break;

				default:
					break;
			} // end switch (mode)

			// Play the clip
			//
			if (clipMediaPlayer != null)
			{
				clipMediaPlayer.start();
			} // end if (clipMediaPlayer != null)
		} // end if (tenSeconds)
	} // end private void playMedia(int mode)

	/**
	 * Clips 1 to 3 lead into recording the user, and the personal recording leads into clip 5.
	 * Clip 5 has no completion listener, so that chain ends there. Nothing chains once the
	 * fragment has paused.
	 */
	private void onPlaybackCompleted(int mode, MediaPlayer player)
	{
		// Only continue while the clock is running
		//
		if (clockRunning)
		{
			// After the personal recording play the fifth clip
			//
			if (mode == 7)
			{
				playMedia(5);
			} // end if (mode == 7)
			else
			{
				startRecording();
			} // end else
		} // end if (clockRunning)
	} // end private void onPlaybackCompleted(int mode, MediaPlayer player)

	private void playStartupFile()
	{
		// Start the intro file for all users
		//
		clipMediaPlayer = MediaPlayer.create(getActivity(), SoundRes.INTRO);

		// Start the intro
		//
		if (clipMediaPlayer != null)
		{
			clipMediaPlayer.start();
		} // end if (clipMediaPlayer != null)
	} // end private void playStartupFile()

	/**
	 * Records into the same file that mode 7 plays back, so each recording replaces the previous
	 * one. The recording runs until the next stopMedia call, which comes from playMedia, endCall
	 * or onStop.
	 */
	private void startRecording()
	{
		// Make sure that this device has a microphone
		//
		if (hasMicrophone())
		{
			// Initialise the media recorder
			//
			try
			{
				recorder = new MediaRecorder();
				// MediaRecorder requires this order: source, then format, then output file and
				// encoder, then prepare, then start.
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				recorder.setOutputFile(getActivity().getFilesDir() + "/" + REC_FILENAME);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				recorder.prepare();
				recorder.start();
				// Set only after start succeeded; stopMedia stops the recorder only while this is
				// true.
				recording = true;
			} // end try
			catch (Exception e)
			{
				e.printStackTrace();

				// Release the half set up recorder
				//
				recorder.release();
				recorder = null;
			} // end catch (Exception e)
		} // end if (hasMicrophone())
		else
		{
			// Inform user that it's not possible to record
			//
			Toast toast = Toast.makeText(getActivity(), "Unable To Record As No Microphone Found", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} // end else
	} // end private void startRecording()

	/**
	 * Fairy numbers 1 and 2 use fixed drawables; any other number builds the name from the stored
	 * suffix. getIdentifier returns 0 when no drawable has that name.
	 */
	private void updateFrame(boolean timerTen)
	{
		int fairyNumber = myPreferences.getInt(FAIRY_NUMBER, 0);

		if (fairyNumber == 1)
		{
			// Use included images
			//
			frame.setImageResource(getDrawableId(timerTen ? "frame_dark_1" : "frame_1"));
		} // end if (fairyNumber == 1)
		else if (fairyNumber == 2)
		{
			// Use included images
			//
			frame.setImageResource(getDrawableId(timerTen ? "frame_dark_2" : "frame_2"));
		} // end else if (fairyNumber == 2)
		else
		{
			// Get default suffix
			//
			String suffix = myPreferences.getString(SANTA_SUFFIX, "");

			// Set the timer image
			//
			frame.setImageResource(getDrawableId(timerTen ? "frame_dark" + suffix : "frame" + suffix));
		} // end else
	} // end private void updateFrame(boolean timerTen)

	/**
	 * The hint appears only the first time; the flag is written asynchronously by apply().
	 */
	private void showVolumeHint()
	{
		// Check for a shown flag
		//
		if (!myPreferences.getBoolean(VOLUME_UP_SHOWN, false))
		{
			// Hint to check the volume is loud enough
			//
			new MessageDialog(getActivity(), "If you cannot hear anything make sure your devices volume is turned up!");

			// Remember that the hint has been shown
			//
			SharedPreferences.Editor editor = myPreferences.edit();
			editor.putBoolean(VOLUME_UP_SHOWN, true);
			editor.apply();
		} // end if (!myPreferences.getBoolean(VOLUME_UP_SHOWN, false))
	} // end private void showVolumeHint()

	/**
	 * The clip player is released before the recorder. Both fields end up null, so repeated calls
	 * are harmless.
	 */
	private void stopMedia()
	{
		// Make sure that the clip player IS still running
		//
		try
		{
			if (clipMediaPlayer != null)
			{
				if (clipMediaPlayer.isPlaying())
				{
					clipMediaPlayer.stop();
				} // end if (clipMediaPlayer.isPlaying())

				clipMediaPlayer.release();
				clipMediaPlayer = null;
			} // end if (clipMediaPlayer != null)
			if (recording)
			{
				if (recorder != null)
				{
					// stop() throws when it comes too soon after start(); release all the same
					//
					try
					{
						recorder.stop();
					} // end try
					finally
					{
						recorder.release();
						recording = false;
						recorder = null;
					} // end finally
				} // end if (recorder != null)
			} // end if (recording)
		} // end try
		catch (Exception ignored)
		{
		} // end catch (Exception ignored)
	} // end private void stopMedia()

	private String formatTime(Double number)
	{
		return new DecimalFormat("#00.#").format(number);
	} // end private String formatTime(Double number)

	private int getDrawableId(String drawableName)
	{
		// The trick to finding a drawable id with a string
		//
		return getActivity().getResources().getIdentifier(drawableName, "drawable", getActivity().getPackageName());
	} // end private int getDrawableId(String drawableName)

	private boolean hasMicrophone()
	{
		// Get the package manager
		//
		PackageManager pmanager = getActivity().getPackageManager();

		// Check that there is a microphone
		//
		return pmanager != null && pmanager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
	} // end private boolean hasMicrophone()

	private void bindClick(int viewId)
	{
		rootView.findViewById(viewId).setOnClickListener(this::onPlayClick);
	} // end private void bindClick(int viewId)

	private void setupViews()
	{
		// The GRADIENT preference holds a drawable resource id.
		rootView.findViewById(ViewIds.background).setBackground(ContextCompat.getDrawable(getActivity(), myPreferences.getInt("GRADIENT", DefaultValues.gradientDefault)));

		// Get references to the form components
		//
		timerText = rootView.findViewById(ViewIds.timerText);
		// Hidden until the ten-second lead-in ends, although its text is updated from the first
		// tick.
		timerText.setVisibility(View.INVISIBLE);

		frame = rootView.findViewById(ViewIds.backgroundImage);
		// Keeps the screen awake for as long as this view is on screen.
		frame.setKeepScreenOn(true);

		rootView.findViewById(ViewIds.MODE_ONE).setOnClickListener(this::onModeOneClick);
		rootView.findViewById(ViewIds.MODE_TWO).setOnClickListener(this::onModeTwoClick);
		rootView.findViewById(ViewIds.MODE_THREE).setOnClickListener(this::onModeThreeClick);

		bindClick(ViewIds.PLAY_1);
		bindClick(ViewIds.PLAY_2);
		bindClick(ViewIds.PLAY_3);
		bindClick(ViewIds.PLAY_4);
		bindClick(ViewIds.PLAY_5);
		bindClick(ViewIds.PLAY_6);

		rootView.findViewById(ViewIds.RECORD).setOnClickListener(this::onRecordClick);
		rootView.findViewById(ViewIds.MODE_FOUR).setOnClickListener(this::onModeFourClick);
		rootView.findViewById(ViewIds.MODE_FIVE).setOnClickListener(this::onModeFiveClick);
		rootView.findViewById(ViewIds.endCallButton).setOnClickListener(this::onEndCallClick);
	} // end private void setupViews()
	
	private void onPlayClick(View view)
	{
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		playSMSIntro();
	} // end private void onPlayClick(View view)
	
	/**
	 * Unlike modes two and three, mode one is not gated by DeviceCheck.isBusy().
	 */
	private void onModeOneClick(View view)
	{
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		if (hasMicrophone())
		{
			// Save the clip type
			//
			loadFileModeNumber = 1;

			// Check for permission
			//
			checkPermission();
		} // end if (hasMicrophone())
		else
		{
			new MessageDialog(getActivity(), getString(StringRes.NO_MICROPHONE));
		} // end else
	} // end private void onModeOneClick(View view)

	private void onModeTwoClick(View view)
	{
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		if (!DeviceCheck.isBusy())
		{
			if (hasMicrophone())
			{
				// Save the clip type
				//
				loadFileModeNumber = 2;

				// Check for permission
				//
				checkPermission();
			} // end if (hasMicrophone())
			else
			{
				new MessageDialog(getActivity(), getString(StringRes.NO_MICROPHONE));
			} // end else

		} // end if (!DeviceCheck.isBusy())
		else
		{
			// Play the intro instead
			//
			playSMSIntro();
		} // end else
	} // end private void onModeTwoClick(View view)

	private void onModeThreeClick(View view)
	{
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		if (!DeviceCheck.isBusy())
		{
			if (hasMicrophone())
			{
				// Save the clip type
				//
				loadFileModeNumber = 3;

				// Check for permission
				//
				checkPermission();
			} // end if (hasMicrophone())
			else
			{
				new MessageDialog(getActivity(), getString(StringRes.NO_MICROPHONE));
			} // end else

		} // end if (!DeviceCheck.isBusy())
		else
		{
			// Play the intro instead
			//
			playSMSIntro();
		} // end else
	} // end private void onModeThreeClick(View view)

	private void onRecordClick(View view)
	{
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		// Mode 7 replays the user's last recording.
		if (tenSeconds)
		{
			if (hasMicrophone())
			{
				// Play the personal recording
				//
				playMedia(7);
			} // end if (hasMicrophone())
			else
			{
				new MessageDialog(getActivity(), getString(StringRes.NO_MICROPHONE));
			} // end else

		} // end if (tenSeconds)
		else
		{
			// Play the intro instead
			//
			playSMSIntro();
		} // end else
	} // end private void onRecordClick(View view)

	private void onModeFourClick(View view)
	{
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		if (tenSeconds && !DeviceCheck.isBusy())
		{
			playMedia(4);
		} // end if (tenSeconds && !DeviceCheck.isBusy())
		else
		{
			// Play the intro instead
			//
			playSMSIntro();
		} // end else
	} // end private void onModeFourClick(View view)

	private void onModeFiveClick(View view)
	{
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

		if (tenSeconds)
		{
			if (hasMicrophone())
			{
				playMedia(5);
			} // end if (hasMicrophone())
			else
			{
				new MessageDialog(getActivity(), getString(StringRes.NO_MICROPHONE));
			} // end else
		} // end if (tenSeconds)
		else
		{
			// Play the intro instead
			//
			playSMSIntro();
		} // end else

	} // end private void onModeFiveClick(View view)

	private void onEndCallClick(View view)
	{
		view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		endCall();
	} // end private void onEndCallClick(View view)
	
	/**
	 * Before the first ten seconds every mode button just plays a key tone. Once permission is
	 * held, the clip plays straight away.
	 */
	private void checkPermission()
	{
		// Before the first ten seconds only the intro is played
		//
		if (!tenSeconds)
		{
			playSMSIntro();
			return;
		} // end if (!tenSeconds)

		// Check if permission exists to access the microphone
		//
		if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
		{
			// Request Permission
			//
			String[] permissions = {Manifest.permission.RECORD_AUDIO};
			permissionLauncher.launch(permissions);
		} // end if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
		else
		{
			playMedia(loadFileModeNumber);
		} // end else
	} // end private void checkPermission()

	/**
	 * Only the RECORD_AUDIO entry is acted on. An empty result, as when the request is cancelled,
	 * does nothing.
	 */
	private void onPermissionResult(Map<String, Boolean> result)
	{
		// Check for all permissions
		//
		for (Map.Entry<String, Boolean> next : result.entrySet())
		{
			if (next.getKey().equals(Manifest.permission.RECORD_AUDIO))
			{
				if (next.getValue())
				{
					playMedia(loadFileModeNumber);
				} // end if (next.getValue())
				else
				{
					new PermissionDialog(getActivity(), "Allow permission to access the microphone in device settings to use this feature.");
				} // end else
			} // end if (next.getKey().equals(Manifest.permission.RECORD_AUDIO))
		} // end for (Map.Entry<String, Boolean> next : result.entrySet())
	} // end private void onPermissionResult(Map<String, Boolean> result)

	private void endCall()
	{
		// Check for an already terminated call
		//
		if (!callEnded)
		{
			callEnded = true;
			stopMedia();

			// Trigger the call event
			//
			listener.navigate(FRAG_IN_CALL);
		} // end if (!callEnded)
	} // end private void endCall()


	// Standard lifecycle methods
	//
	@Override
	public void onPause()
	{
		super.onPause();

		// Stop the clock
		//
		clockRunning = false;
		// Pending ticks must be removed as well as the flag cleared; otherwise onResume would post
		// a second chain and the clock would advance twice per second.
		clockHandler.removeCallbacksAndMessages(null);
	} // end public void onPause()

	@Override
	public void onResume()
	{
		super.onResume();

		// Start the clock
		//
		clockRunning = true;
		clockHandler.sendMessageDelayed(new Message(), 1000);
	} // end public void onResume()

	/**
	 * Releases the clip player and recorder, then the key tone player, before the superclass
	 * stops.
	 */
	@Override
	public void onStop()
	{
		// Stop and release if required
		//
		stopMedia();

		// Stop and release the media player
		//
		try
		{
			if (mediaPlayer != null)
			{
				if (mediaPlayer.isPlaying())
				{
					mediaPlayer.stop();
				} // end if (mediaPlayer.isPlaying())

				mediaPlayer.release();
				mediaPlayer = null;
			} // end if (mediaPlayer != null)
		} // end try
		catch (Exception ignored)
		{
		} // end catch (Exception ignored)

		super.onStop();
	} // end public void onStop()

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the content
		//
		return inflater.inflate(LayoutRes.SANTA_CALL, container, false);
	} // end public View onCreateView(...)

	/**
	 * Order matters: setupViews needs rootView and the preferences, and updateFrame needs the
	 * frame view found by setupViews.
	 */
	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Save a reference to the root view for setupViews() to use
		//
		rootView = view;

		// Get the shared preferences
		//
		myPreferences = getActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

		setupViews();

		// Obtain the interface
		//
		if (getActivity() instanceof CallListener)
		{
			listener = (CallListener) getActivity();
		} // end if (getActivity() instanceof CallListener)

		// Set the frame image to match the number setting
		//
		updateFrame(false);

		// Play the startup file
		//
		playStartupFile();

		// Remind the user to turn the volume up
		//
		showVolumeHint();
	}
} // end public class SantaCallFragment extends Fragment
