/*
 * Circle list reply; each DataBean carries id, groupid, title, a pic path and two ints.
 * yijiarurenshu and status are the only fields with setters, so they are the only ones that can be
 * changed after parsing, letting a row be updated in place.
 */
package com.pridatec.anticorrosive.bean;

import java.util.List;

/** Circles; status 1 = not joined. */
public class GroupInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String groupid;
        private String title;
        private String pic;
        private int yijiarurenshu;
        private int status;

        public String getId() {
            return id;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public int getYijiarurenshu() {
            return yijiarurenshu;
        }

        public void setYijiarurenshu(int yijiarurenshu) {
            this.yijiarurenshu = yijiarurenshu;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
