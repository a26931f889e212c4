/*
 * Lists the workers that match the "keyword" extra, a page at a time, in a pull-to-refresh list.
 * Pulling down reloads from page 1 and pulling up asks for the next page. Each reply in onGetting
 * either replaces the stored list or adds to it, then hands the whole list to the adapter. The
 * page counter links the requests to their replies, and pulling up is turned off once a reply's
 * page equals its page count.
 */
package com.pridatec.anticorrosive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.adapter.WorkerSearchAdapter;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.WorkerListInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshBase;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

public class WorkerSearchActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, InternetCallBack {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.prlv_worker)
    PullToRefreshListView prlvWorker;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    private String keyword;
    /**
     * This is the last requested page, with 0 meaning none yet. getWorkerList increments it before
     * sending, so the first request asks for p=1; a failed request takes it back.
     */
    private int page = 0;
    /**
     * Holds the merged results of every page loaded; a page-1 reply replaces it and later pages
     * are added to its result list.
     */
    WorkerListInfo workerInfo;
    WorkerSearchAdapter adapter;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.fragment_worker);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        keyword = getIntent().getStringExtra("keyword");
        // The adapter starts with no list; the first reply supplies one.
        adapter= new WorkerSearchAdapter(null, this);
    }
    @Override
    public void setListener() {
        // Hides the rg_worker view of this layout.
        findView(R.id.rg_worker).setVisibility(View.GONE);
        // BOTH is the starting mode; onGetting narrows it to pull-down only on the last page.
        prlvWorker.setMode(PullToRefreshBase.Mode.BOTH);
        prlvWorker.setOnRefreshListener(this);
        prlvWorker.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        tvTitleName.setText(keyword);
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        // The first load goes through the pull-down path, so page is reset and the list is
        // replaced.
        onPullDownToRefresh(prlvWorker);
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset so getWorkerList's increment asks for p=1 and onGetting replaces the list instead
        // of adding to it.
        page = 0;
        getWorkerList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Asks for the page after the last one requested.
        getWorkerList();
    }

    private void getWorkerList() {
        page++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("p", page + "");
        params.addBodyParameter("keys", keyword);
        // The keyword is sent as "keys"; request number 1 is the only case onGetting handles.
        InternetInterface.request(Constants.URL_WORKER_GET, params, 1, this);
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Ends the pull animation whether the request worked or not.
        prlvWorker.onRefreshComplete();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    WorkerListInfo workerPage = JsonPraise.jsonToObj(result, WorkerListInfo.class);
                    // page is the page just requested, since only one counter is kept; e.g. after
                    // the first load and two pull-ups, page is 3 and the reply is added to the
                    // list.
                    if (page == 1) {
                        workerInfo = workerPage;
                    } else {
                        workerInfo.getResult().addAll(workerPage.getResult());
                    }
                    // When page equals pagecount, e.g. page 3 of 3, pulling up is switched off; a
                    // later reply that is not the last page turns it back on.
                    if (workerPage.getPage() == workerPage.getPagecount()) {
                        prlvWorker.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        prlvWorker.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    adapter.setListForAdapter(workerInfo.getResult());
                    // When the merged list is null or empty, the member is told the search found
                    // nothing.
                    if(workerInfo.getResult()==null||workerInfo.getResult().size()==0){
                        toastMsg("搜索结果为空");
                    }
                    break;
            }
        } else {
            // The page that failed is asked for again by the next pull.
            page--;
        }
    }
}
