// Replacement for the AdBlockerWebView library (no registry here serves it), written from the
// app's calls: a WebView's requests to the hosts listed in hosts.txt beside it, or to any host
// under one of them, are to be answered empty.
package com.monstertechno.adblocker;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class AdBlockerWebView {
    private static final String HOSTS = "com/monstertechno/adblocker/hosts.txt";

    private static volatile Set<String> adHosts;

    public static class init {
        private final Context context;

        public init(Context context) {
            this.context = context;
        }

        /** Reads the host list the first time any WebView is set up. */
        public void initializeWebView(WebView webView) {
            if (adHosts != null) {
                return;
            }
            Set<String> hosts = new HashSet<>();
            try (InputStream in = context.getClassLoader().getResourceAsStream(HOSTS);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        hosts.add(line.toLowerCase(Locale.ROOT));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + HOSTS, e);
            }
            adHosts = hosts;
        }
    }

    /** True when the URL's host, or a domain that it lies under, is listed. */
    public static boolean blockAds(WebView view, String url) {
        Set<String> hosts = adHosts;
        String host = Uri.parse(url).getHost();
        if (hosts == null || host == null) {
            return false;
        }
        for (host = host.toLowerCase(Locale.ROOT); ; host = host.substring(host.indexOf('.') + 1)) {
            if (hosts.contains(host)) {
                return true;
            }
            if (host.indexOf('.') < 0) {
                return false;
            }
        }
    }
}
