package app.ads.client;

/** Hears the paid events of an ad. */
public interface PaidEventListener {
}
