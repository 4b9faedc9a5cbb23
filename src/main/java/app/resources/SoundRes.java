package app.resources;

/**
 * Resource ids
 */
public abstract class SoundRes {

  public static int stringA = 2131820544;

  public static int stringB = 2131820545;

  public static int stringC = 2131820546;

  public static int stringD = 2131820549;

  public static int stringE = 2131820553;

  public static int stringF = 2131820554;

  public static int stringG = 2131820555;

  public static int stringH = 2131820556;

  public static int stringI = 2131820557;

  public static int stringJ = 2131820562;

  public static int stringK = 2131820563;

  public static int stringL = 2131820564;
}
