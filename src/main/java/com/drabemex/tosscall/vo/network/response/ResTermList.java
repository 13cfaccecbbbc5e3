/*
 * Response extending BaseRes that adds a list of DataTerm entries.
 */
package com.drabemex.tosscall.vo.network.response;

import com.drabemex.tosscall.vo.network.DataTerm;

import java.util.List;

public class ResTermList extends BaseRes {
    public List<DataTerm> termList;
}
