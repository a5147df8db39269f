/*
 * Runs a single full-screen, portrait activity that hosts one fixed web game in a WebView and
 * gates it behind consent, connectivity and an interstitial ad. onCreate asks the User Messaging
 * Platform for consent status, which may lead loadForm to show a consent form again and again
 * until consent is no longer required, and then checks the network with InternetKontrol. When
 * online, it sets up the WebView with the Browser_home client, loads link, and shows a start
 * dialog whose buttons run loadAd, exit the app, or open webgizlilik. When offline, it shows a
 * dialog whose only button exits. loadAd and its callbacks share the progressDialog and
 * mInterstitialAd fields, and Browser_home blocks flagged requests, pins navigation to link, and
 * turns a page load error into the same exit dialog.
 */
package com.garmevan;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.monstertechno.adblocker.AdBlockerWebView;
import com.monstertechno.adblocker.util.AdBlocker;

public class web extends AppCompatActivity {

    /**
     * Assigned only in the online branch of onCreate; Browser_home.onReceivedError hides it, so
     * that callback relies on this assignment having happened.
     */
    WebView myWebView;

    /**
     * Created afresh by every loadAd call and dismissed from each ad outcome callback; each call
     * overwrites the reference, so callbacks dismiss whichever dialog is current.
     */
    ProgressDialog progressDialog;

    /**
     * Holds the loaded interstitial from onAdLoaded until it is dismissed or fails to show, and is
     * null otherwise; showInterstitial checks it before showing.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Assigned in onCreate before the consent requests; loadForm reads the consent status through
     * it, so loadForm must only run after that assignment.
     */
    private ConsentInformation consentInformation;
    /**
     * Replaced with the newest form on every successful load in loadForm.
     */
    private ConsentForm consentForm;

    /**
     * Ad unit passed to InterstitialAd.load in loadAd.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";




    /**
     * The only page the WebView may show: onCreate loads it, and shouldOverrideUrlLoading reloads
     * a URL only when it equals this string exactly, so a trailing slash or an added query counts
     * as a different URL and is dropped.
     */
    String link = "https://html5.gamedistribution.com/rvvASMiM/55e456136b0643c09f5f6ab23cbe9572/index.html";
    /**
     * Returns true only when there is an active network that reports both available and connected.
     * getActiveNetworkInfo gives null when there is no default network, which yields false. This
     * is a one-time check made in onCreate; a failing page load later is handled separately in
     * onReceivedError.
     */
    public boolean InternetKontrol(){
        ConnectivityManager cm =  (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo aktifAg = cm.getActiveNetworkInfo();
        if(aktifAg!=null && aktifAg.isAvailable() && aktifAg.isConnected()) {
            return  true;
        }
        else {
            return false;
        }
    }
// home or back
    @Override
    public void onBackPressed() {
        // Replaces the default back action, so back never leaves the game directly; it always asks
        // first, through a dialog that back or an outside touch can cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder (web.this, R.style.DialogStyle);
        builder.setMessage(R.string.CIKMAKISTEDIGINDENEMINMISINIZ);
        builder.setCancelable(true)
                .setPositiveButton(R.string.EVETCIKMAK,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Finishes every activity of this task's affinity, removes the
                                // task from recents, then ends the process with System.exit(0).
                                finishAffinity();
                                finishAndRemoveTask();
                                System.exit(0);
                            }
                        })
                .setNegativeButton(R.string.HAYIRCIKMAK,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Only closes the dialog; the game keeps running underneath.
                                dialog.cancel();
                            }
                        });
        AlertDialog dialog = builder.create();
        dialog.setTitle ("");
        // The message view and buttons exist only after show(), so all lookups and styling below
        // must follow this call; before it, getButton returns null.
        dialog.show();

        // parseColor adds full alpha: #ffffff becomes 0xFFFFFFFF and #353535 becomes 0xFF353535.
        int white = Color.parseColor("#ffffff"); //The color u want
        int darkGray = Color.parseColor("#353535");

        //dialog color for title, description etc
        TextView textView = dialog.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(darkGray);

        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // The positive button is filled dark gray with white text; the negative button stays
        // unfilled with dark-gray text.
        positiveButton.setBackgroundColor(darkGray);
        positiveButton.setTextColor(white);
        negativeButton.setTextColor(darkGray);

        //For Getting button r n s
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(white);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(darkGray);

        // The casts assume the dialog places its buttons in a LinearLayout; a different parent
        // type would throw ClassCastException here.
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams)positiveButton.getLayoutParams();
        LinearLayout.LayoutParams negativeButtonLL = (LinearLayout.LayoutParams)negativeButton.getLayoutParams();

        positiveButtonLL.gravity = Gravity.CENTER;
        negativeButtonLL.gravity = Gravity.CENTER;
        // Setting the params back makes the changed gravity take effect in the next layout pass.
        positiveButton.setLayoutParams(positiveButtonLL);
        negativeButton.setLayoutParams(negativeButtonLL);
    }
