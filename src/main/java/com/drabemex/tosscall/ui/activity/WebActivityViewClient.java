/*
 * Dismisses WebActivity's loading dialog each time a page finishes loading, and sends link
 * navigation back into the same WebView.
 */
package com.drabemex.tosscall.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebActivityViewClient extends WebViewClient {

    final WebActivity activity;

    WebActivityViewClient(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // load every link inside this WebView
        view.loadUrl(url);
        // Returning true tells the WebView this URL was handled here by the explicit loadUrl call.
        return true;

    }
}
