/*
 * Builds one page of the home banner carousel. createView makes a single stretched ImageView for
 * this holder, and UpdateUI later fills that same view by joining Constants.BASE_MC_IP with the
 * item's pic path, so UpdateUI depends on createView having run first.
 */
package com.pridatec.anticorrosive.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.bean.BannerInfo;

/**
 * One home banner page: its picture.
 */
public class HomeBannerAdapter implements Holder<BannerInfo.DataBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerInfo.DataBean data) {
        App.setImage(Constants.BASE_MC_IP + data.getPic(), imageView);
    }
}
