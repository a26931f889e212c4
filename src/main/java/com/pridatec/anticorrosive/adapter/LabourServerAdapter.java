/*
 * Fills list rows with labour entries, one LabourInfo.ResultBean per row, plus a detail link.
 * getView reuses a recycled row when it can, keeping its ViewHolder in the row's tag, rewrites
 * every field from the bean at that position, and wires the detail text to open
 * LabourDetailActivity with the bean's id.
 */
package com.pridatec.anticorrosive.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.activity.LabourDetailActivity;
import com.pridatec.anticorrosive.basic.BasicAdapter;
import com.pridatec.anticorrosive.bean.LabourInfo;

import java.util.List;

/**
 * Description :人力服务Adapter
 */

public class LabourServerAdapter
        extends BasicAdapter<LabourInfo.ResultBean> {


    public LabourServerAdapter(List<LabourInfo.ResultBean> list, Context context) {
        super(list, context);
    }

    /**
     * Keeps the row's views so a recycled row needs no new lookups; ButterKnife.bind fills the
     * annotated fields and fails if a layout id is absent.
     */
    static class ViewHolder {
        @BindView(R.id.tv_labour_area)
        TextView tvLabourArea;
        @BindView(R.id.tv_labour_type)
        TextView tvLabourType;
        @BindView(R.id.tv_labour_type1)
        TextView tvLabourType1;
        @BindView(R.id.tv_labour_num_all)
        TextView tvLabourNumAll;
        @BindView(R.id.tv_labour_num_now)
        TextView tvLabourNumNow;
        @BindView(R.id.tv_time_starts)
        TextView tvTimeStarts;
        @BindView(R.id.tv_labour_duration)
        TextView tvLabourDuration;
        @BindView(R.id.tv_labour_price)
        TextView tvLabourPrice;
        @BindView(R.id.tv_accommodation_include)
        TextView tvAccommodationInclude;
        @BindView(R.id.tv_labour_sta)
        TextView tvLabourSta;
        @BindView(R.id.tv_labour_time)
        TextView tvLabourTime;
        @BindView(R.id.tv_labour_detail)
        TextView tvLabourDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means nothing to recycle, so the layout is inflated and its holder
        // saved in the tag; a reused row gives back that same holder.
        if (convertView == null) {
            convertView = inflateView(context, R.layout.lv_labour_server);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final LabourInfo.ResultBean bean = list.get(position);
        // The three location parts are joined with no separator: "A", "B" and "C" give "ABC".
        holder.tvLabourArea.setText(bean.getProvince() + bean.getCity() + bean.getArea());
        holder.tvLabourType.setText(bean.getPro_classid());
        holder.tvLabourType1.setText(bean.getGongzhong());
        holder.tvLabourNumAll.setText(bean.getGnum());
        holder.tvLabourNumNow.setText(bean.getBnum());
        holder.tvTimeStarts.setText(bean.getYonggongshijian());
        holder.tvLabourDuration.setText(bean.getGongqi());
        holder.tvLabourPrice.setText(bean.getJiage());
        holder.tvAccommodationInclude.setText(bean.getShisu());
        holder.tvLabourSta.setText(bean.getStatus());
        // TextUtils.isEmpty is true for null and "", so if either end is missing the text is
        // cleared rather than showing "null" or a lone dash, and no stale text stays on a recycled
        // row; "08:00" and "17:00" give "08:00 - 17:00".
        if (TextUtils.isEmpty(bean.getStartime())||TextUtils.isEmpty(bean.getEndtime())){
            holder.tvLabourTime.setText("");
        }else {
            holder.tvLabourTime.setText(bean.getStartime() + " - " + bean.getEndtime());
        }

        // bean is final so the listener captures this row's entry; the new listener replaces the
        // one left from the row's previous position.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, LabourDetailActivity.class).putExtra("id", bean.getId()));

            }
        };

        holder.tvLabourDetail.setOnClickListener(clickListener);


        return convertView;
    }
}
