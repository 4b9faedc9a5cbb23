package wrapper;

/** Wraps an object of this process for a binder call. */
public final class ObjectWrapper extends WrappedObject.Stub {
    /** The one field, which the other side reads by reflection to unwrap. */
    private final Object wrapped;

    private ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static WrappedObject wrap(Object object) {
        return new ObjectWrapper(object);
    }
}
