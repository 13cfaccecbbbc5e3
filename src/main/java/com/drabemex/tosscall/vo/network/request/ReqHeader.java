/*
 * Request header made of eight public string fields that callers fill in; it has no methods or
 * checks of its own.
 */
package com.drabemex.tosscall.vo.network.request;

public class ReqHeader {
    public String id;
    public String userId;
    public String reqDt;
    public String version;
    public String appId;
    public String deviceModel;
    public String deviceType;
    public String lang;
}
