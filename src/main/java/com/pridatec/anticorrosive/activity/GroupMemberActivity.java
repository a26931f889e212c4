/*
 * Shows the members of one circle in a pull-to-refresh grid, 48 per page, with keyword search. It
 * also lets the user remove another member, or ban or allow their speech. The circle id and title
 * come from the intent, and setOthers starts the first load. Every request reports to onGetting.
 * Id 1 is a page of the list, and each page after the first is appended to groupMemberInfo. Id 2
 * is a member action, and its success reloads from page 1. The page counter is shared by getData,
 * the refresh handlers, search and onGetting.
 */
package com.pridatec.anticorrosive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.adapter.GroupMemberAdapter;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicBean;
import com.pridatec.anticorrosive.bean.GroupMemberInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.dialog.SelectorDialog;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshBase;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshGridView;

/**
 * 内容:圈子成员列表
 */

public class GroupMemberActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener2<GridView>,
		InternetCallBack, GroupMemberAdapter.OnLongClickCallBack
{

	@BindView(R.id.iv_title_back)
	ImageView       ivTitleBack;
	@BindView(R.id.tv_title_name)
	TextView        tvTitleName;
	@BindView(R.id.ed_input)
	EditText        etInput;
	@BindView(R.id.tv_search)
	TextView        tvSearch;
	@BindView(R.id.prlv_generic)
	PullToRefreshGridView prlvGeneric;


	/**
	 * Number of the last page requested. 0 means none yet, and getData increments it before
	 * sending, so a reset to 0 asks for page 1.
	 */
	private int               page = 0;
	GroupMemberAdapter adapter;
	/**
	 * Holds the page-1 response; later pages are appended to its data list, which the adapter
	 * shows.
	 */
	GroupMemberInfo groupMemberInfo;
	private String title;
	private String id;
	SelectorDialog selectorDialog;

	@Override
	protected void addActivity() {
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	public void initView() {
		setContentView(R.layout.layout_grid_title);
		StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
		id = getIntent().getStringExtra("id");
		title = getIntent().getStringExtra("title");
		// The adapter starts with no list; onGetting gives it the data once the first page
		// arrives.
		adapter = new GroupMemberAdapter(null, this);
	}

	@Override
	public void setListener() {
		prlvGeneric.setMode(PullToRefreshBase.Mode.BOTH);
		prlvGeneric.setOnRefreshListener(this);
		prlvGeneric.setAdapter(adapter);
		adapter.setOnLongClickCallBack(this);
	}

	@Override
	public void setOthers() {
		tvTitleName.setText(title+"的成员列表");
		ivTitleBack.setImageResource(R.mipmap.fh_jt);

		// The first load goes through the pull-up path, which does not reset page, so with page
		// still 0 it requests page 1.
		onPullUpToRefresh(prlvGeneric);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		// Reset so getData requests page 1; onGetting then replaces the list instead of appending
		// to it.
		page = 0;
		getData();
	}

	private void getData() {
		page++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", id);
		// The search box text goes with every page, so pulling up keeps paging through the same
		// search results.
		params.addBodyParameter("keyword", Utils.getText(etInput));
		params.addBodyParameter("page", page + "");
		// The page size must match the 48 in onGetting, which decides from it whether more pages
		// may exist.
		params.addBodyParameter("listRows", "48");
		InternetInterface.request(Constants.URL_GROUP_MEMBER_LIST, params, 1, this);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		getData();
	}

	@Override
	public void onGetting(Boolean isSuccess, String result, int requstId) {
		// Stops the refresh indicator for both list pages and member actions.
		prlvGeneric.onRefreshComplete();
		// The loading dialog of a member action closes whether or not the request succeeded.
		if (requstId == 2) dismissLoading();
		if (isSuccess) {
			switch (requstId) {
				case 1://获取数据

					GroupMemberInfo pageInfo = JsonPraise.jsonToObj(result, GroupMemberInfo.class);
					// Page 1 replaces the whole list, so a pull-down or a new search drops the old
					// rows. Later pages are added to the end.
					if(page==1){
						groupMemberInfo = pageInfo;
					}else{
						if (pageInfo.getData() != null) groupMemberInfo.getData().addAll(pageInfo.getData());
					}

					// A full page may be followed by more, so pull-up stays on. For example, a
					// page of 30 rows switches to pull-down only, which ends paging.
					if (pageInfo.getData()!=null&&pageInfo.getData().size() >= 48) {
						prlvGeneric.setMode(PullToRefreshBase.Mode.BOTH);
					} else {
						prlvGeneric.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}
					// The adapter is handed the whole accumulated list each time, not just the new
					// page.
					adapter.setListForAdapter(groupMemberInfo.getData());

					break;

				case 2://操作结果
					BasicBean customInfo = JsonPraise.jsonToObj(result, BasicBean.class);
					toastMsg(customInfo.getMsg());
					// The server's message is shown either way. Only sta 1 reloads from page 1, so
					// the grid reflects the removal or the ban change.
					if(customInfo.getSta()==1){
						onPullDownToRefresh(prlvGeneric);
					}

					break;
			}
		} else if (requstId == 1) {
			// The page that failed is asked for again by the next pull.
			page--;
		}
	}


	@OnClick({R.id.iv_title_back, R.id.tv_search})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_title_back:
				finish();
				break;
			case R.id.tv_search:
				// Search starts over from page 1, just like a pull-down.
				page = 0;
				getData();
				hideKeyboard();
				break;
		}
	}

	@Override
	public void setUp(GroupMemberInfo.DataBean dataBean) {
		// setUp is the adapter's long-click callback. A long press on the user's own entry does
		// nothing; any other member opens the action dialog.
		if(dataBean.getUserid().equals(App.getInstance().getMember_id())){
			//自己
		}else{
			//其他人
			selectDialog(dataBean);
		}

	}



	/**
	 * 移除成员或设置禁言
	 */
	private void selectDialog(final GroupMemberInfo.DataBean dataBean) {

			// The dialog is created on first use and reused for later long presses.
			if (selectorDialog == null) {
				selectorDialog = new SelectorDialog(this);
			}

		String text = "禁止发言";
		// A jinyan value of "2" is treated as already banned, so the second option offers to allow
		// speech instead.
		if(dataBean.getJinyan().equals("2")){
			text = "允许发言";
		}

		// Labels and listeners pair by position: the first removes the member, and the second bans
		// or allows them.
		selectorDialog.showSelectDialog(
				2,
				new String[]{"移除圈子",text},
				new View.OnClickListener[]{
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								removeGroup(dataBean);
								selectorDialog.dismiss();
							}
						},
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							// The same jinyan check as the label picks which request the second
							// option sends.
							if(dataBean.getJinyan().equals("2")){
								allowGroup(dataBean);
							}else{
								bannedGroup(dataBean);
							}

							selectorDialog.dismiss();
							}
						}

				});
	}

	/**
	 * All three member actions send the current user as userid, the chosen member as jyid, and the
	 * circle's groupid. They use request id 2, so onGetting handles them in one case.
	 */
	private void bannedGroup(GroupMemberInfo.DataBean  dataBean) {
		showLoading();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", App.getInstance().getMember_id());
		params.addBodyParameter("jyid", dataBean.getUserid());
		params.addBodyParameter("groupid", dataBean.getGroupid());
		InternetInterface.request(Constants.SET_BANNED, params, 2, this);

	}

	private void allowGroup(GroupMemberInfo.DataBean  dataBean) {
		showLoading();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", App.getInstance().getMember_id());
		params.addBodyParameter("jyid", dataBean.getUserid());
		params.addBodyParameter("groupid", dataBean.getGroupid());
		InternetInterface.request(Constants.SET_ALLOW, params, 2, this);
	}

	private void removeGroup(GroupMemberInfo.DataBean  dataBean) {
		showLoading();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", App.getInstance().getMember_id());
		params.addBodyParameter("jyid", dataBean.getUserid());
		params.addBodyParameter("groupid", dataBean.getGroupid());
		InternetInterface.request(Constants.SET_REMOVE, params, 2, this);
	}
}
