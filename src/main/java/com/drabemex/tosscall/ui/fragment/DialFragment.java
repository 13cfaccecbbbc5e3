/*
 * Dial pad screen. Keypad buttons build a number in phoneNumberText, and after each edit the
 * country matching that text is looked up and shown as a flag, a name and the local time. Tapping
 * the flag opens NationSelectActivity, whose result replaces the number with the chosen country's
 * number. The two call buttons read the digits and reject fewer than seven. They then either place
 * the call or, when the free button's number is not a free fare, first ask through a popup whose
 * confirm handler calls placeCall. placeCall starts a call only when a matching country is found.
 */
package com.drabemex.tosscall.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.database.dao.SkNationInfo;
import com.drabemex.tosscall.ui.activity.NationSelectActivity;
import com.drabemex.tosscall.ui.dialog.PopupDialog;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DialFragment extends Fragment implements View.OnClickListener {

    /**
     * Keypad ids wired to this fragment in initViews; the switch in onClick chooses the character
     * each one appends.
     */
    private static final int[] BUTTON_IDS = {
        R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
        R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_asterisk, R.id.btn_crosshatch
    };

    private Activity activity;

    private View flagLayout;
    private ImageView flagImage;
    private ImageView deleteIcon;
    private TextView nationText;
    private TextView localDateText;
    /**
     * Package-private so DialLongClickListener can clear it.
     */
    TextView phoneNumberText;

    private Button freeCallButton;
    private Button paidCallButton;

    /**
     * Declared final with a constant value, which makes it a compile-time constant usable as a
     * case label in onActivityResult.
     */
    private final int nationRequestCode = 1000;

    /**
     * Set in onCreateView; DialLongClickListener uses it for a short buzz.
     */
    Vibrator vibrator = null;

    public DialFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dial, container, false);

        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE); // 진동

        initViews(view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case nationRequestCode:
                if (Activity.RESULT_OK == resultCode) {
                    //국가 선택
                    SkNationInfo nation = DbQueries.selectNationInfoByCountryId(data.getLongExtra("COUNTRY_ID", -1));
                    // A missing COUNTRY_ID extra looks up -1, and when no country is found the
                    // screen is left unchanged; otherwise that country's number replaces
                    // everything dialed so far.
                    if (null != nation) {
                        //선택된 국가 정보 표출
                        phoneNumberText.setText(nation.getNationNum());
                        showNation(nation);
                    }
                }
                break;
        }
    }

    private void initViews(View view) {
        flagLayout = view.findViewById(R.id.rl_flag);
        flagImage = (ImageView) view.findViewById(R.id.iv_flag);
        deleteIcon = (ImageView) view.findViewById(R.id.iv_delete);

        nationText = (TextView) view.findViewById(R.id.tv_nation);
        localDateText = (TextView) view.findViewById(R.id.tv_local_date);

        phoneNumberText = (TextView) view.findViewById(R.id.tv_phone_number);

        freeCallButton = (Button) view.findViewById(R.id.btn_call_free);
        paidCallButton = (Button) view.findViewById(R.id.btn_call_paid);

        flagLayout.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        // A long press on the delete icon clears the whole number.
        deleteIcon.setOnLongClickListener(new DialLongClickListener(this));

        freeCallButton.setOnClickListener(this);
        paidCallButton.setOnClickListener(this);

        for (int id : BUTTON_IDS) {
            (view.findViewById(id)).setOnClickListener(this);
        }
    }

    public void reset() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_flag:
                startActivityForResult(new Intent(activity, NationSelectActivity.class), nationRequestCode);
                break;
            case R.id.iv_delete:
                deleteDigit();
                break;
            case R.id.btn_1:
                appendDigit("1");
                break;
            case R.id.btn_2:
                appendDigit("2");
                break;
            case R.id.btn_3:
                appendDigit("3");
                break;
            case R.id.btn_4:
                appendDigit("4");
                break;
            case R.id.btn_5:
                appendDigit("5");
                break;
            case R.id.btn_6:
                appendDigit("6");
                break;
            case R.id.btn_7:
                appendDigit("7");
                break;
            case R.id.btn_8:
                appendDigit("8");
                break;
            case R.id.btn_9:
                appendDigit("9");
                break;
            case R.id.btn_asterisk:
                appendDigit("*");
                break;
            case R.id.btn_0:
                appendDigit("0");
                break;
            case R.id.btn_crosshatch:
                appendDigit("#");
                break;
            case R.id.btn_call_free: {
                String freePhoneNumber = getDialedNumber();
                if (freePhoneNumber.length() < 7) {
                    AppUtils.showShortToast(activity, getString(R.string.toast_error_wrong_number));
                    break;
                }
                // DbQueries.isFreeFare decides the route: true places a toss call at once, and
                // false asks for confirmation before a paid call of the same number.
                if (DbQueries.isFreeFare(freePhoneNumber, 1)) {
                    placeCall(freePhoneNumber, true);
                } else {
                    showPaidCallDialog(freePhoneNumber);
                }
                break;
            }
            case R.id.btn_call_paid: {
                String normalPhoneNumber = getDialedNumber();
                if (normalPhoneNumber.length() < 7) {
                    AppUtils.showShortToast(activity, getString(R.string.toast_error_wrong_number));
                    break;
                }
                // The paid button skips both the fare check and the popup.
                placeCall(normalPhoneNumber, false);
                break;
            }
        }
    }

    private void showPaidCallDialog(String phoneNumber) {
        // The back key and outside touches cannot close the popup, so it ends only through its own
        // actions.
        PopupDialog popup = new PopupDialog(activity, android.R.style.Theme_NoTitleBar, 3);
        popup.setPopupTitle(activity.getString(R.string.popup_title_alert));
        popup.setPopupContent(activity.getString(R.string.popup_msg_paid_call));
        popup.setCancelable(false);
        popup.setCanceledOnTouchOutside(false);
        popup.setOnDismissListener(new DialDismissListener(this));
        // The number is captured in the listener, so later edits on the dial pad do not change
        // what a confirm calls.
        popup.setListener(new PaidCallConfirmListener(this, phoneNumber));
        popup.show();
    }

    final void placeCall(String phoneNumber, boolean tossCall) {
        // Leading zeros are removed before any lookup, so "00123456" becomes "123456" and is
        // dialed as "+123456" on the paid route.
        phoneNumber = stripLeadingZeros(phoneNumber);

        boolean found;
        SkNationInfo nation;
        // When the TEST_TYPE preference is 1, the value 2 is added to the arguments passed to
        // selectNationInfo.
        if (1 == Prefs.getInt("TEST_TYPE", 0)) {//테스트
            nation = DbQueries.selectNationInfo(phoneNumber, 1, 2, 3);
        } else {
            nation = DbQueries.selectNationInfo(phoneNumber, 1, 3);
        }

        found = null != nation;

        if (found) {
            long contId = -1;
            // The contact is searched by the formatter's encoded number; with no match contId
            // stays -1.
            SkContacts skContacts = DbQueries.selectContactByPhoneNumber(PhoneNumberFormatter.encode(phoneNumber));
            if (null != skContacts) {
                contId = skContacts.getContId();
            }

            if (tossCall) {
                // A toss call goes through requestDtmfCall with both the plain and the encoded
                // number; a paid call dials the number with a leading plus.
                AppUtils.requestDtmfCall(activity, 2, phoneNumber, PhoneNumberFormatter.encode(phoneNumber), true, contId);
            } else {
                AppUtils.callForeignNumber(activity, 2, '+' + phoneNumber, contId);
            }
        } else {
            AppUtils.showShortToast(activity, getString(R.string.toast_error_wrong_number));
        }
    }

    private String stripLeadingZeros(String phoneNumber) {
        // Removes every leading zero, so an all-zero input ends as an empty string.
        while (phoneNumber.startsWith("0")) {
            phoneNumber = phoneNumber.substring(1);
        }

        return phoneNumber;
    }

    private String getDialedNumber() {
        String number = phoneNumberText.getText().toString();
        // Empty text is returned as is, without filtering.
        if (number.length() > 0) {
            number = AppUtils.digitsOnly(number);
        }

        return number;
    }

    private void appendDigit(String digit) {
        phoneNumberText.append(digit);

        //3자리 이상이면 정해진 길이만큼 앞부분을 잘라냄
        String number = phoneNumberText.getText().toString();
        // Text shorter than three characters is never trimmed. For longer text, if
        // AppUtils.getPrefixLength returned 3 for "00712", the text would become "12"; a length
        // greater than the text leaves it as typed.
        if (3 <= number.length()) {
            int length = AppUtils.getPrefixLength(number);

            if (length <= number.length()) {
                phoneNumberText.setText(number.substring(length));
            }
        }

        //국가정보 업데이트
        updateNationInfo();
    }

    private void deleteDigit() {
        // Deleting on empty text changes nothing, but the country lookup still runs.
        if (0 < phoneNumberText.getText().length()) {
            String phoneNumberString = phoneNumberText.getText().toString();
            phoneNumberText.setText(phoneNumberString.substring(0, phoneNumberString.length() - 1));
        }

        //국가정보 업데이트
        updateNationInfo();
    }

    /**
     * Looks up the country for the text as shown, not its digits-only form, and clears the display
     * when no country matches.
     */
    final void updateNationInfo() {
        SkNationInfo nation = DbQueries.selectNationInfo(phoneNumberText.getText().toString(), 1, 3);

        showNation(nation);
    }

    private void showNation(SkNationInfo nation) {
        if (null != nation) {
            String code = nation.getCountryCode();
            if (null != code) {
                // A code with no flag drawable leaves the previous flag in place while the name
                // and time are updated.
                Drawable flag = AppUtils.loadFlagDrawable(activity, code);
                if (null != flag) {
                    setFlag(flag);
                }
            }
            //국가명 표시(선택된 언어에 따라)
            String currentLanguage = Prefs.getString("SELECTED_LANGUAGE", "ko");
            // Language "ko", which is also the default when none is set, shows getNameKor; any
            // other value shows getNameEng.
            setNationName(currentLanguage.equals("ko") ? nation.getNameKor() : nation.getNameEng());

            // The pattern gives text such as "03.14 02:05 PM", and the US locale keeps the AM/PM
            // marker in English.
            setLocalDate(AppUtils.formatTimeWithOffset(nation.getTimezone(), new SimpleDateFormat("MM.dd hh:mm a", Locale.US)));
        } else {
            setFlag(null);
            setNationName(null);
            setLocalDate(null);
        }
    }

    private void setLocalDate(String time) {
        if (null != time) {
            localDateText.setText(time);
        } else {
            localDateText.setText("");
        }
    }

    private void setFlag(Drawable drawable) {
        if (null != drawable) {
            // The background shows whether a country is displayed.
            flagLayout.setBackgroundResource(R.drawable.btn_select_other_country);
            flagImage.setImageDrawable(drawable);
        } else {
            flagLayout.setBackgroundResource(R.drawable.btn_select_country);
            flagImage.setImageDrawable(null);
        }
    }

    public void setNationName(String name) {
        if (null != name) {
            nationText.setText(name);
        } else {
            nationText.setText("");
        }
    }
}
