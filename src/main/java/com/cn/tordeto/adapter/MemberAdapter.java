/*
 * Binds each membership plan to a card showing the plan name, the discounted price, a
 * struck-through original price and a badge. The selected plan's card gets a highlighted
 * background and name colour.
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
import com.cn.tordeto.api.bean.response.MemberComboResponse;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<MemberComboResponse.DataBean.SetmealBean, BaseViewHolder>{
  /**
   * These fields are reassigned on every convert call, so they only hold the current row's values
   * while that row is being bound.
   */
  private String discountPrice;
  private String expense;
  private String mealName;
  public MemberAdapter(int layoutResId, @Nullable List<MemberComboResponse.DataBean.SetmealBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MemberComboResponse.DataBean.SetmealBean item) {

    final TextView  expenseTv = helper.getView(R.id.expense_tv);
    final TextView discountIconTv = helper.getView(R.id.discount_icon_tv);
    final PercentRelativeLayout constraintLayout = helper.getView(R.id.quarter_vip_layput);
    final TextView memberName = helper.getView(R.id.member_name);
    discountPrice = item.getDiscount_price();
    expense =  item.getExpense();
    mealName = item.getSetmeal_name();
    //中划线 expense_tv
    expenseTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    helper.setText(R.id.discount_price_tv, discountPrice);
    expenseTv.setText("原价"+expense+"元");
    helper.setText(R.id.member_name,mealName);

    // A select state of 1 marks the chosen card. Any other value draws the plain style, which also
    // resets a recycled card that was highlighted before.
    if (item.getSelectState()==1){
      constraintLayout.setBackgroundResource(R.mipmap.huangdi);
      memberName.setTextColor(Color.parseColor("#A97A3C"));
    }else {
      constraintLayout.setBackgroundResource(R.mipmap.baidi);
      memberName.setTextColor(Color.parseColor("#333333"));
    }
    // The prices are compared as strings, so only identical text counts as no discount. With equal
    // prices the original price is hidden. The badge then shows only when the plan name matches
    // the literal exactly, as a background image with empty text. Otherwise the badge shows the
    // discount value followed by its suffix.
    if (discountPrice.equals(expense)){
      expenseTv.setVisibility(View.GONE);
      if ("年度会员".equals(mealName)){
        discountIconTv.setVisibility(View.VISIBLE);
        discountIconTv.setBackgroundResource(R.mipmap.zunxiang);
        discountIconTv.setText("");
     }else {
        discountIconTv.setVisibility(View.GONE);
      }
    }
    else {
      expenseTv.setVisibility(View.VISIBLE);
      discountIconTv.setVisibility(View.VISIBLE);
      //折
      discountIconTv.setBackgroundResource(R.mipmap.bazhe);
      discountIconTv.setText(item.getDiscount_expense()+"折优惠");
    }


  }
}
