/*
 * Shows one tutorial page per entry of pageIcons in a ViewPager, with a matching row of dot
 * indicators. When opened from the menu it shows the title bar; otherwise it shows the bottom
 * buttons with the start action. Start finishes at once for an SK SIM. Any other SIM first sends a
 * join request built from the device number and the stored SIM_OPERATOR, and TutorialNetCallback
 * handles the reply. finishTutorial records VIEW_TUTORIAL and returns RESULT_OK, which
 * SplashActivity's REQ_TUTORIAL branch waits for.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.ui.fragment.TutorialPageFragment;
import com.drabemex.tosscall.ui.adapter.TutorialPagerAdapter;
import com.drabemex.tosscall.vo.network.request.ReqJoin;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TutorialActivity extends BaseActivity {

    /**
     * Page shown first and the dot that starts in the "on" image.
     */
    private final int initialPage = 0;

    /**
     * Each entry yields one fragment and one dot, so adding an icon adds both.
     */
    Integer[] pageIcons = {
            R.drawable.img_introduce_sub_01,
            R.drawable.img_introduce_sub_02,
            R.drawable.img_introduce_sub_03,
    };

    private View bottomButtons;
    private View titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        setupPager();
    }

    private void setupPager() {

        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        LinearLayout indicatorContainer = (LinearLayout) findViewById(R.id.indicator_container);

        List<Fragment> fragmentList = new Vector<>();
        for (Integer resource : pageIcons) {
            fragmentList.add(TutorialPageFragment.newInstance(resource));
        }
        TutorialPagerAdapter pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager(), fragmentList);

        // With three icons and initialPage 0, dot 0 is on with no margin, and dots 1 and 2 are off
        // with a left margin, so there is no gap before the first dot.
        for (int i = 0; i < pageIcons.length; i++) {

            ImageView image = new ImageView(this);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (i == initialPage) {
                image.setImageResource(R.drawable.img_page_on);
            } else {
                image.setImageResource(R.drawable.img_page_off);
            }

            if (i != initialPage) {
                imageParams.leftMargin = (int) getResources().getDimension(R.dimen.indicator_magin);
            }
            image.setLayoutParams(imageParams);
            indicatorContainer.addView(image);
        }

        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(initialPage);
        pager.addOnPageChangeListener(new TutorialPageChangeListener(this, indicatorContainer));

        // Looked up before the visibility setters below, which use them.
        bottomButtons = findViewById(R.id.rl_bottom_btn);
        titleBar = findViewById(R.id.layout_titlebar);

        boolean fromMenu = getIntent().getBooleanExtra("FROM_MENU", false);
        if (fromMenu) {
            setBottomButtonsVisible(false);
            setTitleBarVisible(true);
        } else {
            setBottomButtonsVisible(true);
            setTitleBarVisible(false);
        }
    }

    public void setBottomButtonsVisible(boolean visible) {
        if (visible) {
            bottomButtons.setVisibility(View.VISIBLE);
        } else {
            bottomButtons.setVisibility(View.GONE);
        }
    }

    public void setTitleBarVisible(boolean visible) {
        if (visible) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    public void onStartPressed(View view) {
        proceedToStart();
    }

    private void proceedToStart() {

        // 가입여부 체크
        if (!AppUtils.isSkSim(TutorialActivity.this)) {
            joinService();
        } else {
            finishTutorial();
        }
    }

    /**
     * Without a local number the activity finishes with no result set, which Android reports as
     * RESULT_CANCELED; SplashActivity then finishes too. The join request is sent with an empty
     * term list.
     */
    private void joinService() {

        String phoneNumber = AppUtils.getLocalPhoneNumber(TutorialActivity.this);

        if (AppUtils.isNotEmpty(phoneNumber)) {

            NetTask netTask = new NetTask(this, true, new TutorialNetCallback(this));

            ReqJoin body = new ReqJoin();
            body.mdn = phoneNumber;
            body.wireAgency = Prefs.getString("SIM_OPERATOR", "");
            body.termList = new ArrayList<>();
            Intent intent = new Intent();
            intent.putExtra("NET_REQ_TYPE", 2);
            intent.putExtra("NET_BODY", new Gson().toJson(body));
            netTask.execute(intent);
        } else {

            AppUtils.showShortToast(TutorialActivity.this, getString(R.string.toast_error_mdn));
            finish();
        }
    }

    /**
     * Package-private and final, so classes in this package can also call it; setting the flag
     * before RESULT_OK lets later launches skip the tutorial.
     */
    final void finishTutorial() {
        Prefs.putBoolean("VIEW_TUTORIAL", true);
        setResult(RESULT_OK);
        finish();
    }
}
