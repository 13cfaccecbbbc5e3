/*
 * Sets WebActivity's title bar from the title read off the WebView, but only when the activity was
 * started with USE_HTML_TITLE true. Otherwise the intent's TITLE stays.
 */
package com.drabemex.tosscall.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebActivityChromeClient extends WebChromeClient {

    final WebActivity activity;

    WebActivityChromeClient(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (activity.useHtmlTitle) {
            activity.titleBar.setTitle(view.getTitle());
        }
    }
}
