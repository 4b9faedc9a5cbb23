package app.resources;

/**
 * Menu resource id
 */
public abstract class MenuRes {

  /**
   * Must equal the id the built resources give the menu; it is not read from them.
   */
  public static int main = 2131623936;
}
