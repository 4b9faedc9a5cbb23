/*
 * The dialog shows itself when it is made. Settings calls the activity's openAppSettings, and
 * Cancel only closes it.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Explains a refused permission; its settings choice calls the activity's Listener.
 */
public class PermissionDialog {

    public interface Listener {
        void openAppSettings();
    }

    public PermissionDialog(Context context, String message) {
        // The context must implement Listener, or pressing Settings throws ClassCastException.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Settings", (dialog, which) -> ((Listener) context).openAppSettings())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
