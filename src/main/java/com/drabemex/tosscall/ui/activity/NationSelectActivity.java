/*
 * Builds a sectioned country picker from the nation records in the database and returns the picked
 * id to the caller. Groups come from consecutive runs of records, so the query's ordering decides
 * the grouping. Records ordered below sectionStartOrder sit under one fixed-title header. The rest
 * get a new header each time the initial sound changes.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkNationInfo;
import com.drabemex.tosscall.ui.adapter.NationAdapter;
import com.drabemex.tosscall.ui.adapter.NationSelectListener;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.vo.NationItem;

import java.util.ArrayList;
import java.util.List;

/** 국가선택 화면 */
public class NationSelectActivity extends BaseActivity implements NationSelectListener{

    /**
     * Order numbers below this value belong to the leading group with the fixed header; from this
     * value on, records are grouped by initial sound.
     */
    private final int sectionStartOrder = 300;

    private RecyclerView recyclerView;
    private NationAdapter adapter;
    private List<NationItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nation_select);

        initViews();
        loadNations();
        notifyAdapter();
    }

    private void notifyAdapter(){
        adapter.notifyDataSetChanged();
    }

    private void loadNations(){
        List<SkNationInfo> nations = DbQueries.selectNationInfoList();

        List<NationItem> section = new ArrayList<>();
        for(SkNationInfo item : nations){
            // items is empty only before the first record, so exactly one opening header is added,
            // titled from that first record.
            if(items.size() == 0) {
                if (item.getOrderNum() < sectionStartOrder) {
                    addHeader(getString(R.string.nation_sel_header_title));
                } else {
                    addHeader(item.getInitialSound());
                }
            }

            // Example with initial sounds X and Y: orders 10, 20, 300(X), 301(X), 302(Y) give
            // fixed header, 10, 20, header X, 300, 301, header Y, 302, provided record 20's
            // initial sound is not X.
            if(item.getOrderNum() >= sectionStartOrder && section.size() > 0 && section.get(section.size() - 1).nationInfo!= null && !section.get(section.size()-1).nationInfo.getInitialSound().equals(item.getInitialSound())){
                addSection(section);
                addHeader(item.getInitialSound());
            }

            NationItem section_item = new NationItem();
            section_item.nationInfo = item;
            section_item.type = 500;
            section.add(section_item);
        }
        // Flushes the last pending group, which the loop never closes by itself.
        if(section.size() > 0){
            addSection(section);
        }

    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        LinearLayoutManager llm = new LinearLayoutManager(NationSelectActivity.this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.scrollToPosition(0);

        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

        adapter = new NationAdapter(NationSelectActivity.this, items, this);
        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void addHeader(String initialSound){
        Logger.info("add header: " + initialSound);
        NationItem item = new NationItem();
        item.type = 100;
        item.headerTitle = initialSound;
        items.add(item);
    }

    private void addSection(List<NationItem> section){
        // Numbers each entry within its group before appending it; for example, a three-entry
        // group gets childPos 0, 1, 2 and childCount 3.
        int sectionItemSize = section.size();
        for(int i = 0; i < sectionItemSize; i++){
            section.get(i).childPos = i;
            section.get(i).childCount = sectionItemSize;
        }
        items.addAll(section);
        // Needed because loadNations reuses this same list as the buffer for the next group.
        section.clear();
    }

    @Override
    public void onNationSelected(long selectedId) {
        // Carries the selected id as a long extra under "COUNTRY_ID" for the activity that started
        // this one for a result.
        Intent intent = new Intent();
        intent.putExtra("COUNTRY_ID", selectedId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
