/*
 * Answers build and device questions: it looks up resource ids by name, reports fixed feature
 * flags for this build, detects an instant app and reads whether ad-free mode is on.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;

import helper.ActivityHelper;

/**
 * Device Checkup
 */
public abstract class DeviceCheck {

  /**
   * Looks up a drawable id by its resource name in this app's package; getIdentifier returns 0
   * when no such resource exists.
   */
  public static int getDrawableId(final Context context, final String drawableString) {
    return context.getResources().getIdentifier(drawableString, "drawable",
      context.getPackageName());
  }

  // A raw resource by name
  public static int getResourceId(final Context context, final String rawString) {
    return context.getResources().getIdentifier(rawString, "raw", context.getPackageName());
  }

  // This build is the Santa app
  public static boolean isSantaApp() {
    return true;
  }

  /**
   * The variant, layout and theme checks from here on return constants rather than inspecting the
   * device.
   */
  public static boolean isFairyApp() {
    return false;
  }

  public static boolean isCountdownApp() {
    return false;
  }

  public static boolean hasSecondaryPanel() {
    return false;
  }

  public static boolean isDirectCall() {
    return false;
  }

  public static boolean isBusy() {
    return false;
  }

  public static boolean isInstantApp(final Context context) {
    return context.getPackageManager().isInstantApp();
  }

  // An instant app is kept small, so it carries only a few recordings
  public static boolean useFewRecordings(final Context context) {
    return isInstantApp(context);
  }

  public static boolean isTablet() {
    return false;
  }

  public static boolean isLandscape() {
    return false;
  }

  /**
   * Any exception from the helper lookup makes this report false instead of reaching the caller.
   */
  public static boolean isAdFree(final Activity activity) {
    boolean result;
    try {
      result = ActivityHelper.from(activity).isEnabled();
    } catch (Exception ex) {
      return false;
    }
    return result;
  }

  public static boolean isSupported() {
    return true;
  }

  public static boolean isDarkTheme() {
    return false;
  }

}
