/*
 * Request body combining a wireAgency string, an mdn and a list of DataUserTerm entries.
 */
package com.drabemex.tosscall.vo.network.request;

import com.drabemex.tosscall.vo.network.DataUserTerm;

import java.util.List;

public class ReqJoin {
    public String wireAgency;
    public String mdn;
    public List<DataUserTerm> termList;
}
