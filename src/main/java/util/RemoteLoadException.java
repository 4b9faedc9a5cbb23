package util;

/** Google Play services could not give the creator asked for. */
public final class RemoteLoadException extends Exception {
    public RemoteLoadException(Throwable cause) {
        super(cause);
    }
}
