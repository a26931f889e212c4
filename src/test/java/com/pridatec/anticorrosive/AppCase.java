/*
 * Base class for the app's Robolectric tests. It starts one BackendServer per JVM on a free port
 * and points the http.proxyHost and http.proxyPort system properties at it, so the app's HTTP
 * requests and the tests' own POSTs reach it. Before each test it resets static singletons,
 * finishes open activities and restores the connection. Helpers open activities, type and tap,
 * then call settle, which runs the main looper until neither the backend nor the xutils HTTP
 * library has had any activity for 250 ms. post, member and signIn set up data directly at the
 * backend.
 */
package com.pridatec.anticorrosive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.fragment.HomeFragment;
import com.pridatec.anticorrosive.fragment.PersonFragment;
import com.pridatec.anticorrosive.fragment.WorkerFragment;
import com.pridatec.mclibrary.app.AppManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.BackendServer;

/** Shared set-up of the tests: the backend replacement in-process, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * Static, so it is shared by every test class in the JVM; only the first startBackend call
     * creates it.
     */
    protected static BackendServer backend;
    /**
     * Counter for newPhone, shared across test classes.
     */
    private static int phones = 0;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            // Port 0 lets the server take any free port; backend.port() reports which one it took.
            backend = BackendServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        }
    }

    /** Static singletons outlive a test: each test starts them as the app starts. */
    @Before
    public void resetSingletons() {
        ReflectionHelpers.setStaticField(HomeFragment.class, "instants", null);
        WorkerFragment.clear();
        PersonFragment.clear();
        // Sets ButterKnife's static enabled flag back to true, so the first click of a test is not
        // dropped as a repeat of an earlier click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Finishes the activities AppManager tracks and lets their teardown run before the test
        // starts.
        AppManager.getAppManager().finishAllActivity();
        settle();
        offline(false);
    }

    /** Takes the connection away (each request of the app then fails) or gives it back. */
    protected static void offline(boolean off) {
        int port = backend.port();
        // Binds a loopback socket on a free port and takes its number; the socket is closed when
        // the try block ends. The proxy then points at a port where nothing is expected to listen,
        // so requests fail.
        if (off) try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Runs the main looper until the network and the screen are quiet. */
    protected static void settle() {
        // The looper is idled about every 10 ms. A new backend request, an xutils frame on any
        // thread or a pending looper task restarts the 250 ms quiet window. The method returns
        // after 250 ms of quiet, after 8 s in total, or on interrupt, and never fails on timeout.
        long end = System.currentTimeMillis() + 8000, quietSince = System.currentTimeMillis();
        int seen = backend.requestCount();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = backend.requestCount();
            if (now != seen || sending() || !shadowOf(Looper.getMainLooper()).isIdle()) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 250) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Whether a request of the app is still on its way (a thread inside the HTTP library). */
    private static boolean sending() {
        // Scans the stack of every live thread for a frame from the com.lidroid.xutils package.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("com.lidroid.xutils")) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start and resume; settle lets its start-up
        // requests finish.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(App.getInstance(), cls));
    }

    /** Drags a pull-to-refresh list by 300 px with touch events, up at its end or down at its top. */
    protected static void pull(Activity a, int id, boolean up) {
        View prlv = a.findViewById(id);
        // Reads the private refreshableView field, so id must name a PullToRefreshBase that wraps
        // an AbsListView.
        AbsListView list = ReflectionHelpers.getField(prlv, "refreshableView");
        // Scrolls to the last or first item, so the list cannot scroll further in the pull's
        // direction.
        list.setSelection(up ? list.getCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Starts at 80 % of the height for an upward pull and 20 % for a downward one, moves in
        // ten 30 px steps and releases 300 px from the start. That is past the 60 dp threshold at
        // any density below 5, for example 180 px at density 3.
        float x = prlv.getWidth() / 2f, y = prlv.getHeight() * (up ? 0.8f : 0.2f);
        long t = SystemClock.uptimeMillis();
        prlv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            prlv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + (up ? -30 : 30) * i, 0));
        prlv.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y + (up ? -300 : 300), 0));
        settle();
    }

    /** Whether a pull-to-refresh list still shows its loading indicator. */
    protected static boolean refreshing(Activity a, int id) {
        // Reads the private refreshing flag, which stays true until the screen calls
        // onRefreshComplete.
        return ReflectionHelpers.getField(a.findViewById(id), "refreshing");
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Sets the text directly, without key events.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A form POST straight to the backend, for setting up data. */
    protected static String post(String url, String... pairs) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < pairs.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
                        .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A new phone number for each member a test makes. */
    protected static String newPhone() {
        // Adds the counter to (nanoTime % 1000) * 10000 and pads the sum to 8 digits after 139.
        // For example, counter 1 and nano part 42 give 420001, so the phone is "13900420001".
        return String.format("139%08d", ++phones + (int) (System.nanoTime() % 1000) * 10000);
    }

    /** Registers a member of the given level with password "123456" and returns the phone. */
    protected static String member(String level) {
        // Requests a register code, then submits it using the code the backend recorded for that
        // phone.
        String phone = newPhone();
        post(Constants.URL_VERIFI_CODE_GET, "mobile", phone, "type", "register");
        post(Constants.URL_REGISTER_SUBMIT, "mobile", phone, "code", backend.smsCode(phone),
                "password", "123456", "level", level);
        return phone;
    }

    /** The member id of a registered member. */
    protected static String idOf(String phone) {
        return memberId(post(Constants.URL_LOGIN, "username", phone, "pwd", "123456"));
    }

    private static String memberId(String login) {
        // Captures the digits after "member_id":, quoted or not; for example "member_id":"57"
        // gives "57". Without a match, the whole response is returned.
        return login.replaceAll(".*\"member_id\":\"?(\\d+).*", "$1");
    }

    /** Signs the member in as LoginActivity does and returns the member id. */
    protected static String signIn(String phone) {
        // If the login response has no chat token or an empty one, this registers the member for
        // chat and logs in again, so the stored login info carries a token. The id is then read
        // back from the App.
        String login = post(Constants.URL_LOGIN, "username", phone, "pwd", "123456");
        if (!login.contains("rongyun_token\":\"") || login.contains("rongyun_token\":\"\"")) {
            post(Constants.URL_RONGIM_REGISTER, "userid", memberId(login));
            login = post(Constants.URL_LOGIN, "username", phone, "pwd", "123456");
        }
        App.getInstance().setLoginInfo(login);
        settle();
        return App.getInstance().getMember_id();
    }
}
