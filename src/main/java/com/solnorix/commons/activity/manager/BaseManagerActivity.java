/*
 * Base activity that registers each instance with the shared ActivityStack after creation and
 * unregisters it on destruction, so the stack holds only activities between onCreate and
 * onDestroy.
 */
package com.solnorix.commons.activity.manager;

import android.os.Bundle;

/**
 * Activity的实现类,为应用中的Activity提供统一行为
 */
public class BaseManagerActivity extends BaseUtilsActivity {

    /**
     * 将activity添加到ActivityStack
     *
     * @param savedInstanceState Activity恢复数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
    }

    /**
     * activity finish触发onDestroy时, 从ActivityStack中移除相应的activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }
}
