/*
 * Lists circles in a list that refreshes by pull-down only, filtered by one of three tab types
 * chosen by tapping a row. It also lets the user join or leave a circle through the adapter's
 * callbacks. Every request reports to onGetting: id 1 is the list, 2 is join, and 3 is leave. Join
 * and leave store the tapped row in bean. On success, onGetting edits that row's status and member
 * count in place instead of fetching the list again. Leaving also clears the circle's RongIM
 * conversation. A user with no member id is sent to LoginActivity instead.
 */
package com.pridatec.anticorrosive.activity;

import android.content.Intent;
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

public class GroupNewActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,
		InternetCallBack, GroupAdapter.GroupCallBack
{



	@BindView(R.id.iv_title_back)
	ImageView        ivTitleBack;
	@BindView(R.id.tv_title_name)
	TextView         tvTitleName;
	@BindView(R.id.iv_hot_jt)
	ImageView        ivHotJt;
	@BindView(R.id.rl_hot)
	RelativeLayout   rlHot;
	@BindView(R.id.iv_area_jt)
	ImageView        ivAreaJt;
	@BindView(R.id.rl_area)
	RelativeLayout   rlArea;
	@BindView(R.id.iv_xq_jt)
	ImageView        ivXqJt;
	@BindView(R.id.rl_xq)
	RelativeLayout   rlXq;
	@BindView(R.id.prlv_group)
	PullToRefreshListView prlvGroup;

	GroupAdapter adapter;
	/**
	 * The current tab filter sent as type. It starts at "1", the hot tab, and is changed only by
	 * onViewClicked.
	 */
	String type = "1";
	/**
	 * The row of the latest join or leave request, which onGetting cases 2 and 3 update on
	 * success.
	 */
	GroupInfo.DataBean bean;

	@Override
	protected void addActivity() {
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_group_new);
		StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
		adapter = new GroupAdapter(null, this, this);
	}

	@Override
	public void setListener() {
		// The list is not paged, so only pull-down is enabled and onPullUpToRefresh does nothing.
		prlvGroup.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		prlvGroup.setOnRefreshListener(this);
		prlvGroup.setAdapter(adapter);
	}

	@Override
	public void setOthers() {
		ivTitleBack.setImageResource(R.mipmap.fh_jt);
		tvTitleName.setText("圈子");
		getData();
	}

	private void getData() {
		RequestParams params=new RequestParams();
		// userid is sent only when logged in, so a guest still gets the list without it.
		if(!TextUtils.isEmpty(App.getInstance().getMember_id())){
			params.addBodyParameter("userid", App.getInstance().getMember_id());
		}
		params.addBodyParameter("type", type);
		InternetInterface.request(Constants.URL_GROUP_GET, params, 1, this);
	}


	@OnClick({R.id.rl_hot, R.id.rl_area, R.id.rl_xq, R.id.iv_title_back, R.id.iv_title_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_hot:
				ivHotJt.setVisibility(View.VISIBLE);
				ivAreaJt.setVisibility(View.GONE);
				ivXqJt.setVisibility(View.GONE);
				// Tapping the tab already shown moves no data; only a change of type fetches
				// again.
				if(!type.equals("1")){
					type = "1";
					getData();
				}

				break;
			case R.id.rl_area:
				ivHotJt.setVisibility(View.GONE);
				ivAreaJt.setVisibility(View.VISIBLE);
				ivXqJt.setVisibility(View.GONE);
				if(!type.equals("2")){
					type = "2";
					getData();
				}
				break;
			case R.id.rl_xq:
				ivHotJt.setVisibility(View.GONE);
				ivAreaJt.setVisibility(View.GONE);
				ivXqJt.setVisibility(View.VISIBLE);
				if(!type.equals("3")){
					type = "3";
					getData();
				}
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

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void join(GroupInfo.DataBean  bean) {
		// With no member id, the login screen opens and no request is sent.
		if(TextUtils.isEmpty(App.getInstance().getMember_id())){
			startActivity(new Intent(this,LoginActivity.class));
		}else{
			showLoading();
			// Stored before sending so that onGetting knows which row to update when the reply
			// arrives.
			this.bean=bean;
			RequestParams params = new RequestParams();
			params.addBodyParameter("userid", App.getInstance().getMember_id());
			params.addBodyParameter("groupid", bean.getGroupid());
			params.addBodyParameter("id", bean.getId());
			InternetInterface.request(Constants.URL_GROUP_JOIN, params, 2, this);
		}

	}

	@Override
	public void logout(GroupInfo.DataBean  bean) {
		if(TextUtils.isEmpty(App.getInstance().getMember_id())){
			startActivity(new Intent(this,LoginActivity.class));
		}else{
			showLoading();
			this.bean=bean;
			RequestParams params = new RequestParams();
			params.addBodyParameter("userid", App.getInstance().getMember_id());
			params.addBodyParameter("groupid", bean.getGroupid());
			params.addBodyParameter("id", bean.getId());
			// Leaving sends the circle as join does.
			InternetInterface.request(Constants.URL_GROUP_LOGOUT, params, 3, this);
		}

	}

	@Override
	public void onGetting(Boolean isSuccess, String result, int requstId) {
		// This closes the loading dialog shown by join or leave. List replies pass through it as
		// well.
		dismissLoading();
		// The refresh indicator stops as well, whether or not the list came.
		prlvGroup.onRefreshComplete();
		if (isSuccess) {
			switch (requstId) {
				case 1://获取数据
					GroupInfo groupInfo = JsonPraise.jsonToObj(result, GroupInfo.class);
					// The whole adapter list is replaced by each fetch.
					adapter.setListForAdapter(groupInfo.getData());
					break;
				case 2://加入圈子
					BasicBean joinBean = JsonPraise.jsonToObj(result, BasicBean.class);
					// On sta 1 the row is marked status 2 and its count goes up by one, for
					// example from 10 to 11. notifyDataSetChanged then redraws the row without a
					// fetch. Any other sta shows the server's message.
					if(joinBean.getSta()==1){
						bean.setStatus(2);
						bean.setYijiarurenshu(bean.getYijiarurenshu()+1);
						adapter.notifyDataSetChanged();
					}else{
						toastMsg(joinBean.getMsg());
					}

					break;
				case 3://退出圈子
					BasicBean logoutBean = JsonPraise.jsonToObj(result, BasicBean.class);
					if(logoutBean.getSta()==1){

						//清空会话的聊天记录
						RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, bean.getGroupid(), null);

						//删除会话
						RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, bean.getGroupid(), null);

						// After the chat history and conversation are removed, the row goes back
						// to status 1 and its count drops by one, for example from 11 to 10.
						bean.setStatus(1);
						bean.setYijiarurenshu(bean.getYijiarurenshu()-1);
						adapter.notifyDataSetChanged();
					}else{
						toastMsg(logoutBean.getMsg());
					}

					break;
			}
		}
	}
}
