/*
 * Links a third-party login, identified by the otherId and otherType extras, to a phone number
 * after SMS verification. initView reads the extras and sets isNew. setOthers and every later step
 * depend on isNew, so initView must run first. New accounts must also choose a password, while
 * existing accounts show only the phone and code fields. Submitting validates the inputs, posts
 * them to URL_LEVEL_BIND, and on success finishes with RESULT_OK so the opening screen can
 * continue.
 */
package com.pridatec.anticorrosive.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.app.SmsCode;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicBean;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;

/**
 * 绑定手机号: a third-party login (otherId, otherType) to a new account (extra type) or an existing one (loginType "1")
 */
public class BindPhoneActivity extends BaseActivity implements InternetCallBack {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ed_bind_phone)
    EditText edBindPhone;
    @BindView(R.id.ed_bind_code)
    EditText edBindCode;
    @BindView(R.id.tv_bind_code)
    TextView tvBindCode;
    @BindView(R.id.ed_bind_password)
    EditText edBindPassword;
    @BindView(R.id.ed_bind_password_again)
    EditText edBindPasswordAgain;
    @BindView(R.id.tv_bind_submit)
    TextView tvBindSubmit;

    /**
     * otherId, otherType and type come straight from the intent and are sent unchanged in the
     * request.
     */
    private String otherId;
    private String otherType;
    private String type;
    private boolean isNew;
    private SmsCode smsCode;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_phone);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        otherId = getIntent().getStringExtra("otherId");
        otherType = getIntent().getStringExtra("otherType");
        type = getIntent().getStringExtra("type");
        // isNew is false only when loginType is exactly "1"; a missing extra gives null, so the
        // screen treats it as a new account.
        isNew = !"1".equals(getIntent().getStringExtra("loginType"));
    }

    @Override
    public void setListener() {
        // SmsCode is created here with the code view it updates, and onDestroy cancels it, so this
        // method must have run before the activity is destroyed.
        smsCode = new SmsCode(this, tvBindCode);
    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("绑定手机号");
        if (!isNew) {
            // Existing accounts skip both password fields, and bind() skips their checks for the
            // same isNew value.
            edBindPassword.setVisibility(View.GONE);
            edBindPasswordAgain.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_bind_code, R.id.tv_bind_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_bind_code:
                // The code is requested with purpose "register" for a new account and "forget" for
                // an existing one, matching the request bind() will later send.
                smsCode.send(Utils.getText(edBindPhone), isNew ? "register" : "forget");
                break;
            case R.id.tv_bind_submit:
                bind();
                break;
        }
    }

    private void bind() {
        // Checks run in order and only the first failure is shown. Example: new account, phone
        // 13800000000, code filled, passwords "abc" and "abd" → the mismatch toast, and no request
        // is sent.
        if (TextUtils.isEmpty(Utils.getText(edBindPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(edBindPhone))) {
            toastMsg("手机号格式不正确");
        } else if (TextUtils.isEmpty(Utils.getText(edBindCode))) {
            toastMsg("请输入验证码");
        } else if (isNew && TextUtils.isEmpty(Utils.getText(edBindPassword))) {
            toastMsg("请输入密码");
        } else if (isNew && !Utils.getText(edBindPassword).equals(Utils.getText(edBindPasswordAgain))) {
            toastMsg("两次密码不一致");
        } else {
            // The loading indicator shown here is dismissed in onGetting whether the request
            // succeeded or not.
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("otherId", otherId);
            params.addBodyParameter("otherType", otherType);
            params.addBodyParameter("mobile", Utils.getText(edBindPhone));
            params.addBodyParameter("code", Utils.getText(edBindCode));
            // New accounts send password and level (the type extra). Existing ones send loginType
            // "1" instead, and no password.
            if (isNew) {
                params.addBodyParameter("password", Utils.getText(edBindPassword));
                params.addBodyParameter("level", type);
            } else {
                params.addBodyParameter("loginType", "1");
            }
            // The request id 2 is passed, but onGetting does not read requstId, so every response
            // is handled as this bind.
            InternetInterface.request(Constants.URL_LEVEL_BIND, params, 2, this);
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        // When the request itself fails, only the loading indicator is dismissed; no message is
        // shown.
        if (isSuccess) {
            BasicBean bean = JsonPraise.jsonToObj(result, BasicBean.class);
            // Only sta 1 counts as bound; any other value shows the server's msg and keeps the
            // screen open for another try.
            if (bean.getSta() == 1) {
                setResult(RESULT_OK);
                finish();
            } else {
                toastMsg(bean.getMsg());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the SmsCode set up in setListener after the base class has done its own
        // teardown.
        smsCode.cancel();
    }
}
