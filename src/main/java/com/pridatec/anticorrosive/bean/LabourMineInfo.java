/*
 * The member's own postings, one DataBean each with id, startime, addr, type, gongqi, gnum and
 * bnum. status is a string, so "0".equals(status) is the check to use; it is also false for a null
 * status instead of throwing.
 */
package com.pridatec.anticorrosive.bean;

import java.util.List;

/** The member's own postings; status "0" = in progress. */
public class LabourMineInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String startime;
        private String addr;
        private String type;
        private String gongqi;
        private String gnum;
        private String bnum;
        private String status;

        public String getId() {
            return id;
        }

        public String getStartime() {
            return startime;
        }

        public String getAddr() {
            return addr;
        }

        public String getType() {
            return type;
        }

        public String getGongqi() {
            return gongqi;
        }

        public String getGnum() {
            return gnum;
        }

        public String getBnum() {
            return bnum;
        }

        public String getStatus() {
            return status;
        }
    }
}
