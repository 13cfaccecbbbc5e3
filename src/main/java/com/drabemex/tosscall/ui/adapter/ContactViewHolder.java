/*
 * Binds one contact row of ContactsAdapter and turns taps on the row or its icon into calls,
 * invitations or accept toggles. Each tap first checks that the row still has an adapter position,
 * then reads the item from adapter.items and branches on AppUtils.isSkSim. On a row tap, the
 * isSkSim path checks the number against the nation table before it picks a dialling route. The
 * other path opens a popup that lists the local number and every stored extra number. On an icon
 * tap, the isSkSim path toggles acceptance through the adapter, and the other path passes the item
 * to onContactClick.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.database.dao.SkExtraPhoneNumber;
import com.drabemex.tosscall.ui.dialog.PopupDialog;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.ContactsItem;
import com.drabemex.tosscall.vo.ExtraNumberItem;

import java.util.ArrayList;
import java.util.List;

public class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final ContactsAdapter adapter;

    View contactLayout;
    View topLine;
    View bottomLine;
    TextView nameText;
    TextView phoneText;
    ImageView iconView;
    ImageView flagIcon;

    public ContactViewHolder(ContactsAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        // Taps on every registered view come to the same onClick, which dispatches by view id;
        // only rl_contacts and iv_icon have cases there.
        itemView.setOnClickListener(this);

        contactLayout = itemView.findViewById(R.id.rl_contacts);
        contactLayout.setOnClickListener(this);
        topLine = itemView.findViewById(R.id.v_hor_top_line);
        bottomLine = itemView.findViewById(R.id.v_hor_bottom_line);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        phoneText = (TextView) itemView.findViewById(R.id.tv_phone_number);
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        iconView.setOnClickListener(this);
        flagIcon = (ImageView) itemView.findViewById(R.id.iv_flag);
    }

    @Override
    public void onClick(View v) {
        // A row that is being removed or is not yet laid out reports NO_POSITION, which cannot be
        // used as a list index, so the tap is dropped.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        boolean koreanUser = AppUtils.isSkSim(adapter.context);
        ContactsItem item = adapter.items.get(getAdapterPosition());

        switch (v.getId()) {
            case R.id.rl_contacts: {
                if (koreanUser) {
                    // In selectable mode a row tap only opens the invite popup for the contact's
                    // phone number, and no call is placed.
                    if (adapter.selectable) {
                        adapter.showInvitePopup(item.contactsData.phoneNumber);
                        return;
                    }

                    // The stored original number is decoded to its formatted form, and digitsOnly
                    // keeps only its digits, so the length check below counts digits alone.
                    String orignalNumber = item.contactsData.originalNumber;
                    String formattedNumber = PhoneNumberFormatter.decode(orignalNumber);
                    String plainNumber = AppUtils.digitsOnly(formattedNumber);
                    boolean toasable;

                    // Numbers with fewer than seven digits are rejected before any database
                    // lookup; for example, a number with 5 digits shows the wrong-number toast and
                    // returns.
                    if (plainNumber.length() < 7) {
                        AppUtils.showShortToast(adapter.context, adapter.context.getString(R.string.toast_error_wrong_number));
                        return;
                    }

                    Integer[] stateFlags;

                    // The state flags passed to selectNationInfo are {1, 3}. They widen to {1, 2,
                    // 3} only when the TEST_TYPE preference is 1, and the default of 0 keeps the
                    // narrower set.
                    if (1 == Prefs.getInt("TEST_TYPE", 0)) {
                        stateFlags = new Integer[]{1, 2, 3};
                    } else {
                        stateFlags = new Integer[]{1, 3};
                    }

                    // The lookup uses the formatted number with its country prefix removed; when
                    // no nation row matches, the number is never dialled.
                    if (DbQueries.selectNationInfo(AppUtils.removeCountryPrefix(formattedNumber), stateFlags) == null) {
                        AppUtils.showShortToast(adapter.context, adapter.context.getString(R.string.toast_error_wrong_number));
                        return;
                    }

                    // contId stays -1 when no saved contact matches the original number, and that
                    // -1 is passed on to either call helper.
                    long contId = -1;
                    SkContacts contacts = DbQueries.selectContactByPhoneNumber(orignalNumber);
                    if (contacts != null) {
                        contId = contacts.getContId();
                    }

                    // Uses the same prefix-stripped number as the nation check, with type 1.
                    toasable = DbQueries.isFreeFare(AppUtils.removeCountryPrefix(formattedNumber), 1);

                    // A type-1 number is converted before dialling. Every other number goes to
                    // actionCall as normalized.
                    if (toasable) {
                        AppUtils.requestDtmfCall(adapter.context, 2, AppUtils.toInternationalNumber(formattedNumber), orignalNumber, true, contId);
                    } else {
                        AppUtils.actionCall(adapter.context, 2, formattedNumber, orignalNumber, contId, false);
                    }
                } else {
                    // A contact whose state is "0" gets no response; any other state, including
                    // null, goes on to the extra-number popup.
                    if (!"0".equals(item.contactsData.state)) {
                        List<SkExtraPhoneNumber> dbList = DbQueries.selectExtraPhoneNumberList();
                        // With no stored extra numbers there is nothing to choose from, so a toast
                        // is shown instead of the popup.
                        if (dbList.size() > 0) {
                            List<ExtraNumberItem> extraList = new ArrayList<>();

                            // The first entry has _id -1 and no nation number, and stands for the
                            // device's own number under the contacts label. Every entry carries
                            // the tapped contact's number as its target.
                            ExtraNumberItem contactsNumber = new ExtraNumberItem();
                            contactsNumber._id = -1;
                            contactsNumber.nationNumber = null;
                            contactsNumber.label = adapter.context.getString(R.string.contacts_label);
                            contactsNumber.phoneNumber = AppUtils.getLocalPhoneNumber(adapter.context);
                            contactsNumber.targetNumber = item.contactsData.phoneNumber;
                            extraList.add(contactsNumber);

                            for (SkExtraPhoneNumber number : dbList) {
                                ExtraNumberItem data = new ExtraNumberItem();
                                data._id = number.getId();
                                data.nationNumber = number.getNationNumber();
                                data.label = number.getLabel();
                                data.phoneNumber = number.getPhoneNumber();
                                data.targetNumber = item.contactsData.phoneNumber;

                                extraList.add(data);
                            }

                            // Back presses and outside taps are both disabled, so the popup closes
                            // only through its own controls.
                            PopupDialog dialog = new PopupDialog(adapter.context, android.R.style.Theme_NoTitleBar, 2);
                            dialog.setPopupTitle(adapter.context.getString(R.string.popup_title_sel_extr_number));
                            dialog.setExtraNumbers(extraList);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setOnDismissListener(new ContactViewDismissListener(this));
                            dialog.show();
                        } else {
                            AppUtils.showShortToast(adapter.context, adapter.context.getString(R.string.toast_error_not_exist_extra_number));
                        }
                    }
                }
                break;
            }

            case R.id.iv_icon: {
                Logger.debug("koreanUser: " + koreanUser + " / state: " + item.contactsData.state);
                if (koreanUser) {
                    adapter.onAcceptToggle(iconView, getAdapterPosition());
                } else {
                    adapter.onContactClick(item);
                }
                break;
            }
        }
    }
}
