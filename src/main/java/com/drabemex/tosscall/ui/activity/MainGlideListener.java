/*
 * Glide request listener for the main screen's bitmap loads. Once a bitmap is ready, it asks
 * MainActivity to show its popup dialog; a failed load only prints the stack trace.
 */
package com.drabemex.tosscall.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class MainGlideListener implements RequestListener<String, Bitmap> {
    final MainActivity mainActivity;

    MainGlideListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        e.printStackTrace();
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
        mainActivity.showPopupDialog();
        // Returning false lets Glide still deliver the bitmap to its target.
        return false;
    }
}
