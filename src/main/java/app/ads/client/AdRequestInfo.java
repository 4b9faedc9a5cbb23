package app.ads.client;

/** An ad request as the ad managers take it. */
public final class AdRequestInfo {
}
