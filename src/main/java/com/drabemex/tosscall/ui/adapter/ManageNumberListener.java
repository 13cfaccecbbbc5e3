/*
 * Declares the callback that receives the adapter position of the row to delete.
 */
package com.drabemex.tosscall.ui.adapter;

public interface ManageNumberListener {
    void onItemDelete(int aPosition);
}
