// Stand-in for Google Play Billing (com.android.billingclient, not served here): the pending purchases setting.
package com.android.billingclient.api;

public final class PendingPurchasesParams {

    public static Builder c() {
        return new Builder();
    }

    public static final class Builder {
        public Builder b() {
            return this;
        }

        public PendingPurchasesParams a() {
            return new PendingPurchasesParams();
        }
    }
}
