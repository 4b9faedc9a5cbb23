package app.ads.client;

/** The ad inspector's configuration. */
public final class InspectorConfig {
}
