/*
 * Runs the loan home screen. initViews builds 33 random borrowing notices for the marquee, and
 * initData registers this fragment as the pull-to-refresh listener. onStart, or a flagged return
 * to view, triggers srl.autoRefresh(), whose onRefresh call fetches home data and coupons through
 * HomeApi. The apply button branches on currentOrder and applyStatus: an existing order opens a
 * web page under REQUEST_WEB, otherwise a confirm dialog, a toast or an authentication prompt
 * appears. Web and login results return through onActivityResult, where web code 2 starts
 * auto-login that reports to onLoginResult.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.lxj.miaodaokodai.net.api.ResultCallback;
import com.lxj.miaodaokodai.net.api2.HomeApi;
import com.lxj.miaodaokodai.net.bean.CouponBean;
import com.lxj.miaodaokodai.net.bean.HomeDataBean;
import com.lxj.miaodaokodai.net.bean.LogingBean;
import com.lxj.miaodaokodai.ui.activity.MainActivity;
import com.lxj.miaodaokodai.ui.dialog.ConfirmDialog;
import com.lxj.miaodaokodai.ui.dialog.SelectCouponDialog;
import com.lxj.miaodaokodai.ui.dialog.SelectTermDialog;
import com.lxj.miaodaokodai.view.MySelectView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with loan amount, term, coupon, notice marquee and apply button. Pull-to-refresh
 * reloads the data, and auto-login results arrive in onLoginResult.
 */
