/*
 * Response header of six plain strings; BaseRes.isSuccess reads resultCd and resultMsg from it.
 */
package com.drabemex.tosscall.vo.network.response;

public class ResHeader {
    public String id;
    public String userId;
    public String appId;
    public String reqDt;
    public String resultCd;
    public String resultMsg;
}
