package dialogs;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

/**
 * Offers texting with Santa for a purchase or for watching a video; shows itself when made.
 */
public class PurchaseFlow {

    public interface PurchaseCallback {
        void onPurchase();

        void onWatchAd();
    }

    private final AlertDialog dialog;

    /**
     * The callback must also be a Fragment attached to a context; otherwise the cast or
     * requireContext throws.
     */
    public PurchaseFlow(PurchaseCallback callback) {
        // Shown at once, so the dialog field is set only after the dialog is on screen.
        dialog = new AlertDialog.Builder(((Fragment) callback).requireContext())
                .setMessage("Unlock texting with Santa, or watch a short video to text him this time.")
                .setPositiveButton("Unlock texting", (d, which) -> callback.onPurchase())
                .setNegativeButton("Watch a video", (d, which) -> callback.onWatchAd())
                .show();
    }

    /**
     * Closes the dialog this flow showed in its constructor.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
