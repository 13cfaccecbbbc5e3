package com.drabemex.tosscall.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkRecentCallLog;
import com.drabemex.tosscall.ui.adapter.CallLogAdapter;
import com.drabemex.tosscall.vo.RecentCallLogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent calls tab. items is handed to the adapter once; it is cleared and refilled in place, so
 * the adapter only needs notifying.
 */
public class RecentCallFragment extends Fragment {
    Activity activity;

    private CallLogAdapter adapter;

    List<RecentCallLogItem> items = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new CallLogAdapter(activity, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        refresh();
        return recyclerView;
    }

    /**
     * 디비 정보를 읽어 리스트 생성. Calls to the same number in a row, newest first, make one item
     * whose duplicateCount counts them.
     */
    private void buildList() {
        List<SkRecentCallLog> callLogs = DbQueries.selectRecentCallList();

        items.clear();

        RecentCallLogItem item = null;
        for (SkRecentCallLog callLog : callLogs) {
            if (item != null && callLog.getPhoneNumber() != null
                    && callLog.getPhoneNumber().equals(item.recentCallLog.getPhoneNumber())) {
                item.duplicateCount++;
                continue;
            }

            item = new RecentCallLogItem();
            item.type = 300;
            item.recentCallLog = callLog;
            items.add(item);
        }
    }

    /**
     * Must run on the UI thread. Before the view exists only the list is rebuilt.
     */
    public void refresh() {
        buildList();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
