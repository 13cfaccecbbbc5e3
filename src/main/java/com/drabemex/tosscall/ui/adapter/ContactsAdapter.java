/*
 * Lists contacts in a RecyclerView as header, contact and empty rows, choosing layout and binding
 * from each ContactsItem's type. Contact rows get a background from their place in their group,
 * the decoded number, an optional flag and a state icon whose look follows the SK SIM check taken
 * at construction. onContactClick and onAcceptToggle branch on the same state strings as
 * updateStateIcon: they open the invite or approval popup, hand the number to
 * AppUtils.requestTosscall, or send an accept request whose reply goes to TossStateCallback.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.ui.dialog.PopupDialog;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.vo.ContactsItem;
import com.drabemex.tosscall.vo.InviteItem;
import com.drabemex.tosscall.vo.network.request.ReqAcceptSingle;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ContactsItem> items;
    boolean selectable;
    private boolean korean;

    public ContactsAdapter(Context context, List<ContactsItem> modelData, boolean selectable) {
        // A null list is rejected; otherwise the list is kept by reference, so items the caller
        // adds or removes appear once RecyclerView is notified.
        if (modelData == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }
        this.context = context;
        this.items = modelData;
        // The SK SIM check is read once here. A later change does not switch the state icons
        // until a new adapter is built.
        this.korean = AppUtils.isSkSim(this.context);
        this.selectable = selectable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;

        if (viewType == 100) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_contacts, parent, false);
            viewHolder = new TitleViewHolder(this, view);

        } else if (viewType == 201
                || viewType == 202
                || viewType == 602) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_contacts, parent, false);
            viewHolder = new ContactViewHolder(this, view);

        } else if (viewType == 603) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_empty, parent, false);
            viewHolder = new EmptyViewHolder(this, view);

        } else {
            // An unlisted type fails here, so every item must use 100, 201, 202, 602 or 603; the
            // three contact types share one layout and holder.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactsItem item = items.get(position);

        switch (item.type) {
            case 100:       // Header
                ((TitleViewHolder) holder).titleText.setText(item.headerTitle);
                break;

            case 201:
            case 202:
            case 602:

                ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                // Both lines are hidden first because holders are recycled; the branches below
                // reveal at most one of them.
                contactViewHolder.bottomLine.setVisibility(View.GONE);
                contactViewHolder.topLine.setVisibility(View.GONE);

                // 602 타입은 목록 끝 여부로, 그 외는 그룹 내 위치로 배경을 정한다
                if (602 == item.type) {

                    // Type 602 rows look only at the whole list: the final position gets the
                    // bottom square background and the top line, any other position the top square
                    // one.
                    if (position == (getItemCount() - 1)) {
                        contactViewHolder.topLine.setVisibility(View.VISIBLE);
                        contactViewHolder.contactLayout.setBackgroundResource(R.drawable.list_bg_btm_square_default);

                    } else {
                        contactViewHolder.contactLayout.setBackgroundResource(R.drawable.list_bg_top_square_default);
                    }

                } else {
                    // Other contact rows use their place in their own group. In a group of three,
                    // childPos 0 gets the top background and bottom line, 1 the middle one with
                    // the line, and 2 the bottom one without; a group of one matches the first
                    // test and gets the top background.
                    int childPos = item.childPos;
                    int childCount = item.childCount;
                    if (childPos == 0) {          // first
                        contactViewHolder.bottomLine.setVisibility(View.VISIBLE);
                        contactViewHolder.contactLayout.setBackgroundResource(R.drawable.list_bg_top);

                    } else if (childPos == childCount - 1) { // last
                        contactViewHolder.contactLayout.setBackgroundResource(R.drawable.list_bg_bottom);

                    } else {    // middle
                        contactViewHolder.bottomLine.setVisibility(View.VISIBLE);
                        contactViewHolder.contactLayout.setBackgroundResource(R.drawable.list_bg_middle);
                    }
                }

                contactViewHolder.nameText.setText(item.contactsData.name);
                contactViewHolder.phoneText.setText(PhoneNumberFormatter.decode(item.contactsData.formattedNumber));

                Drawable flagIcon = AppUtils.loadFlagDrawable(context, item.contactsData.countryCode);
                // Hidden first so a recycled holder does not keep the previous contact's flag when
                // this country has no drawable.
                contactViewHolder.flagIcon.setVisibility(View.GONE);
                if (flagIcon != null) {
                    contactViewHolder.flagIcon.setImageDrawable(flagIcon);
                    contactViewHolder.flagIcon.setVisibility(View.VISIBLE);
                }

                updateStateIcon(contactViewHolder.iconView, item);
                break;

            case 603:       // Empty
                ((EmptyViewHolder) holder).emptyText.setText(items.get(position).emptyText);
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    /**
     * 연락처 상태에 따른 항목 처리
     */
    void onContactClick(ContactsItem item) {
        // "0" opens the invite popup, "1" passes the contact's number and the local number to
        // AppUtils.requestTosscall with "TYPE_1" and "1", "9" or "4" opens the approval popup, and
        // any other state is only logged.
        String state = item.contactsData.state;
        if ("0".equals(state)) {
            showInvitePopup(item.contactsData.phoneNumber);

        } else if ("1".equals(state)) {
            AppUtils.requestTosscall(
                    context, "TYPE_1", item.contactsData.phoneNumber, AppUtils.getLocalPhoneNumber(context), "1");

        } else if ("9".equals(state) || "4".equals(state)) {
            showApprovalPopup(item.contactsData.phoneNumber);

        } else {
            Logger.error("undefined");
        }
    }

    /**
     * 연락처 상태에 따른 수락 여부 처리
     */
    void onAcceptToggle(final ImageView iconView, final int position) {
        // The item is read at the given position now, so that position must still match the list.
        // A row in state "1", which shows the on icon, requests "N"; a row in "9" or "4", which
        // shows the off icon, requests "Y".
        ContactsItem item = items.get(position);
        String state = item.contactsData.state;
        if ("0".equals(state)) {
            showInvitePopup(item.contactsData.phoneNumber);

        } else if ("1".equals(state)) {
            requestAccept(iconView, position, "N");

        } else if ("9".equals(state) || "4".equals(state)) {
            requestAccept(iconView, position, "Y");

        } else {
            Logger.error("undefined");
        }
    }

    /**
     * 수락 여부(Y/N)를 서버에 요청
     */
    private void requestAccept(ImageView v, final int position, String acceptYN) {
        ContactsItem item = items.get(position);
        // TossStateCallback is handed this item, the requested Y or N and the icon view; no
        // position is passed on.
        NetTask netTask = new NetTask(context, true, new TossStateCallback(this, item, acceptYN, v));

        ReqAcceptSingle acceptSingle = new ReqAcceptSingle();
        acceptSingle.mdn = item.contactsData.phoneNumber;
        acceptSingle.acceptYN = acceptYN;

        // The intent carries request type 14 under NET_REQ_TYPE and the JSON of ReqAcceptSingle,
        // with mdn and acceptYN, under NET_BODY, and is the only argument to execute.
        Intent intent = new Intent();
        intent.putExtra("NET_REQ_TYPE", 14);
        intent.putExtra("NET_BODY", new Gson().toJson(acceptSingle));
        netTask.execute(intent);
    }

    /**
     * 연락처 상태에 맞는 아이콘 설정
     */
    void updateStateIcon(ImageView view, ContactsItem item) {
        // "0" gets the invite button, "1" an on icon and "9" or "4" an off icon, each drawn as a
        // check or tosscall image by the flag read in the constructor. An unknown state only logs
        // and leaves the view's current image.
        String state = item.contactsData.state;
        if ("0".equals(state)) {
            view.setImageResource(R.drawable.btn_invite);

        } else if ("1".equals(state)) {
            // SK SIM users see check icons; other users see the tosscall icons.
            if (korean) {
                view.setImageResource(R.drawable.btn_check_on);
            } else {
                view.setImageResource(R.drawable.btn_tosscall_on);
            }

        } else if ("9".equals(state) || "4".equals(state)) {
            if (korean) {
                view.setImageResource(R.drawable.btn_check_off);
            } else {
                view.setImageResource(R.drawable.btn_tosscall_off);
            }

        } else {
            Logger.error("undefined state: " + state);
        }
    }

    /**
     * 초대 팝업 (LINE, SMS)
     */
    void showInvitePopup(String targetNumber) {
        // The LINE entry goes in before the SMS one, with types 1 and 2, and both carry the same
        // target number.
        List<InviteItem> invites = new ArrayList<>();
        InviteItem lineInvite = new InviteItem();
        lineInvite.targetNumber = targetNumber;
        lineInvite.type = 1;
        lineInvite.resId = R.drawable.icon_line;
        lineInvite.title = context.getString(R.string.popup_title_invite_line);
        invites.add(lineInvite);

        InviteItem smsInvite = new InviteItem();
        smsInvite.targetNumber = targetNumber;
        smsInvite.type = 2;
        smsInvite.resId = R.drawable.icon_sms;
        smsInvite.title = context.getString(R.string.popup_title_invite_sms);
        invites.add(smsInvite);

        PopupDialog popupDialog = new PopupDialog(context, android.R.style.Theme_NoTitleBar, 1);
        popupDialog.setPopupTitle(context.getString(R.string.popup_title_invite));
        popupDialog.setInvites(invites);
        // Neither the back key nor a tap outside closes the popup, and the dismiss listener is
        // given this adapter.
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.setOnDismissListener(new ContactListDismissListener(this));
        popupDialog.show();
    }

    /**
     * 승인 요청 팝업
     */
    private void showApprovalPopup(String phoneNumber) {
        // Popup type 3 shows the approval message and, like the invite popup, ignores back and
        // outside taps; AcceptDialogCallback receives this adapter and the contact's number.
        final PopupDialog popup = new PopupDialog(context, android.R.style.Theme_NoTitleBar, 3);
        popup.setPopupContent(context.getString(R.string.popup_msg_req_tosscall_approval));
        popup.setCancelable(false);
        popup.setCanceledOnTouchOutside(false);
        popup.setListener(new AcceptDialogCallback(this, phoneNumber));
        popup.show();
    }
}
