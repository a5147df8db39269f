// Stand-in for the User Messaging Platform SDK (no registry here serves it): only what the app
// calls.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /** Hands a form over when the last update found one available; answers on the main looper. */
    public static void loadConsentForm(Context context, final OnConsentFormLoadSuccessListener successListener,
                                       final OnConsentFormLoadFailureListener failureListener) {
        final ConsentInformation consentInformation = getConsentInformation(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (consentInformation.isConsentFormAvailable()) {
                    successListener.onConsentFormLoadSuccess(new ConsentForm(consentInformation));
                } else {
                    failureListener.onConsentFormLoadFailure(new FormError(1, "No form available"));
                }
            }
        });
    }
}
