/*
 * Shows the home screen: a paging banner loaded from the network, a bottom advert image and
 * shortcut buttons that open other screens. getInstance returns one shared fragment. setListener
 * and setOthers use the views bound by its view binder, so they only work after binding. setOthers
 * starts the banner request with this fragment as callback, and onGetting parses the reply into
 * info, fills the banner pages and loads the advert image. The click handlers read info
 * afterwards. onResume and onPause start and stop automatic banner paging.
 */
package com.pridatec.anticorrosive.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.activity.GroupNewActivity;
import com.pridatec.anticorrosive.activity.LabourServerActivity;
import com.pridatec.anticorrosive.activity.LoginActivity;
import com.pridatec.anticorrosive.activity.SearchActivity;
import com.pridatec.anticorrosive.activity.WebViewActivity;
import com.pridatec.anticorrosive.adapter.HomeBannerAdapter;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BaseFragment;
import com.pridatec.anticorrosive.bean.BannerInfo;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;

public class HomeFragment extends BaseFragment implements InternetCallBack {
    /**
     * Holds the single instance handed out by getInstance; it is created on first call and never
     * reset.
     */
    private static HomeFragment instants;
    @BindView(R.id.tv_home_labour)
    TextView tvHomeLabour;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_next)
    ImageView ivTitleNext;
    @BindView(R.id.iv_banner_bottom)
    ImageView ivBannerBottom;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_home_worker)
    TextView tvHomeWorker;
    @BindView(R.id.tv_home_circle)
    TextView tvHomeCircle;
    @BindView(R.id.tv_home_person)
    TextView tvHomePerson;
    /**
     * Null until a successful reply parses; the banner and advert click handlers read it.
     */
    BannerInfo info;

    public static HomeFragment getInstance() {
        if (instants == null)
            instants = new HomeFragment();
        return instants;
    }

    @Override
    public void initView() {
        // Inflates without a parent; layoutView is held by BaseFragment.
        layoutView = View.inflate(getActivity(), R.layout.fragment_home, null);
    }

    @Override
    public void setListener() {
        convenientBanner.setPageIndicator(new int[]{R.mipmap.ban_dian, R.mipmap.ban_dian2});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Positions index info's data list, the same list passed to setPages in onGetting, so a
        // page clicked maps to its own url and title.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("url", info.getData().get(position).getUrl())
                        .putExtra("title", info.getData().get(position).getTitle()));
            }
        });
    }

    @Override
    public void setOthers() {
        tvTitleName.setText(R.string.labourmarket);
        ivTitleNext.setImageResource(R.mipmap.so_btn);
        ivTitleNext.setVisibility(View.VISIBLE);
        // The banner is filled only when this request returns through onGetting.
        getBannerData();
    }

    private void getBannerData() {
        showLoading();
        // Passes no parameters and request id 1; this fragment receives the result.
        InternetInterface.request(Constants.URL_BANNER_GET, null, 1, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages the banner automatically every 4000 ms while the fragment is resumed; onPause
        // stops it.
        convenientBanner.startTurning(4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    @OnClick({R.id.tv_home_labour, R.id.tv_home_worker, R.id.tv_home_circle, R.id.tv_home_person, R.id.iv_title_next, R.id.iv_banner_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_labour:
                startActivity(new Intent(getActivity(), LabourServerActivity.class));
                break;
            case R.id.tv_home_worker:
                // Broadcasts a page-change action with index 1 instead of starting an activity, so
                // whoever receives the broadcast switches pages.
                Intent intent1 = new Intent(Constants.ACTION_HOME_PAGE_CHANGE);
                intent1.putExtra("index", 1);
                getActivity().sendBroadcast(intent1);
                break;
            case R.id.tv_home_circle:
                startActivity(new Intent(getActivity(), GroupNewActivity.class));
                break;
            case R.id.tv_home_person:
                // With no member id the user is sent to login; otherwise page index 3 is
                // broadcast.
                if (App.getInstance().getMember_id() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                Intent intent2 = new Intent(Constants.ACTION_HOME_PAGE_CHANGE);
                intent2.putExtra("index", 3);
                getActivity().sendBroadcast(intent2);
                break;
            case R.id.iv_banner_bottom:
                // info stays null if the banner request failed or its reply did not parse, so a
                // toast is shown instead of opening the advert.
                if (info == null) {
                    toastMsg("网络连接错误，请关闭应用后重试");
                    return;
                }
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("url", info.getGuanggao().getMemo())
                        .putExtra("title", info.getGuanggao().getTitle()));
                break;
            case R.id.iv_title_next:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Dismissed before checking success, so a failed request also hides the loading indicator.
        dismissLoading();
        if (isSuccess) {
            // A parse failure leaves info null, and nothing on screen changes.
            info = JsonPraise.jsonToObj(result, BannerInfo.class);
            if (info != null) {
                convenientBanner.setPages(new CBViewHolderCreator<HomeBannerAdapter>() {
                    @Override
                    public HomeBannerAdapter createHolder() {
                        return new HomeBannerAdapter();
                    }
                }, info.getData());
                // The advert image address is BASE_MC_IP with the advert's value appended, loaded
                // into the bottom image view.
                App.setImage(Constants.BASE_MC_IP + info.getGuanggao().getValue(), ivBannerBottom);
            }
        }
    }
}
