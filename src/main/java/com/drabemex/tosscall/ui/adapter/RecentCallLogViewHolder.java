/*
 * Binds one recent-call row of CallLogAdapter and redials its number on tap. A tap is ignored
 * while the row has no adapter position; otherwise the item is read from adapter.items. When
 * AppUtils.isSkSim is true, the original number is decoded, checked against the nation table and
 * dialled by one of three routes. When it is false, a call request is made only if the log's
 * number matches a saved contact.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkContacts;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.RecentCallLogItem;

public class RecentCallLogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final CallLogAdapter adapter;

    View callLogLayout;
    View separator;
    TextView nameText;
    TextView dateText;
    TextView timeText;
    ImageView callTypeIcon;
    ImageView flagIcon;

    public RecentCallLogViewHolder(CallLogAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        // Only the root item view is registered, so onClick acts only if that view's id is
        // rl_call_log; child views such as the call-type icon have no handler.
        itemView.setOnClickListener(this);

        callLogLayout = itemView.findViewById(R.id.rl_call_log);
        separator = itemView.findViewById(R.id.v_hor_line);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        dateText = (TextView) itemView.findViewById(R.id.tv_local_date);
        timeText = (TextView) itemView.findViewById(R.id.tv_time);
        callTypeIcon = (ImageView) itemView.findViewById(R.id.iv_call_type);
        flagIcon = (ImageView) itemView.findViewById(R.id.iv_flag);
    }

    @Override
    public void onClick(View v) {
        // Positions can be NO_POSITION while the row is being removed or laid out, and the list
        // lookup below would fail on it.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        boolean koreanUser = AppUtils.isSkSim(adapter.context);
        RecentCallLogItem item = adapter.items.get(getAdapterPosition());

        switch (v.getId()) {
            case R.id.rl_call_log: {
                if (koreanUser) {
                    String orignalNumber = item.recentCallLog.getOriPhoneNumber();
                    String formattedNumber = PhoneNumberFormatter.decode(orignalNumber);
                    Integer[] stateFlags;

                    // Uses the same flag sets as the contact list: {1, 3}, or {1, 2, 3} when
                    // TEST_TYPE is 1.
                    if (1 == Prefs.getInt("TEST_TYPE", 0)) {
                        stateFlags = new Integer[]{1, 2, 3};
                    } else {
                        stateFlags = new Integer[]{1, 3};
                    }

                    // Unlike the contact row there is no minimum-length check; a number is refused
                    // only when no nation row matches its prefix-stripped form.
                    if (DbQueries.selectNationInfo(AppUtils.removeCountryPrefix(formattedNumber), stateFlags) == null) {
                        AppUtils.showShortToast(adapter.context, adapter.context.getString(R.string.toast_error_wrong_number));
                        return;
                    }

                    // contId comes straight from the log entry rather than from a contact lookup.
                    long contId = item.recentCallLog.getContId();
                    boolean toasable = DbQueries.isFreeFare(AppUtils.removeCountryPrefix(formattedNumber), 1);

                    // There are three routes. A type-1 number is converted before dialling.
                    // Otherwise a normalized number starting with "00" goes to actionCall, and
                    // every other number, including null, goes to callForeignNumber.
                    if (toasable) {
                        AppUtils.requestDtmfCall(adapter.context, 2, AppUtils.toInternationalNumber(formattedNumber), orignalNumber, true, contId);
                    } else {
                        if (null != formattedNumber && formattedNumber.startsWith("00")) {
                            AppUtils.actionCall(adapter.context, 2, formattedNumber, orignalNumber, contId, false);
                        } else {
                            AppUtils.callForeignNumber(adapter.context, 2, formattedNumber, contId);
                        }
                    }

                    return;
                } else {
                    // Looks up the log's plain phone number; an unknown number produces neither a
                    // call nor a message.
                    SkContacts contacts = DbQueries.selectContactByPhoneNumber(item.recentCallLog.getPhoneNumber());

                    if (contacts != null) {
                        // Sends a TYPE_1 request from the device's local number to the logged
                        // number, carrying the matched contact's stored state.
                        AppUtils.requestTosscall(adapter.context, "TYPE_1", item.recentCallLog.getPhoneNumber(), AppUtils.getLocalPhoneNumber(adapter.context), contacts.getState());
                    }
                }

                break;
            }
        }
    }
}
