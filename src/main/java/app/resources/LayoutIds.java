package app.resources;

/**
 * Resource ids
 */
public abstract class LayoutIds {

  public static int layoutA = 2130903040;

  public static int layoutB = 2130903041;

  public static int layoutC = 2130903042;

  public static int layoutD = 2130903043;

}
