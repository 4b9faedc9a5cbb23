package util;

import android.os.Handler;
import android.os.Looper;

/** The ads client's handler on the main thread. */
public final class HandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
