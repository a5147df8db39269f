/*
 * Starts whichever activity the manifest names as launcher, as a tap on the app icon would, inside
 * Robolectric, and prints what appears. It prints the activity's class, then the message and
 * visible buttons of the latest dialog if it is showing, then the last URL loaded into the
 * webview. With the offline system property set, the network is taken away before the activity is
 * built. Screens.idle then runs the main-looper callbacks posted during startup, so the printed
 * state is the state after them.
 */
package com.garmevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start, with Robolectric as the app's host: starts the manifest's launcher activity as Android
 * does and prints what the screen shows. No test: the default test run leaves it out (see README).
 * With -Doffline=true there is no network.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This has to come before buildActivity, because only connectivity checks made after it
        // see no network.
        if (Boolean.getBoolean("offline")) {
            Screens.goOffline();
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName loads the class named by the intent's component, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        Screens.idle();

        System.out.println("Started " + activity.getLocalClassName());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getMessage());
            // getButton gives a Button for each slot of the shown dialog, and the visibility check
            // keeps hidden slots out of the output.
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                Button button = dialog.getButton(which);
                if (button.getVisibility() == View.VISIBLE) {
                    System.out.println("  [" + button.getText() + "]");
                }
            }
        }
        WebView webView = activity.findViewById(R.id.webview);
        System.out.println("WebView: " + shadowOf(webView).getLastLoadedUrl());
    }
}
