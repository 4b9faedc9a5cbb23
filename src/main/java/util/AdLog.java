/*
 * Logs ads messages under the Ads tag at info, warning and error levels.
 */
package util;

import android.util.Log;

/** The ads client's log. */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * Warning level, with the throwable's stack trace attached.
     */
    public static void logFailure(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logException(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
