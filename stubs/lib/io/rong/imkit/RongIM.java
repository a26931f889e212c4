// Stand-in for the RongIM chat service (not rebuilt): connects at once, keeps info caches, opens the app's conversation links.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongIM {
    private static final RongIM instance = new RongIM();
    private String token;
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * Only records the application context, while RongIM's init also reads the app key and starts
     * its client.
     */
    public static void init(Context context) {
        RongContext.instance = new RongContext(context.getApplicationContext());
    }

    /** There is no user id to learn without the service, so success reports the token. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        instance.token = token;
        if (callback != null) callback.onSuccess(token);
    }

    public void refreshUserInfoCache(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startChat(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startChat(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    private void startChat(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * These clearing calls report success without deleting anything, while RongIM removes the
     * stored messages or conversations before answering.
     */
    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        if (callback != null) callback.onSuccess(true);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        if (callback != null) callback.onSuccess(true);
    }

    public void clearConversations(RongIMClient.ResultCallback<Boolean> callback, Conversation.ConversationType... types) {
        if (callback != null) callback.onSuccess(true);
    }
}
