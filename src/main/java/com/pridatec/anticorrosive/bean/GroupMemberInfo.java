/*
 * Reply listing a circle's members; each entry pairs a userid with its groupid and carries
 * username, avatar and jinyan. jinyan is a string, so the muted check must compare text with
 * equals, not a number.
 */
package com.pridatec.anticorrosive.bean;

import java.util.List;

/** Members of a circle; jinyan "2" = muted. */
public class GroupMemberInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userid;
        private String groupid;
        private String username;
        private String avatar;
        private String jinyan;

        public String getUserid() {
            return userid;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getJinyan() {
            return jinyan;
        }
    }
}
