/*
 * Handles a tap on an invite row by dispatching on the item's type code. Code 1 calls
 * AppUtils.inviteViaLine, code 2 calls AppUtils.inviteViaSms with the decoded target number, and
 * any other code starts no invite. The popup is dismissed after every tap.
 */
package com.drabemex.tosscall.ui.adapter;

import android.view.View;

import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.PhoneNumberFormatter;

class InviteClickListener implements View.OnClickListener {
    final InviteAdapter adapter;
    final int position;

    InviteClickListener(InviteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View aView) {

        if (1 == adapter.getInviteItem(position).type) {
            AppUtils.inviteViaLine(adapter.context);
        } else if (2 == adapter.getInviteItem(position).type) {
            AppUtils.inviteViaSms(adapter.context, PhoneNumberFormatter.decode(adapter.getInviteItem(position).targetNumber));
        }

        adapter.dismissListener.dismiss();
    }
}
