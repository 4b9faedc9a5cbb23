// Stand-in for Google Play Billing (com.android.billingclient, not served here): which purchase to acknowledge; the store here
// acknowledges every purchase alike, so it keeps nothing.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
