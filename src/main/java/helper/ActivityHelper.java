/*
 * Wraps an activity and reports whether isPurchaseMade is true in its private MyPreferences store.
 */
package helper;

import android.app.Activity;
import android.content.Context;

/**
 * The activity's ad-free state: enabled once the purchase is made
 */
public final class ActivityHelper {

  private final Activity activity;

  private ActivityHelper(final Activity activity) {
    this.activity = activity;
  }

  public static ActivityHelper from(final Activity activity) {
    return new ActivityHelper(activity);
  }

  /**
   * Reads the flag on every call, so a purchase recorded later shows at once; it is false until
   * written.
   */
  public boolean isEnabled() {
    return activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
      .getBoolean("isPurchaseMade", false);
  }
}
