package app.ads.client;

/** Hears how a load with a callback ends. */
public interface LoadCallback {
}
