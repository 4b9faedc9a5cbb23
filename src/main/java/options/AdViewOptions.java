package options;

/** Options for the views of loaded ads. */
public final class AdViewOptions {
}
