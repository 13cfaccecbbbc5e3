package com.drabemex.tosscall.vo;

/**
 * List row pairing a title with a sub-menu code.
 */
public class MenuEtcItem extends BaseItem {
    /** 타이틀 */
    public String title;
    /** 서브 메뉴 코드 */
    public int subMenuCode;
}
