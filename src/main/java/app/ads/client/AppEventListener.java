package app.ads.client;

/** Hears the app events of a loaded ad. */
public interface AppEventListener {
}
