/*
 * Push payload of plain fields: two mdn strings, an integer callId, type and answer flags, and a
 * message.
 */
package com.drabemex.tosscall.vo.push;

public class DataPush {
    public String receiveMdn;
    public String mdn;
    public int callId;
    public String msgType;
    public String answerType;
    public String acceptYN;
    public String message;
}
