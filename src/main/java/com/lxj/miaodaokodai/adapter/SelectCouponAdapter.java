/*
 * Feeds a list view with one row per coupon plus a final "不使用优惠券" row, and reports each tap by row
 * position. getCount, getItem and getView all branch on the same test, position < coupons.size(),
 * so a position equal to the list's size always means no coupon. With two coupons, rows 0 and 1
 * show the coupon introductions and row 2 is the no-coupon row, for which getItem returns null.
 */
package com.lxj.miaodaokodai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.net.bean.CouponBean;

import java.util.List;

/**
 * One row per coupon, then a last row for "no coupon", whose position equals the list's size.
 */
public class SelectCouponAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Read on every call and never null-checked, so it must not be null; an empty list still
     * yields the single no-coupon row.
     */
    private final List<CouponBean.DataBean> coupons;
    private OnCouponSelectedListener listener;

    public SelectCouponAdapter(Context context, List<CouponBean.DataBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    public void setListener(OnCouponSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return coupons.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < coupons.size() ? coupons.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_coupon, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_coupon_name);
        name.setText(position < coupons.size() ? coupons.get(position).getIntroduction() : "不使用优惠券");
        // Set again on every bind because convertView is recycled; the new listener captures this
        // call's position, and while no listener is set taps do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCouponSelected(position);
                }
            }
        });
        return convertView;
    }

    public interface OnCouponSelectedListener {
        void onCouponSelected(int position);
    }
}
