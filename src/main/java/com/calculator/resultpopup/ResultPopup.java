/*
 * Builds a popup from the result in CalcDataHolder. It shows one subtotal row for each non-empty
 * group, in the order compulsory, base, addition, special, then a total row. The popup is as wide
 * as the anchor and sits with its bottom edge on the anchor's top. A null result shows nothing and
 * sends no message.
 */
package com.calculator.resultpopup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calculator.activity.BaseActivity;
import com.calculator.datepicker.CalcDataHolder;
import com.calculator.insurance.CpicVehicleInsuranceItem;
import com.calculator.insurance.CpicVehicleInsuranceResult;

import java.math.BigDecimal;
import java.util.List;

/**
 * 在合计区域上方弹出保费明细（按险种分组小计）。弹出时向 stateHandler 发送 1，关闭时发送 0。
 */
public class ResultPopup {

    private final BaseActivity activity;

    private final RelativeLayout anchor;

    private final Handler stateHandler;

    public ResultPopup(BaseActivity activity, RelativeLayout anchor, Handler stateHandler) {
        this.activity = activity;
        this.anchor = anchor;
        this.stateHandler = stateHandler;
    }

    public void show() {
        CpicVehicleInsuranceResult result = CalcDataHolder.getInstance().getInsuranceData();
        if (result == null) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // 10 dp in pixels; a density of 2.0 gives 20 px.
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        addGroup(content, result.getCompulsoryItems());
        addGroup(content, result.getBaseItems());
        addGroup(content, result.getAdditionItems());
        addGroup(content, result.getSpecialItems());
        addRow(content, "合计", result.getTotal());

        // The last argument makes the popup focusable, so it takes key input and the back key can
        // dismiss it.
        PopupWindow popup = new PopupWindow(content, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stateHandler.sendEmptyMessage(0);
            }
        });
        // Measuring with unspecified specs (0) gives the natural height, which is needed before
        // showing so the popup can be lifted above the anchor.
        content.measure(0, 0);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // An anchor top at y 1200 with content 300 px tall places the popup at y 900.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - content.getMeasuredHeight());
        stateHandler.sendEmptyMessage(1);
    }

    /**
     * 一组险种的小计：各项的综合保费与盗抢保费之和
     */
    private void addGroup(LinearLayout content, List<CpicVehicleInsuranceItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        BigDecimal subtotal = BigDecimal.ZERO;
        for (CpicVehicleInsuranceItem item : items) {
            subtotal = subtotal.add(item.getComprehensivePremium()).add(item.getTheftPremium());
        }
        // The title comes from the first item's type, so each list is taken to hold a single type.
        addRow(content, items.get(0).getType().getTitle(), subtotal);
    }

    private void addRow(LinearLayout content, String title, BigDecimal amount) {
        TextView row = new TextView(activity);
        row.setTextColor(Color.BLACK);
        // Rounded half up to two places, so 1234.565 shows as "1234.57元".
        row.setText(title + "：" + amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元");
        content.addView(row);
    }
}
