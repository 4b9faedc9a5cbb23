package dialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message with an OK button; shows itself when made.
 */
public class MessageDialog {

    public MessageDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
