package app.ads.client;

/** The size of the ad an ad manager loads. */
public final class AdSizeInfo {
}
