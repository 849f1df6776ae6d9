package com.solnorix.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.util.StateSet;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.solnorix.standin.DeviceKeyStore;
import com.umeng.analytics.MobclickAgent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The device's part under Robolectric: acts as the activity manager (starts the activities the
 * app starts, returns to the one below on finish and delivers its result), shows the current tab
 * of a TabActivity, prints intents meant for other apps, and reads the screen. Used by the
 * launcher and by the tests.
 */
public class Device {

    /** One started activity, with the one that started it for a result. */
    static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Entry requester;
        final int requestCode;
        final Map<Integer, Entry> tabs = new HashMap<Integer, Entry>();

        Entry(ActivityController<? extends Activity> controller, Intent intent, Entry requester, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requester = requester;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** Every activity any Device opened in this process, for shutdown(). */
    private static final List<Entry> OPENED = new ArrayList<Entry>();

    private final List<Entry> stack = new ArrayList<Entry>();

    public Device() {
        trackBackgroundWork();
        // A device's external storage (SD card) is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }
    private final List<String> events = new ArrayList<String>();
    private IntentForResult pendingPhoto;
    private Entry pendingPhotoRequester;
    private int toastsSeen;

    /** The package's native library that the installer puts in the app's lib directory: the seed region database. */
    static final String SEED_LIB = "src/main/jniLibs/armeabi/libseed_data.db.so";

    /**
     * Installs the package as a device does before its first start: its native library goes into
     * the app's data directory, and the device's keystore is there. Runs before the Application is
     * created (tests use LazyApplication).
     */
    public static void install() throws IOException {
        DeviceKeyStore.install();
        Path lib = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.solnorix.android-dataDir").resolve("lib");
        Files.createDirectories(lib);
        Files.copy(Paths.get(SEED_LIB), lib.resolve("libseed_data.db.so"), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The platform in assets/platform_list.txt whose configuration points at this machine. */
    public static final String LOCAL_PLATFORM = "本机";

    /**
     * Points the local platform at a server on this machine through the platform's online
     * configuration parameter, which the app prefers over its bundled one. The configuration is
     * encrypted as the app expects: DES with the package name as key, Base64.
     */
    public static void pointAt(int port) throws Exception {
        String config = "{\"host_url\":\"http://127.0.0.1:" + port + "\",\"des_param\":{}}";
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("com.solnorix.android".getBytes("UTF-8")));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        String encrypted = java.util.Base64.getEncoder().encodeToString(cipher.doFinal(config.getBytes("UTF-8")));
        MobclickAgent.setConfigParam("configuration_" + LOCAL_PLATFORM, encrypted);
        // The waybill photos' host, an online parameter too.
        MobclickAgent.setConfigParam("WB_IMAGE_HOST", "http://127.0.0.1:" + port);
    }

    /**
     * Ends the app as the end of its process would: every activity still open is destroyed, so the
     * app's own activity stack forgets them before the next test.
     */
    public static void shutdown() {
        for (Entry e : OPENED) {
            try {
                if (!e.activity().isDestroyed()) {
                    e.controller.pause().stop().destroy();
                }
            } catch (RuntimeException ignored) {
                // an activity in a state that can't be paused or stopped is still destroyed below
                if (!e.activity().isDestroyed()) {
                    e.controller.destroy();
                }
            }
        }
        OPENED.clear();
    }

    /** Starts the manifest's MAIN/LAUNCHER activity, as a device does. */
    public Device launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        return start(main);
    }

    /** Starts one of the app's activities with the given intent. */
    public Device start(Intent intent) {
        open(intent, null, -1);
        settle();
        return this;
    }

    /** The activity on top, or null when the app has finished. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** The activity the user sees: the current tab's activity when the top is a TabActivity. */
    public Activity focused() {
        Entry e = focusedEntry();
        return e == null ? null : e.activity();
    }

    /** Texts printed for intents for other apps, and app-level events, since the last call. */
    public List<String> takeEvents() {
        List<String> copy = new ArrayList<String>(events);
        events.clear();
        return copy;
    }

    // ---------------------------------------------------------------- commands

    public Device tap(String id) {
        View v = find(id);
        // as on a phone, a tap on a view that isn't clickable lands on its nearest clickable parent
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        v = target.isClickable() ? target : v;
        if (!v.isEnabled()) {
            // a phone ignores a tap on a disabled view
            events.add("tap refused: " + id + " is disabled");
            return this;
        }
        v.performClick();
        settle();
        return this;
    }

    public Device type(String id, String text) {
        View v = find(id);
        ((TextView) v).setText(text);
        settle();
        return this;
    }

    public Device pick(String id, int position) {
        View found = find(id);
        // A container without an id of its own list (e.g. a flipper of month grids): its shown list.
        while (!(found instanceof AdapterView) && found instanceof ViewGroup) {
            View shown = null;
            for (int i = 0; i < ((ViewGroup) found).getChildCount() && shown == null; i++) {
                View child = ((ViewGroup) found).getChildAt(i);
                shown = child.getVisibility() == View.VISIBLE ? child : null;
            }
            if (shown == null) {
                break;
            }
            found = shown;
        }
        AdapterView<?> av = (AdapterView<?>) found;
        if (av instanceof AbsSpinner) {
            av.setSelection(position);
        } else {
            Adapter adapter = av.getAdapter();
            View child = av.getChildAt(position - av.getFirstVisiblePosition());
            if (child == null) {
                child = adapter.getView(position, null, av);
            }
            if (!av.performItemClick(child, position, adapter.getItemId(position))) {
                // no item listener: the tap lands on the row's own clickable view
                View target = clickableIn(child);
                if (target != null) {
                    target.performClick();
                }
            }
        }
        settle();
        return this;
    }

    /** The view itself when clickable, else its first clickable descendant, or null. */
    private static View clickableIn(View v) {
        if (v.isClickable()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = clickableIn(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A long press on the list item at position (e.g. to delete it). */
    public Device hold(String id, int position) {
        AdapterView<?> av = (AdapterView<?>) find(id);
        View child = av.getChildAt(position - av.getFirstVisiblePosition());
        if (child == null) {
            child = av.getAdapter().getView(position, null, av);
        }
        AdapterView.OnItemLongClickListener listener = av.getOnItemLongClickListener();
        if (listener != null) {
            listener.onItemLongClick(av, child, position, av.getAdapter().getItemId(position));
        }
        settle();
        return this;
    }

    public Device tab(int index) {
        Activity top = top();
        tabHost(top).setCurrentTab(index);
        settle();
        return this;
    }

    /** Taps the Nth (from 1) marker of the shown map, as screen() numbers them, through the map's marker-click listener. */
    public Device marker(int n) {
        MapView view = null;
        for (View root : roots()) {
            view = view != null ? view : mapIn(root);
        }
        List<Marker> markers = view == null ? new ArrayList<Marker>() : markers(view);
        if (markers.size() < n) {
            throw new IllegalArgumentException("no marker " + n + " on a shown map");
        }
        try {
            java.lang.reflect.Field f = BaiduMap.class.getDeclaredField("onMarkerClickListener");
            f.setAccessible(true);
            BaiduMap.OnMarkerClickListener listener = (BaiduMap.OnMarkerClickListener) f.get(view.getMap());
            if (listener != null) {
                listener.onMarkerClick(markers.get(n - 1));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return this;
    }

    /** The first shown map view in v, or null. */
    private static MapView mapIn(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof MapView) {
            return (MapView) v;
        }
        MapView found = null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount() && found == null; i++) {
            found = mapIn(((ViewGroup) v).getChildAt(i));
        }
        return found;
    }

    /** The visible markers of a map, in the order added. */
    private static List<Marker> markers(MapView view) {
        List<Marker> markers = new ArrayList<Marker>();
        for (Overlay o : view.getMap() == null ? new ArrayList<Overlay>() : view.getMap().getOverlays()) {
            if (o instanceof Marker && o.isVisible()) {
                markers.add((Marker) o);
            }
        }
        return markers;
    }

    /** Lists the options menu's items of the focused activity; with index >= 0 selects one. */
    public List<String> menu(int index) {
        Activity a = focused();
        Menu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        a.onPrepareOptionsMenu(menu);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                titles.add(i + ": " + menu.getItem(i).getTitle());
            }
        }
        if (index >= 0) {
            a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(index));
            settle();
        }
        return titles;
    }

    /** The back key: to a shown focusable popup, else to the top dialog, else to the focused activity (the current tab's one inside a TabActivity). */
    public Device back() {
        Dialog d = topDialog();
        PopupWindow popup = shownPopup();
        if (popup != null && popup.isFocusable()) {
            // a focusable popup takes the key first and closes
            popup.dismiss();
        } else if (d != null) {
            d.onBackPressed();
        } else {
            Activity a = focused();
            if (a != null) {
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        }
        settle();
        return this;
    }

    /** The crop app's action; its result is written to the request's output like the camera's. */
    static final String CROP = "com.android.camera.action.CROP";

    /**
     * The active network is mobile data on the given APN (e.g. "cmnet"), as the carrier reports
     * it in the network's extra info.
     */
    public Device mobileData(String apn) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        cm.getActiveNetworkInfo().setExtraInfo(apn);
        return this;
    }

    /** Answers a pending camera, gallery or crop request with a small PNG; returns false when none is pending. */
    public boolean photo() throws IOException {
        if (pendingPhoto == null) {
            return false;
        }
        Intent request = pendingPhoto.intent;
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = out != null && out.getPath() != null ? new File(out.getPath())
                : new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(70, 130, 180));
        OutputStream os = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        os.close();
        Intent data = out != null ? null : new Intent().setData(Uri.fromFile(file));
        Entry requester = pendingPhotoRequester;
        pendingPhoto = null;
        pendingPhotoRequester = null;
        shadowOf(requester.activity()).receiveResult(request, Activity.RESULT_OK, data);
        settle();
        return true;
    }

    /** Writes what the screen shows to a PNG file (real pixels under native graphics). */
    public void shot(File file) throws IOException {
        View root = topDialog() != null ? topDialog().getWindow().getDecorView() : top().getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        top().getWindow().getDecorView().draw(canvas);
        Entry tab = currentTab(topEntry());
        if (tab != null) {
            View content = tabHost(top()).getTabContentView();
            int[] at = new int[2];
            content.getLocationInWindow(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            tab.activity().getWindow().getDecorView().draw(canvas);
            canvas.restore();
        }
        if (topDialog() != null) {
            topDialog().getWindow().getDecorView().draw(canvas);
        }
        OutputStream os = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        os.close();
    }

    // ---------------------------------------------------------------- the screen

    /** The visible texts with their view id names, plus dialogs, toasts and other apps' intents. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        for (String e : takeEvents()) {
            sb.append(e).append('\n');
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (toasts.size() > toastsSeen) {
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            toastsSeen = toasts.size();
        }
        Activity top = top();
        if (top == null) {
            return sb.append("(the app has finished)\n").toString();
        }
        sb.append("== ").append(top.getClass().getSimpleName());
        Entry tab = currentTab(topEntry());
        if (tab != null) {
            sb.append(" / tab ").append(tabHost(top).getCurrentTab())
                    .append(": ").append(tab.activity().getClass().getSimpleName());
        }
        sb.append(" ==\n");
        dump(top.getWindow().getDecorView(), sb, "  ");
        if (tab != null) {
            dump(tab.activity().getWindow().getDecorView(), sb, "    ");
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                sb.append("-- dialog --\n");
                dump(d.getWindow().getDecorView(), sb, "  ");
            }
        }
        View popup = popup();
        if (popup != null) {
            sb.append("-- popup --\n");
            dump(popup, sb, "  ");
        }
        return sb.toString();
    }

    private void dump(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        boolean ticks = v instanceof ImageView && showsSelection((ImageView) v);
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = tv.getText() == null ? "" : tv.getText().toString();
            String kind = (v instanceof EditText ? " [edit]" : v instanceof Checkable
                    ? (((Checkable) v).isChecked() ? " [x]" : " [ ]") : "") + (v.isEnabled() ? "" : " [disabled]");
            if (text.length() > 0 || v instanceof EditText || id != null) {
                sb.append(indent).append(id == null ? "-" : id).append(kind).append(": ").append(text);
                if (text.length() == 0 && tv.getHint() != null) {
                    sb.append("(").append(tv.getHint()).append(")");
                }
                sb.append('\n');
            }
        } else if (v instanceof ImageView && id != null && (v.isClickable() || ticks)) {
            sb.append(indent).append(id).append(v.isClickable() ? " [image]" : "")
                    .append(ticks ? (v.isSelected() ? " [x]" : " [ ]") : "")
                    .append(v.isEnabled() ? "\n" : " [disabled]\n");
        } else if (v instanceof MapView) {
            List<Marker> markers = markers((MapView) v);
            for (int i = 0; i < markers.size(); i++) {
                LatLng at = markers.get(i).getPosition();
                String title = markers.get(i).getTitle();
                sb.append(indent).append("marker ").append(i + 1).append(" (").append(at.latitude).append(", ")
                        .append(at.longitude).append(")").append(title == null ? "" : ": " + title).append('\n');
            }
        } else if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {
            // the page's text as shown, without its tags
            String html = shadowOf((WebView) v).getLastLoadDataWithBaseURL().data;
            sb.append(indent).append(id == null ? "-" : id).append(" [web]: ")
                    .append(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT).toString().trim().replaceAll("\\s+", " ")).append('\n');
        } else if (v instanceof AdapterView && id != null) {
            Adapter a = ((AdapterView<?>) v).getAdapter();
            sb.append(indent).append(id).append(" [list, ").append(a == null ? 0 : a.getCount()).append(" items]\n");
            AdapterView<?> av = (AdapterView<?>) v;
            if (a != null && !(v instanceof AbsSpinner)) {
                // rows not laid out (yet): show them (at most 20) as they would be drawn
                int first = av.getFirstVisiblePosition();
                for (int i = 0; i < Math.min(a.getCount(), 20); i++) {
                    if (i >= first && i < first + av.getChildCount()) {
                        continue;
                    }
                    View row = a.getView(i, null, av);
                    if (row != null && row.getParent() == null) {
                        sb.append(indent).append("  row ").append(i).append(":\n");
                        dump(row, sb, indent + "    ");
                    }
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), sb, v instanceof AdapterView ? indent + "  " : indent);
            }
        }
    }

    /** Whether the image looks different when its view is selected, as a tick does. */
    private static boolean showsSelection(ImageView v) {
        Drawable d = v.getDrawable();
        return d instanceof StateListDrawable && ((StateListDrawable) d).findStateDrawableIndex(
                new int[] {android.R.attr.state_selected}) != ((StateListDrawable) d).findStateDrawableIndex(StateSet.NOTHING);
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() & 0xff000000) == 0) {
            // no id, or one the code numbered itself: not a resource
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A visible view with the given id name (or, without an id name, showing the given text, spaces collapsed): in the shown popup
     * first, then the top dialog, the current tab, the top activity. "outer/inner" names the view inner inside the
     * view outer, "name#N" the Nth (from 1) of the views so named (for ids that repeat on one screen).
     */
    public View find(String id) {
        int slash = id.lastIndexOf('/');
        String name = id.substring(slash + 1);
        int hash = name.lastIndexOf('#');
        List<View> found = new ArrayList<View>();
        for (View root : slash > 0 ? java.util.Collections.singletonList(find(id.substring(0, slash))) : roots()) {
            find(root, hash > 0 ? name.substring(0, hash) : name, found);
        }
        int n = hash > 0 ? Integer.parseInt(name.substring(hash + 1)) : 1;
        if (found.size() < n) {
            throw new IllegalArgumentException("no visible view with id " + id);
        }
        return found.get(n - 1);
    }

    /** The windows to look in, top first: the shown popup, dialogs, the current tab, the top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<View>();
        View popup = popup();
        if (popup != null) {
            roots.add(popup);
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        Entry tab = currentTab(topEntry());
        if (tab != null) {
            roots.add(tab.activity().getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    private static void find(View v, String id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = idName(v);
        if (id.equals(name) || name == null && v instanceof TextView
                && id.equals(String.valueOf(((TextView) v).getText()).trim().replaceAll("\\s+", " "))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                find(g.getChildAt(i), id, found);
            }
        }
    }

    /** The content of the popup window shown last, while it shows. */
    private View popup() {
        PopupWindow p = shownPopup();
        return p == null ? null : p.getContentView();
    }

    /**
     * The popup window shown last, while it shows and the window that opened it (the top activity or a shown
     * dialog) is on screen: a popup goes with its screen.
     */
    private PopupWindow shownPopup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null || !p.isShowing() || top() == null) {
            return null;
        }
        IBinder opener = ((WindowManager.LayoutParams) p.getContentView().getRootView().getLayoutParams()).token;
        if (opener == top().getWindow().getDecorView().getWindowToken()) {
            return p;
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && opener == d.getWindow().getDecorView().getWindowToken()) {
                return p;
            }
        }
        return null;
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- the activity manager

