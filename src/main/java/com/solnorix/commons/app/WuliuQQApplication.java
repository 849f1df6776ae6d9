/*
 * Application base class that builds the app's shared services in onCreate and exposes them
 * through static getters: preferences, the read-only seed database, image display options, screen
 * size and the login and main activity classes. Subclasses supply the splash, start, home and tab
 * activity classes. Every static getter returns null or zero until onCreate has run, and the login
 * flag lives in preferences, so isLoggedOn also needs onCreate to have finished.
 */
package com.solnorix.commons.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.solnorix.commons.R;
import com.solnorix.commons.analytics.Analytics;
import com.solnorix.commons.analytics.UmengAnalytics;
import com.solnorix.commons.appcontext.ContextAware;
import com.solnorix.commons.appcontext.ContextRegistry;
import com.solnorix.commons.seeddb.SeedDataDbHelper;
import com.solnorix.commons.util.AppContext;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.imageloader.AppImageLoader;

/**
 * 初始化全局变量
 */
public abstract class WuliuQQApplication extends Application {

    public static int screenWidth = 0;
    public static int screenHeight = 0;
    private static Context appContext;
    private static SharedPreferences sharedPreferences;
    /**
     * Replaced in onCreate, so a value set through setConfigStore before onCreate is overwritten.
     */
    private static ContextAware configStore;
    private static SQLiteDatabase database;
    private static DisplayImageOptions displayOptions;
    private static Class loginActivityClass;
    private static Class mainActivityClass;


    public static void setConfigStore(ContextAware contextAware) {
        configStore = contextAware;
    }

    public static boolean isLoggedOn() {
        // Reads the "isLoggedOn" preference; false when it was never stored.
        return AppPreferences.getBoolean2("isLoggedOn", false);
    }

    public static void setLoggedOn(boolean isLoggedOn) {
        AppPreferences.putBoolean2("isLoggedOn", isLoggedOn);
    }


    public static Context getAppContext() {
        return appContext;
    }

    public static SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    public static DisplayImageOptions getDisplayOptions() {
        return displayOptions;
    }

    public static Class getLoginActivityClass() {
        return loginActivityClass;
    }

    public static Class getMainActivityClass() {
        return mainActivityClass;
    }


    public abstract Class getSplashActivityClass();

    public abstract Class getStartActivityClass();

    public abstract Class getHomeActivityClass();

    public abstract Class getTabActivityClass();


    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitializer.initialize(this);
        // Set before anything reads it: SeedDataDbHelper's static initializer calls
        // getAppContext() when the class first loads.
        appContext = getApplicationContext();
        AppContext.setAppContext(this);

        DateFormats.API_LEVEL = getResources().getInteger(R.integer.api_level);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        // Must follow the appContext assignment; the helper's path lookup and its DbPathContext
        // both use the application context.
        database = SeedDataDbHelper.getInstance().getReadableDatabase();

        configStore = new ContextRegistry(appContext);

        // The login class is the subclass's start activity class, the same class MenuLogoutTask
        // starts after logout.
        loginActivityClass = getStartActivityClass();
        mainActivityClass = getTabActivityClass();

        MobclickAgent.updateOnlineConfig(appContext);

        // Create global configuration and initialize ImageLoader with this configuration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();

        // The configuration above uses priority NORM_PRIORITY - 2 = 5 - 2 = 3, a 50 * 1024 * 1024
        // = 52,428,800-byte disk cache with MD5-hashed file names, one size per image in memory,
        // and LIFO order so the most recently requested image loads first; both loaders share it.
        ImageLoader.getInstance().init(config);
        AppImageLoader.getInstance().init(config);

        // The same ic_empty placeholder shows while loading, for an empty URI and after a failed
        // load; images are cached in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new SimpleBitmapDisplayer())
                .build();

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Captured once at startup; nothing in this class updates them afterwards.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        Analytics analytics = new UmengAnalytics();
        // The instance is installed before init runs, so code calling Analytics.getInstance() gets
        // the Umeng implementation.
        Analytics.setInstance(analytics);
        Analytics.getInstance().init(this);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes the seed database opened in onCreate.
        database.close();
    }
}
