/*
 * Wraps a list of ResultBean entries, each pairing a key string with a classNmame string.
 */
package com.pridatec.anticorrosive.bean;

import java.util.List;

/** Construction types. */
public class TypeInfo {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String key;
        private String classNmame;

        /**
         * The only constructor, so code can build an entry directly as well as receive one from
         * parsed data.
         */
        public ResultBean(String key, String classNmame) {
            this.key = key;
            this.classNmame = classNmame;
        }

        public String getKey() {
            return key;
        }

        public String getClassNmame() {
            return classNmame;
        }
    }
}
