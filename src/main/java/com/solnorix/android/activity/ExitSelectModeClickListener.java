package com.solnorix.android.activity;

import android.view.View;

final class ExitSelectModeClickListener implements View.OnClickListener
{
    final FreightHistoryListActivity activity;

    ExitSelectModeClickListener(FreightHistoryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View pView)
    {
        // 关闭编辑状态
        FreightHistoryListActivity.exitEditMode(this.activity);
        // clearChecks is static, so clearing it applies to every instance of the screen.
        FreightHistoryListActivity.clearChecks = false;
    }
}
