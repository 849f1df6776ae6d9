/*
 * A pull-down header that is revealed by setting its inner container's height directly. The
 * container is anchored to the bottom, so its content comes into view from below as the height
 * grows. A state value chooses between an arrow with flip animations and a progress bar, and it
 * also swaps the hint text. The last applied state is kept, so each transition can pick the right
 * animation.
 */
package com.solnorix.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlatia.common.R;

/**
 * Header that displays a prompt of the list state and the animation of loading data.
 */
public class RefreshListViewHeader extends LinearLayout {

    private LinearLayout container;
    private ImageView arrow;
    private ProgressBar progressBar;
    private TextView statusText;

    /**
     * Holds the last state applied by setState. It starts at 0, so a first call with 0 changes
     * nothing.
     */
    private int state = 0;
    private Animation rotateUp;
    private Animation rotateDown;
    private final int rotateDuration = 180;

    public RefreshListViewHeader(Context context) {
        super(context);
        init(context);
    }

    public RefreshListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The zero initial height keeps the header hidden until setVisibleHeight grows it.
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.refresh_list_view_header, null);
        addView(container, lp);
        // Bottom gravity keeps the container's lower edge fixed, so a growing height reveals the
        // content from the bottom.
        setGravity(Gravity.BOTTOM);

        arrow = (ImageView) findViewById(R.id.header_arrow);
        statusText = (TextView) findViewById(R.id.header_hint_text);
        progressBar = (ProgressBar) findViewById(R.id.header_progressbar);

        // Both rotations pivot on the arrow's centre and keep their end state. The arrow therefore
        // stays flipped at -180 degrees until rotateDown brings it back to 0.
        rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(rotateDuration);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(rotateDuration);
        rotateDown.setFillAfter(true);
    }

    /**
     * @param state 0 = normal, 1 = ready to refresh, 2 = refreshing
     */
    public final void setState(int state) {
        // A repeated call with the same state is ignored. This keeps move events that report the
        // same state from restarting the arrow animation.
        if (state == this.state) return;

        if (state == 2) {
            arrow.clearAnimation();
            arrow.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrow.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        switch (state) {
            case 0:
                // The arrow flips back only when leaving the ready state. When coming from
                // refreshing, any leftover animation is cleared instead.
                if (this.state == 1) {
                    arrow.startAnimation(rotateDown);
                }
                if (this.state == 2) {
                    arrow.clearAnimation();
                }
                statusText.setText(R.string.header_hint_normal);
                break;
            case 1:
                if (this.state != 1) {
                    arrow.clearAnimation();
                    arrow.startAnimation(rotateUp);
                    statusText.setText(R.string.header_hint_ready);
                }
                break;
            case 2:
                statusText.setText(R.string.header_hint_loading);
                break;
            default:
        }

        this.state = state;
    }

    public final void setVisibleHeight(int height) {
        // A negative height is clamped to 0. For example, a drag delta of -30 on a 20 px header
        // gives -10, which becomes 0.
        if (height < 0) height = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    public final int getVisibleHeight() {
        // Returns the measured height. This can lag behind the last setVisibleHeight until the
        // next layout pass.
        return container.getHeight();
    }

}
