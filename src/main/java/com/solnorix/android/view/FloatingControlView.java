package com.solnorix.android.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.solnorix.android.activity.VehicleListActivity;

/**
 * Floating button over the vehicle list that switches the list in and out of its edit (select)
 * mode. It sits in the bottom-right corner of the activity's content; the list shows it while the
 * screen is in front and hides it on pause.
 */
public class FloatingControlView {

    private final Button button;

    public FloatingControlView(final VehicleListActivity activity) {
        button = new Button(activity);
        button.setText("\u7F16\u8F91");
        button.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toggleEditMode();
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(button, params);
    }

    public void show() {
        button.setVisibility(View.VISIBLE);
        button.bringToFront();
    }

    public void hide() {
        button.setVisibility(View.GONE);
    }
}
