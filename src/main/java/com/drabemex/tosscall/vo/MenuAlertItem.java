/*
 * BaseItem list entry that adds only an alert message string.
 */
package com.drabemex.tosscall.vo;

public class MenuAlertItem extends BaseItem {
    public String message; // alert message
}
