package com.drabemex.tosscall.ui.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Common parent of the app's screens. The hosted pages are support fragments, so it is a
 * FragmentActivity.
 */
public class BaseActivity extends FragmentActivity {

}
