package app.resources;

import android.app.Activity;
import android.content.Context;

import helper.ActivityHelper;

/**
 * Device Checkup
 */
public abstract class DeviceCheck {

  public static int getDrawableId(final Context context, final String drawableString) {
    return context.getResources().getIdentifier(drawableString, "drawable",
      context.getPackageName());
  }

  public static boolean isTablet() {
    return false;
  }

  public static boolean isLandscape() {
    return false;
  }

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
