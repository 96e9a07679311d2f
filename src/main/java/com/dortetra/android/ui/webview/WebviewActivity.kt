/*
 * Sets the toolbar and title, then configures the WebView before loading, so the cache mode is in
 * place for the first request. A missing title extra shows an empty title.
 */
package com.dortetra.android.ui.webview

import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dortetra.android.R
import com.dortetra.android.util.Constants

/**
 * Shows one page: the title and the URL come in the Constants.EXTRA_WEBVIEW_* extras. A URL that is
 * not a web address (a notice's own text) is shown as the page itself. A private page is not cached.
 */
class WebviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra(Constants.EXTRA_WEBVIEW_TITLE).orEmpty()

        val webView = findViewById<WebView>(R.id.webview)
        // Links open inside this screen instead of handing the page to a browser.
        webView.webViewClient = WebViewClient()
        if (intent.getBooleanExtra(Constants.EXTRA_WEBVIEW_PRIVATE, false)) {
            // LOAD_NO_CACHE makes every load go to the network, ignoring any cached copy.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        val url = intent.getStringExtra(Constants.EXTRA_WEBVIEW_URL).orEmpty()
        // isNetworkUrl accepts only http and https addresses; anything else, an absent extra
        // included, is loaded as HTML with no base URL, so relative links in it have no page to
        // resolve against.
        if (URLUtil.isNetworkUrl(url)) {
            webView.loadUrl(url)
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
