/*
 * BaseItem list entry wrapping an SkRecentCallLog, plus a duplicate count that starts at 1.
 */
package com.drabemex.tosscall.vo;

import com.drabemex.tosscall.database.dao.SkRecentCallLog;

public class RecentCallLogItem extends BaseItem {

    /** 최근통화 객체 */
    public SkRecentCallLog recentCallLog;

    /** 중복건 수 */
    public int duplicateCount = 1;

}
