// Stand-in for the Google Mobile Ads SDK (no registry here serves it): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    static final String TAG = "Ads";

    /** Starts the SDK; there are no mediation adapters to wait for, so it completes at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(TAG, "initialized for " + context.getPackageName());
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
