/*
 * Robolectric tests of the account flows, run against the in-process backend set up by AppCase.
 * Each test makes fresh members through direct POSTs, drives the screens by typing into fields and
 * tapping views, then checks the app's login state, the token saved in the "config" preferences,
 * the chat token held by RongIM, the latest toast and the activities that were started. Before
 * each test the RongIM token is cleared. After each test, the properties that signInWith sets for
 * the third-party sign-in are removed. The tests do not depend on each other because every member
 * gets a new phone number.
 */
package com.pridatec.anticorrosive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.pridatec.anticorrosive.activity.BindPhoneActivity;
import com.pridatec.anticorrosive.activity.IdentitySelectActivity;
import com.pridatec.anticorrosive.activity.LoginActivity;
import com.pridatec.anticorrosive.activity.MainActivity;
import com.pridatec.anticorrosive.activity.RegisterActivity;
import com.pridatec.anticorrosive.activity.WebViewActivity;
import com.pridatec.anticorrosive.activity.user.PasswordChangeActivity;
import com.pridatec.anticorrosive.activity.user.SettingActivity;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.app.TokenUtils;
import com.pridatec.anticorrosive.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import io.rong.imkit.RongIM;

/** Login, register, forgot password, third-party login, token check, password change, logout. */
public class AccountTest extends AppCase {

    @Before
    public void resetChat() {
        ReflectionHelpers.setField(RongIM.getInstance(), "token", null);
    }

    @After
    public void clearSignIn() {
        // Clears all three values for both media keys, whether or not the test set them.
        for (String p : new String[]{"uid", "name", "iconurl"}) {
            System.clearProperty("signin.weixin." + p);
            System.clearProperty("signin.qq." + p);
        }
    }

    private static App app() {
        return App.getInstance();
    }

    private static String savedToken() {
        return SharedPreferencesUtils.getCustomString(app(), "config", "token");
    }

    /**
     * Asks the backend for a new token for the member id and extracts it from the JSON. For
     * example, a body containing "token":"abc" gives "abc"; with no match, the whole response is
     * returned unchanged.
     */
    private static String newToken(String id) {
        return post(Constants.TOKEN_UPDATE, "id", id).replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }

    /**
     * Returns the single digit after "sta":. The tests expect "1" for the current token and "2"
     * for one that was replaced.
     */
    private static String tokenCheck(String token) {
        return post(Constants.TOKEN_VERIF, "access_token", token).replaceAll(".*\"sta\":(\\d).*", "$1");
    }

    private static String rongToken() {
        return ReflectionHelpers.getField(RongIM.getInstance(), "token");
    }

