package dialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message that offers to install the full app; its install choice calls the activity's Listener.
 */
public class InfoDialog {

    public interface Listener {
        void onInstallClicked();
    }

    /**
     * The context must implement Listener, or the install choice throws ClassCastException. The
     * dialog shows at once.
     */
    public InfoDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Install", (dialog, which) -> ((Listener) context).onInstallClicked())
                .setNegativeButton("Not now", null)
                .show();
    }
}
