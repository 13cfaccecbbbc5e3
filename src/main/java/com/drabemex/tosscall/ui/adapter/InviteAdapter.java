/*
 * Backs a popup ListView of invite options, each row showing an item's title and an icon loaded
 * from its drawable resource id. Rows are recycled through an InviteViewHolder kept in the view's
 * tag. Each bind attaches an InviteClickListener, which reads the item back through getInviteItem
 * and closes the popup through the dismiss listener stored here.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.vo.InviteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 초대하기 팝업의 리스트뷰 아답터
 */
public class InviteAdapter extends BaseAdapter {

    /**
     * The constructor overwrites this with the caller's list itself, not a copy.
     */
    private List<InviteItem> inviteItems = new ArrayList<>();

    Context context;

    InviteDismissListener dismissListener;

    @Override
    public Object getItem(int i) {
        return getInviteItem(i);
    }

    public InviteAdapter(Context context, List<InviteItem> modelData, InviteDismissListener dismissListener) {
        this.context = context;
        this.inviteItems = modelData;
        this.dismissListener = dismissListener;
    }

    @Override
    public int getCount() {
        return inviteItems.size();
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the list.
     */
    public InviteItem getInviteItem(int aPosition) {
        return inviteItems.get(aPosition);
    }

    @Override
    public long getItemId(int aPosition) {
        // The position serves as the id, so ids follow positions rather than items.
        return aPosition;
    }

    @Override
    public View getView(final int aPosition, View aConvertView, ViewGroup aParent) {
        View view = aConvertView;

        InviteViewHolder holder = null;

        // With no recycled view, a row is inflated and its title and icon views are cached in the
        // view's tag for later rebinds.
        if (view == null) {

            holder = new InviteViewHolder(this);

            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.list_item_invite, aParent, false);

            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);

            view.setTag(holder);
        } else {
            holder = (InviteViewHolder) view.getTag();
        }

        // The listener is replaced on each bind, since a recycled row may now stand for another
        // position.
        view.setOnClickListener(new InviteClickListener(this, aPosition));

        holder.titleView.setText(getInviteItem(aPosition).title);
        Resources resources = context.getResources();
        // resId must name an existing drawable, because Resources.getDrawable throws
        // Resources.NotFoundException for an unknown id. If the result is null, the icon is left
        // as it was, which on a recycled row is the previous item's icon.
        Drawable drawable = resources.getDrawable(getInviteItem(aPosition).resId);
        if(drawable != null){
            holder.iconView.setImageDrawable(drawable);
        }

        return view;
    }
}
