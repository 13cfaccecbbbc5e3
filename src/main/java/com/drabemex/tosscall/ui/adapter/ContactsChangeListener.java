package com.drabemex.tosscall.ui.adapter;

/**
 * Callback for when the checked set of contacts has been changed.
 */
public interface ContactsChangeListener {
    void onContactsChanged();
}
