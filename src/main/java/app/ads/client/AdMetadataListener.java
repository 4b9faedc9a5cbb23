package app.ads.client;

/** Hears changes of an ad's metadata. */
public interface AdMetadataListener {
}