    /**
     * Each call consumes one intent from the activity's queue of started intents, so calls must
     * follow the order in which the screens were started.
     */
    private static Intent started(Activity activity, Class<?> cls) {
        Intent intent = next(activity);
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Every for-result start in these flows is expected to use request code 1000.
     */
    private static IntentForResult startedForResult(Activity activity, Class<?> cls) {
        IntentForResult r = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(cls.getName(), r.intent.getComponent().getClassName());
        assertEquals(1000, r.requestCode);
        return r;
    }

    /**
     * Sets the uid, display name and icon URL for one media key; the tests use "weixin" and "qq".
     */
    private static void signInWith(String media, String uid) {
        System.setProperty("signin." + media + ".uid", uid);
        System.setProperty("signin." + media + ".name", "张三");
        System.setProperty("signin." + media + ".iconurl", "http://www.backend.example/Upload/none.png");
    }

    /** Sends the SMS code and types it in. */
    private static void code(Activity activity, int phoneId, int buttonId, int codeId, String phone) {
        type(activity, phoneId, phone);
        tap(activity, buttonId);
        assertEquals("验证码已发送", toast());
        type(activity, codeId, backend.smsCode(phone));
    }

    /**
     * Asks for a code of type "forget", the kind used for an already registered number.
     * URL_LEVEL_BIND then checks this code.
     */
    private static void bindCodeRequest(String phone) {
        post(Constants.URL_VERIFI_CODE_GET, "mobile", phone, "type", "forget");
    }

    private static int checkedTab(MainActivity main) {
        return ((RadioGroup) main.findViewById(R.id.rg_main)).getCheckedRadioButtonId();
    }

    // ---- main flows

    @Test
    public void loginWithPhoneAndPassword() {
        // signIn ensures the server has a chat token for the member. Clearing the login info
        // afterwards forces LoginActivity to log in on its own.
        String phone = member("3"), id = signIn(phone);
        app().setLoginInfo(null);
        // MainActivity exists first, so the intent that login starts can be delivered to it with
        // newIntent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.ed_input_phone, phone);
        type(login, R.id.ed_input_password, "123456");
        tap(login, R.id.tv_submit);
        assertEquals(id, app().getMember_id());
        main.newIntent(started(login, MainActivity.class));
        assertTrue(login.isFinishing());
        // Lets the token verification and chat connection triggered by the new intent finish
        // before checking them.
        settle();
        assertEquals("1", tokenCheck(savedToken()));
        assertTrue(rongToken().startsWith("im-"));
    }

    @Test
    public void registerPicksIdentityAndLogsIn() {
        ActivityController<LoginActivity> lc = Robolectric.buildActivity(LoginActivity.class).setup();
        settle();
        tap(lc.get(), R.id.tv_register);
        IdentitySelectActivity select = open(IdentitySelectActivity.class, started(lc.get(), IdentitySelectActivity.class));
        // This identity leads to a registration that ends with level "3", as checked below.
        tap(select, R.id.menu_4);
        Intent intent = started(select, RegisterActivity.class);
        assertTrue(select.isFinishing());
        RegisterActivity register = open(RegisterActivity.class, intent);
        tap(register, R.id.tv_register_agreement);
        assertEquals(Constants.URL_REGISTER_AGREEMENT, started(register, WebViewActivity.class).getStringExtra("url"));
        String phone = newPhone();
        code(register, R.id.ed_register_phone, R.id.tv_register_code, R.id.ed_register_code, phone);
        // After a successful send, the code button is disabled.
        assertFalse(register.findViewById(R.id.tv_register_code).isEnabled());
        type(register, R.id.ed_register_password, "abc123");
        type(register, R.id.ed_register_password_again, "abc123");
        tap(register, R.id.tv_register_submit);
        assertTrue(register.isFinishing());
        // Pausing and resuming the login screen picks up the new account: afterwards the level is
        // "3" and MainActivity was started.
        lc.pause().resume();
        settle();
        assertEquals("3", app().getLevel());
        started(lc.get(), MainActivity.class);
    }

    @Test
    public void forgotPasswordThenLoginWithTheNewOne() {
        String phone = member("2");
        ActivityController<LoginActivity> lc = Robolectric.buildActivity(LoginActivity.class).setup();
        tap(lc.get(), R.id.tv_forget_password);
        RegisterActivity forget = open(RegisterActivity.class, started(lc.get(), RegisterActivity.class));
        // The same RegisterActivity serves the forgot-password flow, which the title confirms.
        assertEquals("忘记密码", text(forget.getWindow().getDecorView(), R.id.tv_title_name));
        code(forget, R.id.ed_register_phone, R.id.tv_register_code, R.id.ed_register_code, phone);
        type(forget, R.id.ed_register_password, "654321");
        type(forget, R.id.ed_register_password_again, "654321");
        tap(forget, R.id.tv_register_submit);
        assertTrue(forget.isFinishing());
        // As with registration, resuming the login screen logs in with the reset password.
        lc.pause().resume();
        settle();
        assertEquals("2", app().getLevel());
        started(lc.get(), MainActivity.class);
    }

    @Test
    public void knownThirdPartyAccountLogsIn() {
        String phone = member("3");
        bindCodeRequest(phone);
        // Links the QQ id "qq-known" to the member with otherType "2", so the QQ sign-in below
        // finds an existing account and logs straight in.
        post(Constants.URL_LEVEL_BIND, "otherId", "qq-known", "otherType", "2", "mobile", phone,
                "code", backend.smsCode(phone), "loginType", "1");
        signInWith("qq", "qq-known");
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_qq_login);
        assertEquals("3", app().getLevel());
        assertTrue(SharedPreferencesUtils.getLoginInfo(app()).contains("\"rongyun_token\":\"im-"));
        started(login, MainActivity.class);
    }

