package options;

/** Further options for the views of loaded ads. */
public final class ExtraViewOptions {
}
