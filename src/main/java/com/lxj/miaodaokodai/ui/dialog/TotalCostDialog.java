/*
 * Shows a cost breakdown of three amounts, a discount and their total, each rounded to two
 * decimals and followed by 元; the confirm button only closes the dialog.
 */
package com.lxj.miaodaokodai.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.miaodaokodai.R;
import com.lxj.miaodaokodai.base.BaseDialog;

/**
 * Description: 总费用弹窗
 */
public class TotalCostDialog extends BaseDialog {
    @BindView(R.id.tv_money0)
    TextView tvMoney0;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;

    double firstCost, secondCost, thirdCost, discount, totalCost;

    public TotalCostDialog(@NonNull Context context
            , double firstCost, double secondCost, double thirdCost, double discount) {
        super(context);
        this.firstCost = firstCost;
        this.secondCost = secondCost;
        this.thirdCost = thirdCost;
        this.discount = discount;
        // The total uses unrounded values, so it can differ from the rounded lines: three amounts
        // of 0.004 give 0.012, shown as 0.01, while each line shows 0.0.
        totalCost = firstCost + secondCost + thirdCost - discount;
    }

    @Override
    protected void initViews() {
        tvMoney0.setText(roundMoney(firstCost) + "元");
        tvMoney1.setText(roundMoney(secondCost) + "元");
        tvMoney2.setText(roundMoney(thirdCost) + "元");
        // The discount is shown with a leading minus because it is subtracted from the total.
        tvMoney3.setText("-" + roundMoney(discount) + "元");
        tvMoney4.setText(roundMoney(totalCost) + "元");
    }

    public double roundMoney(double originMoney) {
        // Rounds to cents and divides back: 3.14159 gives 314.159, which rounds to 314 and yields
        // 3.14. String concatenation drops trailing zeros, so 12.5 shows as 12.5.
        return (double) (Math.round(originMoney * 100)) / 100;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_total_cost;
    }

    @OnClick(R.id.tv_certain)
    public void onViewClicked() {
        dismiss();
    }
}
