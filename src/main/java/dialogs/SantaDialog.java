/*
 * Shows a three-button dialog as soon as it is constructed. Each button stores a picture-name
 * suffix and a chosen flag in MyPreferences, then runs the callback.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lets the child choose a Santa (the suffix of the frame pictures), keeps the choice, then runs onChosen.
 */
public class SantaDialog {

    public SantaDialog(Context context, String message, Runnable onChosen) {
        SharedPreferences prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        // The positive, neutral and negative buttons store "", "_jolly" and "_snowy"; dismissing
        // without a button stores nothing and skips onChosen.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Classic Santa", (dialog, which) -> choose(prefs, "", onChosen))
                .setNeutralButton("Jolly Santa", (dialog, which) -> choose(prefs, "_jolly", onChosen))
                .setNegativeButton("Snowy Santa", (dialog, which) -> choose(prefs, "_snowy", onChosen))
                .show();
    }

    /**
     * The flag goes in the same edit as the suffix, so it is never seen without its suffix.
     */
    private static void choose(SharedPreferences prefs, String suffix, Runnable onChosen) {
        prefs.edit()
                .putString("SANTA_SUFFIX", suffix)
                .putBoolean("SANTA_CHOSEN", true)
                .apply();
        onChosen.run();
    }
}
