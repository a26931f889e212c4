/*
 * Holds a list of sign-up records, each with id, company, address, type and status plus the
 * yonggongshijian and gongqi values, all kept as strings and exposed only through getters.
 */
package com.pridatec.anticorrosive.bean;

import java.util.List;

/** The member's own sign-ups; status "1" = selected. */
public class SignMineInfo {
    /**
     * No initial value, so the field is null, not an empty list, until it is filled; callers must
     * check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String company;
        private String yonggongshijian;
        private String address;
        private String type;
        private String gongqi;
        private String status;

        public String getId() {
            return id;
        }

        public String getCompany() {
            return company;
        }

        public String getYonggongshijian() {
            return yonggongshijian;
        }

        public String getAddress() {
            return address;
        }

        public String getType() {
            return type;
        }

        public String getGongqi() {
            return gongqi;
        }

        public String getStatus() {
            return status;
        }
    }
}
