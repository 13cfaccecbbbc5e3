/*
 * Request body carrying a list of DataAcceptList entries under mdnList.
 */
package com.drabemex.tosscall.vo.network.request;

import com.drabemex.tosscall.vo.network.DataAcceptList;

import java.util.List;

public class ReqAcceptList {
    public List<DataAcceptList> mdnList;
}
