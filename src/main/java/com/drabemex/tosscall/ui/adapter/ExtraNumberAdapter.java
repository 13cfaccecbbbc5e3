/*
 * Backs a popup ListView of extra numbers, where each row shows an item's label and its phone
 * number. Both numbers are decoded through PhoneNumberFormatter, and the phone number is shown
 * with the nation number when one is set. getView reuses recycled rows through an
 * ExtraNumberViewHolder kept as the view's tag. Each bind attaches a fresh
 * ExtraNumberClickListener, which calls back into getExtraNumber and uses the context and dismiss
 * listener held here.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.vo.ExtraNumberItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 부가번호 팝업의 리스트뷰 아답터
 */
public class ExtraNumberAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list, so the adapter works on that list
     * itself rather than on a copy.
     */
    private List<ExtraNumberItem> extraNumbers = new ArrayList<>();

    Context context;

    ExtraNumberDismissListener dismissListener;


    @Override
    public Object getItem(int i) {
        return getExtraNumber(i);
    }

    /**
     * context is used for inflation and string formatting, and dismissListener is invoked by each
     * row's click listener once the click is handled.
     */
    public ExtraNumberAdapter(Context context, List<ExtraNumberItem> modelData, ExtraNumberDismissListener dismissListener) {
        this.context = context;
        this.extraNumbers = modelData;
        this.dismissListener = dismissListener;
    }

    @Override
    public int getCount() {
        return extraNumbers.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getCount()-1, per the List.get
     * contract.
     */
    public ExtraNumberItem getExtraNumber(int aPosition) {
        return extraNumbers.get(aPosition);
    }

    @Override
    public long getItemId(int aPosition) {
        // The row position doubles as its id, so ids follow positions and are not tied to items.
        return aPosition;
    }

    @Override
    public View getView(final int aPosition, View aConvertView, ViewGroup aParent) {
        View view = aConvertView;

        ExtraNumberViewHolder holder = null;

        // A null convertView means no recycled row is available, so one is inflated and its two
        // TextViews are cached in a holder tag; later rebinds then skip findViewById.
        if (view == null) {

            holder = new ExtraNumberViewHolder(this);

            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.list_item_extra_number, aParent, false);

            holder.labelView = (TextView) view.findViewById(R.id.tv_label);
            holder.phoneNumberView = (TextView) view.findViewById(R.id.tv_phone_number);

            view.setTag(holder);
        } else {
            holder = (ExtraNumberViewHolder) view.getTag();
        }

        holder.labelView.setText(getExtraNumber(aPosition).label);
        // When a nation number is present, the popup_extra_number format string receives the
        // decoded nation and phone numbers as its two arguments; otherwise only the decoded phone
        // number is shown.
        if (AppUtils.isNotEmpty(getExtraNumber(aPosition).nationNumber)) {
            holder.phoneNumberView.setText(context.getString(R.string.popup_extra_number, PhoneNumberFormatter.decode(getExtraNumber(aPosition).nationNumber), PhoneNumberFormatter.decode(getExtraNumber(aPosition).phoneNumber)));
        } else {
            holder.phoneNumberView.setText(PhoneNumberFormatter.decode(getExtraNumber(aPosition).phoneNumber));
        }

        // The listener is recreated on every bind because a recycled view may now represent a
        // different position.
        view.setOnClickListener(new ExtraNumberClickListener(this, aPosition));

        return view;
    }
}
