/*
 * Shows a web page inside the app, taking the page address from the intent's "url" extra and the
 * header text from "title". BaseActivity's onCreate sets the layout in initView and binds the
 * views; then setListener configures the WebView before setOthers loads the page, so the client is
 * already in place when loading starts. The back arrow finishes the screen.
 */
package com.pridatec.anticorrosive.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.utils.StatusbarUtil;

/**
 * 网页: extras url, title
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_web_view);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
    }

    @Override
    public void setListener() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps pages that links open inside this WebView instead of handing
        // them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        tvTitleName.setText(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        finish();
    }
}
