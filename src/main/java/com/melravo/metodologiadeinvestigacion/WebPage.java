/*
 * Shows one fixed website in a WebView that fills the screen; the menu's row fourteen starts it,
 * as the tests check.
 */
package com.melravo.metodologiadeinvestigacion;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebPage extends AppCompatActivity {
    private static final String URL = "https://scholar.google.com/";
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        webView = findViewById(R.id.webView);
        // Without a WebViewClient, tapping a link would hand the page to an outside browser; this
        // keeps navigation inside the view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(URL);
    }
}
