// Stand-in for the Google Mobile Ads SDK (no registry here serves it): only what the app calls.
package com.google.android.gms.ads.initialization;

/** What the SDK's start found; the app reads nothing of it. */
public interface InitializationStatus {
}
