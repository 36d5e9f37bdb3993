/*
 * Checks for an app upgrade with a single request through the Scalars client. It sends only the
 * appId, and UpgradeCallback parses the raw reply into an UpgradeBean.
 */
package com.lxj.miaodaokodai.net.api2;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.UpgradeBean;
import com.lxj.miaodaokodai.net.service.UpgradeService;

public class UpgradeApi extends BaseApi {

    /**
     * Created eagerly when the class loads, so the null check in getInstance finds the instance
     * already present.
     */
    private static UpgradeApi instance = new UpgradeApi();

    private UpgradeApi() {
    }

    public static UpgradeApi getInstance() {
        if (instance == null) {
            instance = new UpgradeApi();
        }
        return instance;
    }

    public void checkUpgrade(String appId, ResultListener<UpgradeBean> callback) {
        getScalarRetrofit().create(UpgradeService.class)
                .checkUpgrade(appId)
                .enqueue(new UpgradeCallback(this, callback));
    }

}
