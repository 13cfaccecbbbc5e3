/*
 * Callback with no arguments, run when a menu row with sub-menu code 1001 is tapped.
 */
package com.drabemex.tosscall.ui.adapter;

public interface MenuEtcClickListener {
    void onMenuClick();
}
