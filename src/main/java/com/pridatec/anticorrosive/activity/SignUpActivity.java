/*
 * Collects a contact name, phone and optional description for the labour posting given by the "id"
 * extra and posts them to the sign-up endpoint. A tap on the submit button runs SignUp, which
 * validates the input and then sends the form through InternetInterface with this activity as
 * callback. onGetting receives the reply and shows its message; on a SUCCESS code it closes both
 * the posting's detail screen and this one. The back button just finishes the activity.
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
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;

/**
 * 立即报名
 */

public class SignUpActivity extends BaseActivity implements InternetCallBack {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ed_sign_name)
    EditText edSignName;
    @BindView(R.id.ed_sign_phone)
    EditText edSignPhone;
    @BindView(R.id.ed_sign_desc)
    EditText edSignDesc;
    @BindView(R.id.tv_sign_now)
    TextView tvSignNow;

    /**
     * Labour posting id from the "id" extra, sent as "cid". It is null if the extra is missing.
     */
    private String id;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_sign_up);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("立即报名");
    }

    @OnClick({R.id.iv_title_back, R.id.tv_sign_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_sign_now:
                SignUp();
                break;
        }
    }

    /**
     * 立即报名
     */
    private void SignUp() {
        // Checks stop at the first failure, in this order: name empty, then phone empty, then
        // phone format. An empty phone therefore shows only the second toast and never reaches
        // isMobileNO. The description is not checked and may be sent empty.
        if (TextUtils.isEmpty(Utils.getText(edSignName))) {
            toastMsg("请输入联系人姓名");
        } else if (TextUtils.isEmpty(Utils.getText(edSignPhone))) {
            toastMsg("请输入联系人电话");
        } else if (!Utils.isMobileNO(Utils.getText(edSignPhone))) {
            toastMsg("请输入正确的手机格式");
        } else {
            // The loading indicator shown here is dismissed at the start of onGetting, whatever
            // the outcome.
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("memberId", App.getInstance().getMember_id());
            params.addBodyParameter("cid", id);
            params.addBodyParameter("name", Utils.getText(edSignName));
            params.addBodyParameter("tel", Utils.getText(edSignPhone));
            params.addBodyParameter("content", Utils.getText(edSignDesc));
            // Request id 1 is passed through to onGetting, which ignores it because this screen
            // sends only this one request.
            InternetInterface.request(Constants.URL_LABOUR_SIGN_UP, params, 1, this);
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        // A failed request only hides the loading indicator. For a parsed reply, the server
        // message is always shown, but the screens close only when return_code equals SUCCESS.
        if (isSuccess) {
            BasicInfo info = JsonPraise.jsonToObj(result, BasicInfo.class);
            toastMsg(info.getReturn_msg());
            if (info.getReturn_code().equals("SUCCESS")) {
                AppManager.getAppManager().finishActivity(LabourDetailActivity.class);
                finish();
            }
        }
    }

}
