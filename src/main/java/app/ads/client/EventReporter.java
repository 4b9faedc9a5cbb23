package app.ads.client;

/** Reports an ad manager's events. */
public interface EventReporter {
}
