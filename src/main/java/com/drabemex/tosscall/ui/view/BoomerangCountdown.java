/*
 * Counts down the pending boomerang request on the overlay, one tick per second on the overlay's
 * handler. Each run shows the remaining seconds and reposts itself, as long as the request is
 * still pending and seconds remain. Otherwise it removes the overlay and, if the request was not
 * cancelled, clears the flags and dials the incoming number. Once the root view is gone, a run
 * does nothing and reposts nothing.
 */
package com.drabemex.tosscall.ui.view;

import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkContacts;

class BoomerangCountdown implements Runnable {
    private final CallOverlay view;
    private int remainingSeconds = 0;

    public BoomerangCountdown(CallOverlay view, int remainingSeconds) {
        this.view = view;
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public void run() {
        String logCodeStr="00321";
        Logger.debug("TAG", "run");

        if (view.rootView != null) {
            // Started with 5, the runs show 5, 4, 3, 2, 1; the sixth run finds 0 and falls to the
            // else branch.
            if (MyApplication.boomerangPending && remainingSeconds > 0) {
                view.tvBoomerangContent.setText(view.context.getString(R.string.call_screen_boomerang_msg3, remainingSeconds));
                remainingSeconds--;
                view.handler.postDelayed(this, 1000);
            }
            else {
                view.removeOverlay();

                //부메랑콜 역발신 가능하도록 처리
                if(MyApplication.boomerangPending) {
                    Logger.info("부메랑콜 역발신: "+logCodeStr+view.incomingNumber.replace("+", ""));

                    MyApplication.boomerangPending = false;
                    MyApplication.keepCallScreen = false;
                    Prefs.putBoolean("RECEIVED_BOOMERANG", false);
                    SkContacts contact = DbQueries.selectContactByPhoneNumber(PhoneNumberFormatter.encode(view.incomingNumber));
                    // Stays -1 when no stored contact matches the encoded number.
                    long contId = -1;
                    if(contact != null) contId = contact.getContId();
                    AppUtils.callForeignNumber(view.context, 3, view.incomingNumber, contId);
                }
            }
        }
    }
}
