package app.ads.client;

/** What the ad server answered to a load. */
public final class AdResponseInfo {
}
