/*
 * Fixed integer resource ids for audio: numbered clips, an intro, key tones and send and reply
 * sounds.
 */
package app.resources;

/**
 * Resource ids
 */
public abstract class SoundRes {

  public static int CLIP_1 = 2131820544;

  public static int CLIP_2 = 2131820545;

  public static int CLIP_3 = 2131820546;

  /**
   * The clip ids are not consecutive, so code must use each field instead of adding an offset to
   * CLIP_1.
   */
  public static int CLIP_4 = 2131820549;

  public static int CLIP_5 = 2131820553;

  public static int CLIP_6 = 2131820554;

  public static int INTRO = 2131820555;

  public static int keyToneOne = 2131820556;

  public static int keyToneTwo = 2131820557;

  public static int keyToneThree = 2131820562;

  public static int replySound = 2131820563;

  public static int sendSound = 2131820564;
}
