/*
 * Declares the callback that invite rows use to close the popup after a tap.
 */
package com.drabemex.tosscall.ui.adapter;

public interface InviteDismissListener {
    void dismiss();
}
