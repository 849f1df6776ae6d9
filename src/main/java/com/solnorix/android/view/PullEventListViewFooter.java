/*
 * Footer row for the pull list. A bottom margin on the inner content view stands for how far the
 * list was pulled up. setState chooses which of the progress bar and the hint text are shown. The
 * list reads and writes the margin on each move and release, and switches the state as the pull
 * crosses its load-more limit.
 */
package com.solnorix.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlatia.common.R;

public class PullEventListViewFooter extends LinearLayout {
    /**
     * footer view内容
     */
    private View contentView;
    /**
     * 提示文字
     */
    private TextView hintView;
    /**
     * 进度条
     */
    private ProgressBar progressBar;

    public PullEventListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public PullEventListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout's own root params are dropped. They are
        // replaced below with match-parent width and wrap-content height.
        LinearLayout footerLayout = (LinearLayout) layoutInflater.inflate(R.layout.pull_event_listview_footer, null);
        addView(footerLayout);

        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerLayout.setLayoutParams(layoutParams);

        // The margin methods below cast this view's layout params to LinearLayout.LayoutParams.
        contentView = footerLayout.findViewById(R.id.pull_event_footer_content);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.pull_event_footer_progressbar);
        hintView = (TextView) footerLayout.findViewById(R.id.pull_event_footer_hint_textview);
    }

    /**
     * 获取margin
     */
    public final int getBottomMargin() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // Read straight from the layout params, so it reflects the last setBottomMargin call even
        // before layout runs.
        return layoutParams.bottomMargin;
    }

    /**
     * 设置状态
     */
    public final void setState(int state) {
        // Both views are hidden first, then each state shows what it needs. 1 is ready, 2 is
        // loading with the progress bar, 3 is no more, 4 is failed, and 0 or any other value shows
        // the normal hint.
        progressBar.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);
        if (state == 1) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.pull_event_footer_hint_ready);
        } else if (state == 2) {
            progressBar.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.pull_event_footer_hint_loading);
        } else if (state == 3) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.pull_event_footer_hint_no_more);
        } else if (state == 4) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.pull_event_footer_hint_failed);
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.pull_event_footer_hint_normal);
        }
    }

    /**
     * 设置margin
     */
    public final void setBottomMargin(int bottomMargin) {
        // A negative margin is ignored and the old one kept, so this method never stores a value
        // below 0.
        if (bottomMargin < 0)
            return;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        // Setting the params again requests a new layout, which makes the new margin visible.
        contentView.setLayoutParams(layoutParams);
    }
}
