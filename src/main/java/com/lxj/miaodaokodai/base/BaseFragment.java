/*
 * Base fragment that inflates getLayoutId() without attaching it to the container, binds views on
 * the inflated root, and calls initViews() and initData() before returning that root.
 */
package com.lxj.miaodaokodai.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds its views, then runs initViews() and initData().
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound against the inflated view because the fragment's getView() is not set until
        // onCreateView returns.
        ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    public abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
