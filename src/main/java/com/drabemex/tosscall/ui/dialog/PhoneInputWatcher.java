/*
 * Text watcher for PhoneInputDialog's number field that puts "+" back whenever the field becomes
 * empty. The before and after callbacks do nothing.
 */
package com.drabemex.tosscall.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneInputWatcher implements TextWatcher {
    final PhoneInputDialog dialog;

    PhoneInputWatcher(PhoneInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Keep the leading "+" when the field is cleared
            if (s.toString().length() == 0) {
                dialog.phoneInput.setText("+");
                // Moves the cursor after the "+" so typing continues behind it.
                dialog.phoneInput.setSelection(dialog.phoneInput.getText().length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
