package app.ads.client;

/** The video options of an ad request. */
public final class VideoOptionsInfo {
}
