/*
 * Lets the user send an online message. submit checks the title, phone and description, then posts
 * them with the member id as "id". onGetting reads the reply's "sta" field: it closes the screen
 * when that equals "1" and otherwise shows the reply's "msg". Only the back arrow and submit
 * button respond to clicks.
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
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;

import org.json.JSONException;

/**
 * 在线留言
 */

public class MessageOnlineActivity extends BaseActivity implements InternetCallBack {


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ed_message_title)
    EditText edMessageTitle;
    @BindView(R.id.ed_message_phone)
    EditText edMessagePhone;
    @BindView(R.id.ed_message_desc)
    EditText edMessageDesc;
    @BindView(R.id.tv_nessage_submit)
    TextView tvNessageSubmit;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_message_online);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("在线留言");
    }

    @OnClick({R.id.iv_title_back, R.id.tv_nessage_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nessage_submit:
                submit();
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    private void submit() {
        // Checks run in order and only the first failure is shown: empty title, empty phone, phone
        // format, then empty description.
        if (TextUtils.isEmpty(Utils.getText(edMessageTitle))) {
            toastMsg("请输入标题");
        } else if (TextUtils.isEmpty(Utils.getText(edMessagePhone))) {
            toastMsg("请输入手机号");
        } else if(!Utils.isMobileNO(Utils.getText(edMessagePhone))){
            toastMsg("请输入正确的手机格式");
        } else if (TextUtils.isEmpty(Utils.getText(edMessageDesc))) {
            toastMsg("请输入描述");
        }else{
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("id", App.getInstance().getMember_id());
            params.addBodyParameter("title", Utils.getText(edMessageTitle));
            params.addBodyParameter("phone", Utils.getText(edMessagePhone));
            params.addBodyParameter("content", Utils.getText(edMessageDesc));
            InternetInterface.request(Constants.URL_MESSAGE_ONLINE, params, 1, this);
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Loading is dismissed for every reply; a failed request shows nothing and leaves the form
        // filled.
        dismissLoading();
        if(isSuccess){
            try {
                // Any "sta" other than "1" keeps the screen open with the server's message; a
                // reply that cannot be parsed only prints the error.
                if(JsonPraise.optCode(result,"sta").equals("1")){
                    toastMsg("您的留言已提交成功");
                    finish();
                }else{
                    toastMsg(JsonPraise.optCode(result,"msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
