package app.resources;

/**
 * View Ids
 */
public abstract class ViewIds {

  public static int viewIdUpperA = 2131296388;

  public static int viewIdUpperB = 2131296389;

  public static int viewIdUpperC = 2131296390;

  public static int viewIdUpperD = 2131296391;

  public static int viewIdUpperE = 2131296392;

  public static int viewIdUpperF = 2131296393;

  public static int viewIdUpperG = 2131296394;

  public static int viewIdUpperH = 2131296395;

  public static int viewIdUpperI = 2131296396;

  public static int viewIdUpperJ = 2131296411;

  public static int viewIdUpperK = 2131296414;

  public static int viewIdUpperL = 2131296415;

  public static int viewIdUpperM = 2131296441;

  public static int viewIdUpperN = 2131296461;

  public static int viewIdUpperO = 2131296479;

  public static int viewIdUpperP = 2131296505;

  public static int viewIdUpperQ = 2131296514;

  public static int viewIdUpperR = 2131296515;

  public static int viewIdUpperS = 2131296534;

  public static int viewIdUpperT = 2131296535;

  public static int viewIdUpperU = 2131296540;

  public static int viewIdUpperV = 2131296549;

  public static int viewIdUpperW = 2131296677;

  public static int viewIdUpperX = 2131296683;

  public static int viewIdUpperY = 2131296690;

  public static int viewIdUpperZ = 2131296693;

  public static int viewIdA = 2131296327;

  public static int viewIdA0 = 2131296694;

  public static int viewIdB = 2131296363;

  public static int viewIdB0 = 2131296718;

  public static int viewIdC = 2131296364;

  public static int viewIdC0 = 2131296808;

  public static int viewIdD = 2131296365;

  public static int viewIdD0 = 2131296809;

  public static int viewIdE = 2131296366;

  public static int viewIdE0 = 2131296813;

  public static int viewIdF = 2131296367;

  public static int viewIdF0 = 2131296817;

  public static int viewIdG = 2131296368;

  public static int viewIdG0 = 2131296818;

  public static int viewIdH = 2131296369;

  public static int viewIdH0 = 2131296822;

  public static int viewIdI = 2131296370;

  public static int titleViewId = 2131296828;

  public static int viewIdJ = 2131296371;

  public static int subtitleViewId = 2131296829;

  public static int viewIdK = 2131296372;

  public static int viewIdK0 = 2131296830;

  public static int viewIdL = 2131296373;

  public static int viewIdL0 = 2131296831;

  public static int viewIdM = 2131296374;

  public static int viewIdN = 2131296375;

  public static int viewIdO = 2131296376;

  public static int viewIdP = 2131296377;

  public static int viewIdQ = 2131296378;

  public static int viewIdR = 2131296379;

  public static int viewIdS = 2131296380;

  public static int viewIdT = 2131296381;

  public static int viewIdU = 2131296382;

  public static int viewIdV = 2131296383;

  public static int viewIdW = 2131296384;

  public static int viewIdX = 2131296385;

  public static int viewIdY = 2131296386;

  public static int viewIdZ = 2131296387;
}
