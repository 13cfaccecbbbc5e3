package com.drabemex.tosscall.ui.view;

import android.view.View;

import com.drabemex.tosscall.MyApplication;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.BoomerangUtils;

/**
 * Taps on the boomerang button toggle between requesting the boomerang call and cancelling it.
 */
class BoomerangClickListener implements View.OnClickListener {
    private final CallOverlay view;

    BoomerangClickListener(CallOverlay view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_boomerang_call:
                view.ivBoomerangCall.setEnabled(false);
                // The button is locked for 1 s to absorb double taps; EnableButtonTask releases
                // it.
                view.handler.postDelayed(new EnableButtonTask(view), 1000);

                // A tap while a request is pending cancels it. The next countdown tick then sees
                // pending false, removes the overlay and skips the call; the call screen is no
                // longer kept when a call ends.
                if (MyApplication.boomerangPending) MyApplication.boomerangPending = MyApplication.keepCallScreen = false;
                else {
                    MyApplication.keepCallScreen = true;
                    MyApplication.boomerangPending = true;
                    view.ivBoomerangCall.setImageResource(R.drawable.btn_reject_boomerang);

                    BoomerangUtils.requestBoomerang(view.context);

                    //카운트 다운
                    view.handler.postDelayed(new BoomerangCountdown(view, 5), 1000);
                }
                break;
        }
    }
}
