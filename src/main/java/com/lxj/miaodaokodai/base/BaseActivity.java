/*
 * Base screen that fixes the setup order in onCreate: content view from getLayoutId(), ButterKnife
 * binding, then initViews() and initData(), so both hooks can use the bound views.
 */
package com.lxj.miaodaokodai.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Sets the layout from getLayoutId(), binds its views, then runs initViews() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must come after setContentView, since binding looks views up in the layout that was just
        // set.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    public abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 当前应用的版本名
     */
    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty string instead of an exception.
            return "";
        }
    }
}
