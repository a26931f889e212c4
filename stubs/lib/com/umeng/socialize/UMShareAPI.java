// Stand-in for the Umeng sign-in service: answers with the account named by system properties signin.<weixin|qq>.uid/.name/.iconurl.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    /**
     * Builds a new object on every call, where Umeng's get returns one shared instance.
     */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        final String key = "signin." + media.name().toLowerCase(Locale.ROOT);
        final String uid = System.getProperty(key + ".uid");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (uid == null) {
                listener.onError(media, 2, new Exception(key + ".uid is not set"));
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("name", System.getProperty(key + ".name"));
            map.put("iconurl", System.getProperty(key + ".iconurl"));
            listener.onComplete(media, 2, map);
        });
    }

    /**
     * Empty here, so the listener is never called, while Umeng revokes the stored sign-in and
     * reports back through the listener.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
