/*
 * Response extending BaseRes that adds a list of DataRelationship entries.
 */
package com.drabemex.tosscall.vo.network.response;

import com.drabemex.tosscall.vo.network.DataRelationship;

import java.util.List;

public class ResRelationship extends BaseRes {
    public List<DataRelationship> mdnList;
}
