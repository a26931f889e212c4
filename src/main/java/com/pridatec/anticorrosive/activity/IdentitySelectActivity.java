/*
 * Lets the user pick one of four identity options, each of which passes a fixed type code onward.
 * If the launching intent carried an otherId, the choice opens BindPhoneActivity for a result and
 * passes along otherId and otherType. Otherwise it opens RegisterActivity with the register action
 * and closes this screen. A RESULT_OK from the bind screen, or a response with sta equal to 1
 * arriving at onGetting, is passed back to this screen's caller as RESULT_OK before the screen
 * finishes.
 */
package com.pridatec.anticorrosive.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.bean.BasicBean;
import com.pridatec.anticorrosive.views.MenuViewItem;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.StatusbarUtil;

public class IdentitySelectActivity extends BaseActivity implements InternetCallBack {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.menu_1)
    MenuViewItem menu1;
    @BindView(R.id.menu_2)
    MenuViewItem menu2;
    @BindView(R.id.menu_3)
    MenuViewItem menu3;
    @BindView(R.id.menu_4)
    MenuViewItem menu4;
    @BindView(R.id.ve_center)
    View veCenter;

    /**
     * Both values are read from the launching intent in initView. otherId decides between the bind
     * path and the register path, and both are null when the intent did not supply them.
     */
    private String otherId;
    private String otherType;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.layout_identity_select);

        StatusbarUtil.setBgColorLight(this, R.color.gray_f7f7f7, true);

        otherId = getIntent().getStringExtra("otherId");
        otherType = getIntent().getStringExtra("otherType");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        tvTitleName.setText("选择您的身份");
        ivTitleBack.setImageResource(R.mipmap.jt_000);
    }

    /**
     * The type codes do not follow menu order: menu_1 sends 2, menu_2 sends 5, menu_3 sends 1 and
     * menu_4 sends 3.
     */
    @OnClick({R.id.iv_title_back, R.id.menu_1, R.id.menu_2, R.id.menu_3, R.id.menu_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.menu_1:
                selectTarget("2");
                break;
            case R.id.menu_4:
                selectTarget("3");
                break;
            case R.id.menu_2:
                selectTarget("5");
                break;
            case R.id.menu_3:
                selectTarget("1");
                break;
        }
    }

    public void selectTarget(String type){
        // TextUtils.isEmpty treats null and an empty string alike, so a missing otherId takes the
        // register path.
        if(!TextUtils.isEmpty(otherId)){//跳转到绑定界面
            // Request code 1000 must match the check in onActivityResult.
            startActivityForResult(new Intent(IdentitySelectActivity.this, BindPhoneActivity.class)
                    .putExtra("otherId", otherId)
                    .putExtra("otherType", otherType)
                    .putExtra("type", type), 1000);
        }else{//跳转到注册界面
            startActivity(new Intent(IdentitySelectActivity.this, RegisterActivity.class)
                    .setAction("register")
                    .putExtra("type", type));

            // Only the register path finishes here. The bind path keeps this screen open so it can
            // relay the bind result.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled bind, leaves this screen open so the user can
        // choose again.
        if(requestCode == 1000 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        // If parsing returns null or sta is not 1, the loading indicator is dismissed and nothing
        // else changes.
        BasicBean bindBean = JsonPraise.jsonToObj(result, BasicBean.class);
        if (null != bindBean) {
            if (bindBean.getSta() == 1) {
                toastMsg("绑定成功");
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
