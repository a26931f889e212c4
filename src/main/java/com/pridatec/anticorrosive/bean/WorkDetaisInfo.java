/*
 * Wraps one ResultBean of a single worker's fields beside a return_code string; every value, sex
 * and pro_classid included, is kept as a string.
 */
package com.pridatec.anticorrosive.bean;

/** One worker's details. */
public class WorkDetaisInfo {
    /**
     * Kept as text, so callers must compare it as a string, not as a number.
     */
    private String return_code;
    private ResultBean result;

    public String getReturn_code() {
        return return_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String avatar;
        private String zsname;
        private String part_id;
        private String sex;
        private String mobile;
        private String dizhi;
        /**
         * A single string here, whereas UserInfoBean keeps pro_classid as a list of strings.
         */
        private String pro_classid;
        private String content;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getZsname() {
            return zsname;
        }

        public String getPart_id() {
            return part_id;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDizhi() {
            return dizhi;
        }

        public String getPro_classid() {
            return pro_classid;
        }

        public String getContent() {
            return content;
        }
    }
}
