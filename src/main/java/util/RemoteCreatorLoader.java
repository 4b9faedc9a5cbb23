package util;

import android.content.Context;

/** Loads a creator from the code of the Google Play services package into this process. */
public final class RemoteCreatorLoader {
    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    /** A new instance of the named class of Google Play services, as the converter makes it. */
    public static Object load(Context context, String className, BinderConverter converter) throws RemoteLoadException {
        try {
            Context playServices = context.createPackageContext(PLAY_SERVICES_PACKAGE, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            return converter.convert(playServices.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            throw new RemoteLoadException(e);
        }
    }
}
