/*
 * Shows or hides MeFragment's certification hint from a home-data response: the hint is hidden
 * only when the member verify status is exactly "common". Failures are ignored, so the hint keeps
 * whatever visibility it already had.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.view.View;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.HomeDataBean;

class CertifyStatusCallback implements ResultListener<HomeDataBean> {
    final MeFragment fragment;

    CertifyStatusCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HomeDataBean bean) {
        handleCertifyStatus(bean);
    }


    @Override
    public void onFailure(String msg) {
    }

    public void handleCertifyStatus(HomeDataBean bean) {
        // Any exception here, for example from missing data, is caught and leaves the hint's
        // visibility unchanged.
        try {
            if (bean.getData().getMemberVerifyStatus() != null && bean.getData().getMemberVerifyStatus().equals("common")) {

                fragment.tvIfCertified.setVisibility(View.GONE);
            } else {

                fragment.tvIfCertified.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
}
