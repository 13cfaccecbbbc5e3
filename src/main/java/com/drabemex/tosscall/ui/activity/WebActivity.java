/*
 * Shows a web page in a WebView with a loading dialog on top. The intent supplies URL, TITLE and
 * USE_HTML_TITLE. The chrome client can replace the title with the page's own. The view client
 * dismisses the dialog when loading finishes and keeps followed links in this view.
 */
package com.drabemex.tosscall.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.ui.dialog.LoadingDialog;
import com.drabemex.tosscall.ui.view.TitleBar;
import com.drabemex.tosscall.util.Logger;

public class WebActivity extends BaseActivity {

    LoadingDialog loadingDialog;
    TitleBar titleBar;
    boolean useHtmlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        titleBar = (TitleBar) findViewById(R.id.layout_titlebar);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // Defaults to false, which keeps the TITLE extra as the shown title.
        useHtmlTitle = getIntent().getBooleanExtra("USE_HTML_TITLE", false);

        titleBar.setTitle(getIntent().getStringExtra("TITLE"));
        String url = getIntent().getStringExtra("URL");
        Logger.info("url: " + url);

        WebView wb = (WebView) findViewById(R.id.wb_detail);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wb.getSettings().setSupportMultipleWindows(false);
        wb.getSettings().setBuiltInZoomControls(false);
        wb.getSettings().setSupportZoom(true);

        wb.setWebChromeClient(new WebActivityChromeClient(this));
        wb.setWebViewClient(new WebActivityViewClient(this));

        wb.loadUrl(url);
    }
}
