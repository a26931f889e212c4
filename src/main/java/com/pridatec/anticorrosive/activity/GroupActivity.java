/*
 * Shows a screen of circles fetched from the server, filtered by a type the user picks in a
 * sliding side pane, with pull-down refresh. getData posts the current type and, when logged in,
 * the user id. Replies come to onGetting tagged 1 (list), 2 (join) or 3 (leave). The adapter calls
 * join and logout, which remember the chosen circle in bean so that the reply can update that row
 * in place without refetching the list. initView must run before setListener, because it creates
 * the adapter that setListener attaches to the list.
 */
package com.pridatec.anticorrosive.activity;

import android.content.Intent;
import android.support.v4.widget.SlidingPaneLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.adapter.GroupAdapter;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicBean;
import com.pridatec.anticorrosive.bean.GroupInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshBase;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 圈子界面
 */
public class GroupActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, InternetCallBack, GroupAdapter.GroupCallBack {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_next)
    ImageView ivTitleNext;
    @BindView(R.id.drawlayout)
    SlidingPaneLayout slidingPaneLayout;
    @BindView(R.id.iv_hot_jt)
    ImageView ivHotJt;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.iv_area_jt)
    ImageView ivAreaJt;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.iv_xq_jt)
    ImageView ivXqJt;
    @BindView(R.id.rl_xq)
    RelativeLayout rlXq;
    @BindView(R.id.prlv_group)
    PullToRefreshListView prlvGroup;//数据列表
    GroupAdapter adapter;
    /**
     * Every getData call sends this value, so onViewClicked updates it before it refetches.
     */
    String type = "1";//筛选类型，取值 1、2、3，对应侧栏的三个选项

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * The adapter starts with a null list and is filled only when a type-1 reply arrives.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_group);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        adapter = new GroupAdapter(null, this, this);
    }

    @Override
    public void setListener() {
        prlvGroup.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//只允许下拉刷新
        prlvGroup.setOnRefreshListener(this);
        prlvGroup.setAdapter(adapter);
    }

    /**
     * Fetches the first page for the initial type "1".
     */
    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("圈子");
        ivTitleNext.setImageResource(R.mipmap.feil_ico);
        ivTitleNext.setVisibility(View.VISIBLE);
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(App.getInstance().getMember_id())) {
            params.addBodyParameter("userid", App.getInstance().getMember_id());
        }
        params.addBodyParameter("type", type);
        InternetInterface.request(Constants.URL_GROUP_GET, params, 1, this);
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_next, R.id.rl_hot, R.id.rl_area, R.id.rl_xq})
    public void onViewClicked(View view) {
        // Each side-pane row closes the pane, shows only its own marker and refetches only if the
        // type changes. For example, tapping rl_area while type is "2" only closes the pane. The
        // title's next icon toggles the pane.
        switch (view.getId()) {
            case R.id.rl_hot:
                slidingPaneLayout.closePane();
                ivHotJt.setVisibility(View.VISIBLE);
                ivAreaJt.setVisibility(View.GONE);
                ivXqJt.setVisibility(View.GONE);
                if (!type.equals("1")) {
                    type = "1";
                    getData();
                }
                break;
            case R.id.rl_area:
                slidingPaneLayout.closePane();
                ivHotJt.setVisibility(View.GONE);
                ivAreaJt.setVisibility(View.VISIBLE);
                ivXqJt.setVisibility(View.GONE);
                if (!type.equals("2")) {
                    type = "2";
                    getData();
                }
                break;
            case R.id.rl_xq:
                slidingPaneLayout.closePane();
                ivHotJt.setVisibility(View.GONE);
                ivAreaJt.setVisibility(View.GONE);
                ivXqJt.setVisibility(View.VISIBLE);
                if (!type.equals("3")) {
                    type = "3";
                    getData();
                }
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_next:
                if (slidingPaneLayout.isOpen()) slidingPaneLayout.closePane();
                else slidingPaneLayout.openPane();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        getData();
    }

    /**
     * Left empty because setListener enables only pull from the start.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }


    /**
     * 请求加入
     *
     * @param dataBean
     */
    @Override
    public void join(GroupInfo.DataBean dataBean) {
        // Without a member id, this opens the login screen and sends no request, so bean is left
        // as it was.
        if (TextUtils.isEmpty(App.getInstance().getMember_id())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // bean is set before the request is sent, so the case-2 reply knows which row to
            // update.
            showLoading();
            this.bean = dataBean;
            RequestParams params = new RequestParams();
            params.addBodyParameter("userid", App.getInstance().getMember_id());
            params.addBodyParameter("groupid", dataBean.getGroupid());
            params.addBodyParameter("id", dataBean.getId());
            InternetInterface.request(Constants.URL_GROUP_JOIN, params, 2, this);
        }
    }

    /**
     * 当前正在加入或退出的圈子
     */
    GroupInfo.DataBean bean;

    /**
     * 退出
     *
     * @param dataBean
     */
    @Override
    public void logout(GroupInfo.DataBean dataBean) {
        // A guest is sent to log in, as in join, and no leave request is made.
        if (TextUtils.isEmpty(App.getInstance().getMember_id())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            showLoading();
            this.bean = dataBean;
            RequestParams params = new RequestParams();
            params.addBodyParameter("userid", App.getInstance().getMember_id());
            params.addBodyParameter("groupid", dataBean.getGroupid());
            params.addBodyParameter("id", dataBean.getId());
            // Request id 3 selects the leave branch; the circle is sent as join sends it.
            InternetInterface.request(Constants.URL_GROUP_LOGOUT, params, 3, this);
        }
    }

    /**
     * dismissLoading runs for every reply, including the list fetch, which never called
     * showLoading.
     */
    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        // The refresh indicator stops whether or not the list came; failed requests change nothing
        // else.
        prlvGroup.onRefreshComplete();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    // The parsed list replaces the adapter's contents for the type that was
                    // current when the request was sent.
                    GroupInfo groupInfo = JsonPraise.jsonToObj(result, GroupInfo.class);
                    adapter.setListForAdapter(groupInfo.getData());
                    break;
                case 2:
                    BasicBean joinBean = JsonPraise.jsonToObj(result, BasicBean.class);
                    // A sta of 1 means success. The row is then patched locally: status 2 marks
                    // the circle as joined and the member count rises, for example from 5 to 6. On
                    // any other sta, the server message is toasted.
                    if (joinBean.getSta() == 1) {
                        bean.setStatus(2);
                        bean.setYijiarurenshu(bean.getYijiarurenshu() + 1);
                        adapter.notifyDataSetChanged();
                    } else toastMsg(joinBean.getMsg());
                    break;
                case 3:
                    BasicBean logoutBean = JsonPraise.jsonToObj(result, BasicBean.class);
                    if (logoutBean.getSta() == 1) {
                        // Before the row is marked as not joined (status 1) and its count drops
                        // (for example 6 to 5), the group's chat messages and conversation are
                        // removed from RongIM.
                        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, bean.getGroupid(), null);
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, bean.getGroupid(), null);
                        bean.setStatus(1);
                        bean.setYijiarurenshu(bean.getYijiarurenshu() - 1);
                        adapter.notifyDataSetChanged();
                    } else toastMsg(logoutBean.getMsg());
                    break;
            }
        }
    }
}
