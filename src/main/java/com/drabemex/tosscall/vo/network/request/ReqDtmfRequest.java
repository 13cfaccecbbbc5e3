/*
 * Request body holding two strings, receiverMdn and callerMdn, and nothing else.
 */
package com.drabemex.tosscall.vo.network.request;

public class ReqDtmfRequest {
    public String receiverMdn;
    public String callerMdn;
}
