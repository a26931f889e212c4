/*
 * Fills labour listing rows from LabourMineInfo beans and reuses row views through a tagged
 * ViewHolder. Each bind copies the bean's id, start time, address, type, gongqi and the gnum and
 * bnum counts into text views, then picks a status label and colour. It wires three actions:
 * tapping the row opens LabourDetailActivity, the detail button opens PersonSelectActivity, and
 * the delete button passes the id to the LabourCallBack given at construction. Every action uses
 * the same bean id, and both activities receive it under the extra key "id".
 */
package com.pridatec.anticorrosive.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.activity.LabourDetailActivity;
import com.pridatec.anticorrosive.activity.user.PersonSelectActivity;
import com.pridatec.anticorrosive.basic.BasicAdapter;
import com.pridatec.anticorrosive.bean.LabourMineInfo;

import java.util.List;

public class LabourManagerAdapter extends BasicAdapter<LabourMineInfo.DataBean> {

    /**
     * Set only by the constructor and called with no null check, so it must be non-null whenever a
     * delete button can be tapped.
     */
    LabourCallBack callBack;

    public LabourManagerAdapter(List<LabourMineInfo.DataBean> list, Context context, LabourCallBack callBack) {
        super(list, context);
        this.callBack = callBack;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // With no view to recycle, a row is inflated and its holder stored as the tag. A recycled
        // view supplies its holder from the tag.
        if (convertView == null) {
            convertView = inflateView(context, R.layout.lv_labour_manager);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LabourMineInfo.DataBean bean = list.get(position);
        holder.tvLabourId.setText(bean.getId());
        holder.tvLabourTime.setText(bean.getStartime());
        holder.tvLabourArea.setText(bean.getAddr());
        holder.tvLabourType.setText(bean.getType());
        holder.tvLabourDuration.setText(bean.getGongqi());
        holder.tvLabourNum.setText(bean.getGnum());
        holder.tvLabourNum1.setText(bean.getBnum());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, LabourDetailActivity.class).putExtra("id", bean.getId()));
            }
        });
        // Status must be non-null. Exactly "0" selects the first label in orange #ff7200. Any
        // other value, such as "2", selects the second label in light gray #dddddd.
        if (bean.getStatus().equals("0")) {
            holder.tvLabourSta.setText("进行中");
            holder.tvLabourSta.setTextColor(Color.parseColor("#ff7200"));
        } else {
            holder.tvLabourSta.setText("已结束");
            holder.tvLabourSta.setTextColor(Color.parseColor("#dddddd"));

        }

        // One listener serves both buttons and branches on the clicked view's id. It is rebuilt on
        // each bind, so a recycled row deletes or opens the bean it now shows.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_labour_detail:
                        context.startActivity(new Intent(context, PersonSelectActivity.class).putExtra("id", bean.getId()));
                        break;
                    case R.id.tv_labour_dele:
                        callBack.delete(bean.getId());
                        break;
                }
            }
        };
        holder.tvLabourDetail.setOnClickListener(clickListener);
        holder.tvLabourDele.setOnClickListener(clickListener);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_labour_id)
        TextView tvLabourId;
        @BindView(R.id.tv_labour_time)
        TextView tvLabourTime;
        @BindView(R.id.tv_labour_area)
        TextView tvLabourArea;
        @BindView(R.id.tv_labour_type)
        TextView tvLabourType;
        @BindView(R.id.tv_labour_duration)
        TextView tvLabourDuration;
        @BindView(R.id.tv_labour_num)
        TextView tvLabourNum;
        @BindView(R.id.tv_labour_num1)
        TextView tvLabourNum1;
        @BindView(R.id.tv_labour_sta)
        TextView tvLabourSta;
        @BindView(R.id.tv_labour_detail)
        TextView tvLabourDetail;
        @BindView(R.id.tv_labour_dele)
        TextView tvLabourDele;
        @BindView(R.id.view)
        LinearLayout view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the id of the row whose delete button was tapped. The adapter itself removes
     * nothing from its list.
     */
    public interface LabourCallBack {
        void delete(String id);
    }
}
