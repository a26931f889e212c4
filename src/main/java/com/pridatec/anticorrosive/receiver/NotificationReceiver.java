/*
 * Turns incoming RongCloud push messages into system notifications whose title comes from the
 * app's own server rather than from the push message. For a group message it sends two requests:
 * one fetches the group's title, and the other fetches the sender's name, which is swapped into
 * the front of the push text. For a private message, one sender lookup fills both title and text.
 * Each callback writes into the shared title and content fields and calls showNotification, which
 * posts only once both are set and then clears them, so in the group case whichever reply arrives
 * last posts.
 */
package com.pridatec.anticorrosive.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.R;
import com.pridatec.anticorrosive.app.Constants;
import com.pridatec.anticorrosive.bean.GroupProvidInfo;
import com.pridatec.anticorrosive.bean.UserInfo;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class NotificationReceiver extends PushMessageReceiver implements InternetCallBack {
    /**
     * Shared between the lookup callbacks: each reply fills one or both, and showNotification
     * consumes them and resets them to null after posting.
     */
    private String title;
    private String content;

    @Override
    public boolean onNotificationMessageArrived(final Context context, final PushNotificationMessage message) {
        if (message.getConversationType() == RongPushClient.ConversationType.GROUP) {
            //群聊
            //获取群聊信息
            RequestParams params = new RequestParams();
            params.addBodyParameter("id", message.getTargetId());
            // Group title lookup keyed by the group id. On success only the title is set, so this
            // call posts nothing until the sender lookup has filled content. A failed reply leaves
            // title unset and no notification appears.
            InternetInterface.request(Constants.URL_GROUP_INFO_GET, params, 1, new InternetCallBack() {
                @Override
                public void onGetting(Boolean res, String result, int reuquestId) {
                    if (res) {
                        GroupProvidInfo dataBean = JsonPraise.jsonToObj(result, GroupProvidInfo.class);
                        title = dataBean.getData().getTitle();
                        showNotification(context, message.getTargetId(), 2);
                    }
                }
            });

            // Sender lookup for the group case: the resolved name replaces the sender part of the
            // push text via replace, and the notification is posted under the group id.
            RequestParams paramsUSer = new RequestParams();
            paramsUSer.addBodyParameter("memberId", message.getSenderId());
            InternetInterface.request(Constants.URL_USERINFO_GET, paramsUSer, 1, new InternetCallBack() {
                @Override
                public void onGetting(Boolean res, String result, int reuquestId) {
                    // A failed lookup posts nothing. Falls back to zsname when the nickname is
                    // null or empty.
                    if (!res) return;
                    UserInfo info = JsonPraise.jsonToObj(result, UserInfo.class);
                    if (TextUtils.isEmpty(info.getUserInfo().getNickname())) {
                        content = replace(info.getUserInfo().getZsname(), message.getPushContent());
                    } else {
                        content = replace(info.getUserInfo().getNickname(), message.getPushContent());
                    }
                    showNotification(context, message.getTargetId(), 2);
                }
            });

        } else {
            //单聊
            RequestParams params = new RequestParams();
            params.addBodyParameter("memberId", message.getSenderId());
            // A private chat needs only the sender record: its name becomes the title and the push
            // text is used as is.
            InternetInterface.request(Constants.URL_USERINFO_GET, params, 1, new InternetCallBack() {
                @Override
                public void onGetting(Boolean res, String result, int reuquestId) {
                    // A failed lookup posts nothing.
                    if (!res) return;
                    UserInfo info = JsonPraise.jsonToObj(result, UserInfo.class);
                    if (TextUtils.isEmpty(info.getUserInfo().getNickname())) {
                        title = info.getUserInfo().getZsname();
                    } else {
                        title = info.getUserInfo().getNickname();
                    }
                    content = message.getPushContent();
                    // Posted under the sender's id with type 1, so a click opens the private
                    // conversation with that sender.
                    showNotification(context, message.getSenderId(), 1);
                }
            });
        }
        // Returns true at once; the notification is posted later from the request callbacks, not
        // here.
        return true;
    }

    /**
     * Type 1 picks the private-conversation intent and any other value picks the group one. Does
     * nothing while either field is still null, which lets the two group replies arrive in either
     * order.
     */
    private void showNotification(Context context, String TargetId, int type) {
        if (title != null && content != null) {
            Intent intent;
            if (type == 1) {
                intent = getSingleIntent(context, TargetId, title);
            } else {
                intent = getGroupIntent(context, TargetId, title);
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification noti = new Notification.Builder(context)
                    .setTicker("您有新的消息提醒").setWhen(System.currentTimeMillis())
                    .setContentTitle(title).setContentText(content).setSmallIcon(R.mipmap.ic_logo)
                    .setContentIntent(PendingIntent.getActivity(context, 0, intent, 0))
                    .setAutoCancel(false)//自己维护通知的消失
                    .setOngoing(false)//ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                    .build();
            // The target id doubles as the notification id, so it must be a decimal int or
            // parseInt throws NumberFormatException. A newer message for the same conversation
            // replaces the older notification.
            manager.notify(Integer.parseInt(TargetId), noti);
            // Cleared so the next message starts from empty fields.
            title = null;
            content = null;
        }
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        return false;
    }

    /**
     * Required by InternetCallBack; every request in this class passes its own anonymous callback,
     * so this stays empty.
     */
    @Override
    public void onGetting(Boolean res, String result, int reuquestId) {

    }

    /**
     * Keeps everything from the first colon on and puts name in front. For example, name "Ann"
     * with content "Tom: hi" gives nameStr[0] "Tom", substring(3) ": hi", and the result "Ann:
     * hi". With no colon, the whole content is dropped and only the name is returned.
     */
    private String replace(String name, String content) {
        String[] nameStr = content.split("\\:");
        String conStr = content.substring(nameStr[0].length());
        return name + conStr;
    }

    public Intent getSingleIntent(Context context, String targetUserId, String title) {
        if (context == null || TextUtils.isEmpty(targetUserId)) {
            throw new IllegalArgumentException();
        }
        if (RongContext.getInstance() == null) {
            throw new ExceptionInInitializerError("RongCloud SDK not init");
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", targetUserId).appendQueryParameter("title", title).build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Same URI shape as getSingleIntent, but with the group conversation type and the group id as
     * targetId.
     */
    public Intent getGroupIntent(Context context, String targetGroupId, String title) {
        if (context == null || TextUtils.isEmpty(targetGroupId)) {
            throw new IllegalArgumentException();
        }
        if (RongContext.getInstance() == null) {
            throw new ExceptionInInitializerError("RongCloud SDK not init");
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                .appendQueryParameter("targetId", targetGroupId).appendQueryParameter("title", title).build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