//Creating WebView
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById looks up the WebView. The consent requests
        // start before the network check, so they run whether or not the game loads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web);

        // force portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // AVG

        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("TEST_DEVICE_HASHED_ID")
                .build();

        // The debug settings treat the device as being in the EEA, but only on test devices whose
        // hashed id is listed; on other devices the real geography applies.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {}
                });

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });
        // Only this request acts on its result: on success, if a form exists for this user,
        // loadForm loads it and shows it when consent is required. Failures are ignored, so the
        // game still starts without a form.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if (consentInformation.isConsentFormAvailable()) {
                            // eğer kişi izni yoksa yükle
                            loadForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });
        // Hides the status and navigation bars. With IMMERSIVE_STICKY, a swipe from the edge shows
        // them briefly and they hide again on their own, and the LAYOUT_ flags let content draw
        // beneath them so it does not jump.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_FULLSCREEN
        );
        // webview internet bağlı mı ?
        if (InternetKontrol()) {

            // The ads SDK is initialised only on this online path, and loadAd is reachable only
            // from the start dialog shown here.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            //Web sayfası tasarım
            myWebView = findViewById(R.id.webview);
            // Sets up the ad-blocking library for this WebView; Browser_home then consults it for
            // each request in shouldInterceptRequest.
            new AdBlockerWebView.init(myWebView.getContext()).initializeWebView(myWebView);
            myWebView.setWebViewClient(new Browser_home());

            myWebView.getSettings().setBuiltInZoomControls(false);
            myWebView.getSettings().setSupportZoom(false);
            myWebView.getSettings().setDisplayZoomControls(false);
            myWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            myWebView.setScrollbarFadingEnabled(true);
            myWebView.setLongClickable(false);
            // JavaScript is needed both by the game and by the javascript: URLs that
            // onPageFinished runs to hide page elements.
            myWebView.getSettings().setJavaScriptEnabled (true);
            myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // DOM storage gives the game's scripts localStorage and sessionStorage.
            myWebView.getSettings().setDomStorageEnabled(true);

            // LOAD_DEFAULT uses cached resources while they are still valid and fetches from the
            // network otherwise.
            myWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

            myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            myWebView.getSettings().setLoadWithOverviewMode(true);
            myWebView.getSettings().setAllowFileAccess(true);
            myWebView.getSettings().setSupportMultipleWindows(false);
            // Loading is asynchronous, so the layer setup and start dialog below run while the
            // page is still loading.
            myWebView.loadUrl(link );
            // API 19 and newer keep the hardware layer set above; older releases switch the view
            // to a software layer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                myWebView.setLayerType (View.LAYER_TYPE_HARDWARE, null);
            }
            else  {
                myWebView.setLayerType (View.LAYER_TYPE_SOFTWARE, null);
            }

            // The start dialog cannot be dismissed by back or an outside touch, so the user must
            // pick one of its three buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder (web.this, R.style.DialogStyle);
            builder.setMessage(R.string.NEYAPACAKSINIZ);
            builder.setCancelable(false)
                    .setPositiveButton(R.string.OYNA,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The game page is already loading behind the dialog; this
                                    // button closes the dialog and tries to show an interstitial
                                    // over the game.
                                    loadAd();
                                }
                            })
                    .setNegativeButton(R.string.OYUNDANCIK,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finishAffinity();
                                    finishAndRemoveTask();
                                    System.exit(0);
                                }
                            })
                    .setNeutralButton(R.string.GIZLILIK,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens webgizlilik on top of this activity; the start dialog
                                    // has already closed, so returning lands directly on the game.
                                    Intent intent = new Intent(getApplicationContext(), webgizlilik.class);
                                    startActivity(intent);
                                }
                            });
            AlertDialog dialog = builder.create();


            dialog.setTitle ("");
            dialog.show();

            int white = Color.parseColor("#ffffff"); //The color u want
            int darkGray = Color.parseColor("#353535");

            //dialog color for title, description etc
            TextView textView = dialog.findViewById(android.R.id.message);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(darkGray);

            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            // The neutral button gets the same dark-gray text as the negative one; only the
            // positive button is filled.
            Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            positiveButton.setBackgroundColor(darkGray);
            positiveButton.setTextColor(white);
            negativeButton.setTextColor(darkGray);
            neutralButton.setTextColor(darkGray);

            //For Getting button r n s
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(white);

            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(darkGray);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(darkGray);

            LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams)positiveButton.getLayoutParams();
            LinearLayout.LayoutParams negativeButtonLL = (LinearLayout.LayoutParams)negativeButton.getLayoutParams();
            // All three casts assume a LinearLayout parent, as in onBackPressed.
            LinearLayout.LayoutParams neutralButtonLL = (LinearLayout.LayoutParams)neutralButton.getLayoutParams();

            positiveButtonLL.gravity = Gravity.CENTER;
            negativeButtonLL.gravity = Gravity.CENTER;
            neutralButtonLL.gravity = Gravity.CENTER;

            positiveButton.setLayoutParams(positiveButtonLL);
            negativeButton.setLayoutParams(negativeButtonLL);
            neutralButton.setLayoutParams(neutralButtonLL);
        }

        // no internet: warn and exit
        else {
            // On this offline path the WebView is never configured or loaded and ads are not
            // initialised, so this dialog cannot be cancelled and its only button ends the app.
            AlertDialog.Builder builder = new AlertDialog.Builder (web.this, R.style.DialogStyle);
            builder.setMessage(R.string.INTERNETGEREKLI);
            builder.setCancelable(false)
                    .setPositiveButton(R.string.INTERNETGEREKLITAMAM,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finishAffinity();
                                    finishAndRemoveTask();
                                    System.exit(0);
                                }
                            });
            AlertDialog dialog = builder.create();
            dialog.setTitle ("");
            dialog.show();
            int white = Color.parseColor("#ffffff"); //The color u want
            int darkGray = Color.parseColor("#353535");

            //dialog color for title, description etc
            TextView textView = dialog.findViewById(android.R.id.message);
            // Unlike the other dialogs, the message here is inverted: white text on a dark-gray
            // band.
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(white);
            textView.setBackgroundColor(darkGray);

            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(darkGray);
            positiveButton.setTextColor(white);

            //For Getting button r n s
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(white);

            LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams)positiveButton.getLayoutParams();

            positiveButtonLL.gravity = Gravity.CENTER;


            positiveButton.setLayoutParams(positiveButtonLL);
        }
    }

    /**
     * Shows a blocking spinner, then requests one interstitial. Each outcome dismisses the spinner
     * so the game becomes reachable again: load failure, show, impression, click, dismissal, or
     * failure to show. Each call creates a new ProgressDialog and stores it in the field.
     */
    public void loadAd(){

        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setContentView (R.layout.progress_dialog);
        // A transparent window background leaves only the custom progress layout visible.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous; the callbacks below run later, after this method has returned.
        InterstitialAd.load(this, AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // showInterstitial shows the ad and dismisses the spinner at once. The
                        // callback set next dismisses it again on later ad events, and dismissing
                        // an already dismissed dialog has no effect.
                        showInterstitial();
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                progressDialog.dismiss();
                                mInterstitialAd = null;

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                progressDialog.dismiss();
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                progressDialog.dismiss();
                            }
                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.

                                progressDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        progressDialog.dismiss();
                        // With the field cleared and the spinner gone, the user lands in the game
                        // without an ad.
                        mInterstitialAd = null;

                    }
                });

    }
    /**
     * Does nothing when no ad is loaded; otherwise it shows the ad over this activity and removes
     * the spinner so it is not left behind when the ad closes.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(web.this);
            progressDialog.dismiss();
        }
    }



    //AVG
    public void loadForm() {
        // Loads a fresh form each time and shows it only while the status is REQUIRED. The dismiss
        // listener calls loadForm again, so the form keeps reappearing until the user's choice
        // moves the status away from REQUIRED. At that point the reloaded form is stored but not
        // shown. A load failure ends the cycle silently.
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        web.this.consentForm = consentForm;
                        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    web.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(@Nullable FormError formError) {
                                            consentInformation.getConsentStatus();
                                            loadForm();
                                        }
                                    }
                            );
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
    }
    //webview
    private class Browser_home extends WebViewClient {


        /**
         * Runs for every resource request, off the main thread. URLs the ad blocker flags get an
         * empty response instead of a network fetch; other URLs take the default path and load
         * normally.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
            return AdBlockerWebView.blockAds(view,url) ? AdBlocker.createEmptyResource() :
                    super.shouldInterceptRequest(view, url);
        }

        /**
         * Always returns true, so the WebView never follows a navigation on its own. A request
         * whose URL equals link exactly is loaded again by hand; any other URL, such as a link out
         * of the game, is dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Web sayfasının url i değişirse return edilir yani engellenir.
            if (url.equals(link)) {
                view.loadUrl(url);
            }
            return true;
        }
        //Page link finish
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after each page load. Each javascript: URL hides the first element with the
            // given class, and void(0) keeps the page from being replaced by the expression's
            // result. If no such element exists, [0] gives undefined and the script throws,
            // leaving the page unchanged.
            String js = "javascript:document.getElementsByClassName('privacy-info')[0].style.display=\"none\"; void(0);";
            // Run JavaScript:
            view.loadUrl( js );

            // Same technique as above, applied to a second class name.
            String game = "javascript:document.getElementsByClassName('fg-gameicon')[0].style.display=\"none\"; void(0);";
            // Run JavaScript:
            view.loadUrl( game );
        }
        //No internet
        @Override
        public void onReceivedError(
                WebView view,
                int errorCode,
                String description,
                String failingUrl) {
            // This overload reports errors for the main page only, so a failed subresource does
            // not end the game. A failed page load hides the WebView, shows a long toast, and then
            // shows the same exit-only dialog as the offline path.
            myWebView.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),R.string.INTERNETGEREKLITOAST, Toast.LENGTH_LONG).show();

            AlertDialog.Builder builder = new AlertDialog.Builder (web.this, R.style.DialogStyle );
            builder.setMessage(R.string.INTERNETGEREKLI);
            builder.setCancelable(false)
                    .setPositiveButton(R.string.INTERNETGEREKLITAMAM,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finishAffinity();
                                    finishAndRemoveTask();
                                    System.exit(0);
                                }
                            });
            AlertDialog dialog = builder.create();
            dialog.setTitle("");
            dialog.show();
            int white = Color.parseColor("#ffffff"); //The color u want
            int darkGray = Color.parseColor("#353535");

            //dialog color for title, description etc
            TextView textView = dialog.findViewById(android.R.id.message);
            textView.setGravity(Gravity.CENTER);
            // Styled like the offline dialog in onCreate: white message text on dark gray, and the
            // positive button filled dark gray.
            textView.setTextColor(white);
            textView.setBackgroundColor(darkGray);

            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(darkGray);
            positiveButton.setTextColor(white);

            //For Getting button r n s
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(white);

            LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();

            positiveButtonLL.gravity = Gravity.CENTER;


            positiveButton.setLayoutParams(positiveButtonLL);
        }
    }
}
