/*
 * Shows a paged, pull-to-refresh list of workers from Constants.URL_WORKER_GET, filtered by
 * construction type and by province, city and district. Picking a type or an area in a picker
 * dialog stores that filter in fields and restarts at page 1 through onPullDownToRefresh, while
 * pulling up asks for the next page. getWorkerList and onGetting share the page counter: the reply
 * for page 1 replaces workerInfo, later pages are appended, and the list's pull modes are set by
 * whether the last page has been reached. setOthers starts the first load.
 */
package com.pridatec.anticorrosive.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.activity.SearchActivity;
import com.pridatec.anticorrosive.adapter.WorkerSearchAdapter;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseFragment;
import com.pridatec.anticorrosive.bean.AreaInfo;
import com.pridatec.anticorrosive.bean.ReturnBean;
import com.pridatec.anticorrosive.bean.TypeInfo;
import com.pridatec.anticorrosive.bean.WorkerListInfo;
import com.pridatec.anticorrosive.views.CityPickerDialog;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.views.pickerview.DataPickerDialog;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshBase;
import com.pridatec.mclibrary.views.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的用途：找工人
 */

public class WorkerFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, InternetCallBack {
    private static WorkerFragment instants;
    @BindView(R.id.iv_title_next)
    ImageView ivTitleNext;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rb_worker_type)
    RadioButton rbWorkerType;
    @BindView(R.id.rb_worker_area)
    RadioButton rbWorkerArea;
    @BindView(R.id.prlv_worker)
    PullToRefreshListView prlvWorker;
    WorkerSearchAdapter adapter;
    WorkerListInfo workerInfo;
    private int page = 0;
    private String typeKey = "";
    String provinceId, cityId, areaId;

    /**
     * Returns one shared fragment, created lazily on the first call; clear() drops it so that the
     * next call builds a fresh one.
     */
    public static WorkerFragment getInstance() {
        if (instants == null) {
            instants = new WorkerFragment();
        }
        return instants;
    }

    @Override
    public void initView() {
        layoutView = View.inflate(getActivity(), R.layout.fragment_worker, null);
        // The adapter starts with a null list and is filled by setListForAdapter once a page
        // arrives.
        adapter = new WorkerSearchAdapter(null, getActivity());
    }

    @Override
    public void setListener() {
        // BOTH enables pull-down to reload and pull-up for the next page; onGetting narrows this
        // once the last page is shown.
        prlvWorker.setMode(PullToRefreshBase.Mode.BOTH);
        prlvWorker.setOnRefreshListener(this);
        prlvWorker.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        tvTitleName.setText("找工人");
        ivTitleNext.setImageResource(R.mipmap.so_btn);
        rbWorkerType.setChecked(true);
        ivTitleNext.setVisibility(View.VISIBLE);
        // Loads page 1 with whatever filters are set, and on first show none are set.
        onPullDownToRefresh(prlvWorker);
    }


    @OnClick({R.id.rb_worker_type, R.id.rb_worker_area, R.id.iv_title_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_worker_type:
                // Unchecking the other button keeps only one filter button checked; each case then
                // opens its picker.
                rbWorkerArea.setChecked(false);
                selectType();
                break;
            case R.id.rb_worker_area:
                rbWorkerType.setChecked(false);
                selectArea();
                break;
            case R.id.iv_title_next:
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type", 2));
                break;
        }
    }

    public static void clear() {
        instants = null;
    }

    AreaInfo areaInfo;

    private void selectArea() {
        // Area data comes from a shared cache on App; if it is absent, the picker is not shown and
        // the current filters stay unchanged.
        areaInfo = App.getInstance().getCommonBean().getAreainfoHas();
        if (areaInfo == null) {
            toastMsg("网络连接错误，请关闭应用后重试");
            return;
        }
        CityPickerDialog dialog;
        CityPickerDialog.Builder builder = new CityPickerDialog.Builder(
                getActivity());
        dialog = builder
                .setData(areaInfo.getReturnX()).setOnCitySelectedListener(new CityPickerDialog.OnCitySelectedListener() {
                    @Override
                    public void onCitySelected(int ProvinceIndx, int cityIndex, int AreaIndex) {
                        // The three indexes pick province, city and district in the nested lists;
                        // all three codes are saved and later sent as the adrid parameter.
                        ReturnBean curArea = areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).
                                getChild().get(AreaIndex);//获取当前选中的区县

                        provinceId = areaInfo.getReturnX().get(ProvinceIndx).getCode();
                        cityId = areaInfo.getReturnX().get(ProvinceIndx).getChild().get(cityIndex).getCode();
                        areaId = curArea.getCode();

                        String area = areaInfo.getReturnX().get(ProvinceIndx).getName() + "-" + areaInfo.getReturnX().get(ProvinceIndx).
                                getChild().get(cityIndex).getName() + "-" + curArea.getName();
                        // Label rules: if district and city are both "不限", only the province is
                        // shown; if only the district is "不限", province-city is shown; otherwise
                        // the full joined name is shown, shortened by resoveArea.
                        if (curArea.getName().equals("不限")&&
                                areaInfo.getReturnX().get(ProvinceIndx).
                                        getChild().get(cityIndex).getName().equals("不限")) {
                            rbWorkerArea.setText(areaInfo.getReturnX().get(ProvinceIndx).getName());

                        }else  if (curArea.getName().equals("不限")) {
                            rbWorkerArea.setText(areaInfo.getReturnX().get(ProvinceIndx).getName() + "-" + areaInfo.getReturnX().get(ProvinceIndx).
                                    getChild().get(cityIndex).getName());
                        } else {
                            rbWorkerArea.setText(resoveArea(area));
                        }
                        onPullDownToRefresh(prlvWorker);
                    }
                }).create();
        dialog.show();
    }

    TypeInfo typeInfo;

    private void selectType() {
        typeInfo = App.getInstance().getCommonBean().getTypeinfoHas();
        if (typeInfo == null) {
            toastMsg("网络连接错误，请关闭应用后重试");
            return;
        }
        final List<String> types = new ArrayList<>();
        // Names are added in result order, so a picker index maps back to the same bean.
        for (TypeInfo.ResultBean bean : typeInfo.getResult()) {
            types.add(bean.getClassNmame());
        }
        DataPickerDialog dialog = new DataPickerDialog.Builder(getActivity())
                .setUnit("").setData(types).setSelection(0).setTitle("选择施工类型").
                        setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(int index, String itemValue) {
                                rbWorkerType.setText(itemValue);
                                // typeKey holds the class name, the same text as itemValue, and
                                // getWorkerList skips the pro_classid filter when it is "不限".
                                typeKey = typeInfo.getResult().get(index).getClassNmame();
                                onPullDownToRefresh(prlvWorker);
                            }
                        }).create();
        dialog.show();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // getWorkerList increments before sending, so resetting to 0 requests page 1.
        page = 0;
        getWorkerList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // No reset happens here, so getWorkerList moves on to the page after the last one loaded.
        getWorkerList();
    }

    private void getWorkerList() {
        // page always holds the number of the last page requested, which onGetting reads to choose
        // replace or append; a failed request takes it back.
        page++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("p", page + "");
        // An empty or "不限" type means no type filter is sent.
        if (!TextUtils.isEmpty(typeKey) && !typeKey.equals("不限")) {
            params.addBodyParameter("pro_classid", typeKey);
        }
        if (!TextUtils.isEmpty(provinceId)) {
            // provinceId, cityId and areaId are only set together in selectArea, so one check
            // covers all three; they are sent as one comma-joined value.
            params.addBodyParameter("adrid", provinceId + "," + cityId + "," + areaId);
        }
        // Request id 1 comes back to onGetting, which only handles id 1.
        InternetInterface.request(Constants.URL_WORKER_GET, params, 1, this);
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Stops the refresh indicator on success and on failure alike.
        prlvWorker.onRefreshComplete();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    WorkerListInfo workerPage = JsonPraise.jsonToObj(result, WorkerListInfo.class);
                    // A reply while page is 1 replaces the list; any later page is appended to the
                    // earlier result.
                    if (page == 1) {
                        workerInfo = workerPage;
                    } else {
                        workerInfo.getResult().addAll(workerPage.getResult());
                    }
                    // On the last page only pull-down is left, so pulling up can't ask past
                    // pagecount; for example, page 3 of 3 sets PULL_FROM_START.
                    if (workerPage.getPage() == workerPage.getPagecount()) {
                        prlvWorker.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        prlvWorker.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    adapter.setListForAdapter(workerInfo.getResult());
                    break;
            }
        } else {
            // The page that failed is asked for again by the next pull.
            page--;
        }
    }

    public String resoveArea(String areas) {
        if (areas.length() > 12) {
            // Names over 12 characters keep the first and last five around "...". For example, the
            // 14-character "ABCDEFGHIJKLMN" becomes the 13-character "ABCDE...JKLMN", while a
            // 12-character name is returned unchanged.
            return areas.substring(0, 5) + "..." + areas.substring(areas.length() - 5, areas.length());
        } else {
            return areas;
        }

    }
}
