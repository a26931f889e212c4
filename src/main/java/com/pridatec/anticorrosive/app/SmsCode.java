/*
 * Requests an SMS verification code and runs a 60-second cooldown on the button that asked for it.
 * send checks the number locally, shows the loading dialog and posts mobile and type with request
 * id 1. onGetting hides the dialog and shows the server message; only for return code "SUCCESS"
 * does it disable the button and start the countdown. cancel stops a running countdown and leaves
 * the button disabled with its last count.
 */
package com.pridatec.anticorrosive.app;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.Utils;

/**
 * 获取验证码 of the register and bind screens: asks for a code, then counts down 60s on its button.
 */
public class SmsCode implements InternetCallBack {
    private BaseActivity activity;
    private TextView button;
    private CountDownTimer timer;

    public SmsCode(BaseActivity activity, TextView button) {
        this.activity = activity;
        this.button = button;
    }

    /** type: "register" for a new account, "forget" for an existing one. */
    public void send(String phone, String type) {
        // An empty or badly formatted number is rejected with its own toast before any request is
        // made, and no loading dialog appears.
        if (TextUtils.isEmpty(phone)) {
            activity.toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(phone)) {
            activity.toastMsg("手机号格式不正确");
        } else {
            activity.showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("mobile", phone);
            params.addBodyParameter("type", type);
            InternetInterface.request(Constants.URL_VERIFI_CODE_GET, params, 1, this);
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Dismissed first, on failed requests too; a failed request leads to nothing else.
        activity.dismissLoading();
        if (isSuccess) {
            BasicInfo info = JsonPraise.jsonToObj(result, BasicInfo.class);
            activity.toastMsg(info.getReturn_msg());
            if (info.getReturn_code().equals("SUCCESS")) {
                button.setEnabled(false);
                // Counts 60000 ms in 1000 ms steps. onTick shows whole seconds left, rounded down,
                // so 42700 ms shows "42s". onFinish re-enables the button and restores its text.
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        button.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        button.setEnabled(true);
                        button.setText("获取验证码");
                    }
                }.start();
            }
        }
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
