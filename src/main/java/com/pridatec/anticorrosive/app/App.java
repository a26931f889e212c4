/*
 * Application object that holds the signed-in member for the whole app. onCreate starts RongIM,
 * creates the CommonBean and then restores the saved login JSON. setLoginInfo saves a new reply
 * and goes through the same putLoginInfo path. Each login change clears userInfo and, while a
 * member is present, calls CommonBean.getUserInfo. The member id and level getters return null
 * while signed out.
 */
package com.pridatec.anticorrosive.app;

import com.pridatec.anticorrosive.bean.BasicInfo;
import com.pridatec.anticorrosive.bean.UserInfo;
import com.pridatec.anticorrosive.utils.SharedPreferencesUtils;
import com.pridatec.mclibrary.utils.JsonPraise;

import io.rong.imkit.RongIM;

/**
 * The application: the signed-in member (saved login), the member's user info and the common data.
 */
public class App extends com.pridatec.mclibrary.app.App {
    private CommonBean commonBean;
    private BasicInfo loginInfo;
    private UserInfo userInfo;
    private String phone;
    private String password;
    private int isPerfect;

    public static App getInstance() {
        return (App) com.pridatec.mclibrary.app.App.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RongIM.init(this);
        // commonBean must exist before putLoginInfo runs, because putLoginInfo calls
        // commonBean.getUserInfo when a saved login is found.
        commonBean = new CommonBean(this);
        putLoginInfo(SharedPreferencesUtils.getLoginInfo(this));
    }

    /** Saves the login reply; null signs the member out. */
    public void setLoginInfo(String json) {
        SharedPreferencesUtils.saveLoginInfo(json, this);
        putLoginInfo(json);
    }

    private void putLoginInfo(String json) {
        loginInfo = json == null ? null : JsonPraise.jsonToObj(json, BasicInfo.class);
        // Cleared on every login change so the previous member's user info does not outlive it.
        userInfo = null;
        if (loginInfo != null) commonBean.getUserInfo();
    }

    public String getMember_id() {
        return loginInfo == null ? null : loginInfo.getMember_id();
    }

    public String getLevel() {
        return loginInfo == null ? null : loginInfo.getLevel();
    }

    public void connect() {
        // Does nothing while signed out, and passes no callback for the connect result.
        if (loginInfo != null) RongIM.connect(loginInfo.getRongyun_token(), null);
    }

    public CommonBean getCommonBean() {
        return commonBean;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setIsPerfect(int isPerfect) {
        this.isPerfect = isPerfect;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
