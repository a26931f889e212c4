/*
 * Lists the people who signed up for one item, named by the "id" extra, and submits a choice among
 * them. setOthers calls getData, which posts that id and the member id as request 1. onGetting
 * stores the reply in info, locks entries whose status is "1", and hands the list to the adapter.
 * Tapping submit builds a comma-separated id list from info and posts it as request 2, and that
 * reply's message is toasted.
 */
package com.pridatec.anticorrosive.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.adapter.LabourPersonAdapter;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.anticorrosive.bean.LabourSignListInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshBase;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 报名人员选择
 */
public class PersonSelectActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, InternetCallBack {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.prlv_generic)
    PullToRefreshListView xlvGeneric;
    @BindView(R.id.tv_select_submit)
    TextView tvSelectSubmit;
    /**
     * Read from the launching intent in initView and sent with both requests.
     */
    private String id;
    /**
     * The last list reply. The same list object is given to the adapter, and getSelectIds later
     * reads its entries.
     */
    private LabourSignListInfo info;
    LabourPersonAdapter adapter;
    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
        StatusbarUtil.setBgColorLight(this,R.color.blue_4d71c7,false);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_labour_person);
        // Starts with a null list and is filled once request 1 returns.
        adapter=new LabourPersonAdapter(null,this);
        id=getIntent().getStringExtra("id");
    }

    @Override
    public void setListener() {
        // With the mode DISABLED neither pull gesture is offered, and the two refresh callbacks
        // below are left empty.
        xlvGeneric.setMode(PullToRefreshBase.Mode.DISABLED);
        xlvGeneric.setOnRefreshListener(this);
        xlvGeneric.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("报名信息");
        getData();
    }


    @OnClick({R.id.iv_title_back,R.id.tv_select_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_submit:
                submit();
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * 提交所选人员信息
     */
    private void submit() {
        String ids=getSelectIds();
        // An empty string means no entry qualified, so no request is sent.
        if(TextUtils.isEmpty(ids)){
            toastMsg("请至少选择一个报名人员");
            return;
        }
        showLoading();
        RequestParams params=new RequestParams();
        params.addBodyParameter("memberId", App.getInstance().getMember_id());
        params.addBodyParameter("id",id);
        params.addBodyParameter("selectIds",ids);
        InternetInterface.request(Constants.URL_SIGN_SELECT,params,2,this);
    }

    /**
     * 获取报名人员列表
     */
    private void getData(){
        showLoading();
        RequestParams params=new RequestParams();
        params.addBodyParameter("id",id);
        params.addBodyParameter("memberId", App.getInstance().getMember_id());
        InternetInterface.request(Constants.URL_LABOUR_SIGN_LIST,params,1,this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        if(isSuccess){
            // 1 is the list load from getData, and 2 is the submit.
            switch (requstId){
                case 1:
                    info=JsonPraise.jsonToObj(result,LabourSignListInfo.class);
                    // The adapter is only given new data on a SUCCESS code with a non-null list,
                    // and otherwise it keeps its old list.
                    if(info.getReturn_code().equals("SUCCESS")&&info.getData()!=null){
                        info.setData(initData(info.getData()));
                        adapter.setListForAdapter(info.getData());
                    }
                    // Runs after either branch, so a null or empty list shows this toast even on a
                    // non-SUCCESS reply. A non-SUCCESS reply that still carries entries shows no
                    // toast.
                    if(info.getData()==null||info.getData().size()==0) toastMsg("暂无劳务人员报名");
                    break;
                case 2:
                    // Only the message is shown, and the list is not reloaded after submitting.
                    BasicInfo updateInfo=JsonPraise.jsonToObj(result,BasicInfo.class);
                    toastMsg(updateInfo.getReturn_msg());
                    break;
            }
        }
    }

    /**
     * Mutates each bean in place and returns the same list. getStatus() must be non-null, or
     * equals throws.
     */
    private List<LabourSignListInfo.DataBean> initData(List<LabourSignListInfo.DataBean> data) {
        for(LabourSignListInfo.DataBean bean:data){
            if(bean.getStatus().equals("1")) bean.setCanChange(false);//已抽取 不可修改
            else
            bean.setCanChange(true);
        }
        return data;
    }

    /**
     * 获取当前所选人员
     * @return
     */
    public String getSelectIds(){
        String ids="";
        // info is null until the list has loaded, and its data is null after a reply without any,
        // so an earlier tap or one after such a reply yields an empty string.
        if(info!=null&&info.getData()!=null&&info.getData().size()>0){
            for(LabourSignListInfo.DataBean bean:info.getData()){
                // An entry counts only when its status is "1" and canChange is true. initData sets
                // canChange to false for every entry that arrives with status "1", so only entries
                // whose fields changed after loading can match.
                if(bean.getStatus().equals("1")&&bean.getCanChange()){
                    ids+=(bean.getId())+",";
                }
            }
        }
        if(!TextUtils.isEmpty(ids)){
            // Drops the trailing comma: ids 3 and 7 build "3,7," and become "3,7".
            ids=ids.substring(0,ids.length()-1);
        }
        return ids;
    }
}
