/*
 * Lets a member publish a labour requirement: it gathers the site area, work type, trade,
 * headcount, dates, price and contact through text fields and picker dialogs, validates them, and
 * posts them to the labour-submit URL. Clicks arrive in onViewClicked, which dispatches to
 * selectArea, selectType, selectTime or submit. The pickers leave state in fields for submit:
 * areaIds holds three area codes and typeKey the chosen type key. startTime and endTime hold the
 * recruitment days as integer keys used only for ordering. The server reply comes back through
 * onGetting under request id 1, and a successful reply closes the screen.
 */
package com.pridatec.anticorrosive.activity.user;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pridatec.anticorrosive.bean.TypeInfo;
import com.pridatec.anticorrosive.views.CityPickerDialog;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.mclibrary.views.pickerview.DataPickerDialog;
import com.pridatec.mclibrary.views.pickerview.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发布劳务（劳务需求）
 */
public class RequireReleaseActivity extends BaseActivity implements InternetCallBack {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ve_products)
    View veProducts;
    @BindView(R.id.ed_gongzhong)
    EditText edGongzhong;
    @BindView(R.id.ll_products)
    LinearLayout llProducts;
    @BindView(R.id.ed_gnum)
    EditText edGnum;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.ed_duration)
    EditText edDuration;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.ed_shisu)
    EditText edShisu;
    @BindView(R.id.tv_time_zhao)
    TextView tvTimeZhao;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Both recruitment days use the integer key built in selectTime; 0 means not yet picked, which
     * is why the cross-checks skip a partner that is still 0.
     */
    private int startTime;  //招募开始时间
    private int endTime = 0;    //招募结束时间
    /**
     * Key of the chosen work type from selectType, sent as pro_classid; stays null until a type is
     * picked.
     */
    String typeKey;
    /**
     * Province, city and area codes in that order, replaced by a new list on each area pick and
     * read by index in submit.
     */
    List<String> areaIds;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_require_release);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText("发布劳务需求");
    }

    /**
     * tv_time_start is the work date and maps to type 3, which selectTime treats as the "other"
     * case; cancel and back both finish without sending anything.
     */
    @OnClick({R.id.tv_area, R.id.tv_type, R.id.tv_time_start, R.id.tv_time_zhao, R.id.tv_time_end, R.id.tv_submit, R.id.tv_cancel, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_area:
                selectArea();
                break;
            case R.id.tv_type:
                selectType();
                break;
            case R.id.tv_time_start:
                selectTime(3);
                break;
            case R.id.tv_time_zhao:
                selectTime(1);
                break;
            case R.id.tv_time_end:
                selectTime(2);
                break;
            case R.id.tv_cancel:
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * 提交信息
     */
    private void submit() {
        // Checks run in form order and stop at the first failure with a single toast; shisu and
        // content are never checked and may be sent empty.
        if (TextUtils.isEmpty(Utils.getText(tvArea))) {
            toastMsg("请选择施工地点");
        } else if (TextUtils.isEmpty(Utils.getText(tvType))) {
            toastMsg("请选择施工类型");
        } else if (TextUtils.isEmpty(Utils.getText(edGongzhong))) {
            toastMsg("请输入工种");
        } else if (TextUtils.isEmpty(Utils.getText(edGnum))) {
            toastMsg("请输入共需求人数");
        } else if (Integer.parseInt(Utils.getText(edGnum)) < 1) {
            toastMsg("请输入正确的需求人数");
        } else if (TextUtils.isEmpty(Utils.getText(tvTimeStart))) {
            toastMsg("请选择用工时间");
        } else if (TextUtils.isEmpty(Utils.getText(edDuration))) {
            toastMsg("请输入工期");
        } else if (TextUtils.isEmpty(Utils.getText(edPrice))) {
            toastMsg("请输入价格");
        } else if (TextUtils.isEmpty(Utils.getText(tvTimeZhao))) {
            toastMsg("请选择招募开始时间");
        } else if (TextUtils.isEmpty(Utils.getText(tvTimeEnd))) {
            toastMsg("请选择招募结束时间");
        } else if (TextUtils.isEmpty(Utils.getText(edPhone))) {
            toastMsg("请输入联系方式");
        } else if (!Utils.isMobileNO(Utils.getText(edPhone))) {
            toastMsg("请输入正确的联系方式");
        } else {
            // The loading indicator stays up until onGetting dismisses it.
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("memberId", App.getInstance().getMember_id());
            // selectArea always stores exactly three codes, matching indices 0 to 2.
            params.addBodyParameter("province", areaIds.get(0));
            params.addBodyParameter("city", areaIds.get(1));
            params.addBodyParameter("area", areaIds.get(2));
            params.addBodyParameter("pro_classid", typeKey);
            params.addBodyParameter("gongzhong", Utils.getText(edGongzhong));
            params.addBodyParameter("gnum", Utils.getText(edGnum));
            // The three date fields hold the text written by selectTime, which is passed through
            // Utils.FormateStringDateToLong before sending.
            params.addBodyParameter("yonggongshijian", Utils.FormateStringDateToLong(Utils.getText(tvTimeStart)));
            params.addBodyParameter("gongqi", Utils.getText(edDuration));
            params.addBodyParameter("jiage", Utils.getText(edPrice));
            params.addBodyParameter("shisu", Utils.getText(edShisu));
            params.addBodyParameter("startime", Utils.FormateStringDateToLong(Utils.getText(tvTimeZhao)));
            params.addBodyParameter("endtime", Utils.FormateStringDateToLong(Utils.getText(tvTimeEnd)));
            params.addBodyParameter("tel", Utils.getText(edPhone));
            params.addBodyParameter("content", Utils.getText(edContent));

            // Request id 1 is the id onGetting matches to handle this reply.
            InternetInterface.request(Constants.URL_LABOUR_SUBMIT, params, 1, this);
        }

    }

    /**
     * 施工地点选择
     */
    private void selectArea() {
        // Reads the area tree cached on the app's common bean; the dialog's three indices walk
        // province, then city child, then area child.
        final AreaInfo areaInfo = App.getInstance().getCommonBean().getAreainfo();
        CityPickerDialog.Builder builder = new CityPickerDialog.Builder(this);
        CityPickerDialog dialog = builder.setData(areaInfo.getReturnX())
                .setOnCitySelectedListener(new CityPickerDialog.OnCitySelectedListener() {
                    @Override
                    public void onCitySelected(int ProvinceIndx, int cityIndex, int AreaIndex) {
                        ReturnBean select = areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getChild().get(AreaIndex);
                        // A fresh list on every pick, so a reselection never adds to the previous
                        // codes.
                        areaIds = new ArrayList<>();
                        areaIds.add(areaInfo.getReturnX().get(ProvinceIndx).getCode());
                        areaIds.add(areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getCode());
                        areaIds.add(select.getCode());
                        // Names are joined with no separator, so province P, city C and area A
                        // show as "PCA"; submit only checks that this text is non-empty.
                        tvArea.setText(areaInfo.getReturnX().get(ProvinceIndx).getName() + areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getName() + select.getName());
                    }
                }).create();
        dialog.show();
    }

    /**
     * 施工类型选择
     */
    private void selectType() {
        final TypeInfo typeInfo = App.getInstance().getCommonBean().getTypeinfo();
        // Names are added in the order of getResult, so the index the dialog reports points at the
        // same entry when its key is read.
        List<String> types = new ArrayList<>();
        for (TypeInfo.ResultBean bean : typeInfo.getResult()) {
            types.add(bean.getClassNmame());
        }

        DataPickerDialog dialog = new DataPickerDialog.Builder(this)
                .setUnit("")
                .setData(types)
                .setSelection(0)
                .setTitle("选择施工类型")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(int index, String itemValue) {
                        tvType.setText(itemValue);
                        // tvType shows the name, while typeKey keeps the key that submit sends.
                        typeKey = typeInfo.getResult().get(index).getKey();
                    }
                }).create();
        dialog.show();

    }

    /**
     * 时间选择
     *
     * @param type 1 招募开始时间，2 招募结束时间，其他 用工时间
     */
    private void selectTime(final int type) {
        String title;
        if (type == 1) {
            title = "招募开始时间";
        } else if (type == 2) {
            title = "招募结束时间";
        } else {
            title = "用工时间";
        }

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        DatePickerDialog dialog = builder.setTitle(title)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
                        // Calendar.MONTH is zero-based, so today is year*10000 + month index*100 +
                        // day, and the selected date subtracts 1 from its month to use the same
                        // scale. For example, month 3 day 7 of year Y gives Y*10000 + 207 on both
                        // sides. Comparing these integers orders dates by year, then month, then
                        // day.
                        int today = ca.get(Calendar.YEAR) * 10000 + ca.get(Calendar.MONTH) * 100 + ca.get(Calendar.DATE);
                        int selectday = dates[0] * 10000 + (dates[1] - 1) * 100 + dates[2];
                        // A past date is rejected with a toast and nothing is stored or shown;
                        // today itself passes.
                        if (today > selectday) {
                            toastMsg("不得小于当前日期");
                        } else {
                            // Recruitment start must not come after a stored end day, and the end
                            // must not come before a stored start day; a rejected pick changes
                            // nothing. The work date (type 3) is neither checked nor stored.
                            if (type == 1) {
                                if (endTime != 0 && selectday > endTime) {
                                    toastMsg("开始时间不得大于结束时间");
                                    return;
                                }
                                startTime = selectday;
                            } else if (type == 2) {
                                if (startTime != 0 && startTime > selectday) {
                                    toastMsg("结束时间不得小于开始时间");
                                    return;
                                }
                                endTime = selectday;
                            }
                            String date;
                            // Only the month is zero-padded: month 3 day 7 of year Y becomes
                            // "Y-03-7", and month 11 day 7 becomes "Y-11-7".
                            if (dates[1] < 10) {
                                date = dates[0] + "-0" + dates[1] + "-" + dates[2];
                            } else {
                                date = dates[0] + "-" + dates[1] + "-" + dates[2];
                            }
                            // The text written here is what submit later checks for emptiness and
                            // converts.
                            if (type == 1) {
                                tvTimeZhao.setText(date);
                            } else if (type == 2) {
                                tvTimeEnd.setText(date);
                            } else {
                                tvTimeStart.setText(date);
                            }
                            Log.e("qyh", Utils.FormateStringDateToLong(Utils.getText(tvTimeStart)));
                        }

                    }
                }).create();
        dialog.show();

    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Dismissed before the outcome is checked, so a failed request also clears the loading
        // state but shows no message.
        dismissLoading();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    // Parses the reply into BasicInfo; a return_code of "SUCCESS" closes the
                    // screen, and any other code shows the server's return_msg and leaves the form
                    // open for another try.
                    BasicInfo sumbitInfo = JsonPraise.jsonToObj(result, BasicInfo.class);
                    if (sumbitInfo.getReturn_code().equals("SUCCESS")) {
                        toastMsg("发布成功");
                        finish();
                    } else {
                        toastMsg(sumbitInfo.getReturn_msg());
                    }
                    break;
            }
        }
    }
}
