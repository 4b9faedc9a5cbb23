/*
 * Fixed drawable resource ids for the gradient backgrounds, the call background and the message
 * bubble.
 */
package app.resources;

/**
 * Drawable resource ids
 */
public abstract class DefaultValues {

  public static int gradientDefault = 2131230844;

  public static int gradientAlt = 2131230845;

  public static int callBackground = 2131230902;

  public static int bubble = 2131231008;
}
