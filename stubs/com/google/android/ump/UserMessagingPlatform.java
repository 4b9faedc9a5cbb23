// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump, not served here): its entry point. With no consent required, no form
// is shown and the form callback comes with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import executors.MainThreadExecutor;

public final class UserMessagingPlatform {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        // Never shows a form, and the error is always null.
        MainThreadExecutor.INSTANCE.execute(() -> listener.onConsentFormDismissed(null));
    }
}
