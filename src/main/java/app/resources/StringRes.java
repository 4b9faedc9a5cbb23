/*
 * Fixed integer string resource ids for messages, hints, titles, links, sharing text and the
 * billing product id.
 */
package app.resources;

/**
 * Resource ids
 */
public abstract class StringRes {

  public static int alreadyOwned = 2131886109;

  public static int appName = 2131886112;

  public static int billingNotReady = 2131886135;

  public static int chooseFairy = 2131886136;

  public static int chooseSanta = 2131886158;

  public static int countdownDone = 2131886159;

  public static int countdownTitle = 2131886165;

  public static int fairyWelcome = 2131886183;

  public static int infoMessage = 2131886184;

  /**
   * linkUrl and rateUrl hold ids of strings, not the addresses themselves, so they must be
   * resolved through resources first.
   */
  public static int linkUrl = 2131886185;

  public static int noInternet = 2131886186;

  public static int NO_MICROPHONE = 2131886187;

  /**
   * productId is also a resource id; the actual product identifier is the string it resolves to.
   */
  public static int productId = 2131886293;

  public static int purchaseFailed = 2131886294;

  public static int rateUrl = 2131886312;

  public static int santaWelcome = 2131886314;

  public static int shareText = 2131886332;

  public static int typeHint = 2131886333;

  public static int waitHint = 2131886335;
}