    @Test
    public void tokenOnStartIsAcceptedUntilReplacedElsewhere() {
        String phone = member("3"), id = signIn(phone);
        // The token comes from the backend, not from a login, so only the start-up check can make
        // the app accept it.
        String token = newToken(id);
        SharedPreferencesUtils.saveCustomString(app(), "config", "token", token);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals(id, app().getMember_id());
        assertEquals(token, savedToken());
        assertTrue(rongToken().startsWith("im-"));
        // Destroying the activity and calling both @Before methods by hand makes the second part
        // behave like a fresh start of the app.
        first.pause().stop().destroy();
        resetSingletons();
        resetChat();

        // The returned token is discarded: requesting one only replaces the saved token on the
        // server.
        newToken(id);
        PasswordChangeActivity other = open(PasswordChangeActivity.class);
        // On start, the saved token now fails the check. Login info, the saved token and the chat
        // token are cleared, other screens are finished, the home tab is selected, a toast is
        // shown and LoginActivity is started.
        MainActivity main = open(MainActivity.class);
        assertNull(app().getMember_id());
        assertNull(savedToken());
        assertNull(rongToken());
        assertTrue(other.isFinishing());
        assertEquals(R.id.rb_main_home, checkedTab(main));
        assertEquals("您的账号已在其他设备登录，请重新登录", toast());
        started(main, LoginActivity.class);
    }

    @Test
    public void passwordChangeRefreshesTheToken() {
        String phone = member("3"), id = signIn(phone), before = newToken(id);
        SharedPreferencesUtils.saveCustomString(app(), "config", "token", before);
        PasswordChangeActivity change = open(PasswordChangeActivity.class);
        type(change, R.id.ed_password_old, "123456");
        type(change, R.id.ed_password, "654321");
        type(change, R.id.ed_password_again, "654321");
        tap(change, R.id.tv_submit);
        assertEquals("密码修改成功", toast());
        assertTrue(change.isFinishing());
        // The change stores a new token, and the one saved before now checks as replaced ("2").
        assertNotEquals(before, savedToken());
        assertEquals("1", tokenCheck(savedToken()));
        assertEquals("2", tokenCheck(before));
        // After the change, the old password is rejected and the new one accepted.
        assertTrue(post(Constants.URL_LOGIN, "username", phone, "pwd", "123456").contains("FAIL"));
        assertTrue(post(Constants.URL_LOGIN, "username", phone, "pwd", "654321").contains("SUCCESS"));
    }

