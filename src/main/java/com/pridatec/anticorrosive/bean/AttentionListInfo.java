/*
 * Reply listing followed members: a status in sta, plus one DataBean per followed member with its
 * atid, username and avatar. All values are read-only, with getters and no setters.
 */
package com.pridatec.anticorrosive.bean;

import java.util.List;

/** The members a member follows. */
public class AttentionListInfo {
    private int sta;
    private List<DataBean> data;

    public int getSta() {
        return sta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String atid;
        private String username;
        private String avatar;

        public String getAtid() {
            return atid;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
