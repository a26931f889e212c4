/*
 * Groups a member profile: the nested UserInfoBean with identity, contact, avatar and part fields,
 * plus the province, city and xian strings beside it. UserInfoBean in turn nests the pro_classid
 * string list, ProInfoBean entries and a CompanyinfoBean holding a license string and a picture
 * string list. Every value is read through getters, and avatar is the only field with a setter.
 */
package com.pridatec.anticorrosive.bean;

import java.io.Serializable;
import java.util.List;

/** A member's profile; adrid holds the province, city and area codes. */
public class UserInfo {
    /**
     * Null until filled; every profile field except the address strings and adrid is reached
     * through this object.
     */
    private UserInfoBean userInfo;
    private String province;
    private String city;
    private String xian;
    private List<String> adrid;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getXian() {
        return xian;
    }

    public List<String> getAdrid() {
        return adrid;
    }

    public static class UserInfoBean {
        private String id;
        private String adminLevel;
        private String username;
        private String nickname;
        private String zsname;
        private String mobile;
        private String tel;
        private String email;
        private String address;
        private String avatar;
        private String part_id;
        /**
         * Typed as the PartsInfo object while part_id is a plain string, so a parser matching
         * field names needs an object value under this key; with JsonPraise.jsonToObj a mismatched
         * value makes the whole result null.
         */
        private PartsInfo part_name;
        private List<String> pro_classid;
        private List<ProInfoBean> pro_info;
        private CompanyinfoBean companyinfo;

        public String getId() {
            return id;
        }

        public String getAdminLevel() {
            return adminLevel;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getZsname() {
            return zsname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTel() {
            return tel;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Lets code replace the avatar on an already held profile without rebuilding the rest of
         * it.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPart_id() {
            return part_id;
        }

        public PartsInfo getPart_name() {
            return part_name;
        }

        public List<String> getPro_classid() {
            return pro_classid;
        }

        public List<ProInfoBean> getPro_info() {
            return pro_info;
        }

        public CompanyinfoBean getCompanyinfo() {
            return companyinfo;
        }

        /**
         * Serializable, unlike the enclosing beans, so entries can be written by Java
         * serialization on their own.
         */
        public static class ProInfoBean implements Serializable {
            private String id;

            /**
             * Builds an entry from an id alone.
             */
            public ProInfoBean(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * license is one string while piclist holds several; both stay null until set.
         */
        public static class CompanyinfoBean {
            private String license;
            private List<String> piclist;

            public String getLicense() {
                return license;
            }

            public List<String> getPiclist() {
                return piclist;
            }
        }
    }
}
