/*
 * Fixed color resource ids that MessageAdapter uses to tint message bubbles.
 */
package app.resources;

/**
 * Color Ids
 */
public abstract class ColorIds {

  public static int bubbleChild = 2131100435;

  public static int bubbleSanta = 2131100442;

}
