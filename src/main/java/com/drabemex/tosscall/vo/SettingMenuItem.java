/*
 * BaseItem list entry with an integer menu code and a title.
 */
package com.drabemex.tosscall.vo;

public class SettingMenuItem extends BaseItem {

    /** 메뉴 코드 */
    public int menuCode;
    /** 타이틀 */
    public String title;

}
