/*
 * A footer view inflated from a layout resource. A numeric state switches it between showing hint
 * text and showing a progress indicator. Its inner content block can be pushed up by a bottom
 * margin or collapsed to zero height. The margin setter and getter both work on the same layout
 * parameter, so a list can drive a pull-up gesture by reading the margin and writing it back.
 */
package com.solnorix.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlatia.common.R;

/**
 * footer that switch between normal state and ready to load state
 */
public class RefreshListViewFooter extends LinearLayout {

    private View contentView2;
    private View loadingView;
    private TextView statusText;

    private Context contentView;

    public RefreshListViewFooter(Context context) {
        super(context);
        init(context);
    }

    public RefreshListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        contentView = context;
        // The view is inflated without a parent, so its layout params are set after addView to
        // make the content fill the width and wrap its height.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(contentView).inflate(R.layout.refresh_list_view_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentView2 = moreView.findViewById(R.id.footer_content);
        loadingView = moreView.findViewById(R.id.footer_progressbar);
        statusText = (TextView) moreView.findViewById(R.id.footer_hint_text);
    }

    /**
     * set footer state
     *
     * @param state 1 = ready to load, 2 = loading, anything else = normal
     */
    public final void setState(int state) {
        // Both indicators are hidden first, so exactly one is visible after the branch below: the
        // progress bar for state 2, and the hint text for any other state.
        statusText.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        statusText.setVisibility(View.INVISIBLE);
        if (state == 1) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.footer_hint_ready);
        } else if (state == 2) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.footer_hint_normal);
        }
    }

    public final void setBottomMargin(int bottomMargin) {
        // A negative margin is ignored and the previous margin stays, so a pull-up that would go
        // below zero stops at the last valid value.
        if (bottomMargin < 0) return;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView2.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        contentView2.setLayoutParams(lp);
    }

    public final int getBottomMargin() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView2.getLayoutParams();
        return lp.bottomMargin;
    }

    public final void show() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView2.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView2.setLayoutParams(lp);
    }

    public final void hide() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView2.getLayoutParams();
        // A height of zero collapses the content block while the footer itself stays in the list;
        // show restores WRAP_CONTENT.
        lp.height = 0;
        contentView2.setLayoutParams(lp);
    }

}
