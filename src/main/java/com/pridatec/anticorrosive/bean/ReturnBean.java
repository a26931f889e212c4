/*
 * A region node that nests its own type, so provinces hold cities and cities hold areas. child
 * starts as an empty list, so a node built with either constructor has no children rather than
 * null.
 */
package com.pridatec.anticorrosive.bean;

import java.util.ArrayList;
import java.util.List;

/** One province, city or area. */
public class ReturnBean {
    private String code;
    private String name;
    private List<ReturnBean> child = new ArrayList<>();

    public ReturnBean() {
    }

    public ReturnBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ReturnBean> getChild() {
        return child;
    }
}
