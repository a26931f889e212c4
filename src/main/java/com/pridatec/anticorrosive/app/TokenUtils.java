/*
 * Keeps the stored token in line with the server. verifiToken checks the saved token and calls
 * updateToken instead when none is saved, while updateToken asks for a new one. Both do nothing
 * while App has no member id. Both replies come back to onGetting, which tells them apart by
 * request id 1 or 2.
 */
package com.pridatec.anticorrosive.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.anticorrosive.bean.BasicBean;
import com.pridatec.anticorrosive.bean.TokenUpdateInfo;
import com.pridatec.anticorrosive.utils.SharedPreferencesUtils;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.InternetInterface;
import com.pridatec.mclibrary.utils.JsonPraise;

public class TokenUtils implements InternetCallBack{
    /**
     * Used for reading and writing the token under the config preferences and for sending the
     * logout broadcast.
     */
    private Context context;

    public TokenUtils(Context context) {
        this.context = context;
    }

    public void updateToken(){
        if (!TextUtils.isEmpty(App.getInstance().getMember_id())){
            RequestParams params=new RequestParams();
            params.addBodyParameter("id",App.getInstance().getMember_id());
            // Request id 1; the reply is handled in onGetting.
            InternetInterface.request(Constants.TOKEN_UPDATE,params,1,this);
        }
    }
    public void verifiToken(){
        if (!TextUtils.isEmpty(App.getInstance().getMember_id())){
            String token= SharedPreferencesUtils.getCustomString(context,"config","token");
            // An empty or missing token skips the check and goes straight to a refresh.
            if (TextUtils.isEmpty(token)){
                updateToken();
            }else {
                RequestParams params=new RequestParams();
                params.addBodyParameter("access_token",token);
                InternetInterface.request(Constants.TOKEN_VERIF,params,2,this);
            }
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        if (isSuccess){
            switch (requstId){
                case 1:
                    TokenUpdateInfo tokenUpdateInfo=JsonPraise.jsonToObj(result,TokenUpdateInfo.class);
                    // Only sta 1 stores the token and then connects; any other value leaves the
                    // saved token unchanged.
                    if (tokenUpdateInfo.getSta()==1){
                        SharedPreferencesUtils.saveCustomString(context,"config","token",tokenUpdateInfo.getToken());
                        App.getInstance().connect();
                    }
                    break;
                case 2:
                    BasicBean basicBean=JsonPraise.jsonToObj(result, BasicBean.class);
                    // sta 2 clears the saved token and login info, broadcasts a switch to index 0
                    // with destory and isOtherLogin set, then finishes every activity. sta 1 only
                    // reconnects, and any other value does nothing.
                    if (basicBean.getSta()== 2){
                        SharedPreferencesUtils.saveCustomString(context,"config","token",null);
                        App.getInstance().setLoginInfo(null);
                        Intent intent = new Intent(Constants.ACTION_HOME_PAGE_CHANGE);
                        intent.putExtra("index",0);
                        intent.putExtra("destory",true);
                        intent.putExtra("isOtherLogin",true);
                        context.sendBroadcast(intent);
                        AppManager.getAppManager().finishAllActivity();
                    }
                    if (basicBean.getSta()== 1){
                        App.getInstance().connect();
                    }
                    break;
            }
        }
    }
}
