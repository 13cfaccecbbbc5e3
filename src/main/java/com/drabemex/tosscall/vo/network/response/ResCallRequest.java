/*
 * Response extending BaseRes that adds one integer callId beside the header.
 */
package com.drabemex.tosscall.vo.network.response;

public class ResCallRequest extends BaseRes {
    public int callId;
}
