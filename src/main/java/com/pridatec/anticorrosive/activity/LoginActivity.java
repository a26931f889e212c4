/*
 * Runs the login screen: phone and password login, third-party login through WeChat or QQ via
 * UMShareAPI, and links to registration and password recovery. Both login kinds post to the server
 * with request id 1, and the reply comes back to onGetting. A SUCCESS reply without a RongIM token
 * starts a RongIM registration with request id 2, and when that succeeds the same login is sent
 * again. An "error" reply opens a dialog that leads to creating or binding an account, and a
 * RESULT_OK from that screen resends the third-party login. otherId and otherType carry the
 * third-party identity across these steps.
 */
package com.pridatec.anticorrosive.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicBean;
import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.dialog.PromptDialog;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.mclibrary.views.CustomDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity implements InternetCallBack, View.OnClickListener {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ed_input_phone)
    EditText edInputPhone;
    @BindView(R.id.ed_input_password)
    EditText edInputPassword;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;
    @BindView(R.id.tv_qq_login)
    TextView tvQqLogin;
    /**
     * Holds "1" for WeChat and "2" for QQ after a third-party authorization, and null during a
     * password login or after a failed or cancelled one.
     */
    private String otherType;
    private String otherId;
    /**
     * Keeps the raw text of the latest request-1 reply.
     */
    private String loginInfo;
    UMShareAPI mShareAPI;
    /**
     * Inflated once in initView and reused each time the bind dialog opens, so its radio buttons
     * keep their last state.
     */
    View bindView;
    RadioButton rbBindOld;
    RadioButton rbBindNew;
    TextView tvBindOk;
    CustomDialog bindDialog;
    PromptDialog noticDialog;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
        StatusbarUtil.setBgColorLight(this, R.color.white, true);

        mShareAPI = UMShareAPI.get(this);
        // The layout has no parent here, so its child views must be looked up in bindView rather
        // than in the activity.
        bindView = LayoutInflater.from(this).inflate(R.layout.dialog_bind_type, null);
        rbBindNew = findView(R.id.rb_bind_new, bindView);
        rbBindOld = findView(R.id.rb_bind_old, bindView);
        tvBindOk = findView(R.id.tv_bind_ok, bindView);

        // Offers the settings prompt whenever the app's notifications are disabled at startup.
        if (!Utils.isNotificationEnabled(this)) {
            showNotic();
        }
    }

    @Override
    public void setListener() {
        // tvBindOk is the only view sent to onClick(View); the annotated views go to
        // onViewClicked.
        tvBindOk.setOnClickListener(this);
    }

    @Override
    public void setOthers() {
        tvTitleName.setText("登录");
    }

    @OnClick({R.id.iv_title_back, R.id.tv_submit, R.id.tv_forget_password, R.id.tv_register, R.id.tv_wechat_login, R.id.tv_qq_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_submit:
                Login();
                break;
            case R.id.tv_forget_password:
                // RegisterActivity is reused for password recovery, and the "forget" action
                // selects that mode.
                startActivity(new Intent(this, RegisterActivity.class).setAction("forget"));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, IdentitySelectActivity.class));
                break;
            case R.id.tv_wechat_login:
                otherLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_qq_login:
                otherLogin(SHARE_MEDIA.QQ);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A new account goes to IdentitySelectActivity in "OtherLogin" mode; otherwise
        // BindPhoneActivity links the identity to a phone. Both use request code 1000, which
        // onActivityResult matches.
        if (rbBindNew.isChecked()) {
            startActivityForResult(new Intent(this, IdentitySelectActivity.class).putExtra("otherId", otherId).putExtra("otherType", otherType).setAction("OtherLogin"), 1000);
        } else {
            startActivityForResult(new Intent(this, BindPhoneActivity.class).putExtra("otherId", otherId).putExtra("otherType", otherType).putExtra("loginType", "1"), 1000);
        }
        bindDialog.dismissView();
    }

    private void otherLogin(SHARE_MEDIA share_media) {
        // Every callback except onStart dismisses this loading indicator.
        showLoading();
        mShareAPI.getPlatformInfo(LoginActivity.this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                dismissLoading();
                // The platform uid is sent to the server as the openid parameter.
                otherId = map.get("uid");
                String name = map.get("name");
                String icon = map.get("iconurl");
                if (share_media == SHARE_MEDIA.QQ) {
                    otherType = "2";
                } else {
                    otherType = "1";
                }
                RegisterToService(otherId, otherType, name, icon);
                // Clears the platform's stored authorization once the identity has been taken from
                // it.
                mShareAPI.deleteOauth(LoginActivity.this, share_media, null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                dismissLoading();
                toastMsg("登录失败,请重试");
                // Clearing the identity keeps a later retry from resending a stale third-party
                // login.
                otherType = null;
                otherId = null;
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                dismissLoading();
                toastMsg("登录被取消");
                otherType = null;
                otherId = null;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When App holds a phone number, the fields are filled and the stored credentials are
        // cleared before Login runs, so the next resume does not log in again.
        if (App.getInstance().getPhone() != null) {
            edInputPhone.setText(App.getInstance().getPhone());
            edInputPassword.setText(App.getInstance().getPassword());
            App.getInstance().setPassword(null);
            App.getInstance().setPhone(null);
            Login();
        }
    }

    /**
     * Uses request id 1, the same as password login, so onGetting handles both replies in one
     * branch.
     */
    private void RegisterToService(String unionId, String type, String name, String icon) {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("openid", unionId);
        params.addBodyParameter("type", type);
        params.addBodyParameter("username", name);
        params.addBodyParameter("avatar", icon);
        InternetInterface.request(Constants.URL_LOGIN_OTHER, params, 1, this);
    }

    private void Login() {

        if (TextUtils.isEmpty(Utils.getText(edInputPhone))) {
            toastMsg("请输入手机号");
        } else if (TextUtils.isEmpty(Utils.getText(edInputPassword))) {
            toastMsg("请输入密码");
        } else {
            showLoading();
            // Clearing these marks the request as a password login for any retry that follows.
            otherType = null;
            otherId = null;
            RequestParams params = new RequestParams();
            params.addBodyParameter("username", Utils.getText(edInputPhone));
            params.addBodyParameter("pwd", Utils.getText(edInputPassword));
            InternetInterface.request(Constants.URL_LOGIN, params, 1, this);
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // The indicator is hidden for every reply; a reply with isSuccess false is otherwise
        // ignored.
        dismissLoading();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    loginInfo = result;
                    BasicInfo info = JsonPraise.jsonToObj(result, BasicInfo.class);
                    if (info.getReturn_code().equals("SUCCESS")) {
                        // Without a RongIM token the login is not completed. The user is
                        // registered with RongIM first, and the case-2 branch then repeats the
                        // login to get a reply that carries the token.
                        if (TextUtils.isEmpty(info.getRongyun_token())) {
                            //没有融云token,自动注册,登录
                            registerToRongIM(info.getMember_id());
                        } else {
                            App.getInstance().setLoginInfo(result);
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        }
                    } else {
                        // The "error" code leads to the bind dialog, while any other code shows
                        // the server's message.
                        if (info.getReturn_code().equals("error")) {
                            showBindTypeDialog();
                        } else {
                            toastMsg(info.getReturn_msg());
                        }
                    }

                    break;
                case 2:
                    BasicBean RongRegister = JsonPraise.jsonToObj(result, BasicBean.class);
                    if (RongRegister.getSta() == 1) {
                        // An empty phone field is taken to mean a third-party login, which is
                        // resent with an empty name and icon; otherwise the password login runs
                        // again from the fields.
                        if (TextUtils.isEmpty(Utils.getText(edInputPhone))) {
                            RegisterToService(otherId, otherType, "", "");
                        } else {
                            Login();
                        }
                    } else {
                        toastMsg(RongRegister.getMsg());
                    }
                    break;
            }
        }
    }

    private void showBindTypeDialog() {
        // The dialog is built on first use and shown again on later calls, around the same
        // bindView.
        if (bindDialog == null) {
            bindDialog = new CustomDialog.DialogBuilder(this)
                    .setView(bindView)
                    .setGravity(Gravity.CENTER)
                    .setCanceledOnTouchOutside(true)
                    .create()
                    .showView();
        } else {
            bindDialog.showView();
        }
    }

    private void registerToRongIM(String memberId) {
        showLoading();

        RequestParams params = new RequestParams();
        // Request id 2 routes the reply to the RongIM branch of onGetting.
        params.addBodyParameter("userid", memberId);//用户id
        InternetInterface.request(Constants.URL_RONGIM_REGISTER, params, 2, this);
    }

    private void showNotic() {
        // Confirming the prompt opens the app's system settings through toSetting.
        noticDialog = new PromptDialog(this, "您未选择允许通知权限，导致消息提醒无法显示", new PromptDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                toSetting();
            }
        }, "去设置");
        noticDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 means the bind or new-account screen finished, so the third-party login is
        // resent with an empty name and icon.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            RegisterToService(otherId, otherType, "", "");
        }

        // Forwarded on every result so UMShareAPI can deliver the platform's authorization reply
        // to the pending UMAuthListener.
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    private void toSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, the app-details settings action with a "package" URI opens this app's
        // settings page.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }
}
