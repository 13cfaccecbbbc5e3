/*
 * Generic popup whose body depends on the type given at construction: an invite list, an
 * extra-number list, or a text block with OK and cancel buttons. List data arrives through
 * setInvites or setExtraNumbers, which refill the lists given to the adapter and notify it. Title
 * and text are only stored by their setters and are written into the views when show() runs. OK,
 * cancel and the close button each report to the PopupActionListener set through setListener and
 * then dismiss. The dialog also acts as the dismiss listener passed to both adapters.
 */
package com.drabemex.tosscall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.ui.adapter.ExtraNumberAdapter;
import com.drabemex.tosscall.ui.adapter.ExtraNumberDismissListener;
import com.drabemex.tosscall.ui.adapter.InviteAdapter;
import com.drabemex.tosscall.ui.adapter.InviteDismissListener;
import com.drabemex.tosscall.vo.ExtraNumberItem;
import com.drabemex.tosscall.vo.InviteItem;

import java.util.ArrayList;
import java.util.List;

public class PopupDialog extends Dialog implements View.OnClickListener, ExtraNumberDismissListener, InviteDismissListener {

    /**
     * Package-private so PopupCloseListener can reach it. While null, the buttons only dismiss.
     */
    PopupActionListener callback;

    private String title;
    private String content;

    /**
     * The setters clear and refill these same list objects, which were handed to the adapters, and
     * then notify the adapter.
     */
    private List<ExtraNumberItem> extraNumbers = new ArrayList<>();
    private List<InviteItem> invites = new ArrayList<>();
    private ExtraNumberAdapter extraAdapter;
    private InviteAdapter inviteAdapter;

    public PopupDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        setContentView(R.layout.dialog_popup);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xCC000000));
        ListView listView = (ListView) findViewById(R.id.lv_content);
        findViewById(R.id.iv_close).setOnClickListener(new PopupCloseListener(this));
        // 1: invite list, 2: extra number list, 3: text content with buttons
        switch (type) {
            case 1:
                findViewById(R.id.lv_content).setVisibility(View.VISIBLE);
                inviteAdapter = new InviteAdapter(context, invites, this);
                listView.setAdapter(inviteAdapter);
                break;
            case 2:
                findViewById(R.id.lv_content).setVisibility(View.VISIBLE);
                extraAdapter = new ExtraNumberAdapter(context, extraNumbers, this);
                listView.setAdapter(extraAdapter);
                break;
            case 3:
                findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_bottom_button).setVisibility(View.VISIBLE);
                break;
        }
        // OK and cancel are wired for every type, though only type 3 makes ll_bottom_button
        // visible here.
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setExtraNumbers(List<ExtraNumberItem> numbers) {
        extraNumbers.clear();
        extraNumbers.addAll(numbers);
        // extraAdapter is created only for type 2 (and inviteAdapter below only for type 1), so
        // each setter belongs to the dialog type that built its adapter.
        extraAdapter.notifyDataSetChanged();
    }

    public void setInvites(List<InviteItem> items) {
        invites.clear();
        invites.addAll(items);
        inviteAdapter.notifyDataSetChanged();
    }

    public void setPopupContent(String content) {
        this.content = content;
    }

    public void setPopupTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
                break;
        }
    }

    public void setListener(PopupActionListener listener) {
        this.callback = listener;
    }

    /**
     * Only hides. Passing false leaves the cancel button and its margin as they are, so a hidden
     * button does not come back.
     */
    public void setCancelHidden(boolean isHidden) {
        if (isHidden) {
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            findViewById(R.id.v_margin).setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // Title and content are applied here rather than in their setters, so any setter call made
        // before show() takes effect. Example: setPopupTitle(null) and setPopupContent("Hi") give
        // no top bar and a body reading "Hi", depending on what isNotEmpty accepts.
        if (AppUtils.isNotEmpty(title)) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        } else {
            findViewById(R.id.rl_top).setVisibility(View.GONE);
        }
        if (AppUtils.isNotEmpty(content)) {
            ((TextView) findViewById(R.id.tv_content)).setText(content);
        } else {
            // Hiding ll_content here also undoes type 3 making it visible in the constructor when
            // no content was set.
            findViewById(R.id.ll_content).setVisibility(View.GONE);
        }
        super.show();
    }
}
