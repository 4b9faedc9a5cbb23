package app.resources;

/**
 * Resource id
 */
public abstract class RawIds {

  public static int rawA = 2131623936;
}
