/*
 * Holds one page of worker summaries: page and pagecount as ints and a list of ResultBean entries
 * with id, zsname, nickname, part_id, pro_classid and dizhi strings.
 */
package com.pridatec.anticorrosive.bean;

import java.util.List;

/** A page of workers. */
public class WorkerListInfo {
    /**
     * The ints read 0 when never set, while the result list stays null, so an empty page and a
     * missing list need separate checks.
     */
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

    public static class ResultBean {
        private String id;
        private String zsname;
        private String nickname;
        private String part_id;
        private String pro_classid;
        private String dizhi;

        public String getId() {
            return id;
        }

        public String getZsname() {
            return zsname;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPart_id() {
            return part_id;
        }

        public String getPro_classid() {
            return pro_classid;
        }

        public String getDizhi() {
            return dizhi;
        }
    }
}
