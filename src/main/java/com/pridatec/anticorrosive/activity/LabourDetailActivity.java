/*
 * Shows the details of one labour posting and lets an eligible member sign up for it. initView
 * reads the posting id from the intent. setOthers then either finishes at once when the id is
 * missing or calls getData, which posts the id, plus the member id when the user is logged in, as
 * request 1. The reply arrives in onGetting, which parses the result object into bean and calls
 * putDataToView to fill the text views and grey out the sign-up button. onViewClicked checks
 * login, member level and sign-up state before opening SignUpActivity.
 */
package com.pridatec.anticorrosive.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.LabourInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LabourDetailActivity extends BaseActivity implements InternetCallBack {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_labour_signup)
    TextView tvLabourSignup;
    @BindView(R.id.tv_labour_area)
    TextView tvLabourArea;
    @BindView(R.id.tv_labour_type)
    TextView tvLabourType;
    @BindView(R.id.tv_labour_type1)
    TextView tvLabourType1;
    @BindView(R.id.tv_num_all)
    TextView tvNumAll;
    @BindView(R.id.tv_num_now)
    TextView tvNumNow;
    @BindView(R.id.tv_shisu)
    TextView tvShisu;
    @BindView(R.id.tv_labour_time)
    TextView tvLabourTime;
    @BindView(R.id.tv_labour_duration)
    TextView tvLabourDuration;
    @BindView(R.id.tv_labour_price)
    TextView tvLabourPrice;
    @BindView(R.id.tv_labour_content)
    TextView tvLabourContent;
    @BindView(R.id.tv_labour_nickname)
    TextView tvLabourNickName;
    @BindView(R.id.tv_labour_phone)
    TextView tvLabourPhone;

    /**
     * Posting id taken from the intent. A null id makes setOthers close the screen without sending
     * any request.
     */
    String id;
    /**
     * Stays null until request 1 succeeds, so sign-up clicks before then do nothing.
     */
    LabourInfo.ResultBean bean;
    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_project_detail);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);

        id = getIntent().getStringExtra("id");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        tvTitleName.setText("工程详情");
        ivTitleBack.setImageResource(R.mipmap.fh_jt);

        if (id == null) {
            finish();
        } else {
            getData();
        }
    }

    private void getData() {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);

        // memberId is sent only when a member id is set. A null or empty member id is left out of
        // the request.
        if (!TextUtils.isEmpty(App.getInstance().getMember_id()))
            params.addBodyParameter("memberId", App.getInstance().getMember_id());

        // Request id 1 is the value onGetting switches on to recognise this response.
        InternetInterface.request(Constants.URL_LABOUR_DETAILS_GET, params, 1, this);
    }

    private void putDataToView() {
        // Province, city and area are joined with no separator between them.
        tvLabourArea.setText(bean.getProvince() + bean.getCity() + bean.getArea());
        tvLabourType.setText(bean.getPro_classid());
        tvLabourType1.setText(bean.getGongzhong());
        tvNumAll.setText(bean.getGnum());
        tvNumNow.setText(bean.getBnum());
        tvLabourTime.setText(bean.getYonggongshijian());
        tvLabourDuration.setText(bean.getGongqi());
        tvLabourPrice.setText(bean.getJiage());
        tvShisu.setText(bean.getShisu());
        tvLabourPhone.setText(bean.getTel());
        tvLabourNickName.setText(bean.getNickname());


        // The content arrives as URL-encoded HTML. It is decoded as UTF-8 and then rendered
        // through Html.fromHtml.
        String content = null;
        try {
            content = URLDecoder.decode(bean.getContent(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        tvLabourContent.setText(Html.fromHtml(content));

        // Any status other than the open status string greys out the button and shows that status
        // as its text.
        if (!bean.getStatus().equals("正在进行")) {
            tvLabourSignup.setBackgroundColor(getResources().getColor(R.color.gray_dddddd));
            tvLabourSignup.setText(bean.getStatus());
        }

        // This runs after the status check, so an already-signed posting shows the signed label
        // even when the posting is closed.
        if(bean.getIssign().equals("1")) {
            tvLabourSignup.setBackgroundColor(getResources().getColor(R.color.gray_dddddd));
            tvLabourSignup.setText("已报名");
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_labour_signup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_labour_signup:
                // Nothing happens until the data has loaded or while the posting is not open. The
                // checks below run in order and stop at the first failure with a toast.
                if (bean != null && bean.getStatus().equals("正在进行")) {
                    if (TextUtils.isEmpty(App.getInstance().getMember_id())) {
                        toastMsg("请先登录");
                        return;
                    }

                    // Only members whose level is "3" may sign up.
                    if (!App.getInstance().getLevel().equals("3")) {
                        toastMsg("只有劳务人员才能报名");
                        return;
                    }

                    if(bean.getIssign().equals("1")) {
                        toastMsg("您已报名过该劳务");
                        return;
                    }

                    // Passes the posting id from the response, not the id from the intent.
                    startActivity(new Intent(this, SignUpActivity.class)
                            .putExtra("id", bean.getId()));

                }

                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        // A failed request only dismisses the loading indicator, and the views keep their layout
        // defaults.
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    try {
                        // opt001ObjData reads the object under the result key. A parse exception
                        // is caught and logged, bean keeps its earlier value, and the views stay
                        // unfilled.
                        bean = (LabourInfo.ResultBean) JsonPraise.opt001ObjData(result, LabourInfo.ResultBean.class, "result");
                        if (bean != null) {
                            putDataToView();
                        }
                        break;
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }
}
