/*
 * Shows a search page whose mode comes from the "type" extra: 1 searches labour postings, and any
 * other value searches workers. setOthers fills the FlowGroupView with fixed hot-word chips and
 * sets the field's hint for the mode. A tapped chip, or the search button with non-empty text,
 * both end in startSearch, which opens LabourServerActivity or WorkerSearchActivity with the text
 * as the "keyword" extra. The views are injected through ButterKnife, so they must be bound before
 * setOthers touches edSearch and flowViewGroup.
 */
package com.pridatec.anticorrosive.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.utils.StatusbarUtil;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.mclibrary.views.FlowGroupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.flow_view_group)
    FlowGroupView flowViewGroup;

    /**
     * Search mode set in initView. getIntExtra falls back to 1, so a caller that passes no extra
     * gets labour search, and a value such as 2 or 0 gets worker search.
     */
    int type = 1;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        addHotWords();
        if (type == 1) {
            edSearch.setHint("请输入工种要求");
        } else {
            edSearch.setHint("请输入工人姓名");
        }
    }

    private void addHotWords() {
        List<String> hots = new ArrayList<>();
        hots.add("环保设备");
        hots.add("缠绕产品");
        hots.add("环保设备");
        hots.add("防腐工程");
        hots.add("模压产品");
        hots.add("手糊产品");
        for (String msg : hots) {
            addTextView(msg);
        }
    }

    /**
     * 设置布局
     */
    private void addTextView(String str) {
        TextView child = new TextView(this);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are in pixels, not dp, so chip spacing looks smaller on denser screens,
        // while the text size set below is in sp.
        params.setMargins(5, 5, 5, 5);
        child.setLayoutParams(params);
        child.setBackgroundResource(R.drawable.flow_text_style);
        child.setText(str);
        child.setTextSize(14);
        child.setTextColor(getResources().getColor(R.color.gray_666666));
        initEvents(child);
        flowViewGroup.addView(child);
    }

    /**
     * 设置点击事件
     */
    private void initEvents(final TextView tv) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read from the chip at tap time, so the label it shows is exactly the
                // keyword sent.
                startSearch(tv.getText().toString());
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_search:
                // An empty field shows a toast and returns, so no screen is opened.
                if (TextUtils.isEmpty(Utils.getText(edSearch))) {
                    toastMsg("请输入关键词");
                    return;
                }
                startSearch(Utils.getText(edSearch));
                break;
        }
    }

    private void startSearch(String msg) {
        if (type == 1) {
            Intent intent = new Intent(this, LabourServerActivity.class);
            intent.putExtra("keyword", msg);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, WorkerSearchActivity.class);
            intent.putExtra("keyword", msg);
            startActivity(intent);
        }
    }

}
