package app.resources;

/**
 * Color Ids
 */
public abstract class ColorIds {

  public static int colorA = 2131100435;

  public static int colorB = 2131100442;

}
