// Stands in for the phone: runs the app in Robolectric against the backend replacement, driven by commands on stdin.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.push.notification.PushMessageReceiver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class Phone {

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        backend.BackendServer server = backend.BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.err.println("backend listening on 127.0.0.1:" + server.port());
        Result result = JUnitCore.runClasses(Phone.class);
        for (Failure f : result.getFailures()) System.out.println("phone stopped: " + f.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static final List<String> PICTURE_ACTIONS = Arrays.asList(MediaStore.ACTION_IMAGE_CAPTURE,
            Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, "com.android.camera.action.CROP");

    /** One activity on the back stack; requester gets its result when it was started for one. */
    private static final class Rec {
        final ActivityController<? extends Activity> c;
        final Intent intent;
        final Rec requester;

        Rec(ActivityController<? extends Activity> c, Intent intent, Rec requester) {
            this.c = c;
            this.intent = intent;
            this.requester = requester;
        }
    }

    private final List<Rec> stack = new ArrayList<>();
    private Application app;
    private Intent pictureRequest;
    private Rec pictureRequester;
    private Toast lastToast;
    private long lastTick;
    private String backendPort;

    @Test
    public void session() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backendPort = System.getProperty("http.proxyPort");
        String[] perms = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (perms != null) shadowOf(app).grantPermissions(perms);
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() { // keeps the _data paths an old app inserts
            int n;
            public boolean onCreate() { return true; }
            // Every query gives null here, unlike Android's media provider, which returns a cursor
            // over the rows stored in it.
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            // Insert stores nothing and only numbers the uri (1, 2, …), unlike Android's media
            // provider, which keeps the row. The _data path an app inserts is found again only
            // through the shadow resolver's recorded insert statements in target().
            public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, ++n); }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        lastTick = System.nanoTime();
        launch();
        settle();
        printScreen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.equals("quit")) break;
            System.out.println("> " + line);
            try {
                command(line.split("\\s+", 3));
                settle();
            } catch (Throwable e) {
                e.printStackTrace();
                System.out.println("error: " + e);
            }
            printScreen();
        }
    }

    private void command(String[] a) throws Exception {
        String arg = a.length > 1 ? a[1] : "", rest = a.length > 2 ? arg + " " + a[2] : arg;
        switch (a[0]) {
            case "launch": launch(); return;
            case "push": push(arg, a.length > 2 ? a[2].split("\\s+", 3) : new String[0]); return;
            case "notification": tapNotification(rest); return;
            case "network": network(arg.equals("off")); return;
        }
        if (stack.isEmpty()) {
            System.out.println("the app is closed: launch it");
            return;
        }
        switch (a[0]) {
            case "tap":
            case "longtap": {
                View v = find(rest, false);
                if (v == null) return;
                if (a[0].equals("tap")) tap(v);
                else {
                    while (v != null && !v.isLongClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
                    if (v != null) v.performLongClick();
                    else System.out.println("nothing to long-press there");
                }
                break;
            }
            case "type": {
                View v = find(arg, true);
                // The whole text is set in one call, with no key events or input method, so key
                // listeners never see it. On a real phone, typing arrives one character at a time.
                if (v instanceof EditText) ((EditText) v).setText(a.length > 2 ? a[2] : "");
                else if (v != null) System.out.println("not a field: " + arg);
                break;
            }
            case "pick": {
                List<View> wheels = new ArrayList<>();
                collect(screenRoot(), wheels, true);
                int wheel = a.length > 2 ? Integer.parseInt(arg) - 1 : 0;
                int index = Integer.parseInt(a.length > 2 ? a[2] : arg);
                if (wheel < 0 || wheel >= wheels.size()) {
                    System.out.println("no wheel " + (wheel + 1));
                    return;
                }
                pick(wheels.get(wheel), index);
                break;
            }
            case "pull": pull(arg.equals("up"), a.length > 2 ? a[2] : null); break;
            case "back": back(); break;
            case "picture": picture(new File(rest)); break;
            default: System.out.println("commands: tap, longtap, type, pick, pull, back, picture, launch, push, notification, network, quit");
        }
    }

    /** No connection (off): the proxy setting points at a closed port, so each request fails as with no network. */
    private void network(boolean off) throws Exception {
        String port = backendPort;
        if (off) try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = String.valueOf(closed.getLocalPort());
        }
        // Only plain http requests made through the JVM's proxy settings fail this way. https uses
        // its own proxy properties, and a connection that bypasses the proxy still reaches the
        // network, unlike a phone without network, where every connection fails.
        System.setProperty("http.proxyPort", port);
    }

    // ---- finding and acting on views

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).c.get();
    }

    /** Showing dialogs of the top activity, oldest first. */
    private List<Dialog> dialogs() {
        List<Dialog> list = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context ctx = d.getContext();
            while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) ctx = ((ContextWrapper) ctx).getBaseContext();
            if (d.isShowing() && (!(ctx instanceof Activity) || ctx == top()) && !list.contains(d)) list.add(d);
        }
        return list;
    }

    /** What a finger reaches: the topmost dialog, else the activity. */
    private View screenRoot() {
        List<Dialog> ds = dialogs();
        return ds.isEmpty() ? top().getWindow().getDecorView() : ds.get(ds.size() - 1).getWindow().getDecorView();
    }

    private View find(String key, boolean idOnly) {
        List<View> all = new ArrayList<>();
        collect(screenRoot(), all, false);
        for (View v : all) if (key.equals(idName(v))) return v;
        if (!idOnly) {
            for (View v : all) if (v instanceof TextView && key.equals(text((TextView) v))) return v;
            for (View v : all) if (v instanceof TextView && text((TextView) v).contains(key)) return v;
        }
        System.out.println("not on screen: " + key);
        return null;
    }

    private void collect(View v, List<View> out, boolean wheelsOnly) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (!wheelsOnly || isA(v, "LoopView")) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, wheelsOnly);
    }

    private void tap(View v) {
        for (View cur = v; cur != null; ) {
            if (cur.isClickable() || cur.hasOnClickListeners()) {
                // The click is performed directly, without touch events. Touch listeners and a
                // parent's touch interception never run, unlike a finger on a real screen, which
                // goes through touch dispatch first.
                cur.performClick();
                return;
            }
            ViewParent p = cur.getParent();
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(cur);
                list.performItemClick(cur, pos, list.getItemIdAtPosition(pos));
                return;
            }
            cur = p instanceof View ? (View) p : null;
        }
        View inner = clickableInside(v);
        (inner != null ? inner : v).performClick();
    }

    /** The first clickable view inside v that shows on screen (e.g. the current page of a pager). */
    private static View clickableInside(View v) {
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c.getVisibility() != View.VISIBLE || !c.getGlobalVisibleRect(new Rect())) continue;
            if (c.isClickable() || c.hasOnClickListeners()) return c;
            View inner = clickableInside(c);
            if (inner != null) return inner;
        }
        return null;
    }

    private void pick(View wheel, int index) throws Exception {
        wheel.getClass().getMethod("setCurrentItem", int.class).invoke(wheel, index);
        for (Class<?> c = wheel.getClass(); c != View.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.getType().getSimpleName().equals("LoopListener")) continue;
                f.setAccessible(true);
                Object listener = f.get(wheel);
                if (listener != null) f.getType().getMethod("onItemSelect", int.class).invoke(listener, index);
            }
        }
        wheel.invalidate();
    }

    /** Drags a pull-to-refresh view by 300 px with real touch events, so its own gesture code runs. */
    private void pull(boolean up, String id) {
        List<View> all = new ArrayList<>();
        collect(screenRoot(), all, false);
        View ptr = null;
        for (View v : all) if (isA(v, "PullToRefreshBase") && (id == null || id.equals(idName(v)))) { ptr = v; break; }
        if (ptr == null) {
            System.out.println("no list to pull");
            return;
        }
        for (View v : all) if (v instanceof AbsListView && isInside(v, ptr) && ((AbsListView) v).getCount() > 0) {
            ((AbsListView) v).setSelection(up ? ((AbsListView) v).getCount() - 1 : 0); // scrolled to that end first, as a finger would
            break;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float x = ptr.getWidth() / 2f, y = up ? ptr.getHeight() * 0.8f : ptr.getHeight() * 0.2f;
        long t0 = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 16, MotionEvent.ACTION_MOVE, x, y + (up ? -30 : 30) * i, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 176, MotionEvent.ACTION_UP, x, y + (up ? -300 : 300), 0));
    }

    /** The back key, to the topmost dialog or else the activity. */
    private void back() {
        List<Dialog> ds = dialogs();
        Window.Callback target = ds.isEmpty() ? top() : ds.get(ds.size() - 1);
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Answers the pending camera, gallery or crop request as the phone's own app would. */
    private void picture(File file) throws Exception {
        if (pictureRequest == null || !stack.contains(pictureRequester)) {
            System.out.println("no picture is asked for");
            return;
        }
        if (!file.isFile()) {
            System.out.println("no such file: " + file);
            return;
        }
        Intent req = pictureRequest, data = new Intent();
        pictureRequest = null;
        Uri out = req.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            File to = target(out);
            to.getParentFile().mkdirs();
            Files.copy(file.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(req.getAction())) {
            // The camera's answer always has no data intent here. On Android, a capture request
            // without EXTRA_OUTPUT gets a small Bitmap in the "data" extra. Here it gets nothing,
            // and no file is written either.
            data = null;
        } else if ("com.android.camera.action.CROP".equals(req.getAction())) {
            if (req.getBooleanExtra("return-data", false)) {
                Bitmap b = BitmapFactory.decodeFile(file.getPath());
                int w = req.getIntExtra("outputX", 0), h = req.getIntExtra("outputY", 0);
                data.putExtra("data", w > 0 && h > 0 ? Bitmap.createScaledBitmap(b, w, h, true) : b);
            }
            data.setData(out != null ? out : req.getData());
        } else {
            data.setData(Uri.fromFile(file));
        }
        shadowOf(pictureRequester.c.get()).receiveResult(req, Activity.RESULT_OK, data);
    }

    /** The file behind an output uri: a file uri's path, or the path a content uri was inserted with. */
    private File target(Uri uri) {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        for (int i = inserts.size() - 1; i >= 0; i--) {
            String path = inserts.get(i).getContentValues().getAsString(MediaStore.MediaColumns.DATA);
            if (path != null) return new File(path);
        }
        throw new IllegalStateException("cannot write to " + uri);
    }

    /** Taps the app's launcher icon: a new launcher activity when the app has closed, else what its launch mode gives. */
    private void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setComponent(new ComponentName(app.getPackageName(), ri.activityInfo.name));
        // With the app already open, a standard-mode launcher activity is pushed again as a new
        // instance here. Android's launcher instead brings the existing task to the front
        // unchanged.
        if (!stack.isEmpty()) open(launcher, -1);
        else stack.add(new Rec(Robolectric.buildActivity(Class.forName(ri.activityInfo.name).asSubclass(Activity.class), launcher).setup(), launcher, null));
    }

    /** A chat message pushed as the IM service's push channel sends it; a circle's text comes after its sender. */
    private void push(String type, String[] p) {
        if (p.length < 3) {
            System.out.println("push PRIVATE|GROUP <targetId> <senderId> <text>");
            return;
        }
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION).putExtra("conversationType", type.toUpperCase())
                .putExtra("targetId", p[0]).putExtra("senderId", p[1])
                .putExtra("pushContent", type.equalsIgnoreCase("GROUP") ? p[1] + ":" + p[2] : p[2]));
    }

    /** Taps a posted notification: sends its content intent and cancels it if it asks for that. */
    private void tapNotification(String title) throws Exception {
        for (StatusBarNotification n : notifications().getActiveNotifications()) {
            Notification shown = n.getNotification();
            if (!title.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)))) continue;
            if (shown.contentIntent != null) {
                shown.contentIntent.send();
                ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult(); // sent, not started for a result
                shadowOf(app).getNextStartedActivity();
                if (started != null) open(started.intent, -1);
            }
            if ((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0) notifications().cancel(n.getTag(), n.getId());
            return;
        }
        System.out.println("no notification: " + title);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // ---- letting the app run: clock, network, activities

    /** Runs the main looper on real time until no request is out and nothing changed for 300 ms (at most 5 s). */
    private void settle() throws Exception {
        long start = System.currentTimeMillis(), quiet = start;
        while (true) {
            long now = System.nanoTime(), ms = (now - lastTick) / 1_000_000;
            lastTick += ms * 1_000_000;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            boolean busy = manage() | networkBusy() | !shadowOf(Looper.getMainLooper()).isIdle();
            long t = System.currentTimeMillis();
            if (busy) quiet = t;
            if (t - quiet > 300 || t - start > 5000) return;
            Thread.sleep(20);
        }
    }

    private static boolean networkBusy() {
        for (StackTraceElement[] trace : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : trace) {
                String c = e.getClassName();
                if (c.startsWith("com.lidroid.xutils.") || c.startsWith("sun.net.www.protocol.http.") || c.endsWith("LoadAndDisplayImageTask")) return true;
            }
        }
        return false;
    }

    /** Opens started activities, closes finished ones (passing on their results); true if anything changed. */
    private boolean manage() throws Exception {
        boolean changed = false;
        ShadowActivity.IntentForResult s;
        while ((s = shadowOf(app).getNextStartedActivityForResult()) != null) {
            shadowOf(app).getNextStartedActivity();
            changed = true;
            open(s.intent, s.requestCode);
        }
        Rec oldTop = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        List<Rec> gone = new ArrayList<>();
        for (Rec r : stack) if (r.c.get().isFinishing()) gone.add(r);
        if (gone.isEmpty()) return changed;
        if (gone.contains(oldTop)) oldTop.c.pause();
        stack.removeAll(gone);
        for (Rec r : gone) {
            if (r.requester != null && stack.contains(r.requester)) {
                ShadowActivity sa = shadowOf(r.c.get());
                shadowOf(r.requester.c.get()).receiveResult(r.intent, sa.getResultCode(), sa.getResultIntent());
            }
        }
        if (gone.contains(oldTop) && !stack.isEmpty()) stack.get(stack.size() - 1).c.restart().resume();
        for (Rec r : gone) {
            if (r != oldTop) r.c.destroy();
            else r.c.stop().destroy();
        }
        return true;
    }

    private void open(Intent intent, int requestCode) throws Exception {
        String pkg = app.getPackageName();
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && pkg.equals(ri.activityInfo.packageName)) cn = new ComponentName(pkg, ri.activityInfo.name);
        }
        Rec from = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // An intent for another package is never started. It is only printed, or kept as the
        // pending picture request. On Android, the resolved app would open, or
        // ActivityNotFoundException would be thrown when nothing handles the intent.
        if (cn == null || !pkg.equals(cn.getPackageName())) {
            if (PICTURE_ACTIONS.contains(intent.getAction()) && requestCode >= 0 && from != null) {
                pictureRequest = intent;
                pictureRequester = from;
                System.out.println("(asked for a picture: " + intent.getAction() + "; answer with: picture <file>)");
            } else {
                System.out.println("intent: " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : ""));
            }
            return;
        }
        int mode = app.getPackageManager().getActivityInfo(cn, 0).launchMode;
        Rec same = null;
        for (Rec r : stack) if (r.c.get().getClass().getName().equals(cn.getClassName()) && !r.c.get().isFinishing()) same = r;
        // A standard-mode activity reached through FLAG_ACTIVITY_CLEAR_TOP, without
        // FLAG_ACTIVITY_SINGLE_TOP, is kept here and gets onNewIntent. Android instead finishes
        // that instance and creates a new one.
        if (same != null && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || same == from
                && (mode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0))) {
            for (Rec r : stack.subList(stack.indexOf(same) + 1, stack.size())) r.c.get().finish();
            if (same == from) from.c.pause();
            same.c.newIntent(intent);
            if (same == from) from.c.resume();
            return;
        }
        if (from != null) from.c.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), intent).setup();
        if (from != null) from.c.stop();
        stack.add(new Rec(c, intent, requestCode >= 0 ? from : null));
    }

    // ---- printing the screen

    private void printScreen() {
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t != lastToast) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        lastToast = t;
        if (stack.isEmpty()) {
            System.out.println("(the app has closed)");
        } else {
            System.out.println("== " + top().getClass().getSimpleName());
            wheels = 0;
            print(top().getWindow().getDecorView(), 1);
            for (Dialog d : dialogs()) {
                System.out.println("-- dialog " + d.getClass().getSimpleName());
                wheels = 0;
                print(d.getWindow().getDecorView(), 1);
            }
        }
        for (StatusBarNotification n : notifications().getActiveNotifications()) {
            Bundle extras = n.getNotification().extras;
            System.out.println("notification: " + extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    private int wheels;

    private void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v), what = describe(v);
        if (what == null && id != null && v.getId() >>> 24 == 0x01) id = null;
        boolean shown = id != null || what != null;
        if (shown) System.out.println("  ".repeat(depth) + (id != null ? id : "") + (what != null ? (id != null ? " " : "") + what : ""));
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        int inner = shown ? depth + 1 : depth;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g instanceof AdapterView) {
                if (g.getChildAt(i).getVisibility() != View.VISIBLE) continue;
                System.out.println("  ".repeat(inner) + "#" + (((AdapterView<?>) g).getFirstVisiblePosition() + i));
                print(g.getChildAt(i), inner + 1);
            } else {
                print(g.getChildAt(i), inner);
            }
        }
    }

    private String describe(View v) {
        if (v instanceof EditText) {
            CharSequence hint = ((EditText) v).getHint();
            return "edit \"" + text((TextView) v) + "\"" + (hint != null ? " hint \"" + hint + "\"" : "");
        }
        if (v instanceof CompoundButton) return (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + text((TextView) v);
        if (v instanceof TextView) return text((TextView) v).isEmpty() ? null : "\"" + text((TextView) v) + "\"";
        if (v instanceof AdapterView) return "list of " + ((AdapterView<?>) v).getCount();
        if (v instanceof WebView) return "web " + ((WebView) v).getUrl() + " \"" + page(((WebView) v).getUrl()) + "\"";
        if (isA(v, "LoopView")) return "wheel " + (++wheels) + ": " + wheelItems(v);
        return null;
    }

    private static String wheelItems(View wheel) {
        try {
            int cur = (Integer) wheel.getClass().getMethod("getCurrentItem").invoke(wheel);
            for (Class<?> c = wheel.getClass(); c != View.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!List.class.isAssignableFrom(f.getType())) continue;
                    f.setAccessible(true);
                    List<?> items = (List<?>) f.get(wheel);
                    if (items == null) continue;
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < items.size(); i++) sb.append(i == 0 ? "" : ", ").append(i).append(i == cur ? "*" : " ").append(items.get(i));
                    return sb.toString();
                }
            }
            return "item " + cur;
        } catch (ReflectiveOperationException e) {
            return e.toString();
        }
    }

    private final Map<String, String> pages = new HashMap<>();

    /** The text a web page shows, fetched (through the proxy, as the app's own requests) and stripped of tags. */
    private String page(String url) {
        if (url == null || !url.startsWith("http")) return "";
        return pages.computeIfAbsent(url, u -> {
            try (InputStream in = new URL(u).openStream()) {
                String t = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s)<(script|style).*?</\\1>|<[^>]*>", " ");
                t = t.replace("&nbsp;", " ").replaceAll("\\s+", " ").trim();
                return t.length() > 200 ? t.substring(0, 200) + "…" : t;
            } catch (Exception e) {
                return e.toString();
            }
        });
    }

    private static String text(TextView v) {
        String s = v.getText().toString().replace('\n', ' ').trim();
        return s.length() > 100 ? s.substring(0, 100) + "…" : s;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isA(View v, String simpleName) {
        for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) if (c.getSimpleName().equals(simpleName)) return true;
        return false;
    }

    private static boolean isInside(View v, View ancestor) {
        for (ViewParent p = v.getParent(); p != null; p = p.getParent()) if (p == ancestor) return true;
        return false;
    }
}
