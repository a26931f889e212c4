/*
 * Shows people who signed up for a labour post. Each row has an id, name, phone, content, a
 * formatted add time, a status label and a selection checkbox. Status "1" means selected. Tapping
 * the checkbox writes "1" or "0" back into the bean, and unchecking is undone when the bean's
 * getCanChange is false. The details button opens WorkerDetailActivity with the person's uid under
 * "id".
 */
package com.pridatec.anticorrosive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.activity.WorkerDetailActivity;
import com.pridatec.anticorrosive.basic.BasicAdapter;
import com.pridatec.anticorrosive.bean.LabourSignListInfo;
import com.pridatec.mclibrary.utils.Utils;

import java.util.List;

public class LabourPersonAdapter extends BasicAdapter<LabourSignListInfo.DataBean> {

    public LabourPersonAdapter(List<LabourSignListInfo.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Final so the click listener can read and reset this holder's checkbox.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflateView(context, R.layout.xlv_labour_person);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LabourSignListInfo.DataBean bean = list.get(position);
        holder.tvPersonId.setText(bean.getUid());
        holder.tvPersonName.setText(bean.getName());
        holder.tvPersonContent.setText(bean.getContent());
        holder.tvPersonTime.setText(Utils.FormateStringLongToDate(bean.getAdd_time()));
        holder.tvPersonPhone.setText(bean.getTel());
        // Status must be non-null. Only "1" shows the checked box with the orange label. Any other
        // value, for example "0", shows an unchecked box with the gray label.
        if (bean.getStatus().equals("1")) {
            holder.tvPersonSta.setText("已选中");
            holder.tvPersonSta.setTextColor(context.getResources().getColor(R.color.orange_ff7200));
            // Calling setChecked from code does not fire the OnClickListener set below, so binding
            // a row never changes the bean.
            holder.cbPerson.setChecked(true);
        } else {
            holder.tvPersonSta.setText("未选中");
            holder.tvPersonSta.setTextColor(context.getResources().getColor(R.color.gray_b1b1b1));
            holder.cbPerson.setChecked(false);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cb_person:
                        // A CheckBox toggles itself before its click listener runs, so isChecked
                        // already holds the state the user just chose.
                        if (holder.cbPerson.isChecked()) {
                            bean.setStatus("1");
                        } else {
                            // unchecking is only allowed when the selection may still change
                            if (bean.getCanChange()) {
                                bean.setStatus("0");
                            }else {
                                // Re-checking reverses the user's toggle, so the box and the bean
                                // both stay selected.
                                holder.cbPerson.setChecked(true);
                            }
                        }
                        break;
                    case R.id.tv_person_details:
                        context.startActivity(new Intent(context, WorkerDetailActivity.class)
                                .putExtra("id", bean.getUid()));
                        break;
                }
            }
        };
        // The same listener is set on both views and rebuilt on each bind, so it always refers to
        // this position's bean and holder.
        holder.cbPerson.setOnClickListener(clickListener);
        holder.tvPersonDetails.setOnClickListener(clickListener);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.cb_person)
        CheckBox cbPerson;
        @BindView(R.id.tv_person_id)
        TextView tvPersonId;
        @BindView(R.id.tv_person_name)
        TextView tvPersonName;
        @BindView(R.id.tv_person_phone)
        TextView tvPersonPhone;
        @BindView(R.id.tv_person_content)
        TextView tvPersonContent;
        @BindView(R.id.tv_person_time)
        TextView tvPersonTime;
        @BindView(R.id.tv_person_sta)
        TextView tvPersonSta;
        @BindView(R.id.tv_person_details)
        TextView tvPersonDetails;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
