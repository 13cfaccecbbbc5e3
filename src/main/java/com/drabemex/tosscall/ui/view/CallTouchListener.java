/*
 * Drives the swipe-to-confirm gesture on the accept and refuse circles and guards the send-push
 * row. Pressing any of the three disables the other two. Dragging on a circle scales its ripple by
 * the finger's distance from the circle's centre, measured in radii and capped at 2. Lifting
 * beyond one radius sends accept or a refuse response, while lifting inside re-enables all three.
 * The gesture state lives on the shared CallOverlay: ACTION_DOWN sets circleRect and resets scale,
 * MOVE reads circleRect and writes scale, and UP reads scale.
 */
package com.drabemex.tosscall.ui.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.drabemex.tosscall.R;

class CallTouchListener implements View.OnTouchListener {
    private final CallOverlay view;

    CallTouchListener(CallOverlay view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = true;

        if (view.rootView != null) {
            if(v.getId() == R.id.ll_send_push) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.disableView(R.id.v_call_bg);
                        view.disableView(R.id.v_refuse_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                        view.enableView(R.id.v_call_bg);
                        view.enableView(R.id.v_refuse_bg);
                        break;
                }

                // Returning false lets the row's own click handling run, so its click listener
                // still receives the tap.
                result = false;
            }
            else {
                Animation anim = AnimationUtils.loadAnimation(view.context, R.anim.anim_scale);
                ImageView centerView = view.ivCall;
                View areaView = view.rootView.findViewById(R.id.v_call_bg);
                View arrowView = view.rootView.findViewById(R.id.v_call_ripple);

                // These defaults are for the accept circle; a touch on the refuse area swaps in
                // its image, area, ripple and background.
                int bgId = R.drawable.call_receive_circle_bg;

                if (v.getId() == R.id.v_refuse_bg) {
                    centerView = view.ivRefuse;
                    areaView = view.rootView.findViewById(R.id.v_refuse_bg);
                    arrowView = view.rootView.findViewById(R.id.v_refuse_ripple);
                    bgId = R.drawable.call_refuse_circle_bg;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (v.getId() == R.id.v_call_bg) {
                            view.disableView(R.id.v_refuse_bg);
                            view.disableView(R.id.ll_send_push);
                        } else if (v.getId() == R.id.v_refuse_bg) {
                            view.disableView(R.id.v_call_bg);
                            view.disableView(R.id.ll_send_push);
                        }

                        view.scale = 1.0f;
                        areaView.setBackgroundResource(bgId);
                        areaView.startAnimation(anim);

                        // Sized to the centre image with its origin at 0,0; MOVE derives the
                        // centre and radius from it.
                        view.circleRect = new Rect(0, 0, centerView.getRight() - centerView.getLeft(), centerView.getBottom() - centerView.getTop());
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled drag confirms nothing; it ends as a release inside the circle.
                        view.scale = 1.0f;
                    // CANCEL falls through here with scale reset to 1, so it always takes the
                    // re-enable branch.
                    case MotionEvent.ACTION_UP:
                        areaView.setBackgroundResource(0);
                        areaView.clearAnimation();
                        areaView.setAnimation(null);
                        arrowView.clearAnimation();
                        arrowView.setAnimation(null);

                        // Above 1 means the finger left the circle: with radius 50, a release 60
                        // pixels from the centre gives 1.2 and confirms.
                        if (view.scale > 1) {
                            view.disableButtons();
                            view.stopCallAnimation();
                            view.stopRefuseAnimation();

                            if (v.getId() == R.id.v_call_bg) view.sendAccept();
                            else if (v.getId() == R.id.v_refuse_bg) view.sendResponse(null);
                        } else {
                            view.enableView(R.id.v_call_bg);
                            view.enableView(R.id.v_refuse_bg);
                            view.enableView(R.id.ll_send_push);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The centre point and radius of the circle. For a 100x100 image that
                        // gives centre (50,50) and radius 50.
                        view.centerX = (view.circleRect.right + view.circleRect.left) / 2;
                        view.centerY = (view.circleRect.bottom + view.circleRect.top) / 2;
                        view.radius = (view.circleRect.right - view.circleRect.left) / 2;

                        double xDistance = Math.pow(Math.abs((int) event.getX() - view.centerX), 2);
                        double yDistance = Math.pow(Math.abs((int)event.getY() - view.centerY), 2);

                        // Distance in radii: for centre (50,50) and radius 50, a touch at (110,50)
                        // gives 60/50 = 1.2, and one at (200,50) gives 3, which is capped to 2.
                        double distance = Math.sqrt(xDistance + yDistance) / view.radius;

                        if (distance > 2) distance = 2;

                        // Scales the ripple about its own centre; fill-after holds it at the last
                        // factor between move events.
                        ScaleAnimation scaleAnimation = new ScaleAnimation((float) distance, (float) distance, (float) distance, (float) distance, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setFillAfter(true);
                        scaleAnimation.setFillEnabled(true);
                        arrowView.startAnimation(scaleAnimation);

                        // UP reads this last value to decide whether to confirm.
                        view.scale = (float) distance;
                        break;
                }
            }
        }else result = false;

        return result;
    }
}
