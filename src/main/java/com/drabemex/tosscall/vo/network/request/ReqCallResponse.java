/*
 * Request body tying answerType and msgType strings to one integer callId.
 */
package com.drabemex.tosscall.vo.network.request;

public class ReqCallResponse {
    public int callId;
    public String answerType;
    public String msgType;
}
