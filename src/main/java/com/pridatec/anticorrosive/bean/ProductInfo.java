/*
 * One product class and its children, mapped to and from the member's chosen products. resoveChild
 * sets each child's check from chosen ids, and getSelcetChild turns the checked children back into
 * ProInfoBean entries.
 */
package com.pridatec.anticorrosive.bean;

import java.util.ArrayList;
import java.util.List;

/** A product class and its products; check marks the user's choice. */
public class ProductInfo {
    private String class_name;
    private List<ChildBean> child;

    public String getClass_name() {
        return class_name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    /**
     * Checks exactly the children whose id equals an id in select. For children a, b and c with
     * select holding b, only b ends up checked. Duplicates in select change nothing, but a child
     * with a null id throws on equals.
     */
    public void resoveChild(List<UserInfo.UserInfoBean.ProInfoBean> select) {
        for (ChildBean bean : child) {
            bean.setCheck(false);
            for (UserInfo.UserInfoBean.ProInfoBean pro : select) {
                if (bean.getId().equals(pro.getId())) bean.setCheck(true);
            }
        }
    }

    /**
     * Returns new ProInfoBean objects carrying only the ids, in child order; the list is empty
     * when nothing is checked.
     */
    public List<UserInfo.UserInfoBean.ProInfoBean> getSelcetChild() {
        List<UserInfo.UserInfoBean.ProInfoBean> select = new ArrayList<>();
        for (ChildBean bean : child) {
            if (bean.getCheck()) select.add(new UserInfo.UserInfoBean.ProInfoBean(bean.getId()));
        }
        return select;
    }

    public static class ChildBean {
        private String id;
        private String title;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
