/*
 * Displays six certification steps, each marked completed or pending, and opens a step's page when
 * its row is tapped. Status comes from AccountApi.fetchCertified, started by pull-to-refresh, by
 * every onStart, and by unhiding when the app's request flag is set. onCertifiedLoaded then either
 * starts a re-login (status 2) or stores the bean and redraws the rows. The rows' selected states
 * serve as the progress record that onViewClicked reads to enforce step order. Web steps open
 * WebActivity with the session token, while the face step goes through Alipay, with needsRefresh
 * carrying that detour over to the next onStart.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzzb.smartrefreshlayout.SmartRefreshLayout;
import com.hzzb.smartrefreshlayout.api.RefreshLayout;
import com.hzzb.smartrefreshlayout.listener.OnRefreshListener;
import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.base.BaseFragment;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.login.activity.LoginActivity;
import com.lxj.miaodaokodai.net.activity.WebActivity;
import com.lxj.miaodaokodai.net.api2.AccountApi;
import com.lxj.miaodaokodai.net.bean.CertifiedBean;
import com.lxj.miaodaokodai.net.bean.LogingBean;
import com.lxj.miaodaokodai.net.api.ResultCallback;
import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.ui.activity.MainActivity;
import com.lxj.miaodaokodai.ui.dialog.ConfirmDialog;

import java.net.URLEncoder;
import java.util.List;

public class CertifiedFragment extends BaseFragment
        implements OnRefreshListener, ResultCallback<LogingBean>, ResultListener {

    /**
     * Labels that updateCertifiedViews writes for a finished step and for an unfinished one.
     */
    static final String COMPLETE_TEXT = "已完善";
    static final String INCOMPLETE_TEXT = "待完善";

    /**
     * The last status received with status 1. Only onCertifiedLoaded assigns it.
     */
    private CertifiedBean certifiedBean;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_grrz)
    TextView tvGrrz;
    @BindView(R.id.tv_grrzc)
    TextView tvGrrzc;
    @BindView(R.id.tv_rlrz)
    TextView tvRlrz;
    @BindView(R.id.tv_rlrzc)
    TextView tvRlrzc;
    @BindView(R.id.tv_sfrz)
    TextView tvSfrz;
    @BindView(R.id.tv_sfrzc)
    TextView tvSfrzc;
    @BindView(R.id.tv_sjrz)
    TextView tvSjrz;
    @BindView(R.id.tv_sjrzc)
    TextView tvSjrzc;
    @BindView(R.id.tv_yhkrz)
    TextView tvYhkrz;
    @BindView(R.id.tv_yhkrzc)
    TextView tvYhkrzc;
    @BindView(R.id.tv_zmrz)
    TextView tvZmrz;
    @BindView(R.id.tv_zmrzc)
    TextView tvZmrzc;

    /**
     * Set by openAlipayUrl just before leaving for Alipay. The next onStart then runs one
     * fetchSmsByType and clears it.
     */
    private boolean needsRefresh;
    /**
     * The layout from the last onRefresh, kept so the response handlers can stop its spinner. It
     * is null until the first refresh.
     */
    RefreshLayout refreshLayout;
    String requestTag;

    /**
     * The cast is unchecked, so only CertifiedBean responses may arrive here; these come from the
     * fetchCertified(this) calls in onRefresh and onLoginResult.
     */
    @Override
    public void onSuccess(Object obj) {
        onCertifiedLoaded((CertifiedBean) obj);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_certified;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        srl.setOnRefreshListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // One-shot: the flag is cleared after the query, so later starts skip it.
        if (needsRefresh) {
            AccountApi.getInstance().fetchSmsByType(requestTag, new FaceAuthCallback(this));
            needsRefresh = false;
        }
        // Runs on every start, whether or not the Alipay query ran. It leads to onRefresh and a
        // new status fetch.
        srl.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads only when the fragment becomes visible and the app-wide isRequest flag is set.
        // The flag is cleared first, so one request triggers one reload.
        if (!hidden && MyApplication.getInstance().isRequest()) {
            MyApplication.getInstance().setIsRequest(false);

            srl.autoRefresh();
        }
    }

    /**
     * Steps unlock in a chain read from the rows' selected states: sfrz needs sjrz, grrz needs
     * sfrz, yhkrz needs grrz, zmrz needs yhkrz, rlrz needs zmrz, and sjrz is always open. A
     * blocked tap only shows a toast. Otherwise the boolean says whether the step is already done.
     */
    @OnClick({R.id.rl_sjrz, R.id.rl_rlrz, R.id.rl_sfrz, R.id.rl_grrz, R.id.rl_yhkrz, R.id.rl_zmrz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sjrz:
                if (!tvSjrz.isSelected()) {
                    openCertifyPage("手机认证", false);
                } else {
                    openCertifyPage("手机认证", true);
                }
                break;
            case R.id.rl_rlrz:
                // openCertifyPage ignores this flag for the face step and checks tvRlrz itself, so
                // both branches are handled the same way.
                if (!tvZmrz.isSelected()) {
                    showToast("请先进行芝麻认证");
                } else if (tvYhkrz.isSelected()) {
                    openCertifyPage("人脸认证", true);
                } else {
                    openCertifyPage("人脸认证", false);
                }
                break;
            case R.id.rl_sfrz:
                if (!tvSjrz.isSelected()) {
                    showToast("请先进行手机认证");
                } else if (tvSfrz.isSelected()) {
                    openCertifyPage("身份认证", true);
                } else {
                    openCertifyPage("身份认证", false);
                }
                break;
            case R.id.rl_grrz:
                if (!tvSfrz.isSelected()) {
                    showToast("请先进行身份验证");
                } else if (tvGrrz.isSelected()) {
                    openCertifyPage("个人信息", true);
                } else {
                    openCertifyPage("个人信息", false);
                }
                break;
            case R.id.rl_yhkrz:
                if (!tvGrrz.isSelected()) {
                    showToast("请先进行个人信息认证");
                } else if (tvYhkrz.isSelected()) {
                    openCertifyPage("银行卡", true);
                } else {
                    openCertifyPage("银行卡", false);
                }
                break;
            case R.id.rl_zmrz:
                if (tvYhkrz.isSelected()) {
                    if (tvZmrz.isSelected()) {
                        openCertifyPage("芝麻认证", true);
                    } else {
                        openCertifyPage("芝麻认证", false);
                    }
                } else {
                    showToast("请先进行银行卡认证");
                }
                break;
        }
    }

    /**
     * Puts the step's page into the url extra, with the session token appended as a query
     * parameter, then starts WebActivity for REQUEST_WEB so that onActivityResult sees the
     * outcome. isSuccess picks the finished-page URL, except for personal info, which uses one URL
     * both ways.
     */
    public void openCertifyPage(String certify, boolean isSuccess) {
        String token = MyApplication.getInstance().getToken();

        Intent intent = new Intent(getContext(), WebActivity.class);

        switch (certify) {
            case "手机认证":
                if (isSuccess) {
                    intent.putExtra("url", "https://www.lender.example/loan/api/appmember/mobileVerifySuccess.do?token=" + token);
                } else {
                    intent.putExtra("url", "https://www.lender.example/loan/api/appmember/mobileVerify.do?token=" + token);
                }
                break;
            case "身份认证":
                if (isSuccess) {
                    intent.putExtra("url", "https://www.lender.example/loan/api/appmember/icardCertificationSuccess.do?token=" + token);
                } else {
                    intent.putExtra("url", "https://www.lender.example/loan/api/appmember/icardCertification.do?token=" + token);
                }
                break;
            case "个人信息":
                if (isSuccess) {
                    intent.putExtra("url", "https://www.lender.example/loan/api/appmember/gerenxinxi.do?token=" + token);
                } else {
                    intent.putExtra("url", "https://www.lender.example/loan/api/appmember/gerenxinxi.do?token=" + token);
                }
                break;
            case "银行卡":
                if (isSuccess) {
                    intent.putExtra("url", "https://www.lender.example/loan/api/appmember/addBankcardSuccess.do?token=" + token);
                } else {
                    intent.putExtra("url", "https://www.lender.example/loan/api/appmember/addBankcard.do?token=" + token);
                }
                break;
            case "芝麻认证":
                if (isSuccess) {
                    intent.putExtra("url", "https://www.lender.example/loan/api/appmember/zhimaVerifySuccess.do?token=" + token);
                } else {
                    intent.putExtra("url", "https://www.lender.example/loan/api/appmember/zhimaVerify.do?token=" + token);
                }
                break;
            // The face step never opens WebActivity. It returns early, either with a toast when
            // tvRlrz is already selected or after starting the Alipay flow.
            case "人脸认证":
                if (tvRlrz.isSelected()) {
                    showToast("已经完成人脸认证");
                } else {
                    verifyWithAlipay();
                }
                return;
        }

        startActivityForResult(intent, MainActivity.REQUEST_WEB);
    }

    /**
     * Launches only when MainActivity is visible and more than 3000 ms have passed since the app's
     * last recorded request time, and then records the new time. For example, if the last request
     * was at 10000 ms, a call at 12500 ms does nothing, while one at 13001 ms launches.
     */
    private void startActivityWithLoginCheck(Intent intent, int requestCode) {
        if (MainActivity.isVisible && (System.currentTimeMillis() - MyApplication.getInstance().getLastRequestTime() > 3000)) {
            showToast("您的账号在别的设备登录，请重新登录");
            MyApplication.getInstance().setLastRequestTime(System.currentTimeMillis());
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * A REQUEST_WEB result without data is ignored. Code 2 starts a re-login, and code 3 shows a
     * toast chosen by network state. Any other code, including a missing one (read as 0), does
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MainActivity.REQUEST_WEB) {
            if (data == null) {
                return;
            }
            if (data.getIntExtra("code", 0) == 2) {
                MyApplication.getInstance().onAutoLogin(getContext(), this);
            } else if (data.getIntExtra("code", 0) == 3) {
                if (!MyApplication.getInstance().isNetworkConnected(getContext())) {
                    showToast("没有网络哦");
                } else {
                    showToast("网页打开失败");
                }
            }
        }

        // A login result whose pager extra equals "finish" closes the host activity.
        if (requestCode == MainActivity.REQUEST_LOGIN && data != null) {
            if (data.getStringExtra("pager").equals("finish")) {
                getActivity().finish();
            }
        }
    }

    /**
     * If Alipay is present, the flow continues through fetchSms and SmsSaveCallback. If not, the
     * user is asked whether to install it, and AlipayInstallListener handles the answer.
     */
    private void verifyWithAlipay() {
        if (isAlipayInstalled()) {
            AccountApi.getInstance().fetchSms(new SmsSaveCallback(this));
        } else {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.show(getContext(), "是否下载并安装支付宝完成认证?");
            dialog.setCallback(new AlipayInstallListener(this));
        }
    }

    /**
     * Requests an SMS for the given mobile number, with null as the second argument, and leaves
     * the reply to SmsReplyCallback.
     */
    final void fetchPage(String mobile) {
        AccountApi.getInstance().sendSms(mobile, null, new SmsReplyCallback(this));
    }

    /**
     * needsRefresh is set before startActivity, so that returning from Alipay triggers the
     * one-shot query in onStart.
     */
    final void openAlipayUrl(String url) {
        needsRefresh = true;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The target URL is percent-encoded so that it travels as a single query value inside the
        // alipays URI.
        intent.setData(
                Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
        startActivity(intent);
    }

    private boolean isAlipayInstalled() {
        PackageManager packageManager = getContext().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> activities =
                packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return activities != null && activities.size() > 0;
    }

    /**
     * Each pull or autoRefresh refetches status with this fragment as listener, so the result
     * comes back to onSuccess or onFailure.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        AccountApi.getInstance().fetchCertified(this);
        this.refreshLayout = refreshLayout;
    }

    /**
     * Relies on allAudit holding the first five steps at fixed positions 0 to 4, in the order of
     * the inline notes, so a shorter list throws. The face step comes from isFaceVerify instead.
     * Each step sets its label text and the selected state of both its views, which is the state
     * onViewClicked later reads. certifiedNum counts finished steps from 0 to 6; for example, with
     * positions 0 to 2 valid and the rest not, it stores 3.
     */
    private void updateCertifiedViews() {
        int certifiedNum = 0;
        MyApplication.getInstance().setWhetherFirst(false);

        List<CertifiedBean.DataBean.AllAuditBean> allAudits = certifiedBean.getData().getAllAudit();

        if (allAudits.get(0).isIsValidate()) {//手机
            tvSjrzc.setText(COMPLETE_TEXT);
            tvSjrz.setSelected(true);
            tvSjrzc.setSelected(true);
            certifiedNum++;
        } else {
            tvSjrzc.setText(INCOMPLETE_TEXT);
            tvSjrz.setSelected(false);
            tvSjrzc.setSelected(false);
        }

        if (allAudits.get(1).isIsValidate()) {//身份
            tvSfrzc.setText(COMPLETE_TEXT);
            tvSfrz.setSelected(true);
            tvSfrzc.setSelected(true);
            certifiedNum++;
        } else {
            tvSfrzc.setText(INCOMPLETE_TEXT);
            tvSfrz.setSelected(false);
            tvSfrzc.setSelected(false);
        }

        if (allAudits.get(2).isIsValidate()) {//个人信息
            tvGrrzc.setText(COMPLETE_TEXT);
            tvGrrz.setSelected(true);
            tvGrrzc.setSelected(true);
            certifiedNum++;
        } else {
            tvGrrzc.setText(INCOMPLETE_TEXT);
            tvGrrz.setSelected(false);
            tvGrrzc.setSelected(false);
        }

        if (allAudits.get(3).isIsValidate()) {//银行卡
            tvYhkrzc.setText(COMPLETE_TEXT);
            tvYhkrz.setSelected(true);
            tvYhkrzc.setSelected(true);
            certifiedNum++;
        } else {
            tvYhkrzc.setText(INCOMPLETE_TEXT);
            tvYhkrz.setSelected(false);
            tvYhkrzc.setSelected(false);
        }

        if (allAudits.get(4).isIsValidate()) {//芝麻
            tvZmrzc.setText(COMPLETE_TEXT);
            tvZmrz.setSelected(true);
            tvZmrzc.setSelected(true);
            certifiedNum++;
        } else {
            tvZmrzc.setText(INCOMPLETE_TEXT);
            tvZmrz.setSelected(false);
            tvZmrzc.setSelected(false);
        }

        if (certifiedBean.getData().isFaceVerify()) {//人脸
            tvRlrz.setSelected(true);
            tvRlrzc.setSelected(true);
            tvRlrzc.setText(COMPLETE_TEXT);
            certifiedNum++;
        } else {
            tvRlrz.setSelected(false);
            tvRlrzc.setSelected(false);
            tvRlrzc.setText(INCOMPLETE_TEXT);
        }

        MyApplication.getInstance().setCertifiedNum(certifiedNum);
    }

    /**
     * Stops the spinner first, so it ends whatever the status. Status 2 starts an automatic
     * re-login with this fragment as callback, status 1 stores the bean and redraws, and any other
     * status leaves the rows unchanged.
     */
    public void onCertifiedLoaded(CertifiedBean certifiedBean) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        if (certifiedBean.getStatus() == 2) {
            MyApplication.getInstance().onAutoLogin(getContext(), this);
        } else if (certifiedBean.getStatus() == 1) {
            this.certifiedBean = certifiedBean;
            updateCertifiedViews();
        }

    }

    /**
     * Status 2 opens LoginActivity for REQUEST_LOGIN, still subject to the visibility and 3000 ms
     * gate in startActivityWithLoginCheck. Status 1 saves the new token and then refetches status,
     * whose result returns through onSuccess.
     */
    public void onLoginResult(LogingBean logingBean) {
        if (logingBean.getStatus() == 2) {
            if (MainActivity.isVisible) {
                startActivityWithLoginCheck(new Intent(getContext(), LoginActivity.class), MainActivity.REQUEST_LOGIN);
            }
        }
        if (logingBean.getStatus() == 1) {
            MyApplication.getInstance().setToken(logingBean.getData().getToken());
            AccountApi.getInstance().fetchCertified(this);
        }
    }

    /**
     * Shows the failure message and also ends the refresh spinner, as onCertifiedLoaded does on
     * success.
     */
    @Override
    public void onFailure(String msg) {
        showToast(msg);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
