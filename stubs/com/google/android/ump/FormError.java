// Stand-in for the User Messaging Platform SDK (no registry here serves it): only what the app
// calls.
package com.google.android.ump;

/** Why a consent form could not load. */
public class FormError {
    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return errorCode + ": " + message;
    }
}
