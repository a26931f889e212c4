// Stand-in for the RongIM push service: turns an ACTION broadcast (extras conversationType, targetId, senderId, pushContent) into a pushed message.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.RongPushClient;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "io.rong.push.PUSH_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) return;
        // Only arrival is reported here, and onNotificationMessageClicked is never called, while
        // RongIM calls it when a notification is tapped.
        onNotificationMessageArrived(context, new PushNotificationMessage(
                RongPushClient.ConversationType.valueOf(intent.getStringExtra("conversationType")),
                intent.getStringExtra("targetId"), intent.getStringExtra("senderId"), intent.getStringExtra("pushContent")));
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
