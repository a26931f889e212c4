/*
 * Turns a list of group member beans into rows that show an avatar and a user name. Row views are
 * reused through a ViewHolder kept as the view's tag. Each bind installs fresh handlers that
 * capture that row's current bean. A tap starts MemberActivity with the member's user id under
 * "id". A long press hands the bean to the optional OnLongClickCallBack.
 */
package com.pridatec.anticorrosive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.activity.MemberActivity;
import com.pridatec.anticorrosive.app.App;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.basic.BasicAdapter;
import com.pridatec.anticorrosive.bean.GroupMemberInfo;
import com.pridatec.mclibrary.views.CircleImageView;

import java.util.List;

public class GroupMemberAdapter extends BasicAdapter<GroupMemberInfo.DataBean>{
    /**
     * May stay null. It is read when the long press happens, not when the row is bound, so setting
     * it later also affects rows already on screen.
     */
    OnLongClickCallBack onLongClickCallBack;

    public void setOnLongClickCallBack(OnLongClickCallBack onLongClickCallBack) {
        this.onLongClickCallBack = onLongClickCallBack;
    }

    public GroupMemberAdapter(List<GroupMemberInfo.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is nothing to recycle, so a row is inflated and its holder
        // stored in the tag. Otherwise the holder is taken back from the tag.
        if (view == null)
        {
            view = inflateView(context, R.layout.gv_group_member);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }
        final GroupMemberInfo.DataBean bean = list.get(position);
        // The image address is Constants.IMG_IP with the avatar value appended directly, so the
        // avatar must be the part of the address that follows that prefix.
        App.setImage(Constants.IMG_IP+bean.getAvatar(),holder.ivMemberTx);
        holder.tvMemberName.setText(bean.getUsername());
        // Listeners are set on every bind and replace those left from the row's previous position,
        // so a recycled row never acts on an old bean.
        holder.llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context,MemberActivity.class).putExtra("id",bean.getUserid()));
            }
        });
        holder.llView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onLongClickCallBack!=null){
                    onLongClickCallBack.setUp(bean);
                }
                // With a callback the long press is consumed, so no tap fires when the finger lifts.
                return onLongClickCallBack!=null;
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_member_tx)
        CircleImageView ivMemberTx;
        @BindView(R.id.tv_member_name)
        TextView tvMemberName;
        @BindView(R.id.ll_view)
        LinearLayout llView;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface OnLongClickCallBack{
        void setUp(GroupMemberInfo.DataBean dataBean);

    }
}
