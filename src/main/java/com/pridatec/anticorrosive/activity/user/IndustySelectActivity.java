/*
 * Lets the member tick industries, shown as checkable chips in a flow layout, and returns the
 * names of the ticked ones to the caller. initView reads the preselected names from the "select"
 * extra. It must run before setListener builds the chips, because every chip checks hasItem
 * against that list. Chip clicks change selectIndusty in place, and the save button returns the
 * list under the same key with result code 1.
 */
package com.pridatec.anticorrosive.activity.user;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.TypeInfo;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.views.FlowGroupView;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class IndustySelectActivity extends BaseActivity{

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_next)
    TextView tvTitleNext;
    @BindView(R.id.flow_view_group)
    FlowGroupView flowViewGroup;
    /**
     * Holds chip texts, meaning class names rather than ids, and matches them with equals; it is
     * the one list shared by every chip listener.
     */
    List<String> selectIndusty;

    @Override
    public void initView() {
        setContentView(R.layout.activity_industy_select);
        StatusbarUtil.setBgColorLight(this,R.color.blue_4d71c7,false);
        // The list is changed in place by chip clicks, so the extra must deserialize to a list
        // that supports add and remove.
        selectIndusty= (List<String>) getIntent().getSerializableExtra("select");
    }

    @Override
    public void setListener() {
        initSelect();
    }

    private void initSelect() {
        // Builds one chip for each type in the app-wide common data, in the order the list gives.
        List<TypeInfo.ResultBean> list= App.getInstance().getCommonBean().getTypeinfo().getResult();
        for (TypeInfo.ResultBean bean:list){
            addView(bean);
        }
    }

    @Override
    public void setOthers() {
        tvTitleName.setText("所属行业");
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

    private void addView(TypeInfo.ResultBean info){
        final CheckBox child = new CheckBox(this);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        child.setLayoutParams(params);
        child.setBackgroundResource(R.drawable.cb_flow_style);
        child.setText(info.getClassNmame());
        // On API 19 and below the check mark is cleared through CompoundButton's private
        // mButtonDrawable field, and newer versions use setButtonDrawable(null); if reflection
        // fails the stack trace is printed and the default mark stays.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                Field field = child.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                field.setAccessible(true);
                field.set(child, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            child.setButtonDrawable(null);
        }
        child.setTextSize(12);
        // The text colour comes from a colour state list, so it follows the checked state; if
        // parsing fails the default colour stays, and the parser is closed in both cases.
        XmlResourceParser xrp = getResources().getXml(R.drawable.rb_home_tab_txt);
        try {
            ColorStateList csl = ColorStateList.createFromXml(getResources(),
                    xrp);
            child.setTextColor(csl);
        } catch (Exception ignored) {
        }
        xrp.close();
        // The CheckBox toggles itself before onClick runs, so isChecked already gives the new
        // state: checked adds the text, and unchecked removes it.
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (child.isChecked()){
                    selectIndusty.add(child.getText().toString());
                }else{
                    removeItem(child.getText().toString());
                }
            }
        });
        // Preselection happens through setChecked, which does not fire the click listener, so
        // restoring the initial state does not add duplicates.
        child.setChecked(hasItem(info.getClassNmame()));
        flowViewGroup.addView(child);
    }

    /**
     * A linear scan that stops at the first equal name; for ["A","B"] and "B" it returns true
     * after two comparisons.
     */
    public Boolean hasItem(String name){
        Boolean b=false;
        for (String bean:selectIndusty){
            if (bean.equals(name)){
                b=true;
                break;
            }
        }
        return b;
    }

    /**
     * Removes only the first equal entry, and the break straight after remove stops the for-each
     * from iterating on past the change it made.
     */
    public void removeItem(String name){
        for (String bean:selectIndusty){
            if (bean.equals(name)){
                selectIndusty.remove(bean);
                break;
            }
        }
    }

    /**
     * Uses result code 1 rather than RESULT_OK, so the caller must check for 1 to read the
     * "select" list.
     */
    private void saveToUser(){
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putSerializable("select", (Serializable) selectIndusty);
        intent.putExtras(bundle);
        setResult(1,intent);
        finish();
    }
}
