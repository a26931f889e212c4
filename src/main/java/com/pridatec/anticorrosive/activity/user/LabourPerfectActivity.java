/*
 * Lets a logged-in user complete their profile. On setup it copies the cached UserInfo into the
 * views and into three pieces of editable state (years, areaIds, industys). The work-years picker,
 * the area picker and the industry selection screen then replace that state. Save validates the
 * form against it and posts it with request id 1; onGetting parses the reply, shows its message,
 * and on SUCCESS refreshes the person page and closes. Without cached user info the screen closes
 * right away.
 */
package com.pridatec.anticorrosive.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.AreaInfo;
import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.anticorrosive.bean.ReturnBean;
import com.pridatec.anticorrosive.bean.UserInfo;
import com.pridatec.anticorrosive.fragment.PersonFragment;
import com.pridatec.anticorrosive.views.CityPickerDialog;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.mclibrary.views.pickerview.DataPickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料
 */

public class LabourPerfectActivity extends BaseActivity implements InternetCallBack{


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.tv_user_year)
    TextView tvUserYear;
    @BindView(R.id.ed_user_zsname)
    EditText   edUserZsname;
    @BindView(R.id.tv_user_area)
    TextView   tvUserArea;
    @BindView(R.id.tv_user_industy)
    TextView   tvUserIndusty;
    @BindView(R.id.tv_save)
    TextView   tvSave;
    @BindView(R.id.ed_user_email)
    EditText   edUserEmail;
    @BindView(R.id.ed_user_nickname)
    EditText   edUserNickname;

    /**
     * Snapshot taken in setOthers; read only in putDataToView.
     */
    private UserInfo userInfo;
    /**
     * Work years as the string sent in "part_id": "0" means no experience, otherwise a count such
     * as "5"; set from the saved profile and from the year picker's index.
     */
    private String   years;
    /**
     * Province, city and district codes in that order; submit needs all three before it will send.
     */
    List<String> areaIds;
    /**
     * Selected industry ids, passed to and returned from the industry selection screen and joined
     * by getProIds for the request.
     */
    List<String> industys;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_perfect_labour);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {

        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("完善资料");

        // With no cached user info the activity finishes instead of filling the views, so
        // putDataToView may assume userInfo is set.
        userInfo = App.getInstance().getUserInfo();
        if (userInfo == null) {
            finish();
        } else {
            putDataToView();
        }
    }

    private void putDataToView() {
        tvNickName.setText(String.valueOf(userInfo.getUserInfo().getNickname()));
        tvUserName.setText(userInfo.getUserInfo().getUsername());
        tvUserMobile.setText(userInfo.getUserInfo().getMobile());
        edUserNickname.setText(userInfo.getUserInfo().getNickname());
        edUserZsname.setText(userInfo.getUserInfo().getZsname());


        // part_id holds the work-year count and is shown with the same labels getYears builds, so
        // "0" shows as no experience and "3" as "3年".
        years = userInfo.getUserInfo().getPart_id();

        if (years.equals("0")) {
            tvUserYear.setText("无经验");
        } else {
            tvUserYear.setText(years + "年");
        }

        // The area label is only filled when a province is stored; otherwise areaIds starts empty,
        // so submit asks the user to choose an area.
        if (!TextUtils.isEmpty(userInfo.getProvince())) {
            tvUserArea.setText(userInfo.getProvince() + userInfo.getCity() + userInfo.getXian());
            areaIds = userInfo.getAdrid();
        } else {
            areaIds = new ArrayList<>();
        }
        // Any stored industry list shows "查看" (view) and becomes the starting selection; none
        // shows "请选择" (please select) with an empty list.
        if (userInfo.getUserInfo().getPro_classid() != null && userInfo.getUserInfo().getPro_classid().size() > 0) {
            tvUserIndusty.setText("查看");
            industys = userInfo.getUserInfo().getPro_classid();
        } else {
            industys = new ArrayList<>();
            tvUserIndusty.setText("请选择");
        }

        edUserEmail.setText(userInfo.getUserInfo().getEmail());
    }

    @OnClick({R.id.iv_title_back,R.id.tv_user_year, R.id.tv_user_area, R.id.tv_user_industy, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_year:
                selectYear();
                break;
            case R.id.tv_user_area:
                selectArea();
                break;
            case R.id.tv_user_industy:
                Intent intent = new Intent(this, IndustySelectActivity.class);
                Bundle bundle = new Bundle();
                // The current selection is passed so the selection screen can show it; the result
                // comes back through onActivityResult under request code 1.
                bundle.putSerializable("select", (Serializable) industys);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_save:
                submit();
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    private void selectYear() {

        DataPickerDialog dialog = new DataPickerDialog.Builder(this)
                .setUnit("")
                .setData(getYears())
                .setSelection(0)
                .setTitle("工龄")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(int index, String itemValue) {
                        tvUserYear.setText(itemValue);
                        // The index matches the list from getYears, so index 0 gives "0" (no
                        // experience) and index 5 gives "5" alongside the label "5年".
                        years = index + "";
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Builds 31 labels for indexes 0 to 30: index 0 is "无经验" (no experience) and index i is i
     * followed by "年", so each label's index equals its year count.
     */
    public List<String> getYears() {

        List<String> years = new ArrayList<>();
        for (int i = 0; i <= 30; i++) {
            if (i == 0) {
                years.add("无经验");
            } else {
                years.add(i + "年");
            }
        }
        return years;
    }

    /**
     * Checks run in order and only the first failing one is shown: nickname, real name, three area
     * codes, at least one industry, then email format only if an email was typed. An empty email
     * passes and is sent as empty.
     */
    private void submit() {

        if (TextUtils.isEmpty(Utils.getText(edUserNickname))) {
            toastMsg("请输入昵称");
        } else if (TextUtils.isEmpty(Utils.getText(edUserZsname))) {
            toastMsg("请输入真实姓名");
        } else if(areaIds == null || areaIds.size() < 3) {
            toastMsg("请选择所在地区");
        }else if (industys == null || industys.size() <1){
            toastMsg("请选择所属行业");
        }else if (!TextUtils.isEmpty(Utils.getText(edUserEmail)) && !Utils.isEmail(Utils.getText(edUserEmail))){
            toastMsg("请输入正确的邮箱格式");
        }else {

            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("memberId", App.getInstance().getMember_id());
            // Indexes 0 to 2 are present here because the validation above required at least three
            // area codes.
            params.addBodyParameter("adrid1", areaIds.get(0));
            params.addBodyParameter("adrid2", areaIds.get(1));
            params.addBodyParameter("adrid3", areaIds.get(2));
            params.addBodyParameter("part_id", years);
            params.addBodyParameter("nickname", Utils.getText(edUserNickname));
            params.addBodyParameter("zsname", Utils.getText(edUserZsname));
            params.addBodyParameter("pro_classid",getProIds());
            params.addBodyParameter("email", Utils.getText(edUserEmail));
            // Request id 1 is the only case onGetting handles.
            InternetInterface.request(Constants.URL_USERINFO_SAVE1, params, 1, this);
        }
    }


    /**
     * The picker reports three indexes into the shared area tree; the handler walks from the
     * province to that province's child city, then to the city's child district.
     */
    private void selectArea() {
        AreaInfo areaInfo = App.getInstance().getCommonBean().getAreainfo();
        CityPickerDialog.Builder builder = new CityPickerDialog.Builder(this);
        CityPickerDialog dialog = builder
                .setData(areaInfo.getReturnX())
                .setOnCitySelectedListener(new CityPickerDialog.OnCitySelectedListener() {
                    @Override
                    public void onCitySelected(int ProvinceIndx, int cityIndex, int AreaIndex) {

                        ReturnBean select = areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getChild().get(AreaIndex);
                        // A fresh list replaces the old one so the three codes always come from
                        // the same pick.
                        areaIds = new ArrayList<>();
                        areaIds.add(areaInfo.getReturnX().get(ProvinceIndx).getCode());
                        areaIds.add(areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getCode());
                        areaIds.add(select.getCode());
                        tvUserArea.setText(areaInfo.getReturnX().get(ProvinceIndx).getName() + areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getName() + select.getName());
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Joins ids with commas: ["3", "7"] builds "3,7," and the last character is cut to give "3,7".
     * An empty or null list returns "" before the cut, which could not trim a character from an
     * empty string.
     */
    private String getProIds() {
        String proIds = "";

        if (industys == null || industys.size() == 0) {
            return "";
        }
        for (String bean : industys) {
            proIds += bean + ",";
        }
        proIds = proIds.substring(0, proIds.length() - 1);
        return proIds;
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Loading is dismissed for both success and failure; a failed request shows nothing
        // further.
        dismissLoading();
        if(isSuccess){
            switch (requstId) {
                case 1:
                    BasicInfo sumbitInfo = JsonPraise.jsonToObj(result, BasicInfo.class);
                    toastMsg(sumbitInfo.getReturn_msg());
                    // Only a "SUCCESS" code refreshes and closes; any other code leaves the form
                    // open with the server's message already shown.
                    if(sumbitInfo.getReturn_code().equals("SUCCESS")){
                        //个人中心刷新数据
                        try{
                            PersonFragment.getInstance().getData();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1:
                // Result code 1 is the only one accepted; any other result keeps the previous
                // industry selection.
                if (resultCode == 1) {
                    industys = (List<String>) data.getSerializableExtra("select");
                    Log.e("labour","selectproduct  size=="+industys.size());
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
