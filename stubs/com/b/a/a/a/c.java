// Stand-in for the obfuscated library class com.b.a.a.a.c (an in-app billing client), written for
// this project from its callers. Billing is not rebuilt: this client opens no store, never reads
// or keeps the licence key, and answers unpaid. Only a test's own call to setPurchasedForTest can
// mark a product as purchased.
package com.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class c {

    // the client's handler
    public interface b {
        // an error
        void a(int errorCode, Throwable error);

        // a product was purchased
        void a(String productId, h details);

        // the purchase history was restored
        void a_();

        // the client is initialised
        void b_();
    }

    private static final Set<String> purchased = new HashSet<>();
    private b handler;

    public c(Context context, String licenceKey, b handler) {
        this.handler = handler;
    }

    // Only for tests: marks a product as purchased or not.
    public static void setPurchasedForTest(String productId, boolean isPurchased) {
        if (isPurchased) {
            purchased.add(productId);
        } else {
            purchased.remove(productId);
        }
    }

    // initialises the client
    public void e() {
        if (handler != null) {
            handler.b_();
        }
    }

    // starts a purchase: there is no store, so none starts
    public boolean a(Activity activity, String productId) {
        return false;
    }

    // handles an activity result: none is the client's own
    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }

    // is the product purchased
    public boolean a(String productId) {
        return purchased.contains(productId);
    }

    // releases the client
    public void c() {
        handler = null;
    }
}
