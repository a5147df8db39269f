/*
 * Checks the game screen, web, through Robolectric, starting it with or without a network for each
 * test. The tests cover its window setup, webview settings and start dialog. They also cover the
 * consent flow, the ad shown on play, the exit and privacy buttons, and the back prompt. The tests
 * also drive the activity's WebViewClient directly: which URLs it lets load, which ad hosts it
 * answers with an empty response, the scripts it injects when a page finishes, and how it reacts
 * to a load error. Ad and consent activity are seen through the log tags Ads and Consent.
 */
package com.garmevan;

import static com.garmevan.Screens.assertExitPrompt;
import static com.garmevan.Screens.assertInternetRequired;
import static com.garmevan.Screens.assertMessage;
import static com.garmevan.Screens.click;
import static com.garmevan.Screens.exitStatus;
import static com.garmevan.Screens.loadsOn;
import static com.garmevan.Screens.shownDialog;
import static com.garmevan.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * This is the dark grey that the start dialog's play background, neutral button text and
     * message text are expected to have.
     */
    private static final int DARK = Color.parseColor("#353535");

    private static WebViewClient client(web activity) {
        // Reads back the client the activity set on its webview, so the tests call that exact
        // object.
        return shadowOf(activity.myWebView).getWebViewClient();
    }

    private static boolean adShown() {
        // InterstitialAd.show logs "shown …" under Ads, while MobileAds.initialize and
        // InterstitialAd.load log other messages under the same tag, so the prefix picks out the
        // showing alone.
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("shown"));
    }

    @Test
    public void startWithNetworkLoadsTheGameUnderTheStartDialog() {
        web activity = start(web.class, true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The flag is tested as a bit, because the system UI visibility can hold other flags too.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        // MobileAds.initialize logs under Ads, so a non-empty log shows the SDK was started.
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());

        WebView webView = activity.findViewById(R.id.webview);
        // The client is matched by its simple class name, so this checks only which class it is.
        assertEquals("Browser_home", client(activity).getClass().getSimpleName());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertFalse(settings.supportZoom());
        assertFalse(settings.getBuiltInZoomControls());
        // The only URL loaded at start has to be the activity's link field.
        assertEquals(activity.link, shadowOf(webView).getLastLoadedUrl());

        AlertDialog dialog = shownDialog();
        assertMessage(activity, R.string.NEYAPACAKSINIZ, dialog);
        assertFalse(shadowOf(dialog).isCancelable());
        Button play = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.OYNA), play.getText().toString());
        assertEquals(activity.getString(R.string.OYUNDANCIK), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(activity.getString(R.string.GIZLILIK), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals(Color.WHITE, play.getCurrentTextColor());
        assertEquals(DARK, ((ColorDrawable) play.getBackground()).getColor());
        assertEquals(DARK, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getCurrentTextColor());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(Gravity.CENTER, message.getGravity());
        assertEquals(DARK, message.getCurrentTextColor());
    }

    @Test
    public void startWithoutNetworkOnlyOffersToExit() {
        web activity = start(web.class, false);
        assertNull(activity.myWebView);
        // No Ads log means MobileAds.initialize was never called and no ad load was made.
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        assertInternetRequired(activity);
    }

    @Test
    public void consentFormShowsOnceUntilConsentIsObtained() {
        web activity = start(web.class, true);
        // ConsentForm.show logs once under Consent. OBTAINED can only come from that call, and the
        // form is available only after an update with EEA debug geography, so the status also
        // shows the app asked with that geography.
        assertEquals(1, ShadowLog.getLogsForTag("Consent").size());
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
                UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());

        ShadowLog.clear();
        // The second start reads the same application SharedPreferences, so the consent status is
        // already OBTAINED there; the empty log shows that no form was shown.
        start(web.class, true);
        assertTrue(ShadowLog.getLogsForTag("Consent").isEmpty());
    }

    @Test
    public void playShowsTheAdThenClearsIt() throws Exception {
        web activity = start(web.class, true);
        click(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        // getShownDialogs lists every dialog shown so far, so this proves the progress dialog
        // appeared even though the next line finds it dismissed.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(adShown());
        // The ad field is private, so reflection reads it. InterstitialAd.show posts the showed,
        // impression and dismissed callbacks, and click has idled through them, so null means the
        // field was cleared in one of them.
        Field ad = web.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        assertNull(ad.get(activity));
    }

    @Test
    public void playWithNoAdKeepsTheGame() {
        web activity = start(web.class, true);
        // The network is removed only after the start, so startup runs as online. From here on
        // InterstitialAd.load answers onAdFailedToLoad, and nothing is logged as shown.
        Screens.goOffline();
        click(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(adShown());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.myWebView.getVisibility());
    }

    @Test
    public void exitFromStartDialog() {
        web activity = start(web.class, true);
        assertEquals(0, exitStatus(shownDialog(), DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyOpensThePrivacyScreen() {
        web activity = start(web.class, true);
        AlertDialog dialog = shownDialog();
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        // getNextStartedActivity returns the intent the activity asked to start; Robolectric
        // records it rather than running webgizlilik.
        assertEquals(webgizlilik.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExiting() {
        assertExitPrompt(start(web.class, true));
    }

    @Test
    public void onlyTheGameLinkMayLoad() {
        web activity = start(web.class, true);
        WebViewClient client = client(activity);
        // Both calls have to return true. A foreign URL is not loaded at all, while the game link
        // is loaded again by the client itself, which the recording WebView captures.
        assertEquals(Collections.emptyList(), loadsOn(activity, client, (c, view) -> assertTrue(c.shouldOverrideUrlLoading(view, "https://example.com/"))));
        assertEquals(Collections.singletonList(activity.link), loadsOn(activity, client, (c, view) -> assertTrue(c.shouldOverrideUrlLoading(view, activity.link))));
    }

    @Test
    public void adHostsGetAnEmptyResponse() throws Exception {
        web activity = start(web.class, true);
        WebViewClient client = client(activity);
        WebView webView = activity.myWebView;
        // The second URL has a subdomain and mixed case, so the host test must cover both; read()
        // returning -1 on the first byte means the response body is empty.
        for (String ad : Arrays.asList("https://doubleclick.net/ad.js", "https://securepubads.g.DoubleClick.net/tag/js/gpt.js")) {
            WebResourceResponse response = client.shouldInterceptRequest(webView, ad);
            assertNotNull(ad, response);
            assertEquals(-1, response.getData().read());
        }
        // A null result lets the webview load normally. Passing notdoubleclick.net shows that the
        // match is not a bare string suffix, and about:blank has no host at all.
        for (String page : Arrays.asList(activity.link, "https://notdoubleclick.net/", "about:blank")) {
            assertNull(page, client.shouldInterceptRequest(webView, page));
        }
    }

    @Test
    public void pageFinishedHidesPrivacyInfoAndGameIcon() {
        web activity = start(web.class, true);
        // The expected list holds two scripts in this order, each hiding the first element of one
        // class.
        assertEquals(Arrays.asList(
                "javascript:document.getElementsByClassName('privacy-info')[0].style.display=\"none\"; void(0);",
                "javascript:document.getElementsByClassName('fg-gameicon')[0].style.display=\"none\"; void(0);"),
                loadsOn(activity, client(activity), (c, view) -> c.onPageFinished(view, activity.link)));
    }

    @Test
    public void loadErrorHidesTheGameAndOffersToExit() {
        web activity = start(web.class, true);
        // This is the older onReceivedError overload, which takes an error code, a description and
        // the failing URL.
        client(activity).onReceivedError(activity.myWebView, WebViewClient.ERROR_HOST_LOOKUP, "offline", activity.link);
        assertEquals(View.GONE, activity.myWebView.getVisibility());
        // The toast comes first, and the exit-only dialog checked next has to follow it.
        assertEquals(activity.getString(R.string.INTERNETGEREKLITOAST), ShadowToast.getTextOfLatestToast());
        assertInternetRequired(activity);
    }
}
