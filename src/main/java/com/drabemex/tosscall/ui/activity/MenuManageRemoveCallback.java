/*
 * Confirm handler for removing one number row. On confirm, it deletes the entry at the position
 * fixed at construction from the activity's numbers list and redraws the list; cancel and close do
 * nothing.
 */
package com.drabemex.tosscall.ui.activity;

import com.drabemex.tosscall.ui.dialog.PopupActionListener;

class MenuManageRemoveCallback implements PopupActionListener {
    final MenuManageNumberActivity activity;
    final int position;

    MenuManageRemoveCallback(MenuManageNumberActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The size check skips the removal when the list is already empty.
        if (activity.numbers.size() > 0) {
            activity.numbers.remove(position);
            activity.refreshList();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClose() {

    }
}
