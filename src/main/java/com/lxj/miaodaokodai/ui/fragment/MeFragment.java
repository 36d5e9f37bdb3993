/*
 * Shows the account screen: phone number, version, a certification hint and a new-message dot,
 * with rows that open web pages in WebActivity, share the app or log out. Each time the fragment
 * starts or is shown again, it requests member info, refreshes certification state and consumes
 * the application's one-shot new-message flag. Row clicks arrive through the debounced listeners
 * of MeFragment_ViewBinding and are routed by view id in onViewClicked. Results from the web pages
 * and the login screen come back to onActivityResult, and onLoginResult either stores a refreshed
 * token or sends the user to log in.
 */
package com.lxj.miaodaokodai.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.base.BaseFragment;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.login.activity.LoginActivity;
import com.lxj.miaodaokodai.net.activity.WebActivity;
import com.lxj.miaodaokodai.net.api.ResultCallback;
import com.lxj.miaodaokodai.net.api2.HomeApi;
import com.lxj.miaodaokodai.net.api2.MeApi;
import com.lxj.miaodaokodai.net.bean.LogingBean;
import com.lxj.miaodaokodai.net.bean.MeBean;
import com.lxj.miaodaokodai.ui.activity.MainActivity;
import com.lxj.miaodaokodai.ui.dialog.ConfirmDialog;
import com.lxj.miaodaokodai.util.PrefsUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MeFragment extends BaseFragment implements ResultCallback<LogingBean> {
    @BindView(R.id.rl_bzzx)
    RelativeLayout rlBzzx;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_inviting_friends)
    TextView tvInvitingFriends;

    @BindView(R.id.rl_jkjl)
    RelativeLayout rlJkjl;
    @BindView(R.id.rl_yqhy)
    RelativeLayout rlYqhy;
    @BindView(R.id.rl_hdzx)
    RelativeLayout rlHdzx;
    @BindView(R.id.rl_xxzx)
    RelativeLayout rlXxzx;
    @BindView(R.id.rl_tcdl)
    RelativeLayout rlTcdl;

    @BindView(R.id.me_newmessage)
    TextView meNewMsg;

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_if_certified)
    TextView tvIfCertified;

    private AlertDialog alertDialog;

    /**
     * Member details used to build the share link. The field is package-visible, so other classes
     * in this package can set it, and shareApp refuses to share while it is null.
     */
    MeBean.DataBean.MemberBean memberBean;
    /**
     * Created with the fragment and handed to every share panel that shareApp opens.
     */
    private UMShareListener shareListener = new ShareResultListener(this);
    /**
     * Rebuilt on each shareApp call so the link carries the current member number.
     */
    private UMWeb shareMedia;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Requests member data with the current token; MeInfoCallback receives the reply and holds a
     * reference back to this fragment. Both onStart and onHiddenChanged call it.
     */
    public void fetchMemberInfo() {
        MeApi.getInstance().fetchMe(MyApplication.getInstance().getToken(), new MeInfoCallback(this));
    }

    @Override
    protected void initData() {
        // Reads this package's versionName into tvVersion. If the lookup throws
        // NameNotFoundException, the stack trace is printed and the label keeps its layout text.
        PackageInfo info = null;
        try {
            info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            tvVersion.setText("版本号:  v" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every bound row lands here. A fresh Bundle and WebActivity Intent are built on each click,
     * even for branches that ignore them, and the web helpers fill them with "title" and "url"
     * extras.
     */
    @OnClick({R.id.rl_left, R.id.rl_right, R.id.rl_jkjl, R.id.rl_yqhy, R.id.rl_hdzx, R.id.rl_xxzx, R.id.rl_bzzx, R.id.rl_tcdl})
    public void onViewClicked(View view){
        Bundle bundle=new Bundle();
        Intent intent=new Intent(getContext(), WebActivity.class);
        switch (view.getId()) {
            case R.id.rl_jkjl:
                openBorrowRecords(bundle, intent);
                break;
            case R.id.rl_left:
                openCoupons(bundle, intent);
                break;
            case R.id.rl_right:
            // The rl_right view and the invite row both lead to sharing.
            case R.id.rl_yqhy:
                shareApp();
                break;
            case R.id.rl_hdzx:
                showToast("敬请期待");
                break;
            case R.id.rl_xxzx:
                openMessageWeb(bundle, intent);
                break;
            case R.id.rl_bzzx:
                openHelpCenter(bundle, intent);
                break;
            case R.id.rl_tcdl:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    private void shareApp() {
        // memberBean must be filled before sharing; until then the user gets a network-error toast
        // and no panel opens.
        if (memberBean == null) {
            showToast("网络错误，检查网络！");
            return;
        }
        // The panel lists four platforms and reports to shareListener. The web media is attached
        // afterwards to the same ShareAction, just before share() is called.
        ShareAction action = new ShareAction(getActivity());
        action.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open();

        // The link puts memberBean's member number in the query string, and the title includes the
        // app name taken from MyApplication.
        shareMedia = new UMWeb("https://www.lender.example/app/api/share.do?memberNo="+memberBean.getMemberNo());
        shareMedia.setTitle("急用钱？手机注册，"+MyApplication.getInstance().getAppName()+"！");
        shareMedia.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
        shareMedia.setDescription("高度人工智能、全自动化流程，自助申请借款，自动审核，自动下款，门槛低、放款快、操作简单、零手续费，只需刷脸即可借款，最快1分钟即可到账。");
        action.withMedia(shareMedia).share();
    }


    /**
     * The confirm dialog reports the user's choice to MeLogoutListener, which holds this fragment.
     */
    private void showLogoutDialog() {
        ConfirmDialog confirmDialog=new ConfirmDialog();
        confirmDialog.setCallback(new MeLogoutListener(this));
        confirmDialog.show(getContext(), "确定退出登录?");
    }




    /**
     * Appends the token to the help page url. Like the other web rows, it uses REQUEST_WEB so that
     * onActivityResult can act on the code the page returns.
     */
    private void openHelpCenter(Bundle bundle, Intent intent) {
        bundle.putString("title", "帮助中心");
        bundle.putString("url", "https://www.lender.example/app/api/help.do?token="+MyApplication.getInstance().getToken());
        intent.putExtras(bundle);
        startActivityForResult(intent, MainActivity.REQUEST_WEB);
    }

    /**
     * Entry point for opening the message page from outside the click handler; it supplies its own
     * Bundle and Intent.
     */
    public void openMessageCenter() {
        openMessageWeb(new Bundle(), new Intent(getContext(), WebActivity.class));
        meNewMsg.setVisibility(View.GONE);
    }

    public void showNewMessageDot(){
        meNewMsg.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the new-message dot, opens the message page with the token, then asks MeApi for
     * instant messages, which InstantMessageCallback receives.
     */
    private void openMessageWeb(Bundle bundle, Intent intent) {
        meNewMsg.setVisibility(View.GONE);
        bundle.putString("title", "消息中心");
        bundle.putString("url", "https://www.lender.example/app/api/appmember/message.do?token="+MyApplication.getInstance().getToken());
        intent.putExtras(bundle);
        startActivityForResult(intent, MainActivity.REQUEST_WEB);
        MeApi.getInstance().fetchInstant(MyApplication.getInstance().getToken(), new InstantMessageCallback(this));
    }
    private void openCoupons(Bundle bundle, Intent intent) {
        bundle.putString("title", "优惠券");
        bundle.putString("url", "https://www.lender.example/app/api/appmember/coupon.do?token="+MyApplication.getInstance().getToken());
        intent.putExtras(bundle);
        startActivityForResult(intent, MainActivity.REQUEST_WEB);
    }

    private void openBorrowRecords(Bundle bundle, Intent intent) {
        bundle.putString("title", "借款记录");
        bundle.putString("url", "https://www.lender.example/app/api/appmember/myBorrow.do?token="+MyApplication.getInstance().getToken());
        intent.putExtras(bundle);
        startActivityForResult(intent, MainActivity.REQUEST_WEB);
    }



    /**
     * UMShareAPI is given every activity result before the request-code checks, so that a share
     * started by shareApp can complete.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
        // REQUEST_WEB: web pages opened from this screen, REQUEST_LOGIN: login screen
        if (requestCode == MainActivity.REQUEST_WEB) {
            if (data != null) {
                // Only the int extra "code" matters, and it defaults to 0. A value of 2 calls
                // onAutoLogin with this fragment as callback, 9 checks rb_1 in MainActivity's
                // navigation group, and 74 reopens sharing. A missing extra or any other value
                // does nothing.
                if (data.getIntExtra("code", 0) == 2) {
                    MyApplication.getInstance().onAutoLogin(getContext(), this);
                }
                else if (data.getIntExtra("code", 0) == 9) {
                    ((MainActivity) getActivity()).getNavigationGroup().check(R.id.rb_1);
                }
                else if (data.getIntExtra("code", 0) == 74) {
                    shareApp();
                }
            }
        }
        // When the login screen returns, only a "pager" value of "finish" closes the host
        // activity; any other string is ignored.
        if(requestCode==MainActivity.REQUEST_LOGIN&&data!=null){
            switch (data.getStringExtra("pager")){
                case "finish":
                    getActivity().finish();
                    break;
            }
        }
    }

    /**
     * Runs only while MainActivity.isVisible. Example: with the last prompt stored at 10000 ms and
     * the time now 12500 ms, the gap is 2500, so nothing happens. At 13001 ms the gap is 3001, so
     * the toast shows, the time is saved and the given intent starts for requestCode.
     */
    private void startLoginIfNeeded(Intent intent, int requestCode) {
        // at most one login prompt every 3 seconds
        if (MainActivity.isVisible && System.currentTimeMillis() - MyApplication.getInstance().getLastRequestTime() > 3000) {
            showToast("您的账号在别的设备登录，请重新登录");
            MyApplication.getInstance().setLastRequestTime(System.currentTimeMillis());
            this.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share API's hold on the activity when the fragment is destroyed.
        UMShareAPI.get(getActivity()).release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown again repeats the same refresh as onStart.
        if(!hidden){
            fetchMemberInfo();
            refreshCertifiedStatus();
            // The flag is cleared right after the dot is shown, so each time the flag is set the
            // dot appears only once.
            if(MyApplication.getInstance().isNew()){
                meNewMsg.setVisibility(View.VISIBLE);
                MyApplication.getInstance().setNew(false);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        fetchMemberInfo();
        refreshCertifiedStatus();
        if(MyApplication.getInstance().isNew()){
            meNewMsg.setVisibility(View.VISIBLE);
            MyApplication.getInstance().setNew(false);
        }
    }

    private void refreshCertifiedStatus() {
        // The hint hides only when the certified count is exactly 6; any other count, larger ones
        // included, shows it.
        if(MyApplication.getInstance().getCertifiedNum()==6){
            tvIfCertified.setVisibility(View.GONE);
        }else {
            tvIfCertified.setVisibility(View.VISIBLE);
        }
        // When isWhetherFirst is true, the phone text and home data are refreshed as well.
        if(MyApplication.getInstance().isWhetherFirst()){
            refreshPhoneAndMember();
        }
    }

    private void refreshPhoneAndMember() {
        // The phone number comes from the preference key "mobileNo" and is empty if unset;
        // CertifyStatusCallback receives the home data reply.
        tvPhone.setText((CharSequence) PrefsUtils.get(getContext(), "mobileNo", ""));
        HomeApi.getInstance().fetchHomeData(new CertifyStatusCallback(this));
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onLoginResult(LogingBean result) {
        // Status 2 opens the login screen only while MainActivity is visible, and then only
        // through the three-second throttle. Status 1 saves the returned token in MyApplication.
        // Other statuses are ignored.
        if (result.getStatus() == 2) {
            if (MainActivity.isVisible) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startLoginIfNeeded(intent, MainActivity.REQUEST_LOGIN);
            }
        } else if (result.getStatus() == 1) {
            MyApplication.getInstance().setToken( result.getData().getToken());
        }
    }
}
