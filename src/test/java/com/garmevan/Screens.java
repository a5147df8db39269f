/*
 * Holds the steps shared by the tests of web and webgizlilik. A test starts an activity under
 * Robolectric, with or without an active network, and then drains the main looper so that
 * callbacks the consent and ad classes post there have run. Dialog helpers take the latest
 * AlertDialog, compare its message with a string resource and click its buttons, idling after each
 * click. exitStatus installs a SecurityManager that turns System.exit into a caught exception, so
 * a test can check the status while the JVM keeps running. loadsOn gives a WebViewClient a
 * recording WebView to capture what the client asks it to load.
 */
package com.garmevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/** What the tests of both screens do alike: start one, work its dialogs, watch it exit. */
final class Screens {

    /** Starts the activity as Robolectric does, with or without a network, and runs what it posted. */
    static <T extends Activity> T start(Class<T> screen, boolean online) {
        if (!online) {
            goOffline();
        }
        T activity = Robolectric.buildActivity(screen).setup().get();
        // InterstitialAd.load, ConsentInformation.requestConsentInfoUpdate and
        // UserMessagingPlatform.loadConsentForm all answer through the main looper, so none of
        // their callbacks has run until this idle.
        idle();
        return activity;
    }

    static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes InterstitialAd.load count as not connected and answer
        // onAdFailedToLoad with code 2.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog shownDialog() {
        // If no dialog was ever built this is null and the next line throws NullPointerException;
        // a dialog that exists but was dismissed fails the assertion instead.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static void assertMessage(Activity activity, int message, AlertDialog dialog) {
        // getMessage returns a CharSequence, so both sides are compared as strings.
        assertEquals(activity.getString(message), shadowOf(dialog).getMessage().toString());
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling lets the work posted by the click run before the caller checks anything.
        idle();
    }

    /**
     * This extends SecurityException because checkExit may only throw that; the exception is
     * unchecked, so it passes out of System.exit and up through the click.
     */
    private static final class Exited extends SecurityException {
        final int status;

        Exited(int status) {
            this.status = status;
        }
    }

    /** Clicks the button and gives the status it passed to System.exit, which is kept from ending the JVM. */
    static int exitStatus(AlertDialog dialog, int which) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // The empty check allows every other operation, including the setSecurityManager call
            // in finally.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exited(status);
            }
        });
        try {
            click(dialog, which);
        } catch (Exited exited) {
            return exited.status;
        } finally {
            // The previous manager is restored whether the click exited, threw something else or
            // returned.
            System.setSecurityManager(previous);
        }
        // This is reached only when the click and the idle after it finish without any call to
        // System.exit.
        throw new AssertionError("no exit");
    }

    /** The not cancelable "internet required" dialog, whose button exits. */
    static void assertInternetRequired(Activity activity) {
        AlertDialog dialog = shownDialog();
        assertMessage(activity, R.string.INTERNETGEREKLI, dialog);
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(activity.getString(R.string.INTERNETGEREKLITAMAM), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(0, exitStatus(dialog, DialogInterface.BUTTON_POSITIVE));
        // Exited stops the listener at System.exit, so this can pass only if finish was called
        // before the exit.
        assertTrue(activity.isFinishing());
    }

    /** Back asks; "no" keeps the screen, "yes" exits. */
    static void assertExitPrompt(Activity activity) {
        activity.onBackPressed();
        AlertDialog prompt = shownDialog();
        assertMessage(activity, R.string.CIKMAKISTEDIGINDENEMINMISINIZ, prompt);
        assertEquals(activity.getString(R.string.HAYIRCIKMAK), prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The second back press builds a new dialog, and shownDialog returns that one as the
        // latest.
        assertEquals(0, exitStatus(shownDialog(), DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    /** The URLs that the client makes a WebView load when it is told of the given event. */
    static List<String> loadsOn(Activity activity, WebViewClient client, BiConsumer<WebViewClient, WebView> event) {
        final List<String> loads = new ArrayList<>();
        // The anonymous WebView records each loadUrl(String) instead of loading it; the event runs
        // synchronously, so the list holds the calls in order when it is returned.
        event.accept(client, new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                loads.add(url);
            }
        });
        return loads;
    }
}
