/*
 * Hosts the three bottom tabs and drives start-up. initData launches SplashActivity under
 * REQUEST_LOGIN, and onActivityResult reads the "pager" extra returned by the splash, guide or
 * login screens to show the home tab, chain to the next screen, show a pending upgrade, or finish.
 * Tabs switch by hiding the current fragment and showing, or lazily adding, the chosen one. Push
 * messages, from onResume or a local broadcast, open a confirm dialog. The static isVisible flag,
 * set in onStart and cleared in onStop, gates redirectToLogin and the listener classes' login
 * redirects.
 */
package com.lxj.miaodaokodai.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.permission.PermissionChecker;
import com.lxj.miaodaokodai.base.BaseActivity;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.login.activity.GuideActivity;
import com.lxj.miaodaokodai.login.activity.LoginActivity;
import com.lxj.miaodaokodai.login.activity.SplashActivity;
import com.lxj.miaodaokodai.net.activity.WebActivity;
import com.lxj.miaodaokodai.net.api2.UpgradeApi;
import com.lxj.miaodaokodai.net.bean.UpgradeBean;
import com.lxj.miaodaokodai.ui.dialog.ConfirmDialog;
import com.lxj.miaodaokodai.ui.dialog.ContactDialog;
import com.lxj.miaodaokodai.ui.fragment.CertifiedFragment;
import com.lxj.miaodaokodai.ui.fragment.HomeFragmnet;
import com.lxj.miaodaokodai.ui.fragment.MeFragment;
import com.lxj.miaodaokodai.view.TitleView;
import com.tencent.android.tpush.XGPushManager;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TitleView.OnTitleViewClickListener {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rg_navigation)
    RadioGroup rgNavigation;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Indexed by tab: 0 CertifiedFragment, 1 HomeFragmnet, 2 MeFragment. An entry stays null until
     * its tab is first selected, and NewMessageListener reads entry 2.
     */
    public Fragment[] fragments = new Fragment[3];

    public static final int REQUEST_WEB = 2335;
    /**
     * Time of the last back press that only showed the exit hint; onBackPressed compares against
     * it.
     */
    private long lastBackPressTime;
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        IntentFilter intentFilter = new IntentFilter("XG推送");
        // The static manager is assigned here, and onDestroy uses it to unregister the same
        // receiver.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(receiver, intentFilter);
        // false marks this as the automatic check at creation; the checks from onStart and from
        // the "main" result pass true.
        checkUpgrade(false);
    }
    /**
     * Static, so it reflects whichever MainActivity instance last started or stopped, and the
     * listener classes can read it without holding a reference.
     */
    public static boolean isVisible;

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
        // MyApplication's update flag requests one fresh check on the next start, and it is
        // cleared right after so the check runs only once.
        if (MyApplication.getInstance().isUpdate()) {
            checkUpgrade(true);
            MyApplication.getInstance().setUpdate(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null return from XGPushManager.onActivityStarted is treated as a pending push
        // message and opens the new-message dialog.
        Object object = XGPushManager.onActivityStarted(this);
        if (object != null) {
            showNewMessageDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
    }

    public static final int REQUEST_PERMISSIONS = 7474;
    /**
     * 强制获取的权限
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS
            , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private PermissionChecker permissionChecker;

    /**
     * Read in onActivityResult: while true, the "hy" and "login" results show the upgrade dialog
     * instead of moving on to the guide or login screen.
     */
    boolean upgradePending;//标识检查到的新版本还没有提示更新

    /**
     * 显示新的推送消息
     */
    public void showNewMessageDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setPositiveText("去查看");
        confirmDialog.setCancelable(false);
        confirmDialog.setCallback(new NewMessageListener(this));
        // Any exception from show is logged and otherwise ignored.
        try {
            confirmDialog.show(MainActivity.this, "您有一条新消息");
        } catch (Exception e) {
            Log.e("test", " "+e.getMessage());
        }
    }

    @Override
    protected void initData() {
        rgNavigation.setOnCheckedChangeListener(this);
        titleView.setOnTitleViewClickListener(this);
        // The splash runs first under REQUEST_LOGIN, so its result reaches the "pager" switch in
        // onActivityResult.
        startActivityForResult(new Intent(this, SplashActivity.class), REQUEST_LOGIN);
        // Runtime permission requests exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions();
        }
    }

    private void checkPermissions() {
        permissionChecker = new PermissionChecker(this);
        // Only the entries of PERMISSIONS that are not yet granted are requested; if all are
        // granted, no system dialog appears.
        String[] permissions = permissionChecker.getMissingPermissions(PERMISSIONS);
        if (permissions.length > 0) {
            requestPermissions(permissions);
        }
    }

    /**
     * 请求权限，只会在Android 6.0以上调用
     */
    private void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                }
            }
        }
    }

    @Override
    public void onLeftClick(View v) {
        startActivityForResult(new Intent(MainActivity.this, WebActivity.class)
                .putExtra("url", "https://www.loan-portal.example/service/api/help.do?token=" + MyApplication.getInstance().getToken())
                .putExtra("title", "帮助中心"), REQUEST_WEB);
    }

    public static final int REQUEST_LOGIN = 3345;

    @Override
    public void onRightClick(View v) {
        new ContactDialog(this, new ContactListener(this)).show();
    }

    /**
     * 账号在别的设备登录时跳转到登录界面，3秒内不重复跳转
     */
    final void redirectToLogin(Intent intent, int request) {
        // Milliseconds since the last login launch recorded in MyApplication. With the 3000 limit,
        // a second redirect 2 s after the first is dropped, while one after 3.5 s goes through.
        long requestTime = System.currentTimeMillis() - MyApplication.getInstance().getLastRequestTime();
        if (isVisible && requestTime > 3000) {
            showToast("您的账号在别的设备登录，请重新登录");
            //启动登录界面
            MyApplication.getInstance().setLastRequestTime(System.currentTimeMillis());
            startActivityForResult(intent, request);
        }
    }

    /**
     * 广播接收器，处理推送消息
     */
    BroadcastReceiver receiver = new MainActivityReceiver(this);

    public static LocalBroadcastManager localBroadcastManager;

    private int currentTab = -1;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The previous tab is hidden first so only one fragment is visible; currentTab -1 means no
        // tab has been shown yet.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentTab != -1) {
            ft.hide(fragments[currentTab]);
        }
        switch (checkedId) {
            case R.id.rb_0:
                if (fragments[0] == null) {
                    // createFragment also stores the fragment in fragments[], so the next
                    // selection of this tab takes the show branch.
                    ft.add(R.id.fl_content, createFragment(0));
                } else {
                    ft.show(fragments[0]);
                }
                currentTab = 0;
                titleView.setVisibility(View.VISIBLE);
                titleView.setTitleText("我的认证");
                break;
            case R.id.rb_1:
                if (fragments[1] == null) {
                    ft.add(R.id.fl_content, createFragment(1));
                } else {
                    ft.show(fragments[1]);
                }
                currentTab = 1;
                titleView.setVisibility(View.VISIBLE);
                titleView.setTitleText(MyApplication.getInstance().getAppName());
                break;
            case R.id.rb_2:
                if (fragments[2] == null) {
                    ft.add(R.id.fl_content, createFragment(2));
                } else {
                    ft.show(fragments[2]);
                }
                currentTab = 2;
                // The third tab is shown without the title bar.
                titleView.setVisibility(View.GONE);
                break;
        }
        ft.commit();
    }

    /**
     * Takes a tab index from 0 to 2 and caches the new fragment in fragments[]; any other value
     * returns null.
     */
    private Fragment createFragment(int checkedId) {
        Fragment fragment = null;
        switch (checkedId) {
            case 0:
                fragment = fragments[0] = new CertifiedFragment(); break;
            case 1:
                fragment = fragments[1] = new HomeFragmnet(); break;
            case 2:
                fragment = fragments[2] = new MeFragment(); break;
        }
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WEB) {
            // The "code" extra decides the action: 2 runs an automatic login through
            // LoginResultCallback, 3 shows a network or page-load toast. A missing extra reads as
            // 0 and does nothing.
            if (data == null) return;
            if (data.getIntExtra("code", 0) == 2) {
                MyApplication.getInstance().onAutoLogin(MainActivity.this, new LoginResultCallback(this));
            } else if (data.getIntExtra("code", 0) == 3) {
                if (!MyApplication.getInstance().isNetworkConnected(this)) {
                    showToast("没有网络哦");
                } else {
                    showToast("网页打开失败");
                }
            }
        }
        if (requestCode == REQUEST_LOGIN) {
            //处理启动页、引导页或登录页返回的结果
            if (data != null) {
                String pager = data.getStringExtra("pager");
                // A value that matches no case does nothing.
                switch (pager) {
                    case "hy":
                        // A pending upgrade takes precedence: the home tab is selected and the
                        // dialog is shown. Otherwise GuideActivity starts under the same request
                        // code, so its result comes back here.
                        if (upgradePending) {
                            rgNavigation.check(R.id.rb_1);
                            showUpgradeDialog();
                        } else {
                            //启动引导页界面
                            startActivityForResult(new Intent(MainActivity.this, GuideActivity.class), REQUEST_LOGIN);
                        }
                        break;
                    case "main":
                        //进入主界面，检查更新
                        rgNavigation.check(R.id.rb_1);
                        // true marks this as the check run on entering the main screen.
                        checkUpgrade(true);
                        break;
                    case "finish":
                        finish();
                        break;
                    case "login":
                        if (upgradePending) {
                            showUpgradeDialog();
                            rgNavigation.check(R.id.rb_1);
                        } else {
                            //启动LoginActivity
                            MyApplication.getInstance().setLastRequestTime(System.currentTimeMillis());
                            startActivityForResult(new Intent(MainActivity.this, LoginActivity.class), REQUEST_LOGIN);
                        }
                        break;
                }
            }
        }
    }

    public RadioGroup getNavigationGroup() {
        return rgNavigation;
    }

    @Override
    public void onBackPressed() {
        // Two presses within 1000 ms exit. Presses at t=0 and t=800 close the activity; presses at
        // t=0 and t=1500 only show the hint again, and the second press restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            showToast("再按一次退出");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(receiver);
    }

    /**
     * Read by showUpgradeDialog without a null check, so it must be set before that dialog is
     * shown.
     */
    UpgradeBean.DataBean upgradeData;

    private void checkUpgrade(final boolean isManual) {
        // The callback gets this activity and the isManual flag, and the "androidVersion" key is
        // passed to UpgradeApi as it stands.
        UpgradeApi.getInstance().checkUpgrade("androidVersion", new UpgradeCheckCallback(this, isManual));
    }

    final void showUpgradeDialog() {
        //找到更新日志的内容
        String content = upgradeData.getVersionContent();
        // Turns literal backslash-n pairs in the stored text into real line breaks; for example
        // "Fix A\nFix B" as written shows as two lines.
        content = content.replace("\\n", "\n");
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setTitle("版本更新");
        // Not cancelable, so the dialog closes only through its buttons, whose choice goes to
        // UpdateChoiceListener.
        confirmDialog.setCancelable(false);
        confirmDialog.setPositiveText("更新");
        confirmDialog.setCallback(new UpdateChoiceListener(this));
        confirmDialog.show(this, content);
    }
}
