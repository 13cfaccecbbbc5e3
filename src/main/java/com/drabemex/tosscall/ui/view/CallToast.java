/*
 * Builds a long, centered toast that shows the country name, flag, contact name and formatted
 * international number for a phone number. The constructor inflates the toast layout into
 * contentView, and every setter looks up its child view there. createCallToast looks up nation
 * info in the database and picks the Korean or English country name from the SELECTED_LANGUAGE
 * preference. It fills the views only when that lookup returns an object. The factory only builds
 * the toast, so callers still call show().
 */
package com.drabemex.tosscall.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkNationInfo;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Prefs;

/**
 * 통화 대상의 국가 정보를 보여주는 토스트입니다.
 */
public class CallToast extends Toast {


    /**
     * Inflated toast layout set as this toast's view; the private setters find their children
     * here, so it must be assigned before any setter runs, which the constructor does.
     */
    private View contentView = null;

    public CallToast(Context context) {
        super(context);
        // Inflated with no parent, then installed with setView so the default toast view is
        // replaced.
        contentView = View.inflate(context, R.layout.toast_call, null);
        setView(contentView);
        setDuration(Toast.LENGTH_LONG);
        setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * CallToast를 생성한다.
     */
    static public CallToast createCallToast(Context context, String phoneNumber, boolean isOem) {
        CallToast toast = new CallToast(context);

        // 국가정보
        SkNationInfo nationInfo = DbQueries.selectNationInfo(
                phoneNumber,
                1,
                2,
                3);

        // 사용자이름(연락처)
        String name = AppUtils.getContactName(context, phoneNumber);

        // 결과 처리
        if (nationInfo != null) {
            // Any preference value other than "ko" falls through to the English name; an unset
            // preference defaults to "ko", so Korean is used.
            String nationName = null;
            if (Prefs.getString("SELECTED_LANGUAGE", "ko").equals("ko")) {
                nationName = nationInfo.getNameKor();
            } else {
                nationName = nationInfo.getNameEng();
            }
            Drawable flagDrawable = AppUtils.loadFlagDrawable(context, nationInfo.getCountryCode());

            // isOem chooses the free or paid message string, and the contact name is substituted
            // into it.
            toast.setTopMessage(context, name, isOem);
            toast.setNationName(nationName);
            toast.setFlagImage(flagDrawable);
            // The number is reformatted only inside this branch, so the toast shows the
            // international format rather than the raw input.
            phoneNumber = AppUtils.formatInternationalNumber(phoneNumber);
            toast.setPhoneNumber(phoneNumber);
        }

        // When the lookup returns null, the toast comes back with none of its views filled,
        // including the top message.
        return toast;
    }

    /**
     * 국가 국기 이미지를 설정한다.
     */
    public void setFlagImage(Drawable drawable) {
        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_flag);
        imageView.setImageDrawable(drawable);
    }

    /**
     * 해외 전화번호를 설정한다.
     */
    private void setPhoneNumber(String phoneNumber) {
        TextView textView = (TextView) contentView.findViewById(R.id.tv_phone_number);
        textView.setText(phoneNumber);
    }

    /**
     * 사용자이름(연락처) 메세지를 설정한다.
     */
    private void setTopMessage(Context context, String name, boolean isOem) {
        TextView textView = (TextView) contentView.findViewById(R.id.tv_oem_top_content);
        if (isOem) {
            // getString substitutes name into the resource text, and Html.fromHtml renders the
            // markup in that text before it is shown.
            textView.setText(Html.fromHtml(context.getString(R.string.call_toast_msg_free, name)));
        } else {
            textView.setText(Html.fromHtml(context.getString(R.string.call_toast_msg_paid, name)));
        }
    }

    /**
     * 국가명을 설정한다.
     */
    private void setNationName(String nationName) {
        TextView textView = (TextView) contentView.findViewById(R.id.tv_nation);
        textView.setText(nationName);
    }

}
