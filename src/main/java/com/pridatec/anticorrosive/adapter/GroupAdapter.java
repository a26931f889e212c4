/*
 * Lists groups with picture, title, member count and a join or quit button whose look and action
 * depend on status. Status 1 shows 加入 in orange, and tapping the row then only shows a toast
 * asking the user to join first; any other status shows 退出 in blue, and the row opens the group
 * chat after refreshing the chat library's cached group info. Join and quit are handed to the
 * owner through GroupCallBack with the whole bean; the adapter never changes status itself.
 */
package com.pridatec.anticorrosive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BasicAdapter;
import com.pridatec.anticorrosive.bean.GroupInfo;
import com.pridatec.mclibrary.views.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.List;

public class GroupAdapter extends BasicAdapter<GroupInfo.DataBean> {

    GroupCallBack callBack;

    public GroupAdapter(List<GroupInfo.DataBean> list, Context context, GroupCallBack callBack) {
        super(list, context);
        this.callBack = callBack;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row: inflate, bind a holder and store it in the tag
        // for later reuse.
        if (convertView == null) {
            convertView = inflateView(context, R.layout.lv_group);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GroupInfo.DataBean bean = list.get(position);
        // The picture URL is BASE_MC_IP followed by the bean's pic path; the same URL is given to
        // the chat library's group cache below.
        App.setImage(Constants.BASE_MC_IP + bean.getPic(), holder.ivGroupTx);
        holder.tvGroupName.setText(bean.getTitle());
        // Appending an empty string turns the count into text; a bare int passed to setText would
        // be read as a string resource id.
        holder.tvGroupNum.setText(bean.getYijiarurenshu() + "");

        // Both branches set text, background and colour, so a recycled row never keeps the other
        // state's look.
        if (bean.getStatus() == 1) {
            holder.tvGroupJoin.setText("加入");
            holder.tvGroupJoin.setBackgroundResource(R.drawable.bg_worker_details_empty);
            holder.tvGroupJoin.setTextColor(Color.parseColor("#ff7200"));
        } else {
            holder.tvGroupJoin.setText("退出");
            holder.tvGroupJoin.setBackgroundResource(R.drawable.bg_group_4d71c7);
            holder.tvGroupJoin.setTextColor(Color.parseColor("#4d71c7"));
        }

        // Built on every getView so it captures this position's bean; a reused row gets the new
        // listener in place of the old one.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_group_join:
                        // Status is read from the captured bean at click time, so the action
                        // matches the label bound with this row, for example 1 calls join.
                        if (bean.getStatus() == 1) callBack.join(bean);
                        else callBack.logout(bean);
                        break;
                    case R.id.ll_group:
                        if (bean.getStatus() == 1) {
                            toastMsg("请先加入该圈子");
                        } else {
                            // The group cache is refreshed before the chat opens so the chat shows
                            // this title and picture for groupid.
                            RongIM.getInstance().refreshGroupInfoCache(new Group(bean.getGroupid(), bean.getTitle(), Uri.parse(Constants.BASE_MC_IP + bean.getPic())));
                            RongIM.getInstance().startGroupChat(context, bean.getGroupid(), bean.getTitle());
                        }
                        break;
                }
            }
        };
        holder.tvGroupJoin.setOnClickListener(clickListener);
        holder.llGroup.setOnClickListener(clickListener);
        return convertView;
    }

    public interface GroupCallBack {
        /**
         * Both methods receive the whole bean, so the owner has the group id and status for its
         * request.
         */
        void join(GroupInfo.DataBean bean);

        void logout(GroupInfo.DataBean bean);
    }

    static class ViewHolder {
        @BindView(R.id.iv_group_tx)
        CircleImageView ivGroupTx;
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_group_num)
        TextView tvGroupNum;
        @BindView(R.id.tv_group_join)
        TextView tvGroupJoin;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
