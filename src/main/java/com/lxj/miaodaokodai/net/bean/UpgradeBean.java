/*
 * Gson model of the version-check reply: a status code plus data with a version number, a version
 * name and change text.
 */
package com.lxj.miaodaokodai.net.bean;

/**
 * 版本更新: {"status":1,"data":{"versionNum":"1.2.3","versionName":"...","versionContent":"..."}}
 */
public class UpgradeBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A dotted string such as "1.2.3", not a number, so comparing versions needs parsing
         * first.
         */
        private String versionNum;
        private String versionName;
        private String versionContent;

        public String getVersionNum() {
            return versionNum;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionContent() {
            return versionContent;
        }
    }
}
