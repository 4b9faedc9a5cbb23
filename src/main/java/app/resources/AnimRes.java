/*
 * Static copies of three generated R.anim ids.
 */
package app.resources;

import com.synolio.basevoicemail.R;

/**
 * Animation resource ids
 */
public abstract class AnimRes {

  /**
   * These fields are public and not final, so any caller can reassign them.
   */
  public static int enter = R.anim.enter;

  public static int exit = R.anim.exit;

  public static int shared = R.anim.shared;
}
