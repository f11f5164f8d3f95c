/*
 * Stand-in for Google Play Billing's Purchase. The billing stand-in never makes one: nothing is
 * bought here.
 */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {

    private final String purchaseToken;
    private final String signature;

    Purchase(String purchaseToken, String signature) {
        this.purchaseToken = purchaseToken;
        this.signature = signature;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSignature() {
        return signature;
    }

    public static class PurchasesResult {

        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
