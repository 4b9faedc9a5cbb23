package app.ads.client;

/** Hears the clicks on an ad. */
public interface AdClickListener {
}
