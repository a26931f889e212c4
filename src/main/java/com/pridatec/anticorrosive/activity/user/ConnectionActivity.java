/*
 * Shows a pull-to-refresh list of the people the member follows, optionally filtered by a phone
 * number typed into the search box, and lets adapter rows cancel a follow. initView creates the
 * adapter before setListener attaches it to the list, and setOthers sets the title and starts the
 * first load. Every fetch goes through getData with request id 1, and a cancel is sent with id 2.
 * onGetting picks the parser by that id, and a successful cancel triggers the same reload path as
 * a pull-down.
 */
package com.pridatec.anticorrosive.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.adapter.ConcernAdapter;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.AttentionListInfo;
import com.pridatec.anticorrosive.bean.BasicBean;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshBase;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

public class ConnectionActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, InternetCallBack, ConcernAdapter.AttentionCallBack {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ed_input_phone)
    EditText edInputPhone;
    @BindView(R.id.tv_concern_search)
    TextView tvConcernSearch;
    @BindView(R.id.prlv_worker)
    PullToRefreshListView prlvWorker;
    /**
     * Starts with a null list and gets its rows through setListForAdapter whenever a list response
     * succeeds.
     */
    ConcernAdapter adapter;
    AttentionListInfo listInfo;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_connection);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        // The activity is passed twice, once as the context and once as the AttentionCallBack
        // whose cancel the rows call.
        adapter = new ConcernAdapter(null, this, this);
    }

    @Override
    public void setListener() {
        prlvWorker.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        prlvWorker.setOnRefreshListener(this);
        prlvWorker.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("我的关注");
        // The first load reuses the pull-down handler, so the initial fetch and each manual
        // refresh send the same request.
        onPullDownToRefresh(prlvWorker);
    }

    @OnClick({R.id.tv_concern_search, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_concern_search:
                // A search with an empty phone field only shows a prompt and sends nothing,
                // although a pull-down still sends the empty phone.
                if (TextUtils.isEmpty(Utils.getText(edInputPhone))) {
                    toastMsg("请输入手机号");
                    return;
                }
                onPullDownToRefresh(prlvWorker);
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        getData();
    }

    /**
     * Posts the member id and the current phone text, so every refresh applies whatever filter is
     * in the box at that moment.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", App.getInstance().getMember_id());
        params.addBodyParameter("phone", Utils.getText(edInputPhone));
        InternetInterface.request(Constants.URL_ATTENTION_LIST, params, 1, this);
    }

    /**
     * Left empty because the list is set to pull from the start only, and the list request has no
     * paging parameters.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // The refresh indicator and the loading dialog are cleared first, for every response
        // including the cancel that opened the dialog.
        prlvWorker.onRefreshComplete();
        dismissLoading();
        // isSuccess is not consulted here; a failed request gives a result that parses to null and
        // is skipped by the null checks.
        switch (requstId) {
            case 1:
                listInfo = JsonPraise.jsonToObj(result, AttentionListInfo.class);
                // Only sta == 1 replaces the rows, and any other value keeps the previous list on
                // screen.
                if (listInfo != null && listInfo.getSta() == 1) {
                    adapter.setListForAdapter(listInfo.getData());
                    if (listInfo.getData().size() == 0){
                        // The empty-result message depends on the filter: an empty phone field
                        // means the member follows nobody, while a filled one means no user
                        // matched.
                        if (TextUtils.isEmpty(Utils.getText(edInputPhone))){
                            toastMsg("您还没有关注任何人");
                        }else{
                            toastMsg("暂未查找到符合的用户");
                        }
                    }
                }
                break;
            case 2:
                BasicBean cancelBean = JsonPraise.jsonToObj(result, BasicBean.class);
                // A failed request parses to null and changes nothing.
                if (cancelBean != null && cancelBean.getSta() == 1) {
                    onPullDownToRefresh(prlvWorker);
                }else if (cancelBean != null){
                    toastMsg(cancelBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void cancel(String atid) {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid", App.getInstance().getMember_id());
        params.addBodyParameter("atid", atid);
        InternetInterface.request(Constants.URL_ATTENTION_CANCEL, params, 2, this);
    }
}
