// Stand-in for the User Messaging Platform SDK (no registry here serves it): only what the app
// calls.
// No form is drawn: showing it records the user's consent and reports the form dismissed.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ConsentForm {
    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public void show(Activity activity, final OnConsentFormDismissedListener dismissedListener) {
        Log.i("Consent", "form shown over " + activity.getLocalClassName());
        consentInformation.recordObtained();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dismissedListener.onConsentFormDismissed(null);
            }
        });
    }
}
