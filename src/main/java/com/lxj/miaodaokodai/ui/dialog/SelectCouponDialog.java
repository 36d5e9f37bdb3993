/*
 * Lists the coupons from a CouponBean in a ListView through SelectCouponAdapter, with a
 * SelectCouponItemListener for this dialog as the adapter's listener. The caller supplies a
 * CouponSelectListener through setListener, which stores it in the package-visible listener field;
 * until that call the field stays null.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ListView;

import butterknife.BindView;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.adapter.SelectCouponAdapter;
import com.lxj.miaodaokodai.base.BaseDialog;
import com.lxj.miaodaokodai.net.bean.CouponBean;

import java.util.List;

public class SelectCouponDialog extends BaseDialog {
    @BindView(R.id.lv)
    ListView lv;
    private List<CouponBean.DataBean> coupons;
    CouponSelectListener listener;

    public SelectCouponDialog(@NonNull Context context, CouponBean bean) {
        super(context);
        // Stores the list as given; the adapter is built from it later in initViews.
        coupons = bean.getData();
    }

    @Override
    protected void initViews() {
        SelectCouponAdapter adapter = new SelectCouponAdapter(getContext(), coupons);
        lv.setAdapter(adapter);
        adapter.setListener(new SelectCouponItemListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_coupon;
    }

    public void setListener(CouponSelectListener listener) {
        this.listener = listener;
    }

    public interface CouponSelectListener {
        void onCouponSelected(int couponId);
    }
}
