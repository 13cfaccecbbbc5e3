/*
 * Hides the soft keyboard when the contact search field loses focus, using the window token of the
 * fragment's searchEdit. Gaining focus, or a focus change on any other view id, does nothing here.
 */
package com.drabemex.tosscall.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drabemex.tosscall.R;

class SearchFocusListener implements View.OnFocusChangeListener {
    final ContactsFragment fragment;

    SearchFocusListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_name:
                //키보드 etc
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(fragment.searchEdit.getWindowToken(), 0);
                }
                break;
        }
    }
}
