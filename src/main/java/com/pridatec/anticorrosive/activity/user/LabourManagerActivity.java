/*
 * Lists the member's own labour posts in a pull-to-refresh list, opens RequireReleaseActivity to
 * publish a new one, and deletes a post after the user confirms. The list is fetched again on
 * every onResume, so it also refreshes when the user comes back from the publish page. Requests
 * use id 1 for the list and id 2 for a delete. Both are answered in onGetting, and a successful
 * delete reloads the list.
 */
package com.pridatec.anticorrosive.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.adapter.LabourManagerAdapter;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.anticorrosive.bean.LabourMineInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.dialog.PromptDialog;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshBase;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

public class LabourManagerActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, InternetCallBack, LabourManagerAdapter.LabourCallBack {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_next)
    TextView tvTitleNext;
    @BindView(R.id.prlv_generic)
    PullToRefreshListView prlvGeneric;
    LabourManagerAdapter adapter;
    LabourMineInfo labourMineInfo;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.layout_xlistview_title);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        // Starts with a null list, and the activity is passed as the LabourCallBack whose delete
        // the rows call.
        adapter = new LabourManagerAdapter(null, this, this);
    }

    @Override
    public void setListener() {
        prlvGeneric.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        prlvGeneric.setOnRefreshListener(this);
        prlvGeneric.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("我的劳务信息");
        tvTitleNext.setText("发布");
        tvTitleNext.setVisibility(View.VISIBLE);
    }

    /**
     * This runs on the first display after creation too, so it is the only place the initial load
     * starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onPullDownToRefresh(prlvGeneric);
    }

    /**
     * Sends only the member id, so each call fetches that member's whole list with request id 1.
     */
    private void getData() {
        RequestParams parms = new RequestParams();
        parms.addBodyParameter("memberId", App.getInstance().getMember_id());
        InternetInterface.request(Constants.URL_LABOUR_LISTS_GET, parms, 1, this);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_next:
                startActivity(new Intent(LabourManagerActivity.this, RequireReleaseActivity.class));
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        getData();
    }

    /**
     * Left empty because the list pulls from the start only and the request has no paging.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // The loading dialog and the refresh indicator are cleared for every response, but only
        // successful responses are parsed.
        dismissLoading();
        prlvGeneric.onRefreshComplete();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    labourMineInfo = JsonPraise.jsonToObj(result, LabourMineInfo.class);
                    adapter.setListForAdapter(labourMineInfo.getData());
                    break;
                case 2:
                    BasicInfo deleInfo = JsonPraise.jsonToObj(result, BasicInfo.class);
                    // Success is decided by the return_code string "SUCCESS"; any other code shows
                    // the server's return_msg and leaves the list as it is.
                    if (deleInfo.getReturn_code().equals("SUCCESS")){
                        onPullDownToRefresh(prlvGeneric);
                    }else{
                        toastMsg(deleInfo.getReturn_msg());
                    }
                    break;
            }
        }
    }

    @Override
    public void delete(final String id) {
        PromptDialog dialog = new PromptDialog(this, "确定删除该条劳务信息？", new PromptDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                showLoading();
                RequestParams params = new RequestParams();
                params.addBodyParameter("memberId", App.getInstance().getMember_id());
                params.addBodyParameter("id", id);
                // The outer instance is named explicitly because a plain this here would be the
                // dialog listener, not the InternetCallBack.
                InternetInterface.request(Constants.URL_LABOUR_DELE, params, 2, LabourManagerActivity.this);
            }
        });
        dialog.show();
    }
}
