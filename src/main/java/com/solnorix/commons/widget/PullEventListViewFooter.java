/*
 * A list footer that inflates its layout once and drives it through three child views.
 * setFooterState chooses which of the progress bar and text are visible and what the text says.
 * The content view's bottom margin serves as a pull distance, and show and hide switch the content
 * height between wrap-content and zero.
 */
package com.solnorix.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnorix.commons.R;

public class PullEventListViewFooter extends LinearLayout {

    private View contentView;
    private ProgressBar progressBar;
    private TextView statusText;

    public PullEventListViewFooter(Context context) {
        super(context);
        init(context);
    }

    public PullEventListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化布局
     */
    private void init(Context context) {
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.pull_list_footer, null);
        addView(moreView);
        // The root is inflated without a parent, so it gets match-parent width and wrap-content
        // height here.
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        contentView = moreView.findViewById(R.id.pull_footer_content);
        progressBar = (ProgressBar) moreView
                .findViewById(R.id.pull_footer_progress);
        statusText = (TextView) moreView.findViewById(R.id.pull_footer_text);
    }

    /**
     * 设置底部状态
     *
     * @param state 2：显示加载中的图标和提示文字
     *              1、3、4及其他值：只显示该状态对应的提示文字
     */
    public final void setFooterState(int state) {
        // Both views are hidden first, so each branch only turns on what its state needs. State 2
        // is the only case that shows the progress bar, and any unlisted state shows the normal
        // text.
        progressBar.setVisibility(View.INVISIBLE);
        statusText.setVisibility(View.INVISIBLE);

        if (state == 1) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.footer_release_load);
        } else if (state == 2) {
            progressBar.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.footer_loading);
        } else if (state == 3) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.footer_click_load);
        } else if (state == 4) {
            statusText.setVisibility(VISIBLE);
            statusText.setText(R.string.footer_no_more);
        } else {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.footer_normal);
        }
    }

    /**
     * 设置底部栏的下边距，负值不处理
     */
    public final void setBottomMargin(int height) {
        if (height < 0) {
            return;
        }
        // The cast needs the content view to sit inside a LinearLayout, because LayoutParams here
        // is LinearLayout.LayoutParams. Any other parent in the layout file would throw
        // ClassCastException.
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    /**
     * 获取底部栏的下边距
     */
    public final int getBottomMargin() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * 显示底部栏
     */
    public final void show() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    /**
     * 隐藏底部栏
     */
    public final void hide() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        // Height 0 collapses the content while the footer itself stays in place, so show can
        // restore it.
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

}
