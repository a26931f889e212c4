/*
 * Common reply type. SmsCode shows return_msg on every reply and treats return_code "SUCCESS" as
 * success. App parses the saved login reply into this type and reads member_id, level and
 * rongyun_token from it.
 */
package com.pridatec.anticorrosive.bean;

/** Reply with a return code; the login reply also carries the member. */
public class BasicInfo {
    private String return_code;
    private String return_msg;
    private String rongyun_token;
    private String member_id;
    private String level;
    private String url;

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public String getRongyun_token() {
        return rongyun_token;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getLevel() {
        return level;
    }

    public String getUrl() {
        return url;
    }
}
