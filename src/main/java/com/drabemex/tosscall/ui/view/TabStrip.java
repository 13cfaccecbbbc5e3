/*
 * A LinearLayout of tab views that draws a selection indicator bar, a thin bottom border and
 * vertical dividers between children. onViewPagerPageChanged stores the selected position and
 * scroll fraction and invalidates. onDraw then interpolates the indicator's edges and color
 * between the selected child and the next child. Colors come from the custom colorizer when one is
 * set, otherwise from a default SimpleTabColorizer. The default uses a fixed indicator color and a
 * faded theme foreground for dividers. setSelectedIndicatorColors clears the custom colorizer, so
 * the default one is used again.
 */
package com.drabemex.tosscall.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class TabStrip extends LinearLayout {

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    private final Paint dividerPaint;
    private final float dividerHeightFraction;
    
    private final int defaultBottomBorderColor;

    private int selectedPosition;
    private float selectionOffset;

    private TabColorizer customColorizer;
    private final SimpleTabColorizer defaultColorizer;

    TabStrip(Context context) {
        this(context, null);
    }

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default, so without this the indicator, border and dividers
        // would never be drawn.
        setWillNotDraw(false);

        float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        int themeForegroundColor = outValue.data;

        int defaultSelectedIndicatorColor = 0xFFEDAE36;

        // Keeps the theme foreground's RGB and replaces its alpha with 0x26, giving a faint tint
        // of the foreground for the border.
        defaultBottomBorderColor = applyAlpha(themeForegroundColor, (byte) 0x26);

        defaultColorizer = new SimpleTabColorizer();
        defaultColorizer.setIndicatorColors(defaultSelectedIndicatorColor);
        defaultColorizer.setDividerColors(applyAlpha(themeForegroundColor, (byte) 0x20));

        // Sizes are dp scaled to pixels and truncated by the cast; at density 3.0 the border is 3
        // px and the indicator 15 px, while at density 0.75 the border truncates to 0 px.
        bottomBorderThickness = (int) (1 * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(defaultBottomBorderColor);

        selectedIndicatorThickness = (int) (5 * density);
        selectedIndicatorPaint = new Paint();

        // With a fraction of 0, onDraw computes a divider height of 0 px, so the dividers are
        // zero-length lines at the vertical center.
        dividerHeightFraction = 0f;

        dividerPaint = new Paint();

        dividerPaint.setStrokeWidth((int) (1 * density));

    }

    void setCustomColorizer(TabColorizer customColorizer) {
        this.customColorizer = customColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customColorizer = null;

        // Only the indicator colors are replaced; the default divider colors stay as set in the
        // constructor.
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        // invalidate schedules onDraw, which reads these two fields to place the indicator.
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // Clamps the fraction to the range 0 to 1 before scaling by the view height.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeightFraction), 1f) * height);

        final TabColorizer tabColorizer = customColorizer != null ? customColorizer : defaultColorizer;

        if (childCount > 0) {
            // selectedPosition must index an existing child, because getLeft is called on the
            // result directly.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // The indicator moves toward the next child only when part of the way there and not on
            // the last tab. For example, offset 0.25 from edges 0 to 100 toward edges 100 to 250
            // gives left 25 and right 137.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // The next color is weighted by the offset, so the blend reaches nextColor as
                    // the offset approaches 1.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                View nextTitle = getChildAt(selectedPosition + 1);
                left = (int) (selectionOffset * nextTitle.getLeft() +
                        (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() +
                        (1.0f - selectionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);

            // The indicator is a filled bar along the bottom, selectedIndicatorThickness pixels
            // tall.
            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, selectedIndicatorPaint);
        }

        // The full-width border is drawn after the indicator, so it paints over the indicator's
        // bottom pixels.
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height,
                bottomBorderPaint);

        int separatorTop = (height - dividerHeightPx) / 2;
        // Draws childCount - 1 dividers, one at the right edge of each child except the last.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(),
                    separatorTop + dividerHeightPx, dividerPaint);
        }
    }

    private static int applyAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
    
    /**
     * Mixes each channel linearly; for example, ratio 0.5 with red values 200 and 100 gives 150.
     * Color.rgb drops the alpha, so the result is always opaque.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }
}