    @Test
    public void logoutSignsOutAndShowsHome() {
        String phone = member("2");
        signIn(phone);
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.rb_main_person);
        assertEquals(R.id.rb_main_person, checkedTab(main));
        assertNotNull(savedToken());
        SettingActivity setting = open(SettingActivity.class);
        // Before logging out, the test resets the password from the settings screen, which uses
        // the same forgot-password form.
        tap(setting, R.id.tv_setting_forget);
        RegisterActivity forget = open(RegisterActivity.class, started(setting, RegisterActivity.class));
        code(forget, R.id.ed_register_phone, R.id.tv_register_code, R.id.ed_register_code, phone);
        type(forget, R.id.ed_register_password, "888888");
        type(forget, R.id.ed_register_password_again, "888888");
        tap(forget, R.id.tv_register_submit);
        assertTrue(forget.isFinishing());
        tap(setting, R.id.tv_setting_logout);
        assertNull(app().getMember_id());
        assertNull(savedToken());
        assertTrue(setting.isFinishing());
        assertEquals(R.id.rb_main_home, checkedTab(main));
        while (next(main) != null) ;
        // When logged out, tapping the person tab leaves home selected and starts LoginActivity
        // instead.
        tap(main, R.id.rb_main_person);
        assertEquals(R.id.rb_main_home, checkedTab(main));
        LoginActivity login = open(LoginActivity.class, started(main, LoginActivity.class));
        assertNull(app().getMember_id());
        assertFalse(login.isFinishing());
    }

    // ---- rules

    @Test
    public void loginFormChecksWrongPasswordAndNewImToken() {
        // The form checks the phone first, then the password, then the credentials at the backend;
        // each failure leaves the screen open.
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_submit);
        assertEquals("请输入手机号", toast());
        String phone = member("5");
        type(login, R.id.ed_input_phone, phone);
        tap(login, R.id.tv_submit);
        assertEquals("请输入密码", toast());
        type(login, R.id.ed_input_password, "wrong");
        tap(login, R.id.tv_submit);
        assertEquals("手机号或密码错误", toast());
        assertNull(app().getMember_id());
        assertFalse(login.isFinishing());

        // The same screen accepts the correct password afterwards, and the login info then carries
        // a chat token starting with "im-".
        type(login, R.id.ed_input_password, "123456");
        tap(login, R.id.tv_submit);
        assertEquals("5", app().getLevel());
        assertTrue(SharedPreferencesUtils.getLoginInfo(app()).contains("\"rongyun_token\":\"im-"));
        assertTrue(login.isFinishing());
        LoginActivity back = open(LoginActivity.class);
        tap(back, R.id.iv_title_back);
        assertTrue(back.isFinishing());
    }

    @Test
    public void registerAndForgetChecks() {
        // Action "register" with type "3" opens the form directly, without going through identity
        // selection.
        RegisterActivity register = open(RegisterActivity.class, new Intent(app(), RegisterActivity.class)
                .setAction("register").putExtra("type", "3"));
        tap(register, R.id.tv_register_code);
        assertEquals("请输入手机号", toast());
        tap(register, R.id.tv_register_submit);
        assertEquals("请输入手机号", toast());
        // A seven-digit number fails the format check on both the code button and submit.
        type(register, R.id.ed_register_phone, "1390000");
        tap(register, R.id.tv_register_code);
        assertEquals("手机号格式不正确", toast());
        tap(register, R.id.tv_register_submit);
        assertEquals("手机号格式不正确", toast());
        // A number that is already registered is rejected when the code is sent, and the button
        // stays enabled for another try.
        type(register, R.id.ed_register_phone, member("3"));
        tap(register, R.id.tv_register_code);
        assertEquals("该手机号已注册", toast());
        assertTrue(register.findViewById(R.id.tv_register_code).isEnabled());
        type(register, R.id.ed_register_phone, newPhone());
        tap(register, R.id.tv_register_submit);
        assertEquals("请输入验证码", toast());
        // The code is only checked at the backend, after the local password checks pass.
        type(register, R.id.ed_register_code, "000000");
        tap(register, R.id.tv_register_submit);
        assertEquals("请输入密码", toast());
        type(register, R.id.ed_register_password, "abc123");
        type(register, R.id.ed_register_password_again, "abc124");
        tap(register, R.id.tv_register_submit);
        assertEquals("两次密码不一致", toast());
        type(register, R.id.ed_register_password_again, "abc123");
        tap(register, R.id.tv_register_submit);
        assertEquals("验证码错误", toast());
        assertFalse(register.isFinishing());
        assertNull(app().getPhone());

        // With action "forget", a number that is not registered is rejected when the code is sent.
        RegisterActivity forget = open(RegisterActivity.class, new Intent(app(), RegisterActivity.class).setAction("forget"));
        type(forget, R.id.ed_register_phone, newPhone());
        tap(forget, R.id.tv_register_code);
        assertEquals("该手机号未注册", toast());
    }

    @Test
    public void unknownThirdPartyAccountBindsNewOrExistingAccount() {
        signInWith("weixin", "wx-" + newPhone());
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_wechat_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(app().getMember_id());
        dialog.findViewById(R.id.tv_bind_ok).performClick();
        settle();
        // Confirming the dialog starts identity selection for a result, with request code 1000.
        IntentForResult toSelect = startedForResult(login, IdentitySelectActivity.class);
        IdentitySelectActivity select = open(IdentitySelectActivity.class, toSelect.intent);
        tap(select, R.id.menu_1);
        IntentForResult toBind = startedForResult(select, BindPhoneActivity.class);
        // The chosen identity reaches the bind screen as type "2"; the select screen stays open
        // waiting for the bind result.
        assertEquals("2", toBind.intent.getStringExtra("type"));
        assertFalse(select.isFinishing());
        BindPhoneActivity bind = open(BindPhoneActivity.class, toBind.intent);
        String phone = newPhone();
        code(bind, R.id.ed_bind_phone, R.id.tv_bind_code, R.id.ed_bind_code, phone);
        type(bind, R.id.ed_bind_password, "abc123");
        type(bind, R.id.ed_bind_password_again, "abc124");
        tap(bind, R.id.tv_bind_submit);
        assertEquals("两次密码不一致", toast());
        type(bind, R.id.ed_bind_password_again, "abc123");
        tap(bind, R.id.tv_bind_submit);
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Results are fed back by hand in order: the bind result to select, which then finishes,
        // and the select result to login, which completes the sign-in.
        shadowOf(select).receiveResult(toBind.intent, Activity.RESULT_OK, null);
        settle();
        assertTrue(select.isFinishing());
        shadowOf(login).receiveResult(toSelect.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("2", app().getLevel());
        // Logging in with the new phone and password returns the member id the app now holds.
        assertTrue(post(Constants.URL_LOGIN, "username", phone, "pwd", "abc123").contains("\"member_id\":\"" + app().getMember_id() + "\""));

        app().setLoginInfo(null);
        String old = member("1");
        signInWith("weixin", "wx-" + newPhone());
        login = open(LoginActivity.class);
        tap(login, R.id.tv_wechat_login);
        Dialog choice = ShadowDialog.getLatestDialog();
        // Choosing the existing account skips identity selection, and the bind screen hides its
        // password fields.
        choice.findViewById(R.id.rb_bind_old).performClick();
        choice.findViewById(R.id.tv_bind_ok).performClick();
        settle();
        toBind = startedForResult(login, BindPhoneActivity.class);
        bind = open(BindPhoneActivity.class, toBind.intent);
        assertEquals(View.GONE, bind.findViewById(R.id.ed_bind_password).getVisibility());
        code(bind, R.id.ed_bind_phone, R.id.tv_bind_code, R.id.ed_bind_code, old);
        tap(bind, R.id.tv_bind_submit);
        assertTrue(bind.isFinishing());
        shadowOf(login).receiveResult(toBind.intent, Activity.RESULT_OK, null);
        settle();
        // The app ends up logged in as the old member, with that member's level "1".
        assertEquals("1", app().getLevel());
        assertTrue(login.isFinishing());
    }

    @Test
    public void tokenCheckRules() {
        String id = signIn(member("3"));
        new TokenUtils(app()).verifiToken();
        settle();
        assertEquals("1", tokenCheck(savedToken()));
        assertTrue(rongToken().startsWith("im-"));

        SharedPreferencesUtils.saveCustomString(app(), "config", "token", "unknown");
        new TokenUtils(app()).verifiToken();
        settle();
        assertEquals(id, app().getMember_id());
        assertEquals("unknown", savedToken());
    }

    @Test
    public void passwordChangeChecks() {
        signIn(member("3"));
        PasswordChangeActivity change = open(PasswordChangeActivity.class);
        tap(change, R.id.tv_submit);
        assertEquals("请输入原密码", toast());
        type(change, R.id.ed_password_old, "000000");
        tap(change, R.id.tv_submit);
        assertEquals("请输入新密码", toast());
        type(change, R.id.ed_password, "654321");
        tap(change, R.id.tv_submit);
        assertEquals("请再次输入新密码", toast());
        type(change, R.id.ed_password_again, "654321");
        tap(change, R.id.tv_submit);
        assertEquals("原密码错误", toast());
        type(change, R.id.ed_password_old, "123456");
        type(change, R.id.ed_password_again, "654320");
        tap(change, R.id.tv_submit);
        assertEquals("两次输入的新密码不一致", toast());
        assertFalse(change.isFinishing());
        // signIn never saves a token, so a null here shows that none of the failed attempts stored
        // one.
        assertNull(savedToken());
    }
}
