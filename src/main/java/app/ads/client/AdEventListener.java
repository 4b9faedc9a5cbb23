package app.ads.client;

/** Hears how an ad manager's load ends. */
public interface AdEventListener {
    void onAdFailedToLoad(int errorCode);
}
