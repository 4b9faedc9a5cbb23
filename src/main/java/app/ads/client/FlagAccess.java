package app.ads.client;

import com.google.android.gms.internal.ads.yg;

/** Reads the ads flags; nothing here sets them, so each has its default. */
final class FlagAccess {
    private static final FlagAccess CURRENT = new FlagAccess();

    static FlagAccess current() {
        return CURRENT;
    }

    Object getValue(yg flag) {
        return flag.a();
    }
}
