/*
 * BaseItem list entry that carries one SkNationInfo object.
 */
package com.drabemex.tosscall.vo;

import com.drabemex.tosscall.database.dao.SkNationInfo;

public class NationItem extends BaseItem {

    /** 국가 정보 */
    public SkNationInfo nationInfo;

}
