// Stand-in for Google Play Billing (com.android.billingclient, not served here): a response code.
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int b() {
        return responseCode;
    }
}
