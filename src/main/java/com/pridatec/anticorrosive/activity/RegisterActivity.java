/*
 * Serves two flows chosen by the intent action: registration when the action is "register", and
 * password reset for any other action. Both flows validate phone, SMS code and a twice-entered
 * password, then post them. Registration also sends the type extra as level. A SUCCESS reply
 * finishes the screen. If no member is signed in, the phone and password are first stored on App,
 * so the login screen can use them.
 */
package com.pridatec.anticorrosive.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.app.SmsCode;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;

/**
 * 注册 (action "register", extra type = identity code) / 忘记密码 (action "forget")
 */
public class RegisterActivity extends BaseActivity implements InternetCallBack {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ed_register_phone)
    EditText edRegisterPhone;
    @BindView(R.id.ed_register_code)
    EditText edRegisterCode;
    @BindView(R.id.tv_register_code)
    TextView tvRegisterCode;
    @BindView(R.id.ed_register_password)
    EditText edRegisterPassword;
    @BindView(R.id.ed_register_password_again)
    EditText edRegisterPasswordAgain;
    @BindView(R.id.tv_register_agreement)
    TextView tvRegisterAgreement;
    @BindView(R.id.tv_register_submit)
    TextView tvRegisterSubmit;

    /**
     * isRegister is set once in initView and decides the title, the code purpose, the agreement
     * link and the endpoint.
     */
    private boolean isRegister;
    private String type;
    private SmsCode smsCode;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_register);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        // A null or any other action selects password reset, not registration.
        isRegister = "register".equals(getIntent().getAction());
        // type is read in both modes but sent only when registering.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void setListener() {
        // The code view is handed to SmsCode here, and onDestroy cancels it.
        smsCode = new SmsCode(this, tvRegisterCode);
    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        if (isRegister) {
            tvTitleName.setText("注册");
        } else {
            tvTitleName.setText("忘记密码");
            // The agreement link is hidden for password reset; its listener stays bound but cannot
            // be tapped while gone.
            tvRegisterAgreement.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_register_code, R.id.tv_register_agreement, R.id.tv_register_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_register_code:
                // The code is requested with the same purpose word as the flow, "register" or
                // "forget".
                smsCode.send(Utils.getText(edRegisterPhone), isRegister ? "register" : "forget");
                break;
            case R.id.tv_register_agreement:
                // The agreement page opens in WebViewActivity, with the URL and title passed as
                // extras.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url", Constants.URL_REGISTER_AGREEMENT)
                        .putExtra("title", "用户协议"));
                break;
            case R.id.tv_register_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run top to bottom and only the first failure is shown. Example: phone "12345"
        // fails the mobile-number check, so the format toast appears and no request is sent.
        if (TextUtils.isEmpty(Utils.getText(edRegisterPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(edRegisterPhone))) {
            toastMsg("手机号格式不正确");
        } else if (TextUtils.isEmpty(Utils.getText(edRegisterCode))) {
            toastMsg("请输入验证码");
        } else if (TextUtils.isEmpty(Utils.getText(edRegisterPassword))) {
            toastMsg("请输入密码");
        } else if (!Utils.getText(edRegisterPassword).equals(Utils.getText(edRegisterPasswordAgain))) {
            toastMsg("两次密码不一致");
        } else {
            // The loading indicator shown here is dismissed in onGetting for every response,
            // including failed ones.
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("mobile", Utils.getText(edRegisterPhone));
            params.addBodyParameter("code", Utils.getText(edRegisterCode));
            params.addBodyParameter("password", Utils.getText(edRegisterPassword));
            // Both endpoints get mobile, code and password; only registration adds level.
            if (isRegister) {
                params.addBodyParameter("level", type);
                InternetInterface.request(Constants.URL_REGISTER_SUBMIT, params, 2, this);
            } else {
                InternetInterface.request(Constants.URL_PASSWORD_FORGET, params, 2, this);
            }
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Both requests use id 2 and share this handler, so success handling is the same for
        // registration and reset.
        dismissLoading();
        if (isSuccess) {
            BasicInfo info = JsonPraise.jsonToObj(result, BasicInfo.class);
            // The comparison is exact and case-sensitive, so any return_code other than "SUCCESS"
            // shows return_msg and keeps the screen open.
            if (info.getReturn_code().equals("SUCCESS")) {
                // From the login screen (nobody signed in), LoginActivity.onResume signs in with these.
                if (App.getInstance().getMember_id() == null) {
                    App.getInstance().setPhone(Utils.getText(edRegisterPhone));
                    App.getInstance().setPassword(Utils.getText(edRegisterPassword));
                }
                // The screen finishes on success whether or not credentials were stored.
                finish();
            } else {
                toastMsg(info.getReturn_msg());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the SmsCode after the base class has torn down.
        smsCode.cancel();
    }
}
