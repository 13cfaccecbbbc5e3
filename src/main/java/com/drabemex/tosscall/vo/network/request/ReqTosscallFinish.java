/*
 * Request body recording one integer callId with startDt, endDt, type and mdn strings.
 */
package com.drabemex.tosscall.vo.network.request;

public class ReqTosscallFinish {
    public int callId;
    public String startDt;
    public String endDt;
    public String type;
    public String mdn;
}
