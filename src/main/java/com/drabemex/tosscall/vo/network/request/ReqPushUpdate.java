/*
 * Request body holding a pushType and pushId pair of plain strings.
 */
package com.drabemex.tosscall.vo.network.request;

public class ReqPushUpdate {
    public String pushType;
    public String pushId;
}
