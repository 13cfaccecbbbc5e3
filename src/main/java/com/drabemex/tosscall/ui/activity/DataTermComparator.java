/*
 * Orders DataTerm objects ascending by sortId for the terms-list sort; both raw arguments are cast
 * to DataTerm.
 */
package com.drabemex.tosscall.ui.activity;

import com.drabemex.tosscall.vo.network.DataTerm;

import java.util.Comparator;

class DataTermComparator implements Comparator {

    final TermsListCallback callback;

    DataTermComparator(TermsListCallback callback) {
        this.callback = callback;
    }

    @Override
    public int compare(Object a, Object b) {
        return compareTerms((DataTerm) a, (DataTerm) b);
    }

    public int compareTerms(DataTerm a, DataTerm b) {
        // Example: sortId 3 against 1 returns 2, so the term with 3 goes after the one with 1.
        return (a.sortId - b.sortId);

    }
}
