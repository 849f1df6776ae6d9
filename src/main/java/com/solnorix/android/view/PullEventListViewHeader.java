/*
 * Header row for the pull list. An inner container's height decides how much of the header shows,
 * and an arrow, a progress bar and a hint text change with the state. The list changes the height
 * on each move and release, and calls setState as the pull crosses its threshold. The arrow turns
 * up on entering ready and back down on returning to normal.
 */
package com.solnorix.android.view;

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

public class PullEventListViewHeader extends LinearLayout {
    // container
    private LinearLayout container;
    // 箭头图标
    private ImageView arrow;
    // 进度图标
    private ProgressBar progressBar;
    // 提示文字
    private TextView hintView;
    // 当前状态 (0: normal, 1: ready, 2: refreshing)
    private int state = 0;
    // 向上旋转动画
    private Animation rotateUp;
    // 向下旋转动画
    private Animation rotateDown;

    private final int rotationDegrees = 180;

    public PullEventListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public PullEventListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // 初始情况，设置下拉刷新view高度为0
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        container = (LinearLayout) layoutInflater.inflate(R.layout.pull_event_listview_header, null);
        addView(container, lp);
        // Bottom gravity pins the content to the bottom edge, so pulling reveals it from its
        // bottom first.
        setGravity(Gravity.BOTTOM);

        arrow = (ImageView) findViewById(R.id.pull_event_header_arrow);
        hintView = (TextView) findViewById(R.id.pull_event_header_hint_textview);
        progressBar = (ProgressBar) findViewById(R.id.pull_event_header_progressbar);

        // 设置动画
        rotateUp = new RotateAnimation(0, -rotationDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateUp.setDuration(180);
        // Fill-after keeps the arrow at its end angle once the animation stops, so it stays
        // pointing up while ready.
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-rotationDegrees, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateDown.setDuration(180);
        rotateDown.setFillAfter(true);
    }

    /**
     * 获取高度
     */
    public final int getVisibleHeight() {
        // This is the laid-out height, so a value set through setVisibleHeight shows here only
        // after the next layout pass.
        return container.getHeight();
    }

    /**
     * 设置状态
     */
    public final void setState(int newState) {
        // A call with the current state does nothing, so the list can call this on every move
        // without restarting animations.
        if (newState == this.state)
            return;

        // Refreshing swaps the arrow for the progress bar, and every other state shows the arrow
        // again.
        if (newState == 2) {
            this.arrow.clearAnimation();
            this.arrow.setVisibility(View.INVISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.arrow.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.INVISIBLE);
        }

        switch (newState) {
            case 0:
                if (this.state == 1) {
                    // Going from ready back to normal rotates the arrow down again; coming from
                    // refreshing, the arrow is simply reset.
                    this.arrow.startAnimation(rotateDown);
                }
                if (this.state == 2) {
                    this.arrow.clearAnimation();
                }
                this.hintView.setText(R.string.pull_event_header_hint_normal);
                break;
            case 1:
                if (this.state != 1) {
                    this.arrow.clearAnimation();
                    this.arrow.startAnimation(rotateUp);
                    this.hintView.setText(R.string.pull_event_header_hint_ready);
                }
                break;
            case 2:
                this.hintView.setText(R.string.pull_event_header_hint_loading);
                break;
            default:
        }
        this.state = newState;
    }

    /**
     * 设置高度
     */
    public final void setVisibleHeight(int height) {
        // A negative height is clamped to 0, so pushing up past closed leaves the header closed.
        if (height < 0)
            height = 0;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.container
                .getLayoutParams();
        lp.height = height;
        this.container.setLayoutParams(lp);
    }
}
