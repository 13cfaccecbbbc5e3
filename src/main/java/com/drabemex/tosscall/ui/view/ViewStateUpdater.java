/*
 * Builds the overlay if needed and fills it in for the current callType, read from the shared
 * CallOverlay along with pushData, incomingNumber and stored preferences. TYPE_10 only sets the
 * boomerang text from a nation lookup, and TYPE_11 binds contact details; neither calls
 * showStatus. Every other type falls into one of three groups: no pushData (the sending screens
 * TYPE_1 and TYPE_4), TYPE_9 (the incoming screen with ring animations), and the result screens.
 * Each of these groups ends by passing status, number and name to showStatus.
 */
package com.drabemex.tosscall.ui.view;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.Html;
import android.view.View;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.NotificationHelper;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkNationInfo;

class ViewStateUpdater implements Runnable {
    private final CallOverlay view;

    ViewStateUpdater(CallOverlay view) {
        this.view = view;
    }

    @Override
    public void run() {
        // A null root view means there is no overlay yet, so createView builds one before any
        // field below is touched. A reused overlay keeps what earlier runs set, which is why the
        // branches set visibility explicitly.
        if (view.rootView != null) Logger.debug("showing view");
        else {
            Logger.debug("set view");
            view.createView();
        }

        Logger.info("tosscallType: " + view.callType);

        // With a null or empty callType the view is created but left as it is.
        if (AppUtils.isNotEmpty(view.callType)) {
            String tmpName;
            String tmpNum;
            // Starts empty so a callType that no branch matches still passes a string to
            // showStatus.
            String statusMsg = "";

            if ("TYPE_10".equals(view.callType)) {
                String tmpBoomerangMsg;
                // The incoming number serves both for the nation lookup and for the displayed
                // number.
                SkNationInfo nationInfo = DbQueries.selectNationInfo(view.incomingNumber, 1, 2);

                if (nationInfo != null) {
                    // Defaults to ko when nothing is stored. Korean puts the Korean nation name
                    // first. The en and vi settings pass the formatted number first and the
                    // English name second. Any other language uses the English name in the Korean
                    // order.
                    String language = Prefs.getString("SELECTED_LANGUAGE", "ko");
                    if ("ko".equals(language)) {
                        tmpName = nationInfo.getNameKor();
                        tmpBoomerangMsg = view.context.getString(R.string.call_screen_boomerang_msg, tmpName, AppUtils.formatDisplayNumber(view.incomingNumber));
                    } else if ("en".equals(language) || "vi".equals(language)) {
                        tmpName = nationInfo.getNameEng();
                        tmpBoomerangMsg = view.context.getString(R.string.call_screen_boomerang_msg, AppUtils.formatDisplayNumber(view.incomingNumber), tmpName);
                    } else {
                        tmpName = nationInfo.getNameEng();
                        tmpBoomerangMsg = view.context.getString(R.string.call_screen_boomerang_msg, tmpName, AppUtils.formatDisplayNumber(view.incomingNumber));
                    }
                } else
                    tmpBoomerangMsg = view.context.getString(R.string.call_screen_boomerang_msg2, AppUtils.formatDisplayNumber(view.incomingNumber));

                // Parsed as HTML so markup in the string resource is shown styled.
                view.tvBoomerangContent.setText(Html.fromHtml(tmpBoomerangMsg));
            } else if ("TYPE_11".equals(view.callType)) {
                // With an SK SIM the push data supplies the number and receive number, so pushData
                // must be set on that path; otherwise the stored target number fills both.
                if(AppUtils.isSkSim(view.context)) view.bindContactInfo(view.pushData.mdn, view.pushData.receiveMdn);
                else {
                    tmpNum = Prefs.getString("TOSSCALL_TARGET_NUM", "");
                    view.bindContactInfo(tmpNum, tmpNum);
                }
            } else {
                // No pushData leads to the sending screens, which show the first bottom row. A
                // callType other than TYPE_1 or TYPE_4 here gets only that row switch and an empty
                // status.
                if (view.pushData == null) {
                    tmpNum = Prefs.getString("TOSSCALL_TARGET_NUM", "");
                    tmpName = tmpNum;

                    // Only one of the two bottom rows shows per screen; the second appears only
                    // for TYPE_9.
                    view.llBottom1.setVisibility(View.VISIBLE);
                    view.llBottom2.setVisibility(View.GONE);

                    if ("TYPE_1".equals(view.callType)) {
                        view.llTop.setBackgroundResource(R.color.call_screen_top_bg_send);
                        statusMsg = view.context.getString(R.string.call_screen_status1);
                        view.tvStatus.setBackgroundResource(R.drawable.img_tosscall_sending);
                        // The themed getColor overload exists from API 23; older releases use the
                        // one-argument form. The same split repeats below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            view.tvStatus.setTextColor(view.context.getResources().getColor(R.color.call_screen_status_send, view.context.getTheme()));
                        else view.tvStatus.setTextColor(view.context.getResources().getColor(R.color.call_screen_status_send));
                        view.tvSubMsg.setVisibility(View.GONE);
                        view.tvMsg.setText(view.context.getString(R.string.call_screen_status_msg_req));
                        // In these two states CancelClickListener turns a tap on this button into
                        // a cancel request.
                        view.llButton.setBackgroundResource(R.drawable.btn_end);
                        view.ivBtn.setVisibility(View.VISIBLE);
                        view.tvBtnText.setText(view.context.getString(R.string.call_screen_btn_txt_end));
                    } else if ("TYPE_4".equals(view.callType)) {
                        view.llTop.setBackgroundResource(R.color.call_screen_top_bg_send);
                        statusMsg = view.context.getString(R.string.call_screen_status1);
                        view.tvStatus.setBackgroundResource(R.drawable.img_tosscall_sending);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            view.tvStatus.setTextColor(view.context.getResources().getColor(R.color.call_screen_status_send, view.context.getTheme()));
                        else view.tvStatus.setTextColor(view.context.getResources().getColor(R.color.call_screen_status_send));
                        // TYPE_4 differs from TYPE_1 in showing the decoded stored receive number
                        // as a sub-message and in its message text.
                        view.tvSubMsg.setVisibility(View.VISIBLE);
                        view.tvSubMsg.setText(PhoneNumberFormatter.decode(Prefs.getString("TOSSCALL_RECEIVE_NUM","")));
                        view.tvMsg.setText(view.context.getString(R.string.call_screen_status_msg_other_req));
                        view.llButton.setBackgroundResource(R.drawable.btn_end);
                        view.ivBtn.setVisibility(View.VISIBLE);
                        view.tvBtnText.setText(view.context.getString(R.string.call_screen_btn_txt_end));
                    }
                } else if ("TYPE_9".equals(view.callType)) {
                    statusMsg = view.context.getString(R.string.call_screen_status5);
                    tmpNum = view.pushData.mdn;
                    tmpName = view.pushData.receiveMdn;

                    view.llTop.setBackgroundResource(R.color.call_screen_top_bg_receive);
                    view.llBottom1.setVisibility(View.GONE);
                    view.llBottom2.setVisibility(View.VISIBLE);
                    view.tvStatus.setBackgroundResource(R.drawable.img_tosscall_receive);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        view.tvStatus.setTextColor(view.context.getResources().getColor(R.color.call_screen_status_receive, view.context.getTheme()));
                    else view.tvStatus.setTextColor(view.context.getResources().getColor(R.color.call_screen_status_receive));

                    // Both image backgrounds must be AnimationDrawables or the cast throws. The
                    // references are kept on the overlay so stopCallAnimation and
                    // stopRefuseAnimation can end them later.
                    view.callAnimation = (AnimationDrawable) view.ivCallAnimation.getBackground();
                    view.callAnimation.start();
                    view.refuseAnimation = (AnimationDrawable) view.ivRefuseAnimation.getBackground();
                    view.refuseAnimation.start();
                } else {
                    // Every result screen first stops the notification helper and shows the stored
                    // target number as both number and name.
                    NotificationHelper.getInstance(view.context).stop();
                    tmpNum = Prefs.getString("TOSSCALL_TARGET_NUM", "");
                    tmpName = tmpNum;

                    view.llBottom1.setVisibility(View.VISIBLE);
                    view.llBottom2.setVisibility(View.GONE);
                    // Shown again for every result after TYPE_2 hid it on this overlay.
                    view.llButton.setVisibility(View.VISIBLE);

                    if ("TYPE_2".equals(view.callType)) {
                        view.llTop.setBackgroundResource(R.color.call_screen_top_bg_accept);
                        statusMsg = view.context.getString(R.string.call_screen_status6);
                        view.tvSubMsg.setVisibility(View.GONE);
                        view.tvMsg.setText(view.context.getString(R.string.call_screen_status_msg_call_wait));
                        // The wait screen hides the button again and leaves the status background
                        // and text colour as an earlier run or the layout set them.
                        view.llButton.setVisibility(View.GONE);
                    } else if ("TYPE_3".equals(view.callType)) {
                        view.llTop.setBackgroundResource(R.color.call_screen_top_bg_exit);
                        statusMsg = view.context.getString(R.string.call_screen_status4);
                        view.tvStatus.setBackgroundResource(R.drawable.img_tosscall_common);
                        view.tvStatus.setTextColor(Color.WHITE);
                        view.tvSubMsg.setVisibility(View.GONE);
                        // Code 1000 is the one the send-push row passes to sendResponse; it
                        // selects the push message instead of the rejection text.
                        if ("1000".equals(view.pushData.msgType)) view.tvMsg.setText(view.context.getString(R.string.call_screen_push_msg));
                        else view.tvMsg.setText(view.context.getString(R.string.call_screen_status_msg_other_req_reject));
                        // Result screens TYPE_3 and TYPE_5 to TYPE_8 all end with an OK button and
                        // no icon.
                        view.llButton.setBackgroundResource(R.drawable.btn_ok);
                        view.ivBtn.setVisibility(View.GONE);
                        view.tvBtnText.setText(view.context.getString(R.string.call_screen_btn_txt_ok));
                    } else if ("TYPE_5".equals(view.callType)) {
                        view.llTop.setBackgroundResource(R.color.call_screen_top_bg_end);
                        statusMsg = view.context.getString(R.string.call_screen_status3);
                        view.tvStatus.setBackgroundResource(R.drawable.img_tosscall_end);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            view.tvStatus.setTextColor(view.context.getResources().getColor(R.color.call_screen_status_end, view.context.getTheme()));
                        else view.tvStatus.setTextColor(view.context.getResources().getColor(R.color.call_screen_status_end));
                        // TYPE_5, like TYPE_6, shows the decoded stored receive number beneath the
                        // status.
                        view.tvSubMsg.setVisibility(View.VISIBLE);
                        view.tvSubMsg.setText(PhoneNumberFormatter.decode(Prefs.getString("TOSSCALL_RECEIVE_NUM","")));
                        view.tvMsg.setText(view.context.getString(R.string.call_screen_status_msg_other_req_comp));
                        view.llButton.setBackgroundResource(R.drawable.btn_ok);
                        view.ivBtn.setVisibility(View.GONE);
                        view.tvBtnText.setText(view.context.getString(R.string.call_screen_btn_txt_ok));
                    } else if ("TYPE_6".equals(view.callType)) {
                        // TYPE_6 matches TYPE_3 except that it also shows the receive number as a
                        // sub-message.
                        view.llTop.setBackgroundResource(R.color.call_screen_top_bg_exit);
                        statusMsg = view.context.getString(R.string.call_screen_status4);
                        view.tvStatus.setBackgroundResource(R.drawable.img_tosscall_common);
                        view.tvStatus.setTextColor(Color.WHITE);
                        view.tvSubMsg.setVisibility(View.VISIBLE);
                        view.tvSubMsg.setText(PhoneNumberFormatter.decode(Prefs.getString("TOSSCALL_RECEIVE_NUM","")));
                        if("1000".equals(view.pushData.msgType)) view.tvMsg.setText(view.context.getString(R.string.call_screen_push_msg));
                        else view.tvMsg.setText(view.context.getString(R.string.call_screen_status_msg_other_req_reject));
                        view.llButton.setBackgroundResource(R.drawable.btn_ok);
                        view.ivBtn.setVisibility(View.GONE);
                        view.tvBtnText.setText(view.context.getString(R.string.call_screen_btn_txt_ok));
                    } else if ("TYPE_7".equals(view.callType)) {
                        // TYPE_7 and TYPE_8 share the same status text and differ only in the
                        // message resource.
                        view.llTop.setBackgroundResource(R.color.call_screen_top_bg_exit);
                        statusMsg = view.context.getString(R.string.call_screen_status2);
                        view.tvStatus.setBackgroundResource(R.drawable.img_tosscall_common);
                        view.tvStatus.setTextColor(Color.WHITE);
                        view.tvSubMsg.setVisibility(View.GONE);
                        view.tvMsg.setText(view.context.getString(R.string.call_screen_status_msg_block));
                        view.llButton.setBackgroundResource(R.drawable.btn_ok);
                        view.ivBtn.setVisibility(View.GONE);
                        view.tvBtnText.setText(view.context.getString(R.string.call_screen_btn_txt_ok));
                    } else if ("TYPE_8".equals(view.callType)) {
                        view.llTop.setBackgroundResource(R.color.call_screen_top_bg_exit);
                        statusMsg = view.context.getString(R.string.call_screen_status2);
                        view.tvStatus.setBackgroundResource(R.drawable.img_tosscall_common);
                        view.tvStatus.setTextColor(Color.WHITE);
                        view.tvSubMsg.setVisibility(View.GONE);
                        view.tvMsg.setText(view.context.getString(R.string.call_screen_status_msg_timeout));
                        view.llButton.setBackgroundResource(R.drawable.btn_ok);
                        view.ivBtn.setVisibility(View.GONE);
                        view.tvBtnText.setText(view.context.getString(R.string.call_screen_btn_txt_ok));
                    }
                }

                // TYPE_9 passes the push fields here, and the other two groups pass the stored
                // target number twice. A callType matching no branch passes the empty status.
                view.showStatus(statusMsg, tmpNum, tmpName);
            }
        }
    }
}
