/*
 * Shows a list holding a single entry and, when the listener callback fires, opens LeaveActivity
 * for a result. If that screen returns RESULT_OK, this one finishes as well, so both close
 * together. onCreate builds the RecyclerView and adapter first, then fills the list, then asks the
 * adapter to redraw.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.ui.adapter.MenuEtcAdapter;
import com.drabemex.tosscall.ui.adapter.MenuEtcClickListener;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.vo.MenuEtcItem;

import java.util.ArrayList;
import java.util.List;

/** 기타 메뉴 화면 */
public class MenuEtcActivity extends BaseActivity implements MenuEtcClickListener{
    private RecyclerView recyclerView;
    private MenuEtcAdapter adapter;

    /**
     * Kept as a final int with a literal initializer so it is a constant expression, which the
     * switch in onActivityResult needs for its case label.
     */
    private final int requestCodeLeave = 10001;
    private List<MenuEtcItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_etc);

        initRecyclerView();
        // Runs after initRecyclerView, so the adapter already exists; the entry added here only
        // appears once refreshAdapter notifies it.
        addDefaultItem();
        refreshAdapter();
    }

    private void addDefaultItem() {
        MenuEtcItem item = new MenuEtcItem();
        item.type = 603;
        item.subMenuCode = 1001;
        item.title = getString(R.string.menu_child_title331);
        items.add(item);
    }

    private void refreshAdapter(){
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.scrollToPosition(0);

        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

        adapter = new MenuEtcAdapter(MenuEtcActivity.this, items, MenuEtcActivity.this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onMenuClick() {
        Intent intent = new Intent(MenuEtcActivity.this, LeaveActivity.class);
        startActivityForResult(intent, requestCodeLeave);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("bbb", "onActivityResult: " + requestCode + " / " + resultCode);

        switch (requestCode) {
            case requestCodeLeave:
                // Any other result, such as RESULT_CANCELED when the user backs out, leaves this
                // screen open.
                if(resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }
}