    /** Runs the main looper and waits for background tasks until all is quiet, then routes activities. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            waitQuiet();
            boolean changed = routeStarted();
            changed |= routeFinished();
            changed |= showTab();
            // a location client's first fix arrives once the screen has settled
            changed = changed || LocationClient.deliverFirstFixes();
            if (!changed) {
                return;
            }
        }
    }

    /** Background work of AsyncTasks runs here, one task at a time as AsyncTask.execute does, counted while in flight. */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "device-background");
            t.setDaemon(true);
            return t;
        }
    });
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();

    /** Robolectric resets the executor override between tests, so each Device sets it again. */
    private static void trackBackgroundWork() {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(final Runnable command) {
                IN_FLIGHT.incrementAndGet();
                BACKGROUND.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            command.run();
                        } finally {
                            IN_FLIGHT.decrementAndGet();
                        }
                    }
                });
            }
        });
    }

    private static void waitQuiet() {
        int quiet = 0;
        for (int i = 0; i < 3000 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (IN_FLIGHT.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Entry topEntry() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private Entry focusedEntry() {
        Entry top = topEntry();
        Entry tab = currentTab(top);
        return tab != null ? tab : top;
    }

    private Entry currentTab(Entry e) {
        if (e == null || !(e.activity() instanceof TabActivity)) {
            return null;
        }
        return e.tabs.get(tabHost(e.activity()).getCurrentTab());
    }

    private boolean routeStarted() {
        boolean changed = false;
        Activity any = top();
        if (any == null) {
            return false;
        }
        IntentForResult next;
        while ((next = shadowOf(any).getNextStartedActivityForResult()) != null) {
            changed = true;
            Entry requester = focusedEntry();
            Intent intent = next.intent;
            String cls = resolve(intent);
            if (cls == null) {
                String action = intent.getAction();
                if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || Intent.ACTION_PICK.equals(action)
                        || Intent.ACTION_GET_CONTENT.equals(action) || CROP.equals(action)) {
                    pendingPhoto = next;
                    pendingPhotoRequester = requester;
                }
                events.add("intent: " + action + " " + intent.getData() + " " + extras(intent.getExtras()));
                continue;
            }
            if (requester != null) {
                // the activity it covers loses window focus, then is paused and stopped
                loseFocus(requester);
                requester.controller.pause().stop();
            }
            intent.setClassName(RuntimeEnvironment.getApplication(), cls);
            open(intent, next.requestCode >= 0 ? requester : null, next.requestCode);
            any = top();
        }
        return changed;
    }

    private static String resolve(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() != null) {
            return app.getPackageName().equals(intent.getComponent().getPackageName())
                    ? intent.getComponent().getClassName() : null;
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info != null && info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName)) {
            return info.activityInfo.name;
        }
        return null;
    }

    private static String extras(Bundle b) {
        if (b == null) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        for (String k : b.keySet()) {
            sb.append(sb.length() > 1 ? ", " : "").append(k).append('=').append(b.get(k));
        }
        return sb.append('}').toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Entry open(Intent intent, Entry requester, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity((Class) cls, intent);
        Entry e = new Entry(c, intent, requester, requestCode);
        stack.add(e);
        OPENED.add(e);
        c.setup();
        // as on a device, the window of the activity just shown gets focus after it resumes
        c.windowFocusChanged(true);
        return e;
    }

    /** The window of a paused activity (and, for a TabActivity, of its current tab's) has no focus. */
    private void loseFocus(Entry e) {
        if (e.activity().hasWindowFocus()) {
            e.controller.windowFocusChanged(false);
        }
        Entry top = null;
        for (Entry s : stack) {
            if (s.tabs.containsValue(e)) {
                top = s;
            }
        }
        if (top != null && top.activity().hasWindowFocus()) {
            top.controller.windowFocusChanged(false);
        }
    }

    private boolean routeFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            for (Entry tab : e.tabs.values()) {
                if (tab.activity().isFinishing() && !e.activity().isFinishing()) {
                    // A tab's activity that finishes finishes its TabActivity, as on a device.
                    e.activity().finish();
                }
            }
            if (!e.activity().isFinishing()) {
                continue;
            }
            changed = true;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            e.controller.pause().stop().destroy();
            for (Entry tab : e.tabs.values()) {
                tab.controller.pause().stop().destroy();
            }
            if (e.requester != null && stack.contains(e.requester) || e.requester != null && isTabOf(e.requester)) {
                shadowOf(e.requester.activity()).receiveResult(e.intent,
                        shadowOf(e.activity()).getResultCode(), shadowOf(e.activity()).getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                Entry now = topEntry();
                now.controller.restart().resume();
                now.controller.windowFocusChanged(true);
                Entry tab = currentTab(now);
                if (tab != null) {
                    tab.controller.restart().resume();
                    tab.controller.windowFocusChanged(true);
                }
            }
        }
        return changed;
    }

    private boolean isTabOf(Entry e) {
        for (Entry s : stack) {
            if (s.tabs.containsValue(e)) {
                return true;
            }
        }
        return false;
    }

    private static TabHost tabHost(Activity tabActivity) {
        return (TabHost) tabActivity.findViewById(android.R.id.tabhost);
    }

    /** As the tab bar does on a device, the current tab's indicator is the selected one (Robolectric's tab host skips it). */
    @SuppressWarnings("unchecked")
    private static void selectIndicator(TabHost host) {
        try {
            java.lang.reflect.Field f = ShadowTabHost.class.getDeclaredField("tabSpecs");
            f.setAccessible(true);
            List<TabHost.TabSpec> specs = (List<TabHost.TabSpec>) f.get(shadowOf(host));
            for (int i = 0; i < specs.size(); i++) {
                View indicator = shadowOf(specs.get(i)).getIndicatorAsView();
                if (indicator != null) {
                    indicator.setSelected(i == host.getCurrentTab());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the current tab's activity of a TabActivity on top, as a plain activity shown under the tab bar. */
    private boolean showTab() {
        Entry top = topEntry();
        if (top == null || !(top.activity() instanceof TabActivity)) {
            return false;
        }
        TabHost host = tabHost(top.activity());
        ShadowTabHost shadow = shadowOf(host);
        if (host.getCurrentTab() < 0) {
            // As on a device, the first tab added is the current one.
            host.setCurrentTab(0);
        }
        int index = host.getCurrentTab();
        selectIndicator(host);
        if (index < 0 || top.tabs.containsKey(index)) {
            return false;
        }
        TabHost.TabSpec spec = shadow.getCurrentTabSpec();
        Intent intent = spec == null ? null : shadowOf(spec).getContentAsIntent();
        if (intent == null) {
            return false;
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), resolve(intent));
        stack.remove(stack.size() - 1);
        Entry tab = open(intent, null, -1);
        stack.remove(tab);
        stack.add(top);
        top.tabs.put(index, tab);
        return true;
    }
}
