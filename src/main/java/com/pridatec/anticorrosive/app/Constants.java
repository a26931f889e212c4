/*
 * Holds the app's server addresses, image locations and one broadcast action as public static
 * strings, which other classes pass to InternetInterface.request or use to build intents. Request
 * addresses come in two forms. One is full query-string URLs that pick module, controller and
 * action through the m, c and a parameters. The other is paths appended to BASE_MC_IP1. None of
 * the fields is final, so any can be reassigned at runtime, but derived values are computed only
 * once, when the class initializes.
 */
package com.pridatec.anticorrosive.app;

public class Constants {
    /**
     * TokenUtils sends this action when the token check returns sta 2, with the extras index,
     * destory and isOtherLogin.
     */
    public static String ACTION_HOME_PAGE_CHANGE = "com.pridatec.anticorrosive";//切换主页

    /** 招工 */
    public static String URL_LABOUR_LIST_GET ="http://www.backend.example/index.php?m=Mobile&c=Market&a=index_list";//获取招工列表
    /**
     * The m parameter appears as both Mobile and mobile across these query-string URLs; each value
     * is kept exactly as written.
     */
    public static String URL_LABOUR_DETAILS_GET ="http://www.backend.example/index.php?m=Mobile&c=Market&a=show";//获取招工详情
    public static String URL_LABOUR_SIGN_UP ="http://www.backend.example/index.php?m=mobile&c=Market&a=addlwsc";//招工报名
    public static String URL_LOGIN ="http://www.backend.example/index.php?m=mobile&c=Login&a=chkLevel";//登录
    public static String URL_VERIFI_CODE_GET ="http://www.backend.example/index.php?m=Mobile&c=Ajax&a=mobile";//获取验证码
    public static String URL_REGISTER_SUBMIT ="http://www.backend.example/index.php?m=mobile&c=Login&a=regCheck";//注册提交
    public static String URL_PERFECT_SUBMIT ="http://www.backend.example/index.php?m=mobile&c=Login&a=perfectsave";//完善信息提交
    public static String URL_PASSWORD_FORGET ="http://www.backend.example/index.php?m=Mobile&c=Login&a=chongzhicheck";//忘记密码
    /**
     * CommonBean requests this at startup with id 1; URL_CITY_GET, URL_PRODUCT_GET and
     * URL_PARTS_GET follow with ids 2, 3 and 4.
     */
    public static String URL_TYPE_GET ="http://www.backend.example/index.php?m=Mobile&c=Market&a=proClass";//获取类型
    /**
     * CommonBean.getArea calls this with the body parameter type set to "1".
     */
    public static String URL_CITY_GET ="http://www.backend.example/index.php?m=Mobile&c=Ajax&a=arealist";//获取地区
    public static String URL_PRODUCT_GET ="http://www.backend.example/index.php?m=Mobile&c=Ajax&a=proclass";//获取产品
    public static String URL_PARTS_GET ="http://www.backend.example/index.php?m=Mobile&c=Ajax&a=partConfig";//获取工种
    public static String URL_WORKER_GET ="http://www.backend.example/index.php?m=mobile&c=Marketqiuzhi&a=index_list";//获取工人列表
    public static String URL_WORKER_DETAILS ="http://www.backend.example/index.php?m=mobile&c=Marketqiuzhi&a=show";//获取工人详情
    /**
     * CommonBean.getUserInfo requests this with the member id sent as memberId, under request id
     * 5.
     */
    public static String URL_USERINFO_GET ="http://www.backend.example/index.php?m=mobile&c=Member&a=edit";//获取个人用户信息
    /** 其他页面 */
    public static String BASE_MC_IP = "http://portal.backend.example";
    /**
     * Computed once when the class loads, so reassigning BASE_MC_IP later changes neither this
     * value nor any URL built from it.
     */
    public static String BASE_MC_IP1 = BASE_MC_IP+"/index.php";
    /**
     * Each URL in this group joins BASE_MC_IP1 with a path; this one is BASE_MC_IP followed by
     * /index.php/index/index/abouts.
     */
    public static String URL_ABOUT_US =BASE_MC_IP1+"/index/index/abouts";//关于我们
    public static String URL_VERSION_UPDATE =BASE_MC_IP1+"/index/index/banben";//更新
    public static String URL_REGISTER_INFO =BASE_MC_IP1+"/index/index/register";//注册说明
    public static String URL_REGISTER_AGREEMENT =BASE_MC_IP1+"/index/index/xieyi";//注册协议
    public static String URL_MESSAGE_ONLINE =BASE_MC_IP1+"/index/index/online";//咨询接口
    public static String URL_BANNER_GET =BASE_MC_IP1+"/index/index/banner";//轮换图
    public static String URL_GROUP_GET =BASE_MC_IP1+"/index/index/circle";//群组
    public static String URL_GROUP_JOIN =BASE_MC_IP1+"/index/index/add_circle";//加入群组
    public static String URL_GROUP_LOGOUT =BASE_MC_IP1+"/index/index/out_circle";//退出群组
    public static String URL_ATTENTION_ADD =BASE_MC_IP1+"/index/index/add_attention";//关注
    public static String URL_ATTENTION_LIST =BASE_MC_IP1+"/index/index/attention";//关注列表
    public static String URL_ATTENTION_CANCEL =BASE_MC_IP1+"/index/index/cancel";//取关
    public static String URL_RONGIM_REGISTER =BASE_MC_IP1+"/index/index/register_token";//融云token
    public static String URL_LOGIN_OTHER =BASE_MC_IP1+"/index/index/alliance";//第三方登录
    public static String URL_LEVEL_BIND =BASE_MC_IP1+"/index/index/bangding";//绑定手机号
    public static String URL_VER_ATTENTION =BASE_MC_IP1+"/index/index/guanzhu";//验证是否关注
    public static String URL_GROUP_INFO_GET =BASE_MC_IP1+"/index/index/qunzu";//获取群组详细
    public static String URL_GROUP_MEMBER_LIST =BASE_MC_IP1+"/index/index/chengyuan";//获取群成员
    /**
     * Both profile-save endpoints use the query-string form rather than BASE_MC_IP1 and differ
     * only in the action parameter.
     */
    public static String URL_USERINFO_SAVE ="http://www.backend.example/index.php?m=Mobile&c=Member&a=save_company";//企业用户信息保存
    public static String URL_USERINFO_SAVE1 ="http://www.backend.example/index.php?m=Mobile&c=Member&a=save";//个人用户信息保存
    /**
     * These order and sign-up endpoints use module Yclm instead of Mobile.
     */
    public static String URL_LABOUR_LISTS_GET ="http://www.backend.example/index.php?m=Yclm&c=MemberOrdersupply&a=lwscorder";//获取招工订单列表
    public static String URL_LABOUR_DELE ="http://www.backend.example/index.php?m=Yclm&c=MemberOrdersupply&a=dellwscorder";//删除订单
    public static String URL_LABOUR_SIGN_LIST ="http://www.backend.example/index.php?m=Yclm&c=MemberOrdersupply&a=viewbaoming";//报名名单
    public static String URL_SIGN_SELECT ="http://www.backend.example/index.php?m=Yclm&c=MemberOrdersupply&a=tizhaomu";//检测补招
    public static String URL_PASSWORD_CHANGE ="http://www.backend.example/index.php?m=mobile&c=Member&a=pwdSave";//修改密码
    public static String URL_SIGNUP_LIST_GET ="http://www.backend.example/index.php?m=Yclm&c=Member&a=gongrenmybaoming";//我的报名列表
    public static String URL_SIGN_DELE ="http://www.backend.example/index.php?m=Yclm&c=Member&a=cancelbaoming";//删除报名
    public static String URL_LABOUR_SUBMIT ="http://www.backend.example/index.php?m=Yclm&c=MemberOrdersupply&a=addlaowuxuqiu";//提交招工订单
    public static String URL_IMG_SUBMIT ="http://www.backend.example/index.php?m=Mobile&c=Member&a=upload";//提交图片
    public static String URL_TX_SUBMIT ="http://www.backend.example/index.php?m=Mobile&c=Member&a=avatar_save";//提交头像
    /**
     * Ends with a slash, so a relative upload name can be appended with no separator.
     */
    public static String IMG_IP ="http://www.backend.example/Upload/";
    /**
     * A complete image address on its own host, built from neither base.
     */
    public static String IMG_DEFAULT ="http://static.media.example/public/static/home/tx.png";
    /**
     * Group moderation endpoints, built on BASE_MC_IP1 like the other group URLs above.
     */
    public static String SET_BANNED =BASE_MC_IP1+"/index/index/jinyan_circle";//禁言
    public static String SET_ALLOW =BASE_MC_IP1+"/index/index/jiechujinyan_circle";//解除禁言
    public static String SET_REMOVE =BASE_MC_IP1+"/index/index/yichu_circle";//移除群成员
    /**
     * TokenUtils uses both: TOKEN_UPDATE is sent the member id, and TOKEN_VERIF is sent the stored
     * access_token.
     */
    public static String TOKEN_UPDATE =BASE_MC_IP1+"/index/index/login";//token更新
    public static String TOKEN_VERIF =BASE_MC_IP1+"/index/index/login_yan";//token验证
}
