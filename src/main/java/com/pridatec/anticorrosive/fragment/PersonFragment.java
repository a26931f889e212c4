/*
 * Shows the signed-in member's profile and a grid of entries that open other screens. setOthers
 * first sets the title bar, then fills the profile from the user info cached in App, or requests
 * it over the network and fills it in onGetting. putDataToView chooses the type label and the
 * visible rows from the member's admin level, and setImage loads the avatar. onViewClicked starts
 * the screen for the tapped entry, but refuses with a toast until userInfo is loaded.
 */
package com.pridatec.anticorrosive.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jrmf360.rylib.JrmfClient;
import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.activity.GroupNewActivity;
import com.pridatec.anticorrosive.activity.user.ConnectionActivity;
import com.pridatec.anticorrosive.activity.user.LabourManagerActivity;
import com.pridatec.anticorrosive.activity.user.LabourPerfectActivity;
import com.pridatec.anticorrosive.activity.user.MerchantPerfectActivity;
import com.pridatec.anticorrosive.activity.user.RequireReleaseActivity;
import com.pridatec.anticorrosive.activity.user.SettingActivity;
import com.pridatec.anticorrosive.activity.user.SignUpManagerActivity;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseFragment;
import com.pridatec.anticorrosive.bean.UserInfo;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.views.CircleImageView;

/**
 * 我的
 */

