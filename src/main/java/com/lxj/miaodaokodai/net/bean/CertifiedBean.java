/*
 * Gson model of the certification progress reply: a status code and a data object holding one
 * entry per audit item, each with an isValidate flag, plus a faceVerify flag.
 */
package com.lxj.miaodaokodai.net.bean;

import java.util.List;

/**
 * 认证进度: {"status":1,"data":{"allAudit":[{"isValidate":true},...],"faceVerify":false}}
 */
public class CertifiedBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AllAuditBean> allAudit;
        private boolean faceVerify;

        public List<AllAuditBean> getAllAudit() {
            return allAudit;
        }

        public boolean isFaceVerify() {
            return faceVerify;
        }

        public static class AllAuditBean {
            /**
             * Gson fills this by field name from the JSON key isValidate; the getter is
             * isIsValidate.
             */
            private boolean isValidate;

            public boolean isIsValidate() {
                return isValidate;
            }
        }
    }
}
