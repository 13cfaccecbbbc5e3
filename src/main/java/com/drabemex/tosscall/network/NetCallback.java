/*
 * Receives the NetResult of one request, as either success or failure.
 */
package com.drabemex.tosscall.network;

import com.drabemex.tosscall.vo.network.response.NetResult;

public interface NetCallback {

    void onSuccess(NetResult response);

    void onFailure(NetResult response);
}
