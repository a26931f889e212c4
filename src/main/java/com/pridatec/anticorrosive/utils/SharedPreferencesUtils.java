/*
 * Static helpers that store strings in private SharedPreferences files: one fixed file and key for
 * the login record, plus a generic file and key pair chosen by the caller.
 */
package com.pridatec.anticorrosive.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPreferencesUtils {
    public static void saveLoginInfo(String data, Context context) {
        SharedPreferences mPreferencesInfo = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        SharedPreferences.Editor ditor = mPreferencesInfo.edit();
        // A null or empty value wipes every entry of the Login file with a blocking commit; a real
        // value is written asynchronously with apply.
        if (!TextUtils.isEmpty(data)) {
            ditor.putString("LoginInfo", data);
            ditor.apply();
        } else {
            ditor.clear().commit();
        }
    }

    public static String getLoginInfo(Context context) {
        SharedPreferences mPreferencesInfo = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        // Null when nothing has been saved or after the file was cleared.
        return mPreferencesInfo.getString("LoginInfo", null);
    }

    /**
     * commit writes to disk before returning.
     */
    public static void saveCustomString(Context context, String spName, String key, String data) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        sp.edit().putString(key, data).commit();

    }

    public static String getCustomString(Context context, String spName, String key) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // Null when the key is absent from that file.
        return sp.getString(key, null);
    }
}
