// Stand-in for Google Play Billing (com.android.billingclient, not served here): a purchase: its token and products.
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.List;

public final class Purchase {

    private final String purchaseToken;
    private final List<String> products;

    public Purchase(String purchaseToken, String... products) {
        this.purchaseToken = purchaseToken;
        this.products = Arrays.asList(products);
    }

    public List<String> b() {
        return products;
    }

    public String c() {
        return purchaseToken;
    }
}
