/*
 * Fills each worker row from a WorkerListInfo.ResultBean and opens WorkerDetailActivity with the
 * worker's "id" when the row is tapped. A row is inflated only when no recycled view is passed in.
 * Its Butter Knife-bound ViewHolder is stored as the view's tag, so later calls reuse the same
 * views instead of looking them up again.
 */
package com.pridatec.anticorrosive.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.activity.WorkerDetailActivity;
import com.pridatec.anticorrosive.basic.BasicAdapter;
import com.pridatec.anticorrosive.bean.WorkerListInfo;

import java.util.List;

/**
 * Worker rows: name, years, skills and area; a tap opens the worker's details.
 */
public class WorkerSearchAdapter extends BasicAdapter<WorkerListInfo.ResultBean> {

    public WorkerSearchAdapter(List<WorkerListInfo.ResultBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflateView(context, R.layout.lv_worker);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row got its ViewHolder tag when this method inflated it.
            holder = (ViewHolder) convertView.getTag();
        }

        final WorkerListInfo.ResultBean bean = list.get(position);
        // The real name is shown when present; when it is null or empty, the nickname is shown
        // instead.
        holder.tvWorkerName.setText(TextUtils.isEmpty(bean.getZsname()) ? bean.getNickname() : bean.getZsname());
        // Appends 年 to the part_id value, so "5" shows as "5年".
        holder.tvWorkerYear.setText(bean.getPart_id() + "年");
        holder.tvWorkerSkill.setText(bean.getPro_classid());
        holder.tvWorkerArea.setText(bean.getDizhi());
        // The listener is set again on every call, so a recycled row opens the worker it shows
        // now, not the one it held before. bean is final so the anonymous class can capture it.
        holder.llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WorkerDetailActivity.class).putExtra("id", bean.getId()));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ll_view)
        LinearLayout llView;
        @BindView(R.id.tv_worker_name)
        TextView tvWorkerName;
        @BindView(R.id.tv_worker_year)
        TextView tvWorkerYear;
        @BindView(R.id.tv_worker_skill)
        TextView tvWorkerSkill;
        @BindView(R.id.tv_worker_area)
        TextView tvWorkerArea;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
