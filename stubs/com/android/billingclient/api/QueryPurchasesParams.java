// Stand-in for Google Play Billing (com.android.billingclient, not served here): which purchases to list; the store here
// sells in-app products only, so it keeps nothing.
package com.android.billingclient.api;

public final class QueryPurchasesParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
