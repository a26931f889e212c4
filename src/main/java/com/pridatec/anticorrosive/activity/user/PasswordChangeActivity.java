/*
 * Screen where the logged-in member changes their password. Once the old password, the new one and
 * its confirmation are all non-empty, they are posted with the member id. onGetting then hides the
 * loading indicator and shows the server's message. On a SUCCESS code it refreshes the token
 * through TokenUtils and closes the screen.
 */
package com.pridatec.anticorrosive.activity.user;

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
import com.pridatec.anticorrosive.app.TokenUtils;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;

/**
 * 密码修改
 */
public class PasswordChangeActivity extends BaseActivity implements InternetCallBack {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.ed_password_old)
    EditText edPasswordOld;
    @BindView(R.id.ed_password_again)
    EditText edPasswordAgain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_password_change);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("修改密码");
    }

    @OnClick({R.id.iv_title_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Only the back icon is handled here. The submit button also reaches this method but
        // matches no case, and the binder then calls the no-argument overload below.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Checks run in the order old, new, confirm, so only the first empty field is reported.
        // The two new-password values are sent side by side as newpwd and qrpwd.
        if (TextUtils.isEmpty(Utils.getText(edPasswordOld))) {
            toastMsg("请输入原密码");
        } else if (TextUtils.isEmpty(Utils.getText(edPassword))) {
            toastMsg("请输入新密码");
        } else if (TextUtils.isEmpty(Utils.getText(edPasswordAgain))) {
            toastMsg("请再次输入新密码");
        } else {
            // Paired with dismissLoading at the top of onGetting.
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("memberId", App.getInstance().getMember_id());
            params.addBodyParameter("oldpwd", Utils.getText(edPasswordOld));
            params.addBodyParameter("newpwd", Utils.getText(edPassword));
            params.addBodyParameter("qrpwd", Utils.getText(edPasswordAgain));
            // Request id 1 comes back as requstId. onGetting does not check it because this screen
            // sends only this one request.
            InternetInterface.request(Constants.URL_PASSWORD_CHANGE, params, 1, this);
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // The indicator is hidden on success and failure alike, and a failed request shows nothing
        // further.
        dismissLoading();
        if (isSuccess) {
            BasicInfo basicBean = JsonPraise.jsonToObj(result, BasicInfo.class);
            // The message is shown for any parsed reply. Only an exact SUCCESS return code
            // refreshes the token and closes, so on any other code the user stays on the screen to
            // retry.
            toastMsg(basicBean.getReturn_msg());
            //更新用户信息
            if (basicBean.getReturn_code().equals("SUCCESS")) {
                TokenUtils utils = new TokenUtils(this);
                utils.updateToken();
                finish();
            }
        }
    }
}
