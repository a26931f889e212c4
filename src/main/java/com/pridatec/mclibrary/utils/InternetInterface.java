/*
 * Sends a POST request through xUtils and reports the outcome to an InternetCallBack. Each result
 * or error message is tagged with the caller's request id, so one callback can tell several
 * requests apart.
 */
package com.pridatec.mclibrary.utils;

import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pridatec.mclibrary.port.InternetCallBack;

public class InternetInterface {

    public static void request(final String httpUrl, final RequestParams params, final int requstId,
                               final InternetCallBack internetCallBack) {
        // A new HttpUtils is created for each call.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, httpUrl, params, new RequestCallBack<String>() {
            //设置请求的数据为字符串
            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("http-->", "error:" + msg);
                // A null callback is allowed; the request still runs and its outcome is only
                // logged.
                if (internetCallBack != null) {
                    // On failure, passes false with the error message in place of the response
                    // body.
                    internetCallBack.onGetting(false, msg, requstId);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("http-->", responseInfo.result);
                //成功 被调用 返回数据在 responseInfo.result 里
                try {

                    // Exceptions thrown by the callback are caught and printed here.
                    if (internetCallBack != null) {
                        internetCallBack.onGetting(true, responseInfo.result, requstId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


}
