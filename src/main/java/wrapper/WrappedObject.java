package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** An object handed across a binder as is; the other side unwraps it. */
public interface WrappedObject extends IInterface {
    abstract class Stub extends Binder implements WrappedObject {
        private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The wrapped object of this process behind the binder, else the remote one as its binder. */
        public static WrappedObject asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof WrappedObject ? (WrappedObject) local : () -> binder;
        }
    }
}
