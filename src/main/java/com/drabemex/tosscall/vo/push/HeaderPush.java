/*
 * Push header holding five plain strings, with no methods or checks.
 */
package com.drabemex.tosscall.vo.push;

public class HeaderPush {
    public String type;
    public String reqUserId;
    public String reqDt;
    public String traceNo;
    public String appId;
}
