/*
 * Screen for the free ID-check protocol, with an agreement checkbox and an activate button. Back
 * goes through OpenCategoryTabClickListener, activate goes through AgreementClickListener, and
 * onCreate starts ProtocolLoadTask with an empty parameter map once super.onCreate has set up the
 * screen.
 */
package com.solnorix.android.activity.idcheck;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.HashMap;
import java.util.Map;

public class FreeIdCardProtocolActivity extends BaseActivity {

    CheckBox protocolCheckBox;
    private Button activeButton;

    @Override
    protected final int getLayoutResId() {
        return R.layout.free_id_card_protocol;
    }

    @Override
    protected final int getTitleResId() {
        return R.string.check_id_card;
    }

    @Override
    protected final void initViews() {
        // The back button is made visible here and given its listener in initListeners.
        findViewById(R.id.backButton).setVisibility(View.VISIBLE);
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        protocolCheckBox = (CheckBox) findViewById(R.id.cbProtocol);
        activeButton = (Button) findViewById(R.id.btnActive);
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        findViewById(R.id.backButton).setOnClickListener(new OpenCategoryTabClickListener(this));
        activeButton.setOnClickListener(new AgreementClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProtocolLoadTask loadTask = new ProtocolLoadTask(this, this);
        Map<String, String> map = new HashMap<String, String>();
        RequestParams params = new RequestParams(map);
        loadTask.execute(params);
    }

}
