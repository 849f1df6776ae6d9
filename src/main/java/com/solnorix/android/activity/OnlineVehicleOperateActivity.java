/*
 * Shows a full-window menu of vehicle operations whose four views each get a click listener built
 * with this activity, with the operate label switched to cancel batch operation when the caller
 * passes "batchOperate" as true.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.evlatia.common.R;

public class OnlineVehicleOperateActivity extends BaseManagerActivity {
    /**
     * 关闭按钮
     */
    private Button cancelButton;
    /**
     * 批量操作切换
     */
    private TextView operateText;
    /**
     * 通话记录
     */
    private TextView callRecordView;
    /**
     * 短信日志
     */
    private TextView smsRecordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_vehicle_operate);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        operateText = (TextView) findViewById(R.id.tvOperate);
        callRecordView = (TextView) findViewById(R.id.tvCallRecord);
        smsRecordView = (TextView) findViewById(R.id.tvSmsRecord);
        boolean batch = getIntent().getBooleanExtra("batchOperate", false);
        if(batch){
            operateText.setText("取消批量操作");
        }
        // -1 is MATCH_PARENT, so the window fills both width and height.
        getWindow().setLayout(-1, -1);


        cancelButton.setOnClickListener(new CloseClickListener(this));

        operateText.setOnClickListener(new OperateBackClickListener(this));

        callRecordView.setOnClickListener(new OperateCallRecordsClickListener(this));

        smsRecordView.setOnClickListener(new OperateSmsRecordClickListener(this));
    }
}
