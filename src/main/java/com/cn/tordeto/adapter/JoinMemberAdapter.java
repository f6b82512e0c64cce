/*
 * Binds membership plan rows: discount price, struck-through original price, plan name, a
 * highlight when selected, and a discount badge. The badge and the original price depend on
 * whether the two price strings are equal. The three String fields are overwritten on every bind,
 * so they only hold the last bound item's values.
 */
package com.cn.tordeto.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.OpetMealResponse;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

public class JoinMemberAdapter extends BaseQuickAdapter<OpetMealResponse.DataBean.SetmealBean, BaseViewHolder> {
    /**
     * Scratch values for the current bind only; they are not kept per row.
     */
    private String discountPrice;
    private String expense;
    private String mealName;

    public JoinMemberAdapter(int layoutResId, @Nullable List<OpetMealResponse.DataBean.SetmealBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpetMealResponse.DataBean.SetmealBean item) {
        TextView expenseTv = helper.getView(R.id.expense_tv);
        TextView discountIconTv = helper.getView(R.id.discount_icon_tv);
        TextView memberNameTv = helper.getView(R.id.member_name);
        PercentRelativeLayout percentRelativeLayout = helper.getView(R.id.quarter_vip_layput);

        discountPrice = item.getDiscount_price();
        expense = item.getExpense();
        mealName = item.getSetmeal_name();

        // Draws the original price with a line through it.
        expenseTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.discount_price_tv, discountPrice);
        expenseTv.setText("原价" + expense + "元");
        //changeItemBackgroundColor
        if (item.getSelectState() == 1) {
            memberNameTv.setTextColor(Color.parseColor("#A97A3C"));
            percentRelativeLayout.setBackgroundResource(R.mipmap.huangdi);
        } else {
            percentRelativeLayout.setBackgroundResource(R.mipmap.baidi);
            memberNameTv.setTextColor(Color.parseColor("#333333"));
        }
        helper.setText(R.id.member_name, mealName);
        // The prices are compared as strings, and discountPrice must not be null. Equal prices
        // mean no discount, so the original price is hidden; only the plan named "年度会员" still gets
        // the R.mipmap.zunxiang badge, with empty text.
        if (discountPrice.equals(expense)) {
            expenseTv.setVisibility(View.GONE);
            if ("年度会员".equals(mealName)) {
                discountIconTv.setVisibility(View.VISIBLE);
                discountIconTv.setBackgroundResource(R.mipmap.zunxiang);
                discountIconTv.setText("");
            } else {
                discountIconTv.setVisibility(View.GONE);
            }
        } else {
            // The prices differ, so the R.mipmap.bazhe badge shows discount_expense followed by
            // "折优惠", for example 8 gives "8折优惠", and the struck-through original price becomes
            // visible.
            discountIconTv.setVisibility(View.VISIBLE);
            discountIconTv.setBackgroundResource(R.mipmap.bazhe);
            discountIconTv.setText(item.getDiscount_expense() + "折优惠");
            expenseTv.setVisibility(View.VISIBLE);

        }
    }
}
