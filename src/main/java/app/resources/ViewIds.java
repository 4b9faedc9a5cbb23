/*
 * Fixed integer ids for menu items and views in the layouts, including call controls, countdown
 * fields, keypad keys, the message list and its input, mode buttons and play buttons. All values
 * here are distinct, so an id alone tells which item or view it names. The fields are static but
 * not final, so they are not compile-time constants and cannot serve as switch case labels.
 */
package app.resources;

/**
 * View Ids
 */
public abstract class ViewIds {

  /**
   * Menu item ids; they are consecutive and fall in no other range used by the view ids below.
   */
  public static int menuInstall = 2131296388;

  public static int menuChooseFairy = 2131296389;

  public static int menuChooseSanta = 2131296390;

  public static int menuGradient = 2131296391;

  public static int menuLink = 2131296392;

  public static int menuShare = 2131296393;

  public static int menuPurchase = 2131296394;

  public static int menuInfo = 2131296395;

  public static int characterImage = 2131296396;

  public static int adContainer = 2131296411;

  public static int gradientBackground = 2131296414;

  public static int secondaryPanel = 2131296415;

  public static int inCallCard = 2131296441;

  public static int inCallButton = 2131296461;

  public static int getCallButton = 2131296479;

  public static int textButton = 2131296505;

  public static int moreButton = 2131296514;

  public static int rateButton = 2131296515;

  public static int countdownLayout = 2131296534;

  public static int countdownTitle = 2131296535;

  public static int countdownDays = 2131296540;

  public static int countdownHours = 2131296549;

  public static int countdownMinutes = 2131296677;

  public static int countdownSeconds = 2131296683;

  public static int fragmentContainer = 2131296690;

  public static int contentPanel = 2131296693;

  public static int background = 2131296327;

  public static int inCallPanel = 2131296694;

  public static int endCallButton = 2131296363;

  public static int incomingPanel = 2131296718;

  public static int timerText = 2131296364;

  public static int backgroundImage = 2131296808;

  public static int skipButton = 2131296365;

  public static int callButton = 2131296809;

  public static int hangUpButton = 2131296366;

  /**
   * Keypad key ids are not in numeric order, so code cannot step from one key's id to the next by
   * adding one.
   */
  public static int keypadKey1 = 2131296813;

  public static int keypadKey2 = 2131296367;

  public static int keypadKey3 = 2131296817;

  public static int keypadKey4 = 2131296368;

  public static int keypadKey5 = 2131296818;

  public static int keypadKey6 = 2131296369;

  public static int keypadKey7 = 2131296822;

  public static int keypadKey8 = 2131296370;

  /**
   * MessageAdapter's holder looks this up in each row, so itemLayout must declare it.
   */
  public static int titleViewId = 2131296828;

  public static int keypadKey9 = 2131296371;

  /**
   * The holder shows the message time in this view.
   */
  public static int subtitleViewId = 2131296829;

  public static int keypadKey10 = 2131296372;

  public static int keypadKey11 = 2131296830;

  public static int keypadKey12 = 2131296373;

  public static int messageList = 2131296831;

  public static int hintOverlay = 2131296374;

  public static int messageInput = 2131296375;

  public static int sendButton = 2131296376;

  /**
   * MODE_ONE through PLAY_6 hold one unbroken run of values, but nothing here ties the count of
   * modes or clips to it.
   */
  public static int MODE_ONE = 2131296377;

  public static int MODE_TWO = 2131296378;

  public static int MODE_THREE = 2131296379;

  public static int MODE_FOUR = 2131296380;

  public static int MODE_FIVE = 2131296381;

  public static int PLAY_1 = 2131296382;

  public static int PLAY_2 = 2131296383;

  public static int PLAY_3 = 2131296384;

  public static int PLAY_4 = 2131296385;

  public static int PLAY_5 = 2131296386;

  public static int PLAY_6 = 2131296387;

  public static int RECORD = 2131296832;
}