public class PersonFragment extends BaseFragment implements InternetCallBack {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_next)
    TextView tvTitleNext;

    /**
     * Single shared fragment, created on the first getInstance call.
     */
    private static PersonFragment instants;

    public static PersonFragment getInstance() {
        if (instants == null) {
            instants = new PersonFragment();
        }
        return instants;
    }

    public static void clear() {
        // After clear, the next getInstance call builds a fresh fragment instead of reusing the
        // old one.
        instants = null;
    }

    @Override
    public void initView() {
        // layoutView is kept because putDataToView looks up the ll_company row inside it.
        layoutView = View.inflate(getActivity(), R.layout.fragment_person, null);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        tvTitleName.setText("我的");
        tvTitleNext.setText("设置");
        tvTitleNext.setVisibility(View.VISIBLE);

        // A profile already cached in App skips the network request and is shown at once.
        if (App.getInstance().getUserInfo() == null) {
            getData();
        } else {
            userInfo = App.getInstance().getUserInfo();
            putDataToView();
        }
    }

    /**
     * Shows a spinner, then posts memberId to the user info URL with request id 1, which is the
     * only id onGetting handles.
     */
    public void getData() {
        showLoading();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("memberId", App.getInstance().getMember_id());
        InternetInterface.request(Constants.URL_USERINFO_GET, requestParams, 1, this);
    }

    @BindView(R.id.tv_person_nick)
    TextView tvPersonNick;
    @BindView(R.id.tv_person_type)
    TextView tvPersonType;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_person_company)
    TextView tvPersonCompany;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R.id.tv_tab_4)
    TextView tvTab4;
    @BindView(R.id.tv_tab_5)
    TextView tvTab5;
    @BindView(R.id.tv_tab_6)
    TextView tvTab6;
    @BindView(R.id.tv_tab_7)
    TextView tvTab7;
    @BindView(R.id.iv_person_tx)
    CircleImageView ivPersonTx;

    /**
     * Stays null until the cache or a successful request fills it; onViewClicked tests it before
     * doing anything.
     */
    UserInfo userInfo;
    @BindView(R.id.tv_labour_release)
    TextView tvLabourRelease;

    @OnClick({R.id.iv_person_tx, R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4, R.id.tv_tab_5, R.id.tv_tab_6, R.id.tv_tab_7, R.id.tv_labour_release, R.id.tv_title_next})
    public void onViewClicked(View view) {
        // This covers a failed or still pending request, when nothing has been loaded.
        if (userInfo == null) {
            toastMsg("网络连接错误，请关闭应用后重试");
            return;
        }

        switch (view.getId()) {
            case R.id.tv_tab_1:
                startActivity(new Intent(getActivity(), LabourManagerActivity.class));
                break;
            case R.id.tv_tab_2:
                startActivity(new Intent(getActivity(), SignUpManagerActivity.class));
                break;
            case R.id.tv_tab_3:
                // Level "3" opens LabourPerfectActivity; any other level, for example "2", opens
                // MerchantPerfectActivity with the level passed as the "type" extra.
                if (userInfo.getUserInfo().getAdminLevel().equals("3")) {
                    startActivity(new Intent(getActivity(), LabourPerfectActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MerchantPerfectActivity.class).putExtra("type", userInfo.getUserInfo().getAdminLevel()));
                }
                break;
            case R.id.tv_tab_4:
                JrmfClient.intentWallet(getActivity());
                break;
            case R.id.tv_tab_5:
                startActivity(new Intent(getActivity(), GroupNewActivity.class));
                break;
            case R.id.tv_tab_6:
                startActivity(new Intent(getActivity(), ConnectionActivity.class));
                break;
            case R.id.tv_tab_7:
                // Tab 7 and the title bar's "设置" (settings) button open the same SettingActivity.
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_labour_release:
                startActivity(new Intent(getActivity(), RequireReleaseActivity.class));
                break;
            case R.id.tv_title_next:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // The spinner is hidden before the success check so a failed request does not leave it
        // showing; userInfo then stays null.
        dismissLoading();
        if (!isSuccess) {
            return;
        }
        switch (requstId) {
            case 1:
                userInfo = JsonPraise.jsonToObj(result, UserInfo.class);
                // The profile is stored in App before putDataToView runs, because setImage reads
                // the avatar from App rather than from the field.
                App.getInstance().setUserInfo(userInfo);
                putDataToView();
                break;
        }
    }

    /**
     * Phone, company row, company text, hidden tab 2 and the avatar are set for every level, then
     * the switch overrides them. Level "3" hides the company row and shows tab 2, and level "4"
     * hides only the company row. A level not in the switch leaves the type and nickname text
     * unchanged.
     */
    private void putDataToView() {
        tvPersonPhone.setText(userInfo.getUserInfo().getMobile());
        findView(R.id.ll_company, layoutView).setVisibility(View.VISIBLE);
        tvPersonCompany.setText(userInfo.getUserInfo().getNickname());
        tvTab2.setVisibility(View.GONE);
        setImage();

        switch (userInfo.getUserInfo().getAdminLevel()) {

            case "1":
                tvPersonType.setText("供应商");
                tvPersonNick.setText(userInfo.getUserInfo().getNickname());
                break;
            case "5":
                tvPersonType.setText("原材料供应商");
                tvPersonNick.setText(userInfo.getUserInfo().getNickname());
                break;
            case "3":
                tvPersonType.setText("劳务人员");
                tvPersonNick.setText(userInfo.getUserInfo().getNickname());
                findView(R.id.ll_company, layoutView).setVisibility(View.GONE);
                tvTab2.setVisibility(View.VISIBLE);
                break;
            case "4":
                tvPersonType.setText("普通会员");
                tvPersonNick.setText(userInfo.getUserInfo().getNickname());
                findView(R.id.ll_company, layoutView).setVisibility(View.GONE);
                break;
            case "2":
                tvPersonType.setText("采购商");
                tvPersonNick.setText(userInfo.getUserInfo().getNickname());
                break;
        }
    }

    public void setImage(){
        // TextUtils.isEmpty is true for null or "", and either case loads Constants.IMG_DEFAULT;
        // otherwise the avatar path is appended to Constants.IMG_IP.
        if (!TextUtils.isEmpty(App.getInstance().getUserInfo().getUserInfo().getAvatar())) {
            App.setImage(Constants.IMG_IP + App.getInstance().getUserInfo().getUserInfo().getAvatar(), ivPersonTx);
        }else{
            App.setImage(Constants.IMG_DEFAULT, ivPersonTx);
        }
    }
}
