/*
 * Provides the base splash screen. onCreate goes full screen, starts MobclickAgent error
 * collection and Proxy, asks the subclass to load the splash image and stores a derived screen
 * width in preferences. loginIfNeeded then either runs an automatic login through
 * SplashLoginRequest and SplashLoginCallback or goes straight to the start activity. Subclasses
 * supply onLoginSucceeded and loadSplashImage.
 */
package com.solnorix.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.mato.sdk.proxy.Proxy;
import com.umeng.analytics.MobclickAgent;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.control.error.AccountForbiddenHandler;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.exception.ErrorCode;
import com.solnorix.commons.region.AppContext;
import com.solnorix.commons.util.ImageUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class SplashActivity extends Activity {

    public int splashDelay = 0;

	/**
	 * Not called from this class, so a subclass decides when login starts. When AppContext reports
	 * an authorized user, it sends an empty parameter map, and an ACCESS_DENIED error goes to
	 * AccountForbiddenHandler.
	 */
	public final void loginIfNeeded() {
        boolean authorized = AppContext.getInstance().isAuthorized();
        if (authorized) {
            Map<String, String> ps = new HashMap<String, String>();
            new SplashLoginRequest(this, this)
                .addErrorHandler(ErrorCode.ACCESS_DENIED, AccountForbiddenHandler.getInstance())
                .setCallback(new SplashLoginCallback(this, this))
                .execute(new RequestParams[]{new RequestParams(ps)});
        } else {
            enterMainActivity();
        }
	}

    protected final void enterMainActivity() {
        // The target class comes from the application object, so each app picks its own start
        // screen. finish removes the splash from the back stack.
        Intent i = new Intent(this, ((WuliuQQApplication) getApplication()).getStartActivityClass());
        startActivity(i);
        finish();
    }

	/**
     * Called after the automatic login has succeeded.
     */
    protected abstract void onLoginSucceeded();

    /**
     * Loads the splash image for the given version.
     */
	protected abstract void loadSplashImage(final String version, final String url);

	/**
	 * Downloads the bitmap at the first parameter off the main thread. onPostExecute saves it to a
	 * fixed path under the app's files directory only when a bitmap came back, so a failed
	 * download saves nothing.
	 */
	public static final class SplashImageTask extends AsyncTask<String, Void, Bitmap> {

		@Override
		protected Bitmap doInBackground(String... params) {
			return ImageUtils.downloadBitmap(params[0], Collections.<String,Object>emptyMap());
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				ImageUtils.saveBitmap(result, "/data/data/com.solnorix/files/splash_bg.png", 80);
			}
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏
        final Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 错误收集
        MobclickAgent.onError(this);

        Proxy.start(this);

        String version = MobclickAgent.getConfigParams(this, "SplashPicVersion");
        loadSplashImage(version, "SplashPicUrl");

        // Stores 85% of the display width, truncated to an int; for example, a 1080-pixel display
        // gives 918.
        final int width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        
        SharedPreferences.Editor editor = WuliuQQApplication.getPreferences().edit();
        editor.putInt("screenWidth", width);
        editor.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }
}
