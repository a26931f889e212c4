package com.pridatec.anticorrosive.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Provinces, each with its cities and their areas. */
public class AreaInfo {
    @SerializedName("return")
    private List<ReturnBean> returnX;

    public List<ReturnBean> getReturnX() {
        return returnX;
    }
}
