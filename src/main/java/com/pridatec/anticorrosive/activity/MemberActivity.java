/*
 * Shows one member's profile, chosen by the "id" intent extra, and lets the signed-in user follow
 * that member or open a private chat with them. The id is read in initView, and every request
 * sends it. setOthers fires the profile fetch (request id 1) and, only when someone is signed in,
 * a follow-status check (id 3); a follow tap may add a third request (id 2). All replies arrive in
 * onGetting, which fills userInfo and isAtten. The click handler reads those two fields to decide
 * whether following or chatting is allowed.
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
import com.pridatec.anticorrosive.bean.UserInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.mclibrary.views.CircleImageView;

import io.rong.imkit.RongIM;

/**
 * 会员详情
 */
public class MemberActivity extends BaseActivity implements InternetCallBack{

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_worker_tx)
    CircleImageView ivWorkerTx;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_phone)
    TextView tvMemberPhone;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_member_identity)
    TextView tvMemberIdentity;
    @BindView(R.id.tv_member_email)
    TextView tvMemberEmail;
    @BindView(R.id.tv_member_zsname)
    TextView tvMemberZsname;
    @BindView(R.id.ll_worker_attention)
    LinearLayout llWorkerAttention;
    @BindView(R.id.ll_worker_chat)
    LinearLayout llWorkerChat;

    /**
     * Sent as memberId and atid, and compared with the signed-in member id to refuse following or
     * chatting with oneself.
     */
    private String id;
    /**
     * Stays null until the profile reply is parsed; the click handler treats null, or a record
     * without an id, as an invalid user.
     */
    UserInfo userInfo;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * Becomes true when the server reports an existing follow or a follow succeeds; nothing here
     * sets it back to false.
     */
    private Boolean isAtten=false;
    @Override
    public void initView() {
        // The layout must be set before the bound views can be used by the later setup steps.
        setContentView(R.layout.activity_member);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7,false);
        id=getIntent().getStringExtra("id");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("用户详情");

        // The two requests are independent: their replies can arrive in either order and are told
        // apart only by request id in onGetting.
        getData();
        getIsAtten();
    }

    /**
     * 是否关注
     */
    private void getIsAtten(){
        // With nobody signed in there is no follow state to check, so the follow button keeps its
        // layout default.
        if (!TextUtils.isEmpty(App.getInstance().getMember_id())) {
            RequestParams requestParams=new RequestParams();
            requestParams.addBodyParameter("userid",App.getInstance().getMember_id());
            requestParams.addBodyParameter("atid",id);
            InternetInterface.request(Constants.URL_VER_ATTENTION,requestParams,3,this);
        }
    }

    /**
     * 获取数据
     */
    private void getData(){
        // The indicator is hidden in onGetting whatever the outcome.
        showLoading();
        RequestParams requestParams=new RequestParams();
        requestParams.addBodyParameter("memberId",id);
        InternetInterface.request(Constants.URL_USERINFO_GET,requestParams,1,this);
    }



    @OnClick({R.id.iv_title_back, R.id.ll_worker_attention, R.id.ll_worker_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_worker_attention://关注
                // A follow needs a loaded profile with a non-null id. Following oneself is then
                // refused, and an already-followed member gets a message instead of another
                // request.
                if (userInfo!=null&&userInfo.getUserInfo()!=null&&userInfo.getUserInfo().getId()!=null) {
                    if(id.equals(App.getInstance().getMember_id())){
                        toastMsg("不能关注自己");
                        return;
                    }
                    if (!isAtten&&userInfo!=null){
                        addAttention();
                    }else{
                        toastMsg("该会员已在您关注列表");
                    }
                }else{
                    toastMsg("该用户已无效");
                }
                break;
            case R.id.ll_worker_chat://微聊
                if (userInfo!=null&&userInfo.getUserInfo()!=null&&userInfo.getUserInfo().getId()!=null) {
                    // Chat needs a signed-in user; without one the login screen opens and no chat
                    // starts.
                    if (TextUtils.isEmpty(App.getInstance().getMember_id())){
                        startActivity(new Intent(this, LoginActivity.class));
                    }else{
                        if(App.getInstance().getMember_id().equals(id)){
                            toastMsg("不能和自己发起会话");
                            return;
                        }
                        Uri uri;
                        // Avatar URI: empty uses the default image, a value containing "http" (http:
                        // or https:) is used as is, and anything else is a relative path, e.g.
                        // "/a.jpg" becomes IMG_IP + "/a.jpg".
                        if (TextUtils.isEmpty(userInfo.getUserInfo().getAvatar())){
                            uri= Uri.parse(Constants.IMG_DEFAULT);
                        }else if(userInfo.getUserInfo().getAvatar().contains("http")){
                            uri= Uri.parse(userInfo.getUserInfo().getAvatar());
                        }else{
                            uri= Uri.parse(Constants.IMG_IP+userInfo.getUserInfo().getAvatar());
                        }
                        // The chat library's user cache gets this member's id, shown name and
                        // avatar before the chat opens. The name is read from the text view that
                        // putDataToView filled.
                        RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(userInfo.getUserInfo().getId(), Utils.getText(tvMemberName), uri));
                        RongIM.getInstance().startPrivateChat(this, userInfo.getUserInfo().getId(), Utils.getText(tvMemberName));
                    }

                }else{
                    toastMsg("该用户已无效");
                }
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * 添加关注
     */
    private void addAttention(){
        // A visitor who is not signed in reaches here from a follow tap, because the self-follow
        // check cannot match. The visitor is sent to log in instead of a request being sent.
        if (TextUtils.isEmpty(App.getInstance().getMember_id())){
            startActivity(new Intent(this, LoginActivity.class));
        }else{
            showLoading();
            RequestParams requestParams=new RequestParams();
            requestParams.addBodyParameter("userid",App.getInstance().getMember_id());
            requestParams.addBodyParameter("atid",id);
            InternetInterface.request(Constants.URL_ATTENTION_ADD,requestParams,2,this);
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Runs for every reply, including failures and the status check, which never showed the
        // indicator.
        dismissLoading();
        // A failed request changes nothing else, so userInfo and isAtten keep their previous
        // values.
        if (isSuccess) {
            switch (requstId){
                case 1://个人信息
                    // A reply without a user record leaves userInfo non-null but empty, and the
                    // click handler then reports the user as invalid.
                    userInfo=JsonPraise.jsonToObj(result,UserInfo.class);
                    // A reply without a user record leaves the screen empty; taps then say the
                    // user is invalid.
                    if (userInfo.getUserInfo()!=null) putDataToView();
                    break;
                case 2://添加关注
                    BasicBean addention=JsonPraise.jsonToObj(result,BasicBean.class);
                    // The server's message is shown whether or not the follow succeeded.
                    toastMsg(addention.getMsg());
                    // Only sta 1 counts as success; the label and background then switch to the
                    // followed look.
                    if(addention.getSta()==1){
                        isAtten=true;
                        tvAttention.setText("已关注");
                        llWorkerAttention.setBackgroundResource(R.drawable.bg_circle_ccc);
                    }
                    break;
                case 3://是否关注
                    BasicBean sta=JsonPraise.jsonToObj(result,BasicBean.class);
                    // Gives the same look as a successful follow, so an already-followed member
                    // shows as followed when the screen opens.
                    if(sta.getSta()==1){
                        isAtten=true;
                        tvAttention.setText("已关注");
                        llWorkerAttention.setBackgroundResource(R.drawable.bg_circle_ccc);
                    }
                    break;
            }

        }
    }

    /**
     * 将信息填到界面上
     */
    private void putDataToView(){
        // The nickname is preferred; when it is empty, zsname is shown instead.
        if (TextUtils.isEmpty(userInfo.getUserInfo().getNickname())){
            tvMemberName.setText(userInfo.getUserInfo().getZsname());
        }else{
            tvMemberName.setText(userInfo.getUserInfo().getNickname());
        }
        // Mobile is tried first, then tel. If neither passes isMobileNO, the phone text keeps its
        // layout value.
        if(userInfo.getUserInfo().getMobile()!=null&& Utils.isMobileNO(userInfo.getUserInfo().getMobile())){
            tvMemberPhone.setText(userInfo.getUserInfo().getMobile());
        }else if(Utils.isMobileNO(userInfo.getUserInfo().getTel())){
            tvMemberPhone.setText(userInfo.getUserInfo().getTel());
        }

        // Each adminLevel code from "1" to "5" maps to an identity label; any other code leaves
        // the identity text unchanged.
        switch (userInfo.getUserInfo().getAdminLevel()){
            case "1":
                tvMemberIdentity.setText("供应商");
                break;
            case "5":
                tvMemberIdentity.setText("原材料供应商");
                break;
            case "3":
                tvMemberIdentity.setText("劳务人员");
                break;
            case "4":
                tvMemberIdentity.setText("普通会员");
                break;
            case "2":
                tvMemberIdentity.setText("采购商");
                break;
        }

        tvMemberEmail.setText(userInfo.getUserInfo().getEmail());
        tvMemberZsname.setText(userInfo.getUserInfo().getZsname());

        // The avatar is loaded only when non-empty, as IMG_IP followed by the stored path.
        if(!TextUtils.isEmpty(userInfo.getUserInfo().getAvatar())){
            App.setImage(Constants.IMG_IP+userInfo.getUserInfo().getAvatar(),ivWorkerTx);
        }
    }

}
