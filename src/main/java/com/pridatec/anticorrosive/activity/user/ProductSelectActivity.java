/*
 * Lets the user pick main products from the shared product dictionary and returns the choice to
 * the caller. initView reads the current selection from the "select" extra and the full list from
 * App's common data. It then has each ProductInfo mark its own children from that selection, and
 * the adapter shows listAll. Saving gathers every ProductInfo's selected children into a new list
 * and returns it under "select" with result code 1.
 */
package com.pridatec.anticorrosive.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.adapter.ProductAdapter;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.ProductInfo;
import com.pridatec.anticorrosive.bean.UserInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.utils.StatusbarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主要产品选择
 */
public class ProductSelectActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_next)
    TextView tvTitleNext;
    @BindView(R.id.lv_product)
    ListView lvProduct;
    ProductAdapter adapter;
    List<ProductInfo> listAll;//公有字典的所有
    List<UserInfo.UserInfoBean.ProInfoBean>selectProducts;//当前用户选择的
    @Override
    public void initView() {
        setContentView(R.layout.activity_product_select);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        // Unchecked cast, so the caller must put a List of ProInfoBean under "select". It is null
        // when the extra is absent and is passed to resoveChild unchanged.
        selectProducts=(List<UserInfo.UserInfoBean.ProInfoBean>)getIntent().getSerializableExtra("select");
        listAll=App.getInstance().getCommonBean().getProductInfoList();
        // Must run after both fields above are set, since it walks listAll and hands each entry
        // selectProducts.
        initSelect();
    }

    /**
     * 解析已经选择的数据
     */
    private void initSelect() {
        for(ProductInfo bean:listAll){
            bean.resoveChild(selectProducts);
        }
    }

    @Override
    public void setListener() {
        adapter=new ProductAdapter(listAll,this);
        lvProduct.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        tvTitleName.setText("主营产品");
        tvTitleNext.setVisibility(View.VISIBLE);
        tvTitleNext.setText("保存");
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
    }

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_next:
                saveToUser();
                break;
        }
    }

    /**
     * 提交保存到user 返回
     */
    private void saveToUser() {
        // A fresh list replaces the incoming selection, so items unticked on this screen drop out.
        // The order follows listAll, with each product's selected children grouped together.
        selectProducts=new ArrayList<>();
        for(ProductInfo bean:listAll){
            selectProducts.addAll(bean.getSelcetChild());
        }
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putSerializable("select", (Serializable) selectProducts);
        intent.putExtras(bundle);
        // The result code is 1 rather than RESULT_OK (-1), so the caller must check for 1 to read
        // the "select" extra.
        setResult(1,intent);
        finish();
    }

}
