/*
 * Lists the user's sign-up entries, one SignMineInfo.DataBean per row, each with a details link
 * and a cancel link. getView recycles rows through the holder in the tag, fills the text fields,
 * and picks the status label, its color and whether cancel shows from the status value. Details
 * opens LabourDetailActivity with the entry's id; cancel only hands that id to the SignUpCallBack
 * given at construction.
 */
package com.pridatec.anticorrosive.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.activity.LabourDetailActivity;
import com.pridatec.anticorrosive.basic.BasicAdapter;
import com.pridatec.anticorrosive.bean.SignMineInfo;

import java.util.List;

public class SignupAdapter extends BasicAdapter<SignMineInfo.DataBean> {

    SignUpCallBack callBack;

    /**
     * Implemented by the caller; deleSign receives the id of the entry whose cancel link was
     * pressed.
     */
    public interface SignUpCallBack {
        void deleSign(String id);
    }

    public SignupAdapter(List<SignMineInfo.DataBean> list, Context context, SignUpCallBack callBack) {
        super(list, context);
        this.callBack = callBack;
    }

    static class ViewHolder {
        @BindView(R.id.tv_sign_id)
        TextView tvSignId;
        @BindView(R.id.tv_sign_company)
        TextView tvSignCompany;
        @BindView(R.id.tv_sign_time)
        TextView tvSignTime;
        @BindView(R.id.tv_sign_area)
        TextView tvSignArea;
        @BindView(R.id.tv_sign_type)
        TextView tvSignType;
        @BindView(R.id.tv_sign_duration)
        TextView tvSignDuration;
        @BindView(R.id.tv_sign_sta)
        TextView tvSignSta;
        @BindView(R.id.tv_sign_details)
        TextView tvSignDetails;
        @BindView(R.id.tv_sign_cancel)
        TextView tvSignCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflateView(context, R.layout.lv_sign_up);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SignMineInfo.DataBean bean = list.get(position);

        holder.tvSignId.setText(bean.getId());
        holder.tvSignCompany.setText(bean.getCompany());
        holder.tvSignTime.setText(bean.getYonggongshijian());
        holder.tvSignArea.setText(bean.getAddress());
        holder.tvSignType.setText(bean.getType());
        holder.tvSignDuration.setText(bean.getGongqi());
        // Only the exact string "1" picks the first label, color #ff7200 and a GONE cancel link
        // that takes no space; any other value, such as "0", gives the second label in #dddddd
        // with cancel visible. Both branches set all three, so a recycled row keeps nothing from
        // its last entry.
        if (bean.getStatus().equals("1")) {
            holder.tvSignSta.setText("选中");
            holder.tvSignSta.setTextColor(Color.parseColor("#ff7200"));
            holder.tvSignCancel.setVisibility(View.GONE);
        } else {
            holder.tvSignSta.setText("未选中");
            holder.tvSignSta.setTextColor(Color.parseColor("#dddddd"));
            holder.tvSignCancel.setVisibility(View.VISIBLE);
        }

        //介绍 跳转到招聘详情
        //取消 取消报名

        View.OnClickListener clickListener = new View.OnClickListener() {
            // One listener serves both links and tells them apart by the clicked view's id; bean
            // is final, so the id sent is this row's.
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_sign_details://介绍

                        context.startActivity(new Intent(context, LabourDetailActivity.class).putExtra("id",bean.getId()));
                        break;
                    case R.id.tv_sign_cancel://取消


                        callBack.deleSign(bean.getId());
                        break;
                }
            }
        };

        holder.tvSignDetails.setOnClickListener(clickListener);
        holder.tvSignCancel.setOnClickListener(clickListener);


        return convertView;
    }
}
