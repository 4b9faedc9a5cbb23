// Stand-in for Google Play Instant (com.google.android.gms.instantapps, not served here): the install prompt
// starts the intent it is given.
package com.google.android.gms.instantapps;

import android.app.Activity;
import android.content.Intent;

public final class InstantApps {

    private InstantApps() {
    }

    public static void showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
        activity.startActivityForResult(postInstallIntent, requestCode);
    }
}
