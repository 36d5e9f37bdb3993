/*
 * Provides a lazily created ContactApi that fetches contacts through the Gson Retrofit client. The
 * parsed ContactBean, or a failure message, goes to the caller's listener.
 */
package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.ContactBean;
import com.lxj.miaodaokodai.net.service.ContactService;

public class ContactApi extends BaseApi {

    private static ContactApi instance;

    private ContactApi() {
    }

    public static ContactApi getInstance() {
        if (instance == null) {
            instance = new ContactApi();
        }
        return instance;
    }

    /**
     * Unlike most requests in this package, this one sends no token at all.
     */
    public void fetchContacts(ResultListener<ContactBean> callback) {
        getGsonRetrofit().create(ContactService.class)
                .getContacts()
                .enqueue(new ContactCallback(this, callback));
    }

}
