// Stand-in for the Umeng sign-in service: the sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, QQ }
