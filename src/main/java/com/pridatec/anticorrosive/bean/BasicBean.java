package com.pridatec.anticorrosive.bean;

/** Reply with a status: sta 1 = ok. */
public class BasicBean {
    private int sta;
    private String msg;

    public int getSta() {
        return sta;
    }

    public String getMsg() {
        return msg;
    }
}
