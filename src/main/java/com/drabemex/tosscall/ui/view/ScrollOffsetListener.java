/*
 * Callback interface that receives a single float through onOffset.
 */
package com.drabemex.tosscall.ui.view;

public interface ScrollOffsetListener {
    public void onOffset(float offset);
}
