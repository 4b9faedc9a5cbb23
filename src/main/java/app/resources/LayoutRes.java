/*
 * Fixed integer layout resource ids; MessageAdapter inflates itemLayout for every row it creates.
 */
package app.resources;

/**
 * Layout Resource ids
 */
public abstract class LayoutRes {

  public static int activityMain = 2131492892;

  public static int fragmentCall = 2131492894;

  public static int SANTA_CALL = 2131492895;

  public static int fragmentText = 2131492898;

  public static int layoutResE = 2131492900;

  public static int layoutResF = 2131492901;

  public static int layoutResG = 2131492902;

  public static int layoutResH = 2131492923;

  public static int layoutResI = 2131492924;

  public static int layoutResJ = 2131492925;

  /**
   * Row layout for MessageAdapter; it must declare the views with ids titleViewId and
   * subtitleViewId, which the holder looks up.
   */
  public static int itemLayout = 2131492995;
}
