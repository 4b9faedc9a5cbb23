package app.ads.client;

/** Controls the video of a loaded ad. */
public interface VideoControllerHandle {
}
