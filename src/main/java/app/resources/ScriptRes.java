/*
 * Fixed integer ids for four string-array resources that hold scripts.
 */
package app.resources;

/**
 * Script (string array) resource ids
 */
public abstract class ScriptRes {

  public static int scriptOne = 2130903040;

  public static int scriptTwo = 2130903041;

  public static int scriptThree = 2130903042;

  public static int scriptFour = 2130903043;

}
