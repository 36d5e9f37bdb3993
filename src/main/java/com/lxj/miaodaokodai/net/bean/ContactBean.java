/*
 * Gson model of the contact-way reply: a status code plus strings for a QQ link, a contact entry,
 * a WeChat name and a WeChat image URL.
 */
package com.lxj.miaodaokodai.net.bean;

/**
 * 联系方式: {"status":1,"data":{"openQqUrl":"...","contact":"...","weixinName":"...","weixinImgUrl":"..."}}
 */
public class ContactBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Any string missing from the reply stays null, as does data itself when the object is absent.
     */
    public static class DataBean {
        private String openQqUrl;
        private String contact;
        private String weixinName;
        private String weixinImgUrl;

        public String getOpenQqUrl() {
            return openQqUrl;
        }

        public String getContact() {
            return contact;
        }

        public String getWeixinName() {
            return weixinName;
        }

        public String getWeixinImgUrl() {
            return weixinImgUrl;
        }
    }
}
