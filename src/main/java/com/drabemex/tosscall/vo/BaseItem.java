package com.drabemex.tosscall.vo;

/**
 * Shared list-row fields: row type, header title, child count and child position.
 */
public class BaseItem {

    /** item type */
    public int type;
    /** item header title */
    public String headerTitle;
    /** child count */
    public int childCount;
    /** child position */
    public int childPos;

}
