/*
 * Lists the members the user follows, each row showing avatar and name, with a cancel button and a
 * chat entry. getView reuses rows through a ViewHolder kept in the view's tag and hangs one click
 * listener on three views. Cancel is handed to the owner through AttentionCallBack, while the row
 * or the chat button refreshes the chat library's cached user info and opens a private chat keyed
 * by the entry's atid.
 */
package com.pridatec.anticorrosive.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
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
import com.pridatec.anticorrosive.bean.AttentionListInfo;
import com.pridatec.mclibrary.views.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class ConcernAdapter extends BasicAdapter<AttentionListInfo.DataBean> {

    AttentionCallBack callBack;

    public ConcernAdapter(List<AttentionListInfo.DataBean> list, Context context, AttentionCallBack callBack) {
        super(list, context);
        this.callBack = callBack;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row: inflate, bind a holder and store it in the tag
        // so later reuse skips the id lookups.
        if (convertView == null) {
            convertView = inflateView(context, R.layout.lv_concern);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AttentionListInfo.DataBean info = list.get(position);
        // An empty or null avatar falls back to the bundled image; otherwise the avatar path is
        // appended to IMG_IP.
        if (TextUtils.isEmpty(info.getAvatar())) holder.ivUserTx.setImageResource(R.mipmap.tx);
        else App.setImage(Constants.IMG_IP + info.getAvatar(), holder.ivUserTx);
        holder.tvUserName.setText(info.getUsername());

        // Built on every getView so it captures this position's info; a reused row gets the new
        // listener in place of the old one.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_user_cancel:
                        callBack.cancel(info.getAtid());
                        break;
                    case R.id.ll_view:
                    case R.id.tv_user_chat:
                        Uri uri;
                        if (TextUtils.isEmpty(info.getAvatar()))
                            uri = Uri.parse(Constants.IMG_DEFAULT);
                        else uri = Uri.parse(Constants.IMG_IP + Uri.parse(info.getAvatar()));
                        // The cache is updated before the chat opens so the conversation shows
                        // this name and avatar for atid.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(info.getAtid(), info.getUsername(), uri));
                        RongIM.getInstance().startPrivateChat(context, info.getAtid(), info.getUsername());
                        break;
                }
            }
        };
        holder.tvUserCancel.setOnClickListener(clickListener);
        holder.tvUserChat.setOnClickListener(clickListener);
        holder.llView.setOnClickListener(clickListener);
        return convertView;
    }

    public interface AttentionCallBack {
        /**
         * Receives the entry's atid, passed under the name memberId.
         */
        void cancel(String memberId);
    }

    static class ViewHolder {
        @BindView(R.id.iv_user_tx)
        CircleImageView ivUserTx;
        @BindView(R.id.ll_view)
        LinearLayout llView;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_chat)
        TextView tvUserChat;
        @BindView(R.id.tv_user_cancel)
        TextView tvUserCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
