/*
 * Shows the recent call log in a RecyclerView, where each RecentCallLogItem's type picks both the
 * row layout and how the row is bound. getItemViewType returns the item's type, onCreateViewHolder
 * inflates a header or a call row for it, and onBindViewHolder casts the holder back by the same
 * type and fills it. A call row gets a rounded background from its position in the whole list, the
 * name with a repeat count, a date and time in Korean or English form, an optional flag and a call
 * type icon.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.dao.SkRecentCallLog;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.RecentCallLogItem;

import java.util.List;

public class CallLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    List<RecentCallLogItem> items;

    /**
     * Set once in the constructor from the saved language preference; it picks the Korean or
     * English date and time getters for every row this adapter binds.
     */
    private boolean korean;

    public CallLogAdapter(Context context, List<RecentCallLogItem> modelData) {
        // A null list is rejected at once; the list is kept by reference, so the caller's later
        // changes show once RecyclerView is notified.
        if (modelData == null) {
            throw new IllegalArgumentException("modelData must not be null");
        }
        this.context = context;
        this.items = modelData;

        // The preference defaults to "ko", so with no saved choice the rows use the Korean date
        // and time forms.
        if ("ko".equals(Prefs.getString("SELECTED_LANGUAGE", "ko"))) {
            korean = true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;

        if (viewType == 100) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_contacts, parent, false);
            viewHolder = new CallLogHeaderViewHolder(this, view);

        } else if (viewType == 300) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_call_log, parent, false);
            viewHolder = new RecentCallLogViewHolder(this, view);

        } else {
            // Any item type other than 100 or 300 ends here, so every item in the list must carry
            // one of these two types.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentCallLogItem item = items.get(position);

        // Each cast below holds because the holder was created for the same type that
        // getItemViewType reported for this position.
        switch (item.type) {
            case 100:       // Header
                ((CallLogHeaderViewHolder) holder).titleView.setText(item.headerTitle);
                break;

            case 300:       // Data
                RecentCallLogViewHolder recentCallLogViewHolder = (RecentCallLogViewHolder) holder;
                SkRecentCallLog recentCallLog = item.recentCallLog;

                // The separator is hidden first because holders are recycled; the branches below
                // turn it back on only where needed.
                recentCallLogViewHolder.separator.setVisibility(View.GONE);

                // Position is counted in the full list, headers included. With three rows,
                // position 0 gets the top background and a separator, 1 the middle one with a
                // separator, and 2 the bottom one without; a single row gets the middle background
                // and no separator.
                if (position == 0) {
                    if (getItemCount() > 1) {

                        recentCallLogViewHolder.callLogLayout.setBackgroundResource((R.drawable.list_bg_top));
                        recentCallLogViewHolder.separator.setVisibility(View.VISIBLE);

                    } else {  // 하나밖에 없는 경우
                        recentCallLogViewHolder.callLogLayout.setBackgroundResource((R.drawable.list_bg_middle));
                    }

                } else if (position == getItemCount() - 1) {     // last

                    if (getItemCount() > 1) {
                        recentCallLogViewHolder.callLogLayout.setBackgroundResource((R.drawable.list_bg_bottom));

                    } else {  // 하나밖에 없는 경우
                        recentCallLogViewHolder.callLogLayout.setBackgroundResource((R.drawable.list_bg_middle));
                    }

                } else {    // middle
                    if (getItemCount() > 1) {
                        recentCallLogViewHolder.separator.setVisibility(View.VISIBLE);
                    }

                    recentCallLogViewHolder.callLogLayout.setBackgroundResource((R.drawable.list_bg_middle));
                }

                // With duplicateCount 3 the name goes through call_log_count together with 3; a
                // count of 0 or 1 shows the bare name.
                if (item.duplicateCount > 1) { // 중복 횟수 표시
                    recentCallLogViewHolder.nameText.setText(context.getString(R.string.call_log_count, recentCallLog.getName(), item.duplicateCount));
                } else {
                    recentCallLogViewHolder.nameText.setText(recentCallLog.getName());
                }

                if (korean) {
                    recentCallLogViewHolder.dateText.setText(recentCallLog.getLocalDateKor());
                    recentCallLogViewHolder.timeText.setText(recentCallLog.getTimeKor());
                } else {
                    recentCallLogViewHolder.dateText.setText(recentCallLog.getLocalDateEng());
                    recentCallLogViewHolder.timeText.setText(recentCallLog.getTimeEng());
                }

                Drawable flagIcon = AppUtils.loadFlagDrawable(context, recentCallLog.getCountryCode());

                // Hiding before the check stops a recycled holder from keeping the previous row's
                // flag when this country has no drawable.
                recentCallLogViewHolder.flagIcon.setVisibility(View.GONE);
                if (flagIcon != null) {
                    recentCallLogViewHolder.flagIcon.setImageDrawable(flagIcon);
                    recentCallLogViewHolder.flagIcon.setVisibility(View.VISIBLE);
                }

                // A call type outside 1 to 4 leaves whatever icon the recycled holder showed
                // before.
                switch (recentCallLog.getCallType()) {
                    case 1:     // 유선 토스콜
                        recentCallLogViewHolder.callTypeIcon.setImageResource(R.drawable.icon_toss_call_wire);
                        break;

                    case 2:     // 무선 토스콜
                        recentCallLogViewHolder.callTypeIcon.setImageResource(R.drawable.icon_toss_call_wireless);
                        break;

                    case 3:     // 유선 일반 콜
                        recentCallLogViewHolder.callTypeIcon.setImageResource(R.drawable.icon_call_wire);
                        break;

                    case 4:     // 무선 일반 콜
                        recentCallLogViewHolder.callTypeIcon.setImageResource(R.drawable.icon_call_wireless);
                        break;

                    default:
                        break;
                }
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

}
