package app.ads.client;

/** Loads the ads an ad manager was set up for. */
public interface AdLoader {
    void loadAd(AdRequestInfo request);
}
