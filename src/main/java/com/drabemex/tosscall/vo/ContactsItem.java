package com.drabemex.tosscall.vo;

/**
 * List row holding a contact, an empty-state text and a checked flag.
 */
public class ContactsItem extends BaseItem {

    /** contacts data */
    public ContactsData contactsData;

    /** empty text */
    public String emptyText;

    /** is checked */
    public boolean isChecked;

}
