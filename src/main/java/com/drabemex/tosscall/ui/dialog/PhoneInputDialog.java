/*
 * Asks the user for a phone number, starting the field at "+" plus the SIM country code when one
 * is found. OK first checks the text with AppUtils.isValidPhoneNumber and then requires
 * DbQueries.selectNationInfo to return a result. Only after both checks is the number encoded with
 * PhoneNumberFormatter, saved under DEVICE_PHONE_NUMBER and reported through onConfirm. Cancel
 * reports onCancel and closes. PhoneInputWatcher keeps the field from ever staying empty.
 */
package com.drabemex.tosscall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.database.DbQueries;

public class PhoneInputDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private PhoneInputListener listener;
    /**
     * Package-private so PhoneInputWatcher can reset the field.
     */
    EditText phoneInput;

    public PhoneInputDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.dialog_edit);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xCC000000));
        phoneInput = (EditText) findViewById(R.id.et_phonenumber);
        phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        String prefix = AppUtils.getSimCountryCode(context);
        // Example: a SIM country code of "1" gives an initial "+1"; when isNotEmpty rejects the
        // code, the field starts as just "+".
        if (AppUtils.isNotEmpty(prefix)) prefix = "+" + prefix;
        else prefix = "+";
        phoneInput.setText(prefix);
        // Puts the cursor after the prefix so typing continues from there.
        phoneInput.setSelection(phoneInput.getText().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                String inputNum = phoneInput.getText().toString();
                // A number that fails the format check shows a toast and leaves the dialog open
                // for correction.
                if (!AppUtils.isValidPhoneNumber(inputNum)) {
                    AppUtils.showShortToast(context, context.getString(R.string.toast_error_wrong_number));
                } else {
                    // A number that passes the format check but finds no nation info is rejected
                    // with the same toast, and the dialog stays open.
                    if (DbQueries.selectNationInfo(inputNum, 1, 2) != null) {
                        // With no listener set, a valid number closes the dialog without being
                        // saved.
                        if (listener != null) {
                            Logger.debug("inputNum: " + inputNum);
                            // Stored in encoded form, not as typed.
                            Prefs.putString("DEVICE_PHONE_NUMBER", PhoneNumberFormatter.encode(inputNum));
                            listener.onConfirm();
                        }
                        dismiss();
                    } else {
                        AppUtils.showShortToast(context, context.getString(R.string.toast_error_wrong_number));
                    }
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

    public void setListener(PhoneInputListener listener) {
        this.listener = listener;
    }
}
