/*
 * One page of labour postings: page is the page returned, pagecount the page count, and comparing
 * the two tells whether more pages remain. Each ResultBean is one posting, with its place split
 * into province, city and area.
 */
package com.pridatec.anticorrosive.bean;

import java.util.List;

/** A page of labour postings. */
public class LabourInfo {
    private int page;
    private int pagecount;
    private List<ResultBean> result;

    public int getPage() {
        return page;
    }

    public int getPagecount() {
        return pagecount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * All nineteen fields are read-only strings, including gnum, bnum, jiage, startime and
     * endtime. Any arithmetic or sorting therefore needs parsing first, and an empty or null value
     * must be handled before Integer.parseInt, which throws on it.
     */
    public static class ResultBean {
        private String id;
        private String province;
        private String city;
        private String area;
        private String pro_classid;
        private String gongzhong;
        private String gnum;
        private String bnum;
        private String yonggongshijian;
        private String gongqi;
        private String jiage;
        private String shisu;
        private String status;
        private String startime;
        private String endtime;
        private String tel;
        private String nickname;
        private String content;
        private String issign;

        public String getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getPro_classid() {
            return pro_classid;
        }

        public String getGongzhong() {
            return gongzhong;
        }

        public String getGnum() {
            return gnum;
        }

        public String getBnum() {
            return bnum;
        }

        public String getYonggongshijian() {
            return yonggongshijian;
        }

        public String getGongqi() {
            return gongqi;
        }

        public String getJiage() {
            return jiage;
        }

        public String getShisu() {
            return shisu;
        }

        public String getStatus() {
            return status;
        }

        public String getStartime() {
            return startime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getTel() {
            return tel;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getIssign() {
            return issign;
        }
    }
}
