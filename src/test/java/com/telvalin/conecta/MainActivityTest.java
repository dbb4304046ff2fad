package com.telvalin.conecta;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startServesTheWebApp() throws Exception {
        // A WebView package is registered before the activity is built, so one is present when the
        // activity sets up its WebView.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);
        var bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
        assertEquals("https://localhost", bridge.getWebView().getUrl());
        var server = bridge.getLocalServer();
        // The file is read from the assets under the server's base path and wrapped by the server,
        // so the test sees the page with injection applied.
        var page = new String(server.getJavaScriptInjectedStream(bridge.getContext().getAssets().open(server.getBasePath() + "/index.html")).readAllBytes());
        assertTrue(page.contains("<title>Conecta</title>") && page.contains("var nativeBridge"));
    }
}
