/*
 * Stand-in for Google Play Billing's SkuDetails: a product's title, price and id. The billing
 * stand-in lists no products.
 */
package com.android.billingclient.api;

public class SkuDetails {

    private final String title;
    private final String price;
    private final String sku;

    SkuDetails(String title, String price, String sku) {
        this.title = title;
        this.price = price;
        this.sku = sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }
}
