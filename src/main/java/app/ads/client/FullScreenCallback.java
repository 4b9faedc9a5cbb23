package app.ads.client;

/** Hears the full screen content of an ad open and close. */
public interface FullScreenCallback {
}
