/*
 * Response extending BaseRes that adds one DataPopup and a list of DataFare entries beside the
 * header.
 */
package com.drabemex.tosscall.vo.network.response;

import com.drabemex.tosscall.vo.network.DataFare;
import com.drabemex.tosscall.vo.network.DataPopup;

import java.util.List;

public class ResStart extends BaseRes {
    public DataPopup popup;
    public List<DataFare> fareList;
}
