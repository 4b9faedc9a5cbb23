package util;

/** Turns the binder of an object loaded from Google Play services into the interface the caller uses. */
public interface BinderConverter {
    Object convert(Object binder);
}
