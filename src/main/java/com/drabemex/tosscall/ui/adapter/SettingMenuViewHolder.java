/*
 * Holds one settings menu row and opens the screen that the row's menuCode selects. The item is
 * read from the adapter when the row is tapped, not when it is bound, so a tap always acts on the
 * current list entry. Codes 101, 102 and 201 open activities with FROM_MENU set to true. Codes
 * 202, 203 and 303 open activities with no extras. Codes 301 and 302 open WebActivity with a title
 * and a web address.
 */
package com.drabemex.tosscall.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.ui.activity.LanguageSelectActivity;
import com.drabemex.tosscall.ui.activity.MenuEtcActivity;
import com.drabemex.tosscall.ui.activity.MenuInviteActivity;
import com.drabemex.tosscall.ui.activity.MenuManageNumberActivity;
import com.drabemex.tosscall.ui.activity.TossCallSettingActivity;
import com.drabemex.tosscall.ui.activity.TutorialActivity;
import com.drabemex.tosscall.ui.activity.WebActivity;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.SettingMenuItem;

public class SettingMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final SettingMenuAdapter adapter;

    TextView titleText;

    public SettingMenuViewHolder(SettingMenuAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        itemView.setOnClickListener(this);

        titleText = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        // A tap during removal or before layout carries NO_POSITION and is dropped before the list
        // lookup.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        SettingMenuItem item = adapter.items.get(getAdapterPosition());

        // A menuCode with no matching case does nothing.
        switch (item.menuCode) {
            case 101: {
                Intent intent = new Intent(adapter.context, TutorialActivity.class);
                // FROM_MENU is set to true only for codes 101, 102 and 201.
                intent.putExtra("FROM_MENU", true);
                adapter.context.startActivity(intent);
                break;
            }

            case 102: {
                Intent intent = new Intent(adapter.context, LanguageSelectActivity.class);
                intent.putExtra("FROM_MENU", true);
                adapter.context.startActivity(intent);
                break;
            }

            case 201: {
                Intent intent = new Intent(adapter.context, TossCallSettingActivity.class);
                intent.putExtra("FROM_MENU", true);
                adapter.context.startActivity(intent);
                break;
            }

            case 202: {
                Intent intent = new Intent(adapter.context, MenuInviteActivity.class);
                adapter.context.startActivity(intent);
                break;
            }

            case 203: {
                Intent intent = new Intent(adapter.context, MenuManageNumberActivity.class);
                adapter.context.startActivity(intent);
                break;
            }

            case 301: {
                Intent intent = new Intent(adapter.context, WebActivity.class);
                intent.putExtra("TITLE", adapter.context.getString(R.string.menu_child_title31));
                // The lang query parameter is the stored SELECTED_LANGUAGE preference, or "ko"
                // when none has been saved.
                intent.putExtra("URL", "https://appcall.service.example:444/tc/mw/notice?appId=tosscall&lang=" + Prefs.getString("SELECTED_LANGUAGE", "ko"));
                adapter.context.startActivity(intent);
                break;
            }

            case 302: {
                Intent intent = new Intent(adapter.context, WebActivity.class);
                intent.putExtra("TITLE", adapter.context.getString(R.string.menu_child_title32));
                // Builds the address the same way as case 301, with the same lang parameter, but
                // on the faq path.
                intent.putExtra("URL", "https://appcall.service.example:444/tc/mw/faq?appId=tosscall&lang=" + Prefs.getString("SELECTED_LANGUAGE", "ko"));
                adapter.context.startActivity(intent);
                break;
            }

            case 303: {
                Intent intent = new Intent(adapter.context, MenuEtcActivity.class);
                adapter.context.startActivity(intent);
                break;
            }
        }
    }
}
