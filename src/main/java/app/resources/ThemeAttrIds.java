/*
 * Fixed integer ids of three theme attributes.
 */
package app.resources;

/**
 * Resource ids
 */
public abstract class ThemeAttrIds {

  public static int themeAttrA = 2130772014;

  public static int themeAttrB = 2130772017;

  public static int themeAttrC = 2130772021;
}
