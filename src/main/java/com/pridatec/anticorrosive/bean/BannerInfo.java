/*
 * Reply for the home screen. data holds the banner pages, each with url, title and pic, and
 * guanggao holds one advert with memo, title and value. HomeBannerAdapter loads a page by joining
 * Constants.BASE_MC_IP with pic, so pic is a path relative to that base. All fields are read-only.
 */
package com.pridatec.anticorrosive.bean;

import java.util.List;

/** Home banner pages and the advert below them. */
public class BannerInfo {
    private List<DataBean> data;
    private GuanggaoBean guanggao;

    public List<DataBean> getData() {
        return data;
    }

    public GuanggaoBean getGuanggao() {
        return guanggao;
    }

    public static class DataBean {
        private String url;
        private String title;
        private String pic;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }

    public static class GuanggaoBean {
        private String memo;
        private String title;
        private String value;

        public String getMemo() {
            return memo;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
