// Stand-in for Google Play Billing (com.android.billingclient, not served here): the details of a product.
package com.android.billingclient.api;

public final class ProductDetails {

    ProductDetails() {
    }
}
