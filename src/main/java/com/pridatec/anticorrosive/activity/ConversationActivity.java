/*
 * Shows the title bar for one chat, reading the chat target, title and kind from the intent's data
 * URI. For group chats a button opens GroupMemberActivity for the same target. The message area is
 * left to the IM library's layout.
 */
package com.pridatec.anticorrosive.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.utils.StatusbarUtil;

/**
 * 会话: opened by rong://<pkg>/conversation/{private|group}?targetId=..&title=.. ; the messages are the IM service's
 */
public class ConversationActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_next)
    ImageView ivTitleNext;

    private String targetId;
    private String title;
    private boolean isGroup;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_conversation);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
        // initView assumes the intent carries a data URI; the query parameters may be absent,
        // which leaves targetId or title null.
        Uri uri = getIntent().getData();
        targetId = uri.getQueryParameter("targetId");
        title = uri.getQueryParameter("title");
        // isGroup is decided by the last path segment only: ".../conversation/group?targetId=7"
        // gives true and ".../conversation/private?targetId=7" gives false.
        isGroup = "group".equals(uri.getLastPathSegment());
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ivTitleBack.setImageResource(R.mipmap.fh_jt);
        // The title from the URI is shown as given, so a URI without a title parameter leaves the
        // title empty.
        tvTitleName.setText(title);
        // The member button is made visible only for groups, and only group chats can reach the
        // iv_title_next case below.
        if (isGroup) {
            ivTitleNext.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_next:
                // The chat targetId is passed to the member screen under the key "id", together
                // with the same title.
                startActivity(new Intent(this, GroupMemberActivity.class).putExtra("id", targetId).putExtra("title", title));
                break;
        }
    }
}
