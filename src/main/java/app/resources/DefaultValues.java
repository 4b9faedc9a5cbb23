package app.resources;

/**
 * Drawable resource ids
 */
public abstract class DefaultValues {

  public static int drawableA = 2131230844;

  public static int drawableB = 2131230845;

  public static int drawableC = 2131230902;

  public static int drawableD = 2131231008;
}
