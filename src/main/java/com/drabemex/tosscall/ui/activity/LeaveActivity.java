/*
 * Lets the user enter a reason and leave the service. A tap on the outer layout hides the soft
 * keyboard, and changes to the delete checkbox go to LeaveCheckedListener. clickComp sends the
 * entered reason in a ReqLeave body as request type 9, with LeaveNetCallback handling the reply.
 */
package com.drabemex.tosscall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;
import com.drabemex.tosscall.R;
import com.drabemex.tosscall.network.NetTask;
import com.drabemex.tosscall.util.Logger;
import com.drabemex.tosscall.vo.network.request.ReqLeave;

public class LeaveActivity extends BaseActivity implements View.OnClickListener {

    Button completeButton;
    private EditText contentEdit;
    private CheckBox deleteCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);
        findViewById(R.id.rl_leave).setOnClickListener(this);
        completeButton = (Button) findViewById(R.id.btn_complete);
        // The button starts disabled; the only state listener wired up here is the one on the
        // delete checkbox.
        completeButton.setEnabled(false);
        contentEdit = (EditText) findViewById(R.id.et_content);

        deleteCheckBox = (CheckBox) findViewById(R.id.cb_comp_delete);
        deleteCheckBox.setOnCheckedChangeListener(new LeaveCheckedListener(this));
    }

    public void clickComp(View v) {
        Logger.debug("etContent: " + contentEdit.getText().toString());
        ReqLeave reqLeave = new ReqLeave();
        // The text is sent as typed, so an empty field sends an empty reason.
        reqLeave.reason = contentEdit.getText().toString();
        NetTask task = new NetTask(this, true, new LeaveNetCallback(this));
        Intent intent = new Intent();
        intent.putExtra("NET_REQ_TYPE", 9);
        intent.putExtra("NET_BODY", new Gson().toJson(reqLeave));
        task.execute(intent);
    }

    @Override
    public void onClick(View v) {
        // Hide keyboard when the layout is clicked
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit field's window token, so the keyboard closes no matter which part of the
        // layout was tapped.
        imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
    }
}
