/*
 * Builds a notice dialog from one popup row read from DbQueries at construction. That same row
 * decides which content view is filled, whether show() does anything, and what the clicks act on.
 * For a type other than "1" or "2", neither content view is made visible by this code. The "no
 * repeat" checkbox is read only when the close button is tapped. At that point the popup's check
 * flag is written to the database before the dialog goes away.
 */
package com.drabemex.tosscall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkPopup;

/**
 * Shows the latest stored popup. Type "1" is HTML in a WebView and type "2" is a tappable image.
 * With no popup, the dialog dismisses itself and show() does nothing.
 */
public class NoticeDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private SkPopup popup;

    private CheckBox noRepeatBox;

    public NoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_notice);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xCC000000));
        // Read once here. Later database changes do not affect this dialog instance.
        popup = DbQueries.selectLatestPopup();
        noRepeatBox = (CheckBox) findViewById(R.id.cb_no_refeat);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        if (popup != null) {
            if ("1".equals(popup.getType())) {
                Logger.debug("msg: " + popup.getMsg());
                WebView webView = (WebView) findViewById(R.id.wv_content);
                webView.setBackgroundColor(Color.TRANSPARENT);
                String data = popup.getMsg();
                // When AppUtils.isNotEmpty rejects the message, an empty string is loaded instead.
                if (!AppUtils.isNotEmpty(data)) data = "";
                // From Jelly Bean the charset goes inside the MIME type with a null encoding
                // argument; older releases get it as the separate encoding parameter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    webView.loadData(data, "text/html; charset=UTF-8", null);
                } else {
                    webView.loadData(data, "text/html", "UTF-8");
                }
                findViewById(R.id.sv_content).setVisibility(View.VISIBLE);
            } else if ("2".equals(popup.getType())) {
                ImageView imageView = (ImageView) findViewById(R.id.iv_popup);
                // The listener is attached to the image only in this branch, so the iv_popup case
                // of onClick runs only when a popup was loaded.
                imageView.setOnClickListener(this);
                imageView.setVisibility(View.VISIBLE);
                Logger.debug("img url: " + popup.getImageUrl());
                // SOURCE keeps the original downloaded image in Glide's disk cache.
                Glide.with(context).load(popup.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            }
        } else {
            // Together with the check in show(), this keeps a dialog without a popup from
            // appearing.
            dismiss();
        }
    }

    @Override
    public void show() {
        if (popup != null) {
            super.show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_popup:
                AppUtils.openUrl(context, popup.getUrl());
                break;

            case R.id.iv_cancel:
                // The flag is written only when the box is checked; closing without it leaves the
                // stored popup unchanged.
                if (noRepeatBox.isChecked() && popup != null) {
                    DbQueries.updatePopupCheck(popup.getPopupId(), true);
                }
                dismiss();
                break;
        }
    }
}
