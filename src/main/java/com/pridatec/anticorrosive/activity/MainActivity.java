/*
 * Hosts four tabs in fl_main and switches between them by hiding the current fragment and showing
 * or adding the chosen one. selectTab is the single path for both tab clicks and the
 * ACTION_HOME_PAGE_CHANGE broadcast. It keeps index (last allowed tab) and current (fragment on
 * screen) in step with the RadioGroup. The message tab uses one ConversationListFragment created
 * in setOthers; the other tabs take instances from each fragment's getInstance. The broadcast can
 * also drop the Person and Worker fragments and open login after a sign-in from another device.
 */
package com.pridatec.anticorrosive.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.app.TokenUtils;
import com.pridatec.anticorrosive.basic.BaseActivity;
import com.pridatec.anticorrosive.fragment.HomeFragment;
import com.pridatec.anticorrosive.fragment.PersonFragment;
import com.pridatec.anticorrosive.fragment.WorkerFragment;
import com.pridatec.mclibrary.utils.StatusbarUtil;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 主页: 首页, 找工人, 消息, 我的
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    /**
     * The array order fixes tab numbers: 0 home, 1 worker, 2 message, 3 person. selectTab and the
     * broadcast's "index" extra both use these numbers.
     */
    private static final int[] TAB_IDS = {R.id.rb_main_home, R.id.rb_main_worker, R.id.rb_main_message, R.id.rb_main_person};
    private Fragment messageFragment;
    /**
     * current is the fragment selectTab last showed and is null before the first selection; index
     * starts at 0.
     */
    private Fragment current;
    private int index;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With "destory" set, the Person and Worker fragments are removed, and
            // PersonFragment.clear() and WorkerFragment.clear() are called only after the removal
            // is committed.
            if (intent.getBooleanExtra("destory", false)) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                for (Fragment fragment : new Fragment[]{PersonFragment.getInstance(), WorkerFragment.getInstance()}) {
                    if (fragment.isAdded()) {
                        transaction.remove(fragment);
                    }
                    // current is dropped if it was removed, so the following selectTab does not
                    // try to hide a fragment no longer attached.
                    if (fragment == current) {
                        current = null;
                    }
                }
                transaction.commitAllowingStateLoss();
                PersonFragment.clear();
                WorkerFragment.clear();
            }
            // Every broadcast selects a tab, tab 0 when no "index" extra is given; tabs 2 and 3
            // still require a signed-in member.
            selectTab(intent.getIntExtra("index", 0));
            if (intent.getBooleanExtra("isOtherLogin", false)) {
                toastMsg("您的账号已在其他设备登录，请重新登录");
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }
        }
    };

    @Override
    protected void addActivity() {
        // Not added to AppManager: finishAllActivity() must leave this screen to receive the broadcast.
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        StatusbarUtil.setBgColorLight(this, R.color.blue_4d71c7, false);
    }

    @Override
    public void setListener() {
        // The receiver lives from setListener to onDestroy, so broadcasts arrive even while other
        // screens are on top.
        registerReceiver(receiver, new IntentFilter(Constants.ACTION_HOME_PAGE_CHANGE));
    }

    @Override
    public void setOthers() {
        // The message fragment must exist before selectTab(0) runs, because selecting tab 2 later
        // reuses this same instance.
        messageFragment = new ConversationListFragment();
        selectTab(0);
        // The token is checked on first creation and again in onNewIntent each time the activity
        // is brought back with a new intent.
        new TokenUtils(this).verifiToken();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        new TokenUtils(this).verifiToken();
    }

    @OnClick({R.id.rb_main_home, R.id.rb_main_worker, R.id.rb_main_message, R.id.rb_main_person})
    public void onViewClicked(View view) {
        // Ids in TAB_IDS are distinct, so at most one index matches and selectTab runs at most
        // once per click.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == view.getId()) {
                selectTab(i);
            }
        }
    }

    /**
     * Tabs 2 and 3 send a signed-out user to login and keep the current tab.
     */
    private void selectTab(int i) {
        // Example: signed out on tab 0, tap message (i=2) → the group is re-checked to TAB_IDS[0],
        // login opens, and index and current stay unchanged.
        if (i >= 2 && TextUtils.isEmpty(App.getInstance().getMember_id())) {
            // Re-checking the saved index undoes the selection the RadioGroup already made for the
            // tapped button.
            rgMain.check(TAB_IDS[index]);
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        index = i;
        rgMain.check(TAB_IDS[i]);
        Fragment fragment;
        switch (i) {
            case 1:
                fragment = WorkerFragment.getInstance();
                break;
            case 2:
                fragment = messageFragment;
                break;
            case 3:
                fragment = PersonFragment.getInstance();
                break;
            default:
                fragment = HomeFragment.getInstance();
                break;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Re-selecting the tab already shown skips the hide and just shows the fragment again.
        if (current != null && current != fragment) {
            transaction.hide(current);
        }
        // Each fragment is added to fl_main the first time it is chosen and only shown or hidden
        // afterwards, so its state survives tab switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main, fragment);
        }
        // commitAllowingStateLoss lets a switch triggered by the broadcast go through even after
        // the activity's state has been saved, where commit would throw.
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after the base teardown; this pairs with the registration in setListener.
        unregisterReceiver(receiver);
    }
}
