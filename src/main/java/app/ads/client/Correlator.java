package app.ads.client;

/** Ties the ads of one page view together. */
public final class Correlator {
}
