/*
 * Base Activity that adds a helper for showing a short Toast from a string resource id.
 */
package com.solnorix.commons.activity.manager;

import android.app.Activity;
import android.widget.Toast;

/**
 * Activity类的基类,为应用中的Activity提供统一行为
 */
public class BaseUtilsActivity extends Activity {

    /**
     * 显示Toast
     *
     * @param resId string的ID值
     */
    public void showToast(int resId) {
        Toast.makeText(BaseUtilsActivity.this, resId, Toast.LENGTH_SHORT).show();
    }
}
