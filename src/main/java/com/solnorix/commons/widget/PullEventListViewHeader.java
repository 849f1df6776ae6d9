/*
 * A list header whose visible part is a container inflated at zero height with bottom gravity, so
 * raising that height reveals the content from its bottom edge upward. setState moves between idle
 * 0, ready-to-release 1 and refreshing 2. Refreshing swaps the arrow for a progress bar, and
 * moving between 0 and 1 flips the arrow with 180-degree rotations. It acts only on a real change,
 * because the animation to run depends on the previous state.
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

import com.solnorix.commons.R;

public class PullEventListViewHeader extends LinearLayout {

    private ImageView arrow;
    private ProgressBar progressBar;
    private TextView statusText;
    private final int triggerHeight = 180;

    private Animation rotateUp;
    private Animation rotateDown;

    private LinearLayout container;

    /**
     * header当前的状态
     */
    private int state = 0;

    public PullEventListViewHeader(Context context) {
        super(context);
        init(context);
    }

    public PullEventListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化布局
     */
    private void init(Context context) {
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        container = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.pull_list_header, null);
        addView(container, lp);
        // Bottom gravity keeps the content pinned to the lower edge, so a partly shown header
        // displays its lower part first.
        setGravity(Gravity.BOTTOM);

        arrow = (ImageView) findViewById(R.id.pull_header_arrow);
        statusText = (TextView) findViewById(R.id.pull_header_text);
        progressBar = (ProgressBar) findViewById(R.id.pull_header_progress);

        // Both rotations pivot on the arrow's centre over 180 ms and fill after, so the arrow
        // keeps its final angle. Up turns it half a circle, and down brings it back.
        rotateUp = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(180);
        rotateUp.setFillAfter(true);

        rotateDown = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(180);
        rotateDown.setFillAfter(true);
    }

    /**
     * 获取可见高度
     */
    public final int getHeaderHeight() {
        // This is the laid-out height, so it reads 0 before the first layout pass.
        return container.getHeight();
    }

    /**
     * 设置该header的状态
     *
     * @param stateParameter 要设置成的状态值：0 空闲，1 下拉到可以刷新，2 刷新中。
     */
    public final void setState(int stateParameter) {
        if (stateParameter == state) {
            return;
        }
        if (stateParameter == 2) {
            arrow.clearAnimation();
            arrow.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrow.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        switch (stateParameter) {
        case 0:
            // Returning to idle from 1 rotates the arrow back down. Coming from 2, the arrow only
            // needs its leftover animation cleared.
            if (state == 1) {
                arrow.startAnimation(rotateDown);
            }
            if (state == 2) {
                arrow.clearAnimation();
            }
            statusText.setText(R.string.header_pull_hint);
            break;
        case 1:
            if (state == 1) {
                // 本来就在状态1，什么都不用做
                break;
            }
            arrow.clearAnimation();
            arrow.startAnimation(rotateUp);
            statusText.setText(R.string.header_release_hint);
            break;
        case 2:
            statusText.setText(R.string.header_refreshing);
            break;
        default:
            break;
        }
        state = stateParameter;
    }

    /**
     * 设置header可见高度
     */
    public final void setVisibleHeight(int height) {
        // Negative heights, such as an upward drag can produce, are clamped to 0.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) container
                .getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }
}
