/*
 * Builds all its children in code rather than from a layout: back and menu are square buttons
 * pinned left and right, the title spans the space between them, and the logo and alert bullet
 * start hidden. The public methods afterwards only change text, visibility or click listeners, so
 * they can be called in any order once the view exists.
 */
package com.drabemex.tosscall.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabemex.tosscall.R;

/**
 * Title bar with a back button on the left, a title or the logo in the middle, and a menu button
 * with an alert count on the right. By default back finishes the activity and menu opens the
 * alert list.
 */
public class TitleBar extends RelativeLayout {

    Context context;

    private ImageView ivBack;
    private ImageView ivLogo;
    private TextView tvTitle;
    private ImageView ivMenu;
    private TextView tvAlertBullet;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        float density = getResources().getDisplayMetrics().density;
        // One button side in pixels; at density 2.0 this is 96 px. It also sets the bar's minimum
        // height and the title's side margins.
        int buttonSize = (int) (48 * density);
        setMinimumHeight(buttonSize);
        setBackgroundColor(Color.WHITE);

        ivBack = new ImageView(context);
        ivBack.setImageResource(android.R.drawable.ic_menu_revert);
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        // Default action only; setOnBackClickListener replaces it, since a view keeps a single
        // click listener.
        ivBack.setOnClickListener(new TitleBarBackListener(this));
        LayoutParams lp = new LayoutParams(buttonSize, buttonSize);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(ivBack, lp);

        ivLogo = new ImageView(context);
        ivLogo.setImageResource(R.mipmap.ic_launcher);
        ivLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Hidden until showLogo is called.
        ivLogo.setVisibility(GONE);
        lp = new LayoutParams(buttonSize, buttonSize);
        lp.addRule(CENTER_IN_PARENT);
        addView(ivLogo, lp);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        // Margins equal to a button's width keep the centred title clear of both buttons.
        lp.leftMargin = buttonSize;
        lp.rightMargin = buttonSize;
        addView(tvTitle, lp);

        ivMenu = new ImageView(context);
        ivMenu.setImageResource(android.R.drawable.ic_menu_more);
        ivMenu.setScaleType(ImageView.ScaleType.CENTER);
        // Default action only; setOnMenuClickListener replaces it.
        ivMenu.setOnClickListener(new TitleBarMenuListener(this));
        lp = new LayoutParams(buttonSize, buttonSize);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(ivMenu, lp);

        // Drawn over the menu button; it takes no clicks, so taps reach the button below.
        tvAlertBullet = new TextView(context);
        tvAlertBullet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvAlertBullet.setTextColor(Color.WHITE);
        tvAlertBullet.setBackgroundColor(Color.RED);
        tvAlertBullet.setGravity(Gravity.CENTER);
        // A one-digit count still gets a badge at least 16dp wide.
        tvAlertBullet.setMinWidth((int) (16 * density));
        tvAlertBullet.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(ALIGN_PARENT_TOP);
        // The 4dp insets place the badge at the menu button's top-right corner.
        lp.topMargin = (int) (4 * density);
        lp.rightMargin = (int) (4 * density);
        addView(tvAlertBullet, lp);
    }

    /**
     * The logo takes the place of the title and the back button.
     */
    public void showLogo() {
        ivLogo.setVisibility(VISIBLE);
        tvTitle.setVisibility(GONE);
        ivBack.setVisibility(GONE);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnMenuClickListener(OnClickListener listener) {
        ivMenu.setOnClickListener(listener);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    /**
     * A count of 0 hides the bullet.
     */
    public void setAlertBullet(int count) {
        // Negative counts fall into the else branch and hide the bullet just like 0.
        if (count > 0) {
            tvAlertBullet.setText(String.valueOf(count));
            tvAlertBullet.setVisibility(VISIBLE);
        } else {
            tvAlertBullet.setVisibility(GONE);
        }
    }
}
