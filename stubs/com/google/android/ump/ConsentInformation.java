// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump, not served here): the consent state.
// No consent is required here: once the update has answered, ads may be requested.
package com.google.android.ump;

import android.app.Activity;

import executors.MainThreadExecutor;

public class ConsentInformation {

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private static final int UNKNOWN = 0;
    private static final int NOT_REQUIRED = 1;

    private int consentStatus = UNKNOWN;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // Always succeeds and ignores params; onFailure is never called, unlike UMP's network
        // request.
        MainThreadExecutor.INSTANCE.execute(() -> {
            consentStatus = NOT_REQUIRED;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return consentStatus != UNKNOWN;
    }

    public int getConsentStatus() {
        return consentStatus;
    }
}
