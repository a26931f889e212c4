/*
 * Shows a paged list of labour postings from the server, filtered by work type, region and an
 * optional search keyword. initView, setListener and setOthers set up the layout, adapter and
 * pull-to-refresh list, and setOthers starts the first load. Pull-down and each picker choice
 * reset page to 0 and request again; pull-up asks for the next page. Every request is built by
 * getLabourList from the shared filter fields. Its reply arrives in onGetting, which replaces or
 * extends the list and turns off pull-up at the last page.
 */
package com.pridatec.anticorrosive.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.adapter.LabourServerAdapter;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.AreaInfo;
import com.pridatec.anticorrosive.bean.LabourInfo;
import com.pridatec.anticorrosive.bean.ReturnBean;
import com.pridatec.anticorrosive.bean.TypeInfo;
import com.pridatec.anticorrosive.views.CityPickerDialog;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.pickerview.DataPickerDialog;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshBase;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：劳务服务列表，就是首页的 招工信息,也有可能作为关键字查询时显示的内容
 */
public class LabourServerActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, InternetCallBack {


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_next)
    ImageView ivTitleNext;
    @BindView(R.id.rg_worker)
    RadioGroup rgWorker;
    @BindView(R.id.rb_worker_type)
    RadioButton rbWorkerType;
    @BindView(R.id.rb_worker_area)
    RadioButton rbWorkerArea;
    @BindView(R.id.prlv_worker)
    PullToRefreshListView prlvWorker;
    /**
     * Starts with no data; onGetting hands it the accumulated result list after each successful
     * reply.
     */
    LabourServerAdapter adapter;
    /**
     * Results of every page loaded so far: a page-1 reply replaces it, and later pages append to
     * its list.
     */
    LabourInfo labourInfo;
    /**
     * Number of the last page requested. getLabourList increments it before sending, so 0 means
     * nothing is loaded yet and the first request asks for page 1; a failed request takes it back.
     */
    private int page;
    /**
     * Key of the chosen work type; while empty, no type filter is sent.
     */
    private String typeKey = "";
    /**
     * When non-empty, the screen works as a search: the title shows it, the filter bar is hidden
     * and it is sent as the "tit" parameter.
     */
    String keyword = "";
    TypeInfo typeInfo;
    /**
     * Region codes, set together by the area picker; only provinceId is checked before the
     * combined "adrid" parameter is sent.
     */
    String provinceId, cityId, areaId;
    /**
     * Picker data is kept in fields so the selection callbacks can map the chosen indexes back to
     * entries.
     */
    AreaInfo areaInfo;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.fragment_worker);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        page = 0;
        adapter = new LabourServerAdapter(null, this);
        // May be null when the extra is missing; TextUtils.isEmpty treats null as empty, so that
        // case gives the default listing.
        keyword = getIntent().getStringExtra("keyword");

    }

    @Override
    public void setListener() {
        prlvWorker.setMode(PullToRefreshBase.Mode.BOTH);
        prlvWorker.setOnRefreshListener(this);
        prlvWorker.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        if (!TextUtils.isEmpty(keyword)) {
            tvTitleName.setText(keyword);
            findViewById(R.id.rg_worker).setVisibility(View.GONE);
        } else {
            tvTitleName.setText("招工信息");
            ivTitleNext.setImageResource(R.mipmap.so_btn);
            ivTitleNext.setVisibility(View.VISIBLE);
        }
        // The type filter starts checked.
        rbWorkerType.setChecked(true);
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        // First load: the page is reset to 0 and the request asks for page 1.
        onPullDownToRefresh(prlvWorker);
    }

    @OnClick({R.id.iv_title_back, R.id.rb_worker_type, R.id.rb_worker_area, R.id.iv_title_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rb_worker_type://工种类型选择
                // Unchecks the other filter button so that only the tapped one shows as checked.
                rbWorkerArea.setChecked(false);
                selectType();
                break;
            case R.id.rb_worker_area://地区过滤
                rbWorkerType.setChecked(false);
                selectArea();
                break;
            case R.id.iv_title_next:
                startActivity(new Intent(this, SearchActivity.class).putExtra("type", 1));
                break;
        }
    }


    //查询地区
    private void selectArea() {
        // Region tree from the app-wide cache; when it is null the picker cannot be filled, so
        // only a message is shown.
        areaInfo = App.getInstance().getCommonBean().getAreainfoHas();
        if (areaInfo == null) {
            toastMsg("网络连接错误，请关闭应用后重试");
            return;
        }
        CityPickerDialog.Builder builder = new CityPickerDialog.Builder(this);
        CityPickerDialog dialog = builder.setData(areaInfo.getReturnX())
                .setOnCitySelectedListener(new CityPickerDialog.OnCitySelectedListener() {
                    @Override
                    public void onCitySelected(int ProvinceIndx, int cityIndex, int AreaIndex) {
                        // The three indexes walk province, then city, then area within the cached
                        // tree.
                        ReturnBean select = areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getChild().get(AreaIndex);
                        provinceId = areaInfo.getReturnX().get(ProvinceIndx).getCode();
                        cityId = areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getCode();
                        areaId = select.getCode();
                        String area = areaInfo.getReturnX().get(ProvinceIndx).getName() + "-"
                                + areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getName() + "-"
                                + select.getName();
                        // Label rule: if city and area are both "不限", only the province shows. If
                        // only the area is "不限", "Province-City" shows. Otherwise the full "P-C-A"
                        // string is shortened by resoveArea.
                        if (select.getName().equals("不限") && areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getName().equals("不限")) {
                            rbWorkerArea.setText(areaInfo.getReturnX().get(ProvinceIndx).getName());
                        } else if (select.getName().equals("不限")) {
                            rbWorkerArea.setText(areaInfo.getReturnX().get(ProvinceIndx).getName() + "-"
                                    + areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getName());
                        } else {
                            rbWorkerArea.setText(resoveArea(area));
                        }
                        // A new region always reloads from page 1.
                        onPullDownToRefresh(prlvWorker);
                    }
                })
                .create();
        dialog.show();
    }

    private void selectType() {
        typeInfo = App.getInstance().getCommonBean().getTypeinfoHas();
        if (typeInfo == null) {
            toastMsg("网络连接错误，请关闭应用后重试");
            return;
        }
        List<String> types = new ArrayList<>();
        // Names are added in result order, so the picker's index maps straight back to
        // getResult().get(index).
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
                        rbWorkerType.setText(itemValue);
                        // The type key is stored before reloading, so getLabourList sends it as
                        // "pro_classid".
                        typeKey = typeInfo.getResult().get(index).getKey();
                        onPullDownToRefresh(prlvWorker);
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset to 0 because getLabourList increments before sending, which makes this request
        // page 1.
        page = 0;
        getLabourList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // No reset here, so the next page after the last one requested is fetched.
        getLabourList();
    }

    private void getLabourList() {
        page++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", "" + page);
        if (!TextUtils.isEmpty(typeKey)) {
            params.addBodyParameter("pro_classid", typeKey);
        }
        if (!TextUtils.isEmpty(provinceId)) {
            // Sent as "provinceCode,cityCode,areaCode"; cityId and areaId are set at the same time
            // as provinceId.
            params.addBodyParameter("adrid", provinceId + "," + cityId + "," + areaId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.addBodyParameter("tit", keyword);
        }
        // Request id 1 is what onGetting switches on to recognise this reply.
        InternetInterface.request(Constants.URL_LABOUR_LIST_GET, params, 1, this);
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Stops the refresh indicator whether the request succeeded or failed.
        prlvWorker.onRefreshComplete();
        if (isSuccess)
            switch (requstId) {
                case 1:
                    LabourInfo labourpage = JsonPraise.jsonToObj(result, LabourInfo.class);
                    // A page-1 reply starts a new list; any later page is appended to the list
                    // already held.
                    if (page == 1)
                        labourInfo = labourpage;
                    else
                        labourInfo.getResult().addAll(labourpage.getResult());
                    // At the last page only pull-down stays on: for example page 3 of pagecount 3
                    // gives PULL_FROM_START, while page 2 of 3 keeps BOTH.
                    if (labourpage.getPage() == labourpage.getPagecount()) {
                        prlvWorker.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        prlvWorker.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    adapter.setListForAdapter(labourInfo.getResult());
                    // Shown whenever the accumulated list is null or empty, including on a filter
                    // that matches nothing.
                    if (labourInfo.getResult() == null || labourInfo.getResult().size() == 0) {
                        toastMsg("搜索结果为空");
                    }
                    break;
            }
        else
            // The page that failed is asked for again by the next pull.
            page--;
    }

    /**
     * Strings over 11 characters keep their first 5 and last 5 characters around "...". For
     * example, a 12-character "ABCDEFGHIJKL" becomes "ABCDE...HIJKL", while an 11-character string
     * is returned unchanged.
     */
    public String resoveArea(String areas) {
        if (areas.length() > 11) {
            return areas.substring(0, 5) + "..." + areas.substring(areas.length() - 5, areas.length());
        }
        return areas;
    }
}
