// Stand-in for the in-app billing library (not served here, no store): billing is ready once the
// main thread has run the initialization that initialize() posts, nothing is ever bought through it,
// and every purchase reports a billing error to the handler.
// A product counts as owned only when the "billing" preferences mark it so, which nothing in the
// app writes; the license key is not checked.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class BillingProcessor {

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private static final String TAG = "BillingProcessor";
    private static final int BILLING_UNAVAILABLE = 3;

    private final Context context;
    private final IBillingHandler handler;
    private boolean initialized = false;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    public void initialize() {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            handler.onBillingInitialized();
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isPurchased(String productId) {
        return context.getSharedPreferences("billing", Context.MODE_PRIVATE).getBoolean(productId, false);
    }

    public void purchase(Activity activity, String productId) {
        Log.i(TAG, "Purchase of " + productId + " refused: no store");
        handler.onBillingError(BILLING_UNAVAILABLE, new IllegalStateException("No store"));
    }
}
