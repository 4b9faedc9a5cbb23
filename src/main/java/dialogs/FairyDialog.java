/*
 * Shows a two-button dialog as soon as it is constructed. Either button writes the fairy number
 * and a chosen flag to the private MyPreferences store, then runs the callback.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lets the child choose one of the two fairies, keeps the choice, then runs onChosen.
 */
public class FairyDialog {

    /**
     * The positive button stores 1 and the negative button stores 2; dismissing without a button
     * stores nothing and never runs onChosen.
     */
    public FairyDialog(Context context, String message, Runnable onChosen) {
        SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Fairy 1", (dialog, which) -> choose(prefs, 1, onChosen))
                .setNegativeButton("Fairy 2", (dialog, which) -> choose(prefs, 2, onChosen))
                .show();
    }

    /**
     * apply() writes to disk asynchronously, but onChosen already sees the new values in the
     * in-memory preferences.
     */
    private static void choose(SharedPreferences prefs, int fairyNumber, Runnable onChosen) {
        prefs.edit()
                .putInt("FAIRY_NUMBER", fairyNumber)
                .putBoolean("FAIRY_CHOSEN", true)
                .apply();
        onChosen.run();
    }
}
