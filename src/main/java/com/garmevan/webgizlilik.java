/*
 * Shows one web page in a full-screen, portrait-locked WebView when a network connection is
 * present at creation; otherwise it shows a non-cancelable dialog whose only button closes the
 * app. The WebView is wired to the inner Browser_home client, which returns empty responses for
 * requests the ad-blocking library flags. That client also injects a script that hides elements of
 * class 'centered-top', and on a load error replaces the page with the same exit dialog. Pressing
 * back asks for confirmation before ending the task and the process.
 */
package com.garmevan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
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

import androidx.appcompat.app.AppCompatActivity;

import com.monstertechno.adblocker.AdBlockerWebView;
import com.monstertechno.adblocker.util.AdBlocker;

public class webgizlilik extends AppCompatActivity {
    /**
     * Assigned only in the connected branch of onCreate and null otherwise;
     * Browser_home.onReceivedError reads it, which can only happen after that branch has started a
     * load.
     */
    WebView myWebViewgizlilik;

    /**
     * The && chain short-circuits, so a null active network yields false before isAvailable or
     * isConnected is called; the result is true only when the network is both available and
     * connected.
     */
    public  boolean InternetKontrol()
    {
        ConnectivityManager baglantiYoneticisi = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return (baglantiYoneticisi.getActiveNetworkInfo() != null &&
                baglantiYoneticisi.getActiveNetworkInfo().isAvailable() &&
                baglantiYoneticisi.getActiveNetworkInfo().isConnected());
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(webgizlilik.this, R.style.DialogStyle);
        builder.setMessage(R.string.CIKMAKISTEDIGINDENEMINMISINIZ);
        builder.setCancelable(true)
                .setPositiveButton(R.string.EVETCIKMAK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes this task's activities, removes the task from recents, then ends
                        // the whole process.
                        finishAffinity();
                        finishAndRemoveTask();
                        System.exit(0);
                    }
                })
                .setNegativeButton(R.string.HAYIRCIKMAK, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only dismisses the prompt; because it is cancelable, a back press or an
                        // outside tap does the same.
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.setTitle("");
        // show() must come before findViewById and getButton, because the dialog builds its views
        // only when shown; called earlier, these lookups return null and the styling below would
        // throw.
        alert.show();
        int white = Color.parseColor("#ffffff");
        int darkGray = Color.parseColor("#353535");
        TextView textView = alert.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(darkGray);
        Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setBackgroundColor(darkGray);
        positiveButton.setTextColor(white);
        negativeButton.setTextColor(darkGray);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(white);
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(darkGray);
        // The cast assumes the dialog lays its buttons out in a LinearLayout; setting gravity and
        // reapplying the params centers each button in that row.
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        LinearLayout.LayoutParams negativeButtonLL = (LinearLayout.LayoutParams) negativeButton.getLayoutParams();
        positiveButtonLL.gravity = Gravity.CENTER;
        negativeButtonLL.gravity = Gravity.CENTER;
        positiveButton.setLayoutParams(positiveButtonLL);
        negativeButton.setLayoutParams(negativeButtonLL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webgizlilik);
        // Hides the status and navigation bars and lays content out behind them; immersive sticky
        // lets a swipe show the bars briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The network is checked once, at creation, and never again; losing the connection later
        // surfaces only through onReceivedError.
        if (InternetKontrol())
        {
            myWebViewgizlilik = findViewById(R.id.webview);
            // setWebViewClient on the next line replaces any client that initialization may
            // install, so Browser_home is the client for every load.
            new AdBlockerWebView.init(myWebViewgizlilik.getContext()).initializeWebView(myWebViewgizlilik);
            myWebViewgizlilik.setWebViewClient(new Browser_home());
            myWebViewgizlilik.loadUrl("https://policy.example/privacy-policy.html");
            myWebViewgizlilik.getSettings().setBuiltInZoomControls(false);
            myWebViewgizlilik.getSettings().setSupportZoom(false);
            myWebViewgizlilik.getSettings().setDisplayZoomControls(false);
            myWebViewgizlilik.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            myWebViewgizlilik.setScrollbarFadingEnabled(true);
            myWebViewgizlilik.setLongClickable(false);
            // JavaScript must be on for the javascript: URLs that Browser_home injects to run.
            myWebViewgizlilik.getSettings().setJavaScriptEnabled(true);
            myWebViewgizlilik.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            myWebViewgizlilik.getSettings().setDomStorageEnabled(true);
            myWebViewgizlilik.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            myWebViewgizlilik.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            myWebViewgizlilik.getSettings().setLoadWithOverviewMode(true);
            myWebViewgizlilik.getSettings().setAllowFileAccess(true);
            myWebViewgizlilik.getSettings().setSupportMultipleWindows(false);
            // On API 19 and above this picks a hardware layer, and a software layer on older
            // versions.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                myWebViewgizlilik.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                myWebViewgizlilik.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
        else
        {
            // Not cancelable, so back and outside taps do nothing; the only way out is the button,
            // which ends the process.
            AlertDialog.Builder builder = new AlertDialog.Builder(webgizlilik.this,R.style.DialogStyle);
            builder.setMessage(R.string.INTERNETGEREKLI);
            builder.setCancelable(false)
                    .setPositiveButton(R.string.INTERNETGEREKLITAMAM, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishAffinity();
                            finishAndRemoveTask();
                            System.exit(0);
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.setTitle("");
            alert.show();
            int white = Color.parseColor("#ffffff");
            int darkGray = Color.parseColor("#353535");
            TextView textView = alert.findViewById(android.R.id.message);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(white);
            textView.setBackgroundColor(darkGray);
            Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(darkGray);
            positiveButton.setTextColor(white);
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(white);
            LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            positiveButtonLL.gravity = Gravity.CENTER;
            positiveButton.setLayoutParams(positiveButtonLL);
        }

    }

    /**
     * Non-static inner class, so it can reach the activity's WebView field, context and finish
     * methods.
     */
    private class Browser_home extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Called for each resource request. A URL the blocker flags gets an empty response and
            // is never fetched; any other URL goes to the default, which returns null so the
            // WebView loads it normally.
            return AdBlockerWebView.blockAds(view, url) ? AdBlocker.createEmptyResource() : super.shouldInterceptRequest(view, url);
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error reported here ends the session: the WebView is hidden, then a toast
            // and the non-cancelable exit dialog appear, styled as in onCreate.
            myWebViewgizlilik.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), R.string.INTERNETGEREKLITOAST, Toast.LENGTH_LONG).show();
            AlertDialog.Builder builder = new AlertDialog.Builder(webgizlilik.this, R.style.DialogStyle);
            builder.setMessage(R.string.INTERNETGEREKLI);
            builder.setCancelable(false)
                    .setPositiveButton(R.string.INTERNETGEREKLITAMAM, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishAffinity();
                            finishAndRemoveTask();
                            System.exit(0);
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.setTitle("");
            alert.show();
            int white = Color.parseColor("#ffffff");
            int darkGray = Color.parseColor("#353535");
            TextView textView = alert.findViewById(android.R.id.message);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(white);
            textView.setBackgroundColor(darkGray);
            Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(darkGray);
            positiveButton.setTextColor(white);
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(white);
            LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            positiveButtonLL.gravity = Gravity.CENTER;
            positiveButton.setLayoutParams(positiveButtonLL);
        }

        // Hide the page header element at each loading stage
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            // If no element has that class, [0] is undefined and the script fails inside the page,
            // leaving it unchanged; void(0) stops the javascript: URL from replacing the document
            // with its result.
            view.loadUrl("javascript:document.getElementsByClassName('centered-top')[0].style.display=\"none\"; void(0);");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Injected again at page start, against whatever document is current at that moment.
            view.loadUrl("javascript:document.getElementsByClassName('centered-top')[0].style.display=\"none\"; void(0);");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Last pass, after loading completes, to catch an element that was added later in the
            // load.
            view.loadUrl("javascript:document.getElementsByClassName('centered-top')[0].style.display=\"none\"; void(0);");
        }
    }
}
