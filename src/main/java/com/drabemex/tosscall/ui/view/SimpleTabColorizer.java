/*
 * Returns indicator and divider colors by cycling through arrays given to the varargs setters,
 * using the tab position modulo the array length.
 */
package com.drabemex.tosscall.ui.view;

class SimpleTabColorizer implements TabColorizer {

    private int[] indicatorColors;
    private int[] dividerColors;

    @Override
    public final int getIndicatorColor(int position) {
        // For example, with 3 colors, position 4 maps to index 1; a setter must run first, and an
        // empty array makes the modulo throw ArithmeticException.
        return indicatorColors[position % indicatorColors.length];
    }

    @Override
    public final int getDividerColor(int position) {
        return dividerColors[position % dividerColors.length];
    }

    void setIndicatorColors(int... colors) {
        indicatorColors = colors;
    }

    void setDividerColors(int... colors) {
        dividerColors = colors;
    }
}
