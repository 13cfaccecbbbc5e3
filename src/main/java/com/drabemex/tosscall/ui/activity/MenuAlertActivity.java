/*
 * Lists the stored push history and then marks it as shown. onCreate builds the list views and
 * turns each SkPushHistory row into a MenuAlertItem. It then refreshes the adapter, updates the
 * push show flag to Y and broadcasts UPDATE_ALERT_BULLET, an action that MainActivity's receiver
 * is registered for. An empty history hides the list and shows the empty text instead.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkPushHistory;
import com.drabemex.tosscall.ui.adapter.MenuAlertAdapter;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.vo.MenuAlertItem;

import java.util.ArrayList;
import java.util.List;

public class MenuAlertActivity extends BaseActivity {

	private RecyclerView alertList;
	private TextView emptyView;

	private MenuAlertAdapter alertAdapter;
	private List<MenuAlertItem> alertItems = new ArrayList<MenuAlertItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_alert);
		// initViews must come first because loadAlerts toggles the visibility of the list and
		// empty views it looks up.
		initViews();

        loadAlerts();
		notifyAdapter();

		DbQueries.updatePushShowYn("Y");

		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.drabemex.tosscall.UPDATE_ALERT_BULLET"));
	}

	private void loadAlerts() {
		List<SkPushHistory> pushList = DbQueries.selectPushHistoryList();
		// With no rows, nothing is added to alertItems and only the visibility switches to the
		// empty text.
		if (pushList.size() > 0) {
			alertList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			for (SkPushHistory push : pushList) {
				MenuAlertItem item = new MenuAlertItem();
				item.type = 601;
				// PS03 pushes get a localized request message built from the decoded mdn; every
				// other type shows its stored message text.
				if ("PS03".equals(push.getType())) {
					item.message = getString(R.string.noti_msg_tosscall_req, PhoneNumberFormatter.decode(push.getMdn()));
				} else {
					item.message = push.getMessage();
				}
				alertItems.add(item);
			}
		} else {
			alertList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	private void notifyAdapter() {
		alertAdapter.notifyDataSetChanged();
	}

	private void initViews() {
		alertList = (RecyclerView) findViewById(R.id.recyclerView);
		LinearLayoutManager llm = new LinearLayoutManager(this);
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		llm.scrollToPosition(0);
		alertList.setLayoutManager(llm);
		alertList.setHasFixedSize(true);

		// alertItems is handed to the adapter here while still empty and is filled afterwards in
		// loadAlerts, which is why notifyAdapter follows it in onCreate.
		alertAdapter = new MenuAlertAdapter(this, alertItems);
		alertList.setAdapter(alertAdapter);
		alertList.setItemAnimator(new DefaultItemAnimator());

		emptyView = (TextView) findViewById(R.id.tv_empty);
	}

	public void clickComp(View v) {
		finish();
	}
}
