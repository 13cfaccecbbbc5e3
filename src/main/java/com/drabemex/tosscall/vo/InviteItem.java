/*
 * Plain holder of a title, type, resource id and target number.
 */
package com.drabemex.tosscall.vo;

public class InviteItem {

    public String title;

    public int type;

    public int resId;

    public String targetNumber;

}
