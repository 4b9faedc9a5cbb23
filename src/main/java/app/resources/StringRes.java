package app.resources;

/**
 * Resource ids
 */
public abstract class StringRes {

  public static int textA = 2131886109;

  public static int textB = 2131886112;

  public static int textC = 2131886135;

  public static int textD = 2131886136;

  public static int textE = 2131886158;

  public static int textF = 2131886159;

  public static int textG = 2131886165;

  public static int textH = 2131886183;

  public static int textI = 2131886184;

  public static int textJ = 2131886185;

  public static int textK = 2131886186;

  public static int textL = 2131886187;

  public static int textM = 2131886293;

  public static int textN = 2131886294;

  public static int textO = 2131886312;

  public static int textP = 2131886314;

  public static int textQ = 2131886332;

  public static int textR = 2131886333;

  public static int textS = 2131886335;
}
