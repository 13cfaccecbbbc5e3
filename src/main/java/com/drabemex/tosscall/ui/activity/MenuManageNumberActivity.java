/*
 * Lets the user edit extra phone numbers stored in the local database, next to a display of the
 * device's own number. Saved rows are loaded into the numbers list the adapter was given, and the
 * add button appends blank rows up to a limit. Deletion goes through a confirmation popup. Saving
 * writes the whole list back only when every row is complete, then closes the screen.
 */
package com.drabemex.tosscall.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.database.dao.SkExtraPhoneNumber;
import com.drabemex.tosscall.ui.adapter.ManageNumberAdapter;
import com.drabemex.tosscall.ui.adapter.ManageNumberListener;
import com.drabemex.tosscall.ui.dialog.PopupDialog;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.util.PhoneNumberFormatter;
import com.drabemex.tosscall.vo.ManageNumberItem;

import java.util.ArrayList;
import java.util.List;

/** 번호관리 화면 */
public class MenuManageNumberActivity extends BaseActivity implements ManageNumberListener {
    private RecyclerView recyclerView;
    private ManageNumberAdapter adapter;
    List<ManageNumberItem> numbers = new ArrayList<>();
    private ImageView addButton;
    private TextView numberText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manager_number);

        initViews();
        loadNumbers();
        refreshList();
    }

    final void refreshList(){
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends to numbers without clearing it, so it is meant to run once on a fresh list; each
     * stored row keeps its database id in _id.
     */
    private void loadNumbers(){
        List<SkExtraPhoneNumber> list = DbQueries.selectExtraPhoneNumberList();
        if(list.size() > 0){
            for(SkExtraPhoneNumber skNumber : list){
                ManageNumberItem item = new ManageNumberItem();
                item.type = 700;
                item._id = skNumber.getId();
                item.label = skNumber.getLabel();
                item.nationNumber = skNumber.getNationNumber();
                item.phoneNumber = skNumber.getPhoneNumber();
                numbers.add(item);
            }
        }

        String localPhone = AppUtils.getLocalPhoneNumber(this);

        // The device number is decoded by PhoneNumberFormatter, then formatted for international
        // display before being shown in tv_my_number.
        numberText.setText(AppUtils.formatInternationalNumber(PhoneNumberFormatter.decode(localPhone)));
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        llm.scrollToPosition(0);

        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

        adapter = new ManageNumberAdapter(MenuManageNumberActivity.this, numbers, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        addButton = (ImageView) findViewById(R.id.iv_add_num);

        addButton.setOnClickListener(new MenuManageClickListener(this));

        numberText = (TextView) findViewById(R.id.tv_my_number);
    }

    final void addNumber(){
        // Caps the list at five rows: with four rows a fifth is added, while with five the limit
        // toast is shown and nothing changes.
        if(numbers != null && numbers.size() < 5) {
            ManageNumberItem item = new ManageNumberItem();
            item.type = 700;
            // -1 sets new rows apart from loaded rows, which carry their stored id; label and
            // numbers stay unset until the user fills them in.
            item._id = -1L;
            numbers.add(item);
            refreshList();
        } else {
            AppUtils.showShortToast(this, getString(R.string.toast_error_input_limit));
        }
    }

    /**
     * Has the public void name(View) signature Android requires for a layout onClick attribute.
     */
    public void clickSave(View view){

        for(ManageNumberItem item : numbers){
            // The first row with an empty label, nation number or phone number aborts the whole
            // save with a toast, so nothing is written; an empty list passes the check and is
            // saved as is.
            if(!AppUtils.isNotEmpty(item.label) || !AppUtils.isNotEmpty(item.nationNumber) || !AppUtils.isNotEmpty(item.phoneNumber)){
                AppUtils.showShortToast(this, getString(R.string.toast_error_blank));
                return;
            }
        }

        DbQueries.saveExtraNumbers(numbers);
        AppUtils.showShortToast(this, getString(R.string.toast_msg_success_save));
        finish();
    }

    @Override
    public void onItemDelete(int position) {
        PopupDialog popupDialog = new PopupDialog(this, android.R.style.Theme_NoTitleBar, 3);
        popupDialog.setPopupContent(getString(R.string.popup_msg_delete_number));
        // Neither back presses nor outside touches dismiss the popup; the outcome goes to
        // MenuManageRemoveCallback, which is given the row position to act on.
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.setListener(new MenuManageRemoveCallback(this, position));
        popupDialog.show();
    }
}