public class HomeFragmnet extends BaseFragment implements OnRefreshListener,
        ResultCallback<LogingBean>, MySelectView.OnValueSelectedListener {

    @BindView(R.id.mv_notice)
    MarqueeView mvNotice;
    @BindView(R.id.rl_deadline)
    RelativeLayout rlDeadline;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.msv)
    MySelectView msv;
    public int maxAmount = 500;
    /**
     * Starts at 500, the ruler minimum used by changeLoanLimit; with maxAmount also at 500,
     * clamping can only yield 500 until maxAmount is raised.
     */
    int amount = 500;
    int stepAmount = 200;
    int stepCount = 100;
    int shownStepCount = -1;
    /**
     * Sent with amount by applyLoan; starts at 7.
     */
    int term = 7;
    int termIndex;
    private String[] phonePrefixes = new String[]
            {
                    "139", "138", "137", "136", "134", "150", "151", "152", "157", "158", "159", "182", "183",
                    "187", "188", "147", "130", "131", "132", "136", "186", "185", "145", "133", "153", "180", "189"
            };
    /**
     * Filled only in initViews and handed to the marquee in initData.
     */
    private List<String> noticeList = new ArrayList<>();
    CouponBean coupon;
    /**
     * -1 means no coupon chosen, and applyLoan then sends an empty coupon number; any other value
     * is read as an index into coupon's data list, so it must stay inside that list.
     */
    int couponIndex = -1;
    /**
     * The couponCount of the last home reply.
     */
    int couponCount;
    /**
     * Null until the first onRefresh; autoRefreshIfNeeded reads it to avoid starting a refresh
     * while one is running.
     */
    RefreshLayout refreshLayout;
    SimpleDateFormat dateFormat;
    /**
     * Read by the apply button: null, or any value other than "common" and "apply", leads to the
     * authentication prompt.
     */
    String applyStatus;
    /**
     * When non-null, the apply button opens the borrow web page instead of any dialog.
     */
    HomeDataBean.DataBean.CurrentOrder currentOrder;

    double borrowAmount;



    /**
     * Shows the value exactly as given, without clamping; changeLoanLimit clamps before calling
     * this, but onItemSelected does not.
     */
    private void setAmount(int amount) {
        this.amount = amount;
        tvCurrent.setText(amount+"");
    }

    /**
     * Keeps the amount on the ruler between 500 and maxAmount, in its steps of 200, shows it and
     * moves the ruler to it.
     */
    final void changeLoanLimit(int amount) {
        // Worked example with maxAmount 2000 and amount 1000: the clamp keeps 1000, and (1000 -
        // 500) / 200 is 2 by integer division, so the shown amount becomes 900 and the ruler
        // scrolls to index 2. Any amount below 500 maps to index 0.
        int index = (Math.max(500, Math.min(amount, maxAmount)) - 500) / 200;
        setAmount(index * 200 + 500);
        msv.scrollToIndex(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void initViews() {
        for (int j = 0; j < 33; j++) {
            // The prefix gets one extra digit from 0 to 9, making four digits before the masked
            // part.
            String phonePrefix = phonePrefixes[(int) (Math.random() * phonePrefixes.length)] + (int) (Math.random() * 10);
            // The suffix ranges from 1000 to 9998, so it always has four digits.
            String phoneSuffix = (int) (Math.random() * 8999) + 1000 + "";
            // 0 to 49 steps of 200 give amounts from 500 up to 10300.
            int score = (int) (Math.random() * 50) * 200 + 500;

            noticeList.add("恭喜 " + phonePrefix + "****" + phoneSuffix + " 成功借款" + score + "元");
        }
        dateFormat = new SimpleDateFormat("yyy-MM-dd");

    }

    // Refresh once when shown again if a refresh was requested
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && MyApplication.getInstance().isRequest()) {
            // The flag is cleared before refreshing, so one setting of the flag yields exactly one
            // refresh.
            MyApplication.getInstance().setIsRequest(false);
            autoRefreshIfNeeded();
        }
    }

    /**
     * Before the first onRefresh callback refreshLayout is null, so the first call always starts
     * srl.autoRefresh(). Later calls skip it while refreshLayout.isRefreshing() is true.
     */
    private void autoRefreshIfNeeded() {
        if (refreshLayout == null || !refreshLayout.isRefreshing()) {
            srl.autoRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start asks for a refresh, and autoRefreshIfNeeded drops the request while one is
        // already running.
        autoRefreshIfNeeded();
    }

    @Override
    protected void initData() {
        // Registers this fragment as the refresh listener; each refresh reaches onRefresh, which
        // reloads the data.
        srl.setOnRefreshListener(this);
        // Starts the marquee with the notices from initViews; the list is empty if initViews has
        // not run before this.
        mvNotice.startWithList(noticeList);
    }


    @OnClick({R.id.rl_coupon, R.id.rl_deadline, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_coupon:
                showCouponDialog();
                break;
            case R.id.rl_deadline:
                showTermDialog();
                break;
            case R.id.tv_button:
                // With no order, applyStatus decides: "common" asks for confirmation through a
                // ConfirmApplyListener, "apply" only shows a toast, and null or any other value
                // prompts for authentication.
                if (currentOrder == null) {
                    if (applyStatus == null) {
                        showAuthDialog(true);
                        return;
                    }
                    if (applyStatus.equals("common")) {
                        ConfirmDialog dialog = new ConfirmDialog();
                        dialog.show(getContext(), "是否提交借款申请");
                        dialog.setCallback(new ConfirmApplyListener(this));
                        return;
                    }
                    if (applyStatus.equals("apply")) {
                        showToast("认证申请中");
                        return;
                    }
                    showAuthDialog(true);
                    return;
                }
                // Request code REQUEST_WEB is matched in onActivityResult.
                startActivityForResult(new Intent(getContext(), WebActivity.class).putExtra("url", "https://www.lender.example/lender/api/apporder/borrowMoney.do?token="+
                        MyApplication.getInstance().getToken()).putExtra("title", "我的借款"),MainActivity.REQUEST_WEB);
                break;
        }
    }

    private void showCouponDialog() {
        // A missing reply, a missing list or an empty list each shows a toast and opens no dialog.
        if (coupon == null || coupon.getData()==null || coupon.getData().size()<1) {
            showToast("没有优惠券");
            return;
        }
        SelectCouponDialog dialog = new SelectCouponDialog(getContext(),coupon);
        dialog.setListener(new HomeCouponSelectListener(this));
        dialog.show();
    }

    private void showTermDialog() {
        SelectTermDialog selectTermDialog = new SelectTermDialog(getContext(), new HomeTermSelectListener(this));
        selectTermDialog.show();
    }

    final void applyLoan() {
        // Sends amount and term as they currently stand; the reply goes to an SmsCallback bound to
        // this fragment.
        HomeApi.getInstance().postHomeInfo(amount,term,
            couponIndex==-1?"":coupon.getData().get(couponIndex).getCouponNo(),
                new SmsCallback(HomeFragmnet.this));
    }

    private void showAuthDialog(boolean willTo){
        // With true, a confirm dialog offers to go and look, with a MainTabSwitchListener as its
        // callback; the other branch casts the host to MainActivity and checks the rb_0 tab.
        if(willTo){
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setPositiveText("去查看");
            confirmDialog.show(getContext(), "请先完成认证才可以借款");
            confirmDialog.setCallback(new MainTabSwitchListener(this));
        }else{
            ((MainActivity)getActivity()).getNavigationGroup().check(R.id.rb_0);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stored so autoRefreshIfNeeded can ask whether this refresh is still running.
        this.refreshLayout = refreshLayout;
        loadHomeData();
    }

    public void loadHomeData() {
        // Starts two requests, one for home data and one for coupons, each with its own callback
        // bound to this fragment.
        HomeApi.getInstance().fetchHomeData(new HomeDataCallback(this));
        HomeApi.getInstance().fetchCoupons(new CouponCallback(this));
    }

    @Override
    public void onLoginResult(LogingBean data) {
        // Status 2 leads to the login screen, status 1 stores the new token, and any other status
        // is ignored.
        if (data.getStatus() == 2) {
            //跳登陆
            if (MainActivity.isVisible) {
                startLoginForResult(new Intent(getContext(), LoginActivity.class),MainActivity.REQUEST_LOGIN);
            }
        } else if (data.getStatus() == 1) {
            MyApplication.getInstance().setToken(data.getData().getToken());
        }
    }

    /**
     * process token invalidation
     * 处理登录失效的情况
     */
    private void startLoginForResult(Intent intent, int requestCode) {
        // Worked example: with a last request time of 10000 ms and a current time of 12000 ms, the
        // gap of 2000 is not over 3000, so nothing happens. The time is stored before the activity
        // starts, so repeats within 3000 ms by any code sharing MyApplication's time are
        // suppressed.
        if (MainActivity.isVisible && System.currentTimeMillis() - MyApplication.getInstance().getLastRequestTime() > 3000) {
            showToast("您的账号在别的设备登录，请重新登录");
            MyApplication.getInstance().setLastRequestTime(System.currentTimeMillis());
            startActivityForResult(intent,requestCode);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For REQUEST_LOGIN, only a "pager" extra of "finish" closes the host activity.
        if (requestCode == MainActivity.REQUEST_LOGIN) {
            // A null result returns before the REQUEST_WEB check, which cannot match this request
            // code anyway.
            if (data == null) return;
            String pager = data.getStringExtra("pager");
            switch (pager) {
                case "finish":
                    getActivity().finish();
                    break;
            }
        }
        if (requestCode == MainActivity.REQUEST_WEB && data != null) {
            // A missing "code" reads as 0 and does nothing. Code 2 starts auto-login, whose result
            // returns to onLoginResult.
            if (data.getIntExtra("code",0) == 2) {
                MyApplication.getInstance().onAutoLogin(getContext(),this);
            } else if (data.getIntExtra("code",0) == 3) {
                if (!MyApplication.getInstance().isNetworkConnected(getContext())) {
                    showToast("没有网络哦");
                } else {
                    showToast("网页打开失败");
                }
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // Failure messages from the login callback are shown as a toast exactly as received.
        showToast(msg);
    }

    @Override
    public void onItemSelected(String text) {
        // text must be a decimal integer, or Integer.parseInt throws NumberFormatException; the
        // value is neither clamped nor scrolled to on the ruler.
        setAmount(Integer.parseInt(text));
    }
}
