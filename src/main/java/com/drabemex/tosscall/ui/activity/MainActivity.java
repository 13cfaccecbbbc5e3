/*
 * Hosts the main screen but first runs SplashActivity for a result, triggered by a Handler
 * message. A RESULT_OK reply posts a second message. That message builds the tabbed pager, the
 * right-side settings drawer and its menu, starts the contacts observer and push registration,
 * registers a local broadcast receiver and loads contacts into the first tab. Any other result
 * finishes the activity. Further methods show the latest unchecked popup and set the alert badge
 * from the database count.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkPopup;
import com.drabemex.tosscall.push.RegistrationIntentService;
import com.drabemex.tosscall.service.ContactsObserver;
import com.drabemex.tosscall.ui.adapter.SettingMenuAdapter;
import com.drabemex.tosscall.ui.dialog.NoticeDialog;
import com.drabemex.tosscall.ui.fragment.ContactsFragment;
import com.drabemex.tosscall.ui.view.CustomViewPager;
import com.drabemex.tosscall.ui.view.SlidingTabLayout;
import com.drabemex.tosscall.ui.view.TitleBar;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.SettingMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

	/**
	 * Matched in onActivityResult to recognise the splash screen's result.
	 */
	private final int requestCodeSplash = 1;

	/**
	 * The two message codes dispatched in handleMessage: the first launches the splash screen and
	 * the second starts the main flow.
	 */
	private final int msgSplash = 10001;
	private final int msgMainInit = 10002;

    private MainHandler uiHandler;

	private final int drawerGravity = Gravity.RIGHT;
	DrawerLayout drawerLayout;
	private RecyclerView drawerList;
	private List<SettingMenuItem> menuItems = new ArrayList<SettingMenuItem>();
	private SettingMenuAdapter menuAdapter;

	private TitleBar titleBar;

	CustomViewPager viewPager;
	private SlidingTabLayout tabLayout;

	private BroadcastReceiver updateReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

        Logger.info();
        // Stores the current version name so that buildMenu can show it in the drawer.
        Prefs.putString("APP_VERSION", AppUtils.getAppVersionName(this));

        uiHandler = new MainHandler(this);

        // Posting a message hands the splash launch to the handler instead of starting it inside
        // onCreate.
        scheduleSplash();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.error("App exit !");
        if (uiHandler != null) {
            // Drops any queued splash or init message so it cannot run after the activity is
            // destroyed.
            uiHandler.removeCallbacksAndMessages(null);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
    }

	@Override
	public void onBackPressed() {
		if (drawerLayout != null && drawerLayout.isDrawerOpen(drawerGravity)) {
			drawerLayout.closeDrawer(drawerGravity);
		} else {
			super.onBackPressed();
		}
	}

	private void initViews() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Locked closed so the drawer cannot be swiped open; the title bar's menu listener is what
		// opens it.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new MainDrawerListener(this));

        drawerList = (RecyclerView) findViewById(R.id.right_drawer);
		LinearLayoutManager llm = new LinearLayoutManager(this);
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		llm.scrollToPosition(0);
		drawerList.setLayoutManager(llm);
		drawerList.setHasFixedSize(true);

		menuAdapter = new SettingMenuAdapter(this, menuItems);
		drawerList.setAdapter(menuAdapter);
		drawerList.setItemAnimator(new DefaultItemAnimator());

		TitleBar mainTitleBar = (TitleBar)findViewById(R.id.layout_titlebar);
		mainTitleBar.showLogo();
		mainTitleBar.setOnMenuClickListener(new MainOpenDrawerListener(this));

		titleBar = (TitleBar) findViewById(R.id.layout_menu_titlebar);
		titleBar.setTitle(R.string.title_menu);
		titleBar.setOnBackClickListener(new MainCloseDrawerListener(this));

		viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        // Swiping between pages is turned off; the sliding tabs set up below are the way to change
        // pages.
        viewPager.setPagingEnabled(false);
		viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));

		tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		tabLayout.setBackgroundColor(Color.rgb(255, 255, 255));
        tabLayout.setCustomTabView(R.layout.view_tab_indicator, R.id.tv_title);
		tabLayout.setDistributeEvenly(true);
		tabLayout.setViewPager(viewPager);
	}

    final void resetFragmentState() {
        // The contacts tab is page 0; the null check covers the case where the adapter has no
        // fragment for that page yet.
        ContactsFragment contactsFragment = (ContactsFragment) ((TabPagerAdapter) viewPager.getAdapter()).getFragment(0);
        if (contactsFragment != null) {
            contactsFragment.setSearchFocus(false);
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug("bbb", "onActivityResult: " + requestCode + " / " + resultCode);

		switch (requestCode) {
		case requestCodeSplash:
			// Only a successful splash result goes on to startMainFlow; a cancel or any other code
			// closes the main screen.
			if (resultCode == RESULT_OK) {
				uiHandler.sendEmptyMessage(msgMainInit);
			} else {
				finish();
			}
			break;
		default:
			break;
		}
	}

    private void startMainFlow() {
        // initViews must run first, because buildMenu fills the adapter it creates and the
        // contacts load reads the pager's adapter.
        initViews();
        buildMenu();

        startService(new Intent(this, ContactsObserver.class));

        // Push registration uses the Google service when Play services are available; otherwise it
        // starts PushManager with the manifest's api_key meta-data value.
        if (AppUtils.isGooglePlayServicesAvailable(this)) {
            // Start RegistrationIntentService
            Intent intent = new Intent(this, RegistrationIntentService.class);
            intent.putExtra("TOKEN_TYPE", true);
            startService(intent);
        } else {
            PushManager.startWork(this, 0, AppUtils.getMetaDataValue(this, "api_key"));
        }

        // The receiver is registered only here, after the splash screen has succeeded.
        registerUpdateReceiver();

        ContactsFragment contactsFragment = (ContactsFragment) ((TabPagerAdapter) viewPager.getAdapter()).getFragment(0);
        if (contactsFragment != null) {
            contactsFragment.loadContacts(true);
        }
    }

    final void showPopupDialog() {
        NoticeDialog popup = new NoticeDialog(MainActivity.this, android.R.style.Theme_NoTitleBar);
        popup.setCancelable(false);
        popup.setCanceledOnTouchOutside(false);
        popup.setOnDismissListener(new MainDismissListener(this));
        popup.show();
    }

	private void buildMenu() {
		// The second group differs by SIM: a subscriber gets codes 201 and 202, and anyone else
		// gets 202 and 203.
		boolean isSubscriber = AppUtils.isSkSim(MainActivity.this);

		addHeaderMenu(getString(R.string.menu_header_title10));
		addChildMenu(getString(R.string.menu_child_title11), 101);
		addChildMenu(getString(R.string.menu_child_title12), 102);

		addHeaderMenu(getString(R.string.menu_header_title20));
        if (isSubscriber) {
            addChildMenu(getString(R.string.menu_child_title21), 201);
        }
        addChildMenu(getString(R.string.menu_child_title22), 202);
        if (!isSubscriber) {
            addChildMenu(getString(R.string.menu_child_title23), 203);
        }

		addHeaderMenu(getString(R.string.menu_header_title30));
		addChildMenu(getString(R.string.menu_child_title31), 301);
		addChildMenu(getString(R.string.menu_child_title32), 302);
		addChildMenu(getString(R.string.menu_child_title33), 303);

		// Items are appended to the list the adapter was given, so one notify refreshes the
		// drawer; calling buildMenu again would add every item a second time.
		menuAdapter.notifyDataSetChanged();

		TextView versionText = (TextView) findViewById(R.id.tv_version);
		versionText.setText(getString(R.string.menu_version, Prefs.getString("APP_VERSION", AppUtils.getAppVersionName(this))));
	}

	private void addChildMenu(String title, int menuCode) {
		SettingMenuItem menu = new SettingMenuItem();
		// Type 600 marks a child row that carries a title and a menu code; headers use type 100
		// with only a header title.
		menu.type = 600;
		menu.title = title;
		menu.menuCode = menuCode;
		menuItems.add(menu);
	}

	private void addHeaderMenu(String headerTitle) {
		SettingMenuItem menu = new SettingMenuItem();
		menu.type = 100;
		menu.headerTitle = headerTitle;
		menuItems.add(menu);
	}

	private void scheduleSplash() {
		uiHandler.sendEmptyMessage(msgSplash);
	}

	void handleMessage(Message msg) {
		switch (msg.what) {
		case msgSplash:
			Intent intent = new Intent(this, SplashActivity.class);
			startActivityForResult(intent, requestCodeSplash);
			break;
		case msgMainInit:
            startMainFlow();
			break;
		}
	}

	private void registerUpdateReceiver() {
		updateReceiver = new MainActionReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.drabemex.tosscall.UPDATE_CONTACTS_LIST");
		intentFilter.addAction("com.drabemex.tosscall.UPDATE_ALERT_BULLET");
		intentFilter.addAction("com.drabemex.tosscall.REQUEST_RELATIONSHIP");
		intentFilter.addAction("com.drabemex.tosscall.KILL_SERVICE");
		intentFilter.addAction("com.drabemex.tosscall.UPDATE_CALL_LOG_LIST");
        intentFilter.addAction("com.drabemex.tosscall.PROCESS_MAIN_POPUP");

		LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);
	}

    final void showPopupIfNeeded() {
        SkPopup popupInfo = DbQueries.selectLatestPopup();
        // Nothing is shown when there is no popup or it is already checked; type "2" preloads its
        // image first, type "1" opens the dialog at once, and any other type is ignored.
        if (popupInfo != null && !popupInfo.getCheckYn()) {
            Logger.debug("popup: " + popupInfo.getPopupId() + " / " + popupInfo.getCheckYn());
            if ("2".equals(popupInfo.getType())) {
                // The image is preloaded with source caching, and MainGlideListener receives the
                // load result.
                Glide.with(this).load(popupInfo.getImageUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new MainGlideListener(this)).preload();
            } else if ("1".equals(popupInfo.getType())) {
                showPopupDialog();
            }
        }
    }

    final void updateAlertBadge() {
        int pushCount = DbQueries.getNewPushCount();
        // Counts above 99 are capped, so 150 new pushes show as 99 while 7 show as 7.
        int badgeNum = pushCount>99?99:pushCount;
        titleBar.setAlertBullet(badgeNum);
    }
}
