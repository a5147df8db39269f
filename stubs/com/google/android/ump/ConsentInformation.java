// Stand-in for the User Messaging Platform SDK (no registry here serves it): only what the app
// calls.
// The user's consent is kept in the app's SharedPreferences, so a later start knows it.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static final String STATUS = "status";
    private static final String FORM_AVAILABLE = "form_available";

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /**
     * In the EEA consent is REQUIRED until it is obtained, and a form is available; elsewhere it
     * is NOT_REQUIRED and there is no form. Answers on the main looper, after this call returns.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         final OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        ConsentDebugSettings debugSettings = params.consentDebugSettings;
        final boolean eea = debugSettings != null
                && debugSettings.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int status = !eea ? ConsentStatus.NOT_REQUIRED
                        : getConsentStatus() == ConsentStatus.OBTAINED ? ConsentStatus.OBTAINED
                        : ConsentStatus.REQUIRED;
                preferences.edit().putInt(STATUS, status).putBoolean(FORM_AVAILABLE, eea).apply();
                successListener.onConsentInfoUpdateSuccess();
            }
        });
    }

    public int getConsentStatus() {
        return preferences.getInt(STATUS, ConsentStatus.UNKNOWN);
    }

    public boolean isConsentFormAvailable() {
        return preferences.getBoolean(FORM_AVAILABLE, false);
    }

    void recordObtained() {
        preferences.edit().putInt(STATUS, ConsentStatus.OBTAINED).apply();
    }
}
