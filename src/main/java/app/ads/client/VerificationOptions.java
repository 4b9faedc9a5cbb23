package app.ads.client;

/** The server-side verification options of a rewarded ad. */
public final class VerificationOptions {
}
