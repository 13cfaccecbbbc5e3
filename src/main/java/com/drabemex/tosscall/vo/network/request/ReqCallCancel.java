/*
 * Request body naming one call by its integer callId and nothing else.
 */
package com.drabemex.tosscall.vo.network.request;

public class ReqCallCancel {
    public int callId;
}
