/*
 * Shows one worker's profile, chosen by the "id" extra, and lets a logged-in member follow that
 * worker or open a private chat with them. setOthers sends the detail request and, only when a
 * member is logged in, a check of whether that member already follows the worker; a tap on the
 * follow row may send a third request. All replies come back through onGetting and are told apart
 * by the request number sent with them: 1 for details, 2 for adding a follow, 3 for the follow
 * check. The replies fill info and isAtten, which the click handler then reads.
 */
package com.pridatec.anticorrosive.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicBean;
import com.pridatec.anticorrosive.bean.WorkDetaisInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class WorkerDetailActivity extends BaseActivity implements InternetCallBack {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_worker_tx)
    CircleImageView ivWorkerTx;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_worker_name)
    TextView tvWorkerName;
    @BindView(R.id.tv_worker_year)
    TextView tvWorkerYear;
    @BindView(R.id.tv_worker_bao)
    TextView tvWorkerBao;
    @BindView(R.id.tv_worker_phone)
    TextView tvWorkerPhone;
    @BindView(R.id.tv_worker_area)
    TextView tvWorkerArea;
    @BindView(R.id.tv_worker_skill)
    TextView tvWorkerSkill;
    @BindView(R.id.tv_worker_desc)
    TextView tvWorkerDesc;
    @BindView(R.id.ll_worker_attention)
    LinearLayout llWorkerAttention;
    @BindView(R.id.ll_worker_chat)
    LinearLayout llWorkerChat;
    /**
     * Set from the reply to request 1, even when that reply reports failure.
     */
    private WorkDetaisInfo info;
    /**
     * The worker id from the intent; sent as "id" for the details and as "atid" for both follow
     * requests, and compared with the member id to block following oneself.
     */
    private String id;
    /**
     * Set to true once either follow reply reports sta == 1 and never set back to false here;
     * while true, a follow tap only shows a message.
     */
    private Boolean isAtten = false;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.layout_worker_detail);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        // Read here because setOthers sends it with its requests; a missing extra gives null.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("工人详情");
        // Only the detail request shows the loading indicator; getIsAtten sends nothing when no
        // member is logged in.
        getData();
        getIsAtten();
    }

    private void getIsAtten() {
        // A guest cannot follow anyone, so no check is sent and the follow row keeps its layout
        // look.
        if (!TextUtils.isEmpty(App.getInstance().getMember_id())) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("userid", App.getInstance().getMember_id());
            params.addBodyParameter("atid", id);
            // Request number 3 routes the reply to the follow-check case of onGetting.
            InternetInterface.request(Constants.URL_VER_ATTENTION, params, 3, this);
        }
    }

    private void getData() {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        // Request number 1 routes the reply to the detail case of onGetting, which fills the
        // views.
        InternetInterface.request(Constants.URL_WORKER_DETAILS, params, 1, this);
    }

    @OnClick({R.id.iv_title_back, R.id.ll_worker_attention, R.id.ll_worker_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_worker_attention:
                // A guest is sent to the login screen; the follow is not sent after logging in.
                if (TextUtils.isEmpty(App.getInstance().getMember_id())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (App.getInstance().getMember_id().equals(id)) {
                    toastMsg("不能关注自己");
                } else {
                    // An unfollowed worker gets an add request; otherwise the member is told the
                    // worker is already in their follow list.
                    if (!isAtten)
                        addAttention();
                    else
                        toastMsg("该会员已在您关注列表");

                }
                break;
            case R.id.ll_worker_chat:
                if (TextUtils.isEmpty(App.getInstance().getMember_id())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (info == null) {
                    // The worker's details have not come (yet): there is no name to chat with.
                } else if (App.getInstance().getMember_id().equals(info.getResult().getId())) {
                    toastMsg("不能和自己发起会话");
                } else {
                    Uri imgUri;
                    // An empty avatar uses the default image. A value containing "http" (http: or
                    // https:) is used as is. Anything else is treated as a path, e.g. "a.jpg"
                    // becomes IMG_IP + "a.jpg".
                    if (TextUtils.isEmpty(info.getResult().getAvatar())) {
                        imgUri = Uri.parse(Constants.IMG_DEFAULT);
                    } else {
                        if (info.getResult().getAvatar().contains("http"))
                            imgUri = Uri.parse(info.getResult().getAvatar());
                        else
                            imgUri = Uri.parse(Constants.IMG_IP + info.getResult().getAvatar());
                    }
                    // Puts the worker's id, name and avatar into RongIM's user-info cache, then
                    // opens the private chat with the same id and the name as title.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(info.getResult().getId(), info.getResult().getZsname(), imgUri));
                    RongIM.getInstance().startPrivateChat(WorkerDetailActivity.this, info.getResult().getId(), info.getResult().getZsname());
                }
                break;
        }
    }

    private void addAttention() {
        // The login check repeats the click handler's, so a call from elsewhere is covered too.
        if (TextUtils.isEmpty(App.getInstance().getMember_id())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("userid", App.getInstance().getMember_id());
            params.addBodyParameter("atid", id);
            // Request number 2 routes the reply to the add-follow case of onGetting.
            InternetInterface.request(Constants.URL_ATTENTION_ADD, params, 2, this);
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Runs for every reply, success or not, so the loading indicator does not stay on after a
        // failure.
        dismissLoading();
        // A failed request only hides the indicator; info and isAtten stay as they were.
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    info = JsonPraise.jsonToObj(result, WorkDetaisInfo.class);
                    // info is kept even when return_code is not SUCCESS; the screen then closes
                    // instead of showing empty fields.
                    if (info.getReturn_code().equals("SUCCESS")) {
                        putDataToView();
                    } else {
                        finish();
                    }
                    break;
                case 2:
                    BasicBean addention = JsonPraise.jsonToObj(result, BasicBean.class);
                    // The server's msg is shown whatever sta is; only sta == 1 switches the row to
                    // the followed state.
                    toastMsg(addention.getMsg());
                    if (addention.getSta() == 1) {
                        isAtten = true;
                        tvAttention.setText("已关注");
                        llWorkerAttention.setBackgroundResource(R.drawable.bg_circle_ccc);
                    }
                    break;
                case 3:
                    BasicBean sta = JsonPraise.jsonToObj(result, BasicBean.class);
                    // The check shows no message; it only switches the row to the followed state,
                    // as the add reply does, when sta is 1.
                    if (sta.getSta() == 1) {
                        isAtten = true;
                        tvAttention.setText("已关注");
                        llWorkerAttention.setBackgroundResource(R.drawable.bg_circle_ccc);

                    }
                    break;
            }
        }
    }

    private void putDataToView() {
        tvWorkerName.setText(info.getResult().getZsname());
        // The part_id value is shown with the year suffix, e.g. a value of 5 shows as "5年".
        tvWorkerYear.setText(info.getResult().getPart_id() + "年");
        tvWorkerBao.setText(info.getResult().getSex());
        tvWorkerPhone.setText(info.getResult().getMobile());
        tvWorkerArea.setText(info.getResult().getDizhi());
        tvWorkerSkill.setText(info.getResult().getPro_classid());
        tvWorkerDesc.setText(info.getResult().getContent());
        // With an empty avatar the view keeps its layout image; otherwise IMG_IP is put before the
        // stored value.
        if (!TextUtils.isEmpty(info.getResult().getAvatar()))
            App.setImage(Constants.IMG_IP + info.getResult().getAvatar(), ivWorkerTx);
    }
}
