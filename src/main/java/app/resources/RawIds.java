package app.resources;

/**
 * Resource id
 */
public abstract class RawIds {

  public static int main = 2131623936;
}
