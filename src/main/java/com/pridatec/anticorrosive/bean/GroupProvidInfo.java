/*
 * Reply for a single circle; only the circle's title is read from its data object.
 */
package com.pridatec.anticorrosive.bean;

/** One circle's details. */
public class GroupProvidInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
