/*
 * Receives the country id of the country row the user taps.
 */
package com.drabemex.tosscall.ui.adapter;

public interface NationSelectListener {
    void onNationSelected(long countryId);
}
