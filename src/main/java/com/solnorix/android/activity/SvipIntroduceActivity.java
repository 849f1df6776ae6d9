/*
 * Shows the SVIP introduction layout and passes clicks on its next button to a
 * SvipIntroduceClickListener built with this activity.
 */
package com.solnorix.android.activity;

import android.os.Bundle;

public class SvipIntroduceActivity extends com.solnorix.commons.activity.manager.BaseManagerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.evlatia.common.R.layout.svip_introduce);

        findViewById(com.evlatia.common.R.id.btn_next).setOnClickListener(new SvipIntroduceClickListener(this));
    }
}
