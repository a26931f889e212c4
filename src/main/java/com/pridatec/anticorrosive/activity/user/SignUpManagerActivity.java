/*
 * Shows the signed-in member's sign-up list in a pull-to-refresh list and lets them delete
 * entries. initView sets the layout and an empty adapter, setListener attaches the refresh
 * listener and that adapter, so initView must come first, and setOthers sets the title and starts
 * the first load. Both network requests answer through onGetting, told apart by request id 1 for
 * the list and 2 for a delete. A delete the server accepts reloads the whole list through the same
 * pull-down path.
 */
package com.pridatec.anticorrosive.activity.user;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.adapter.SignupAdapter;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.anticorrosive.bean.SignMineInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.dialog.PromptDialog;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshBase;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

/**
 * @Class SignUpManagerActivity
 * @Description: 报名管理
 */

public class SignUpManagerActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>
        , InternetCallBack, SignupAdapter.SignUpCallBack {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.prlv_generic)
    PullToRefreshListView prlv_generic;

    SignupAdapter adapter;
    SignMineInfo signMineInfo;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.layout_xlistview_title);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        // Starts with a null list; rows appear only after request 1 succeeds and setListForAdapter
        // fills it. Passing this twice gives the adapter both its context and the SignUpCallBack
        // that routes deletes to deleSign.
        adapter = new SignupAdapter(null, this, this);
    }

    @Override
    public void setListener() {
        prlv_generic.setOnRefreshListener(this);
        // Only pull-from-start is enabled, so onPullUpToRefresh stays empty and every load
        // replaces the list whole instead of paging.
        prlv_generic.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        prlv_generic.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        tvTitleName.setText("我的报名");
        ivTitleBack.setImageResource(R.mipmap.fh_jt);

        // Calls the refresh handler directly so the first load happens without a user pull.
        onPullDownToRefresh(prlv_generic);
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("memberId", App.getInstance().getMember_id());
        // Request id 1 tells onGetting to parse the answer as SignMineInfo; memberId comes from
        // the app-wide instance.
        InternetInterface.request(Constants.URL_SIGNUP_LIST_GET, params, 1, this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Runs before the success check so the refresh spinner and the loading dialog from
        // deleSign close even when a request fails.
        prlv_generic.onRefreshComplete();
        dismissLoading();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    // The parsed data list goes to the adapter as is; each successful load
                    // replaces what the rows showed.
                    signMineInfo = JsonPraise.jsonToObj(result, SignMineInfo.class);
                    adapter.setListForAdapter(signMineInfo.getData());
                    break;
                case 2:
                    BasicInfo deleInfo = JsonPraise.jsonToObj(result, BasicInfo.class);
                    // On SUCCESS the list is fetched again instead of the row being removed
                    // locally; any other code leaves the rows as they are and shows the server's
                    // message.
                    if (deleInfo.getReturn_code().equals("SUCCESS")) onPullDownToRefresh(prlv_generic);
                    else toastMsg(deleInfo.getReturn_msg());
                    break;
            }
        }
    }

    @Override
    public void deleSign(final String id) {
        // The delete request is sent only from the dialog's sure callback, with request id 2, and
        // the loading shown there is dismissed in onGetting.
        PromptDialog dialog = new PromptDialog(this, "确定删除该条报名信息？", new PromptDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                showLoading();
                RequestParams params = new RequestParams();
                params.addBodyParameter("memberId", App.getInstance().getMember_id());
                params.addBodyParameter("id", id);
                InternetInterface.request(Constants.URL_SIGN_DELE, params, 2, SignUpManagerActivity.this);
            }
        });
        dialog.show();
    }
}
