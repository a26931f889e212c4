/*
 * Sign-up reply for one posting: return_code plus one DataBean per applicant with id, uid, name,
 * content, tel and add_time. setData replaces the whole list, and setStatus changes one
 * applicant's status string in place.
 */
package com.pridatec.anticorrosive.bean;

import java.util.List;

/** Sign-ups for one posting; status "1" = selected, canChange is set by the app. */
public class LabourSignListInfo {
    private String return_code;
    private List<DataBean> data;

    public String getReturn_code() {
        return return_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String uid;
        private String name;
        private String content;
        private String tel;
        private String add_time;
        private String status;
        /**
         * Primitive boolean, so it is false until setCanChange is called and never null.
         */
        private boolean canChange;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getTel() {
            return tel;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean getCanChange() {
            return canChange;
        }

        public void setCanChange(boolean canChange) {
            this.canChange = canChange;
        }
    }
}
