/*
 * Checks the privacy screen, webgizlilik, the same way WebTest checks the game screen. Online, it
 * loads the fixed privacy URL with JavaScript enabled, and its client injects a header-hiding
 * script on commit, start and finish. Offline, it builds no webview and shows only the exit
 * dialog. The back prompt, the empty answer for an ad host and the hiding of the page on a load
 * error are checked as well.
 */
package com.garmevan;

import static com.garmevan.Screens.assertExitPrompt;
import static com.garmevan.Screens.assertInternetRequired;
import static com.garmevan.Screens.loadsOn;
import static com.garmevan.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WebgizlilikTest {
    /**
     * This is the exact URL the screen is expected to load first, and the page the client
     * callbacks are told about.
     */
    private static final String PRIVACY = "https://policy.example/privacy-policy.html";
    /**
     * This script hides the first element with the class centered-top.
     */
    private static final String HIDE_HEADER =
            "javascript:document.getElementsByClassName('centered-top')[0].style.display=\"none\"; void(0);";

    private static WebViewClient client(webgizlilik activity) {
        return shadowOf(activity.myWebViewgizlilik).getWebViewClient();
    }

    @Test
    public void startWithNetworkLoadsThePrivacyPageWithoutItsHeader() {
        webgizlilik activity = start(webgizlilik.class, true);
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(PRIVACY, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        WebViewClient client = client(activity);
        // Each of the three callbacks must load HIDE_HEADER exactly once, so the header is hidden
        // at each stage of the page load.
        assertEquals(Collections.singletonList(HIDE_HEADER), loadsOn(activity, client, (c, view) -> c.onPageCommitVisible(view, PRIVACY)));
        assertEquals(Collections.singletonList(HIDE_HEADER), loadsOn(activity, client, (c, view) -> c.onPageStarted(view, PRIVACY, null)));
        assertEquals(Collections.singletonList(HIDE_HEADER), loadsOn(activity, client, (c, view) -> c.onPageFinished(view, PRIVACY)));
    }

    @Test
    public void startWithoutNetworkOnlyOffersToExit() {
        webgizlilik activity = start(webgizlilik.class, false);
        // Without a network the webview field stays null, so no page was set up.
        assertNull(activity.myWebViewgizlilik);
        assertInternetRequired(activity);
    }

    @Test
    public void backAsksBeforeExiting() {
        assertExitPrompt(start(webgizlilik.class, true));
    }

    @Test
    public void adHostsGetAnEmptyResponse() throws Exception {
        webgizlilik activity = start(webgizlilik.class, true);
        WebViewClient client = client(activity);
        // The ad host gets a response whose body is empty at the first read, while the privacy
        // page gets null and loads as usual.
        assertEquals(-1, client.shouldInterceptRequest(activity.myWebViewgizlilik, "https://pagead2.googlesyndication.com/pagead/js").getData().read());
        assertNull(client.shouldInterceptRequest(activity.myWebViewgizlilik, PRIVACY));
    }

    @Test
    public void loadErrorHidesThePageAndOffersToExit() {
        webgizlilik activity = start(webgizlilik.class, true);
        // The error is reported for the privacy URL, after which the page is hidden, a toast is
        // shown and only the exit dialog is offered.
        client(activity).onReceivedError(activity.myWebViewgizlilik, WebViewClient.ERROR_HOST_LOOKUP, "offline", PRIVACY);
        assertEquals(View.GONE, activity.myWebViewgizlilik.getVisibility());
        assertEquals(activity.getString(R.string.INTERNETGEREKLITOAST), ShadowToast.getTextOfLatestToast());
        assertInternetRequired(activity);
    }
}
