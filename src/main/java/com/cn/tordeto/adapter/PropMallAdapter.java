/*
 * Binds each row of a prop shop list from a plain item name string. The convert step matches the
 * name against four fixed names. On a match it fills the row's accent color, name, price,
 * description and left icon from values written into that branch. A name that matches none of them
 * sets nothing, so a recycled row keeps whatever the previous item bound into it.
 */
package com.cn.tordeto.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

public class PropMallAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PropMallAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Both views are fetched directly because the background color and the compound drawable
        // are set on the views themselves, while the text fields go through the helper.
        PercentRelativeLayout line = helper.getView(R.id.line);
        TextView propName = helper.getView(R.id.prop_name_tv);

        // The literal is on the left of each equals call, so a null item falls through every
        // branch without throwing.
        if ("职位刷新卡".equals(item)){
            line.setBackgroundColor(Color.parseColor("#6DA0FF"));
            helper.setText(R.id.prop_name_tv,item);
            // Each price is a fixed string per card, here "600", so changing a price means editing
            // the literal in its branch.
            helper.setText(R.id.prop_price_tv,"600");
            helper.setText(R.id.prop_content_tv,"刷新您的职位发布时间，瞬间满血回到职位排名第一");
            // The icon is placed left of the name at its intrinsic size, and the zeros clear the
            // other three sides.
            propName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhiweishuaxinka,0,0,0);
        }else if ("首页推荐卡".equals(item)){
            line.setBackgroundColor(Color.parseColor("#FB7B61"));
            helper.setText(R.id.prop_name_tv,item);
            helper.setText(R.id.prop_price_tv,"12800");
            helper.setText(R.id.prop_content_tv,"职位首页推荐24小时，平均每日浏览量高达5000次以上");
            propName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shouyetuijianka,0,0,0);
        }else if ("社群炸弹".equals(item)){
            line.setBackgroundColor(Color.parseColor("#8A55FF"));
            helper.setText(R.id.prop_name_tv,item);
            helper.setText(R.id.prop_price_tv,"3000");
            helper.setText(R.id.prop_content_tv,"10个500人以上的高质量微信兼职社群长时间曝光");
            propName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shequnzhadan,0,0,0);
        }else if ("招聘直通车".equals(item)){
            line.setBackgroundColor(Color.parseColor("#F9A05D"));
            helper.setText(R.id.prop_name_tv,item);
            helper.setText(R.id.prop_price_tv,"6600");
            helper.setText(R.id.prop_content_tv,"立即邀请大批牛人，将招聘信息批量发送给求职者，邀请人数50人起");
            propName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zhaopinzhitongche,0,0,0);
        }

    }
}
