/*
 * Request body carrying a list of DataRelationship entries under mdnList.
 */
package com.drabemex.tosscall.vo.network.request;

import com.drabemex.tosscall.vo.network.DataRelationship;

import java.util.List;

public class ReqRelationship {
    public List<DataRelationship> mdnList;
}
