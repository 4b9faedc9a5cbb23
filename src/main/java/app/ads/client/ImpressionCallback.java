package app.ads.client;

/** Hears the impressions of an ad. */
public interface ImpressionCallback {
}
