/*
 * Binds home-page profile rows: photo, sex icon, favorite icon, name with an optional audit badge,
 * a one-line summary, last-login text and up to three intention tags. Only home_item_coll_tv is
 * routed to the adapter's child-click listener. Every conditional view is set in both branches
 * because rows are recycled.
 */
package com.cn.tordeto.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.HomeResponse;
import com.cn.tordeto.weight.TagLayout1;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HomeJobAdapter extends BaseQuickAdapter<HomeResponse.DataBean.ListBean, BaseViewHolder> {

    /**
     * This class declares its own mContext, so inside the class the name refers to the
     * constructor's context.
     */
    private Context mContext;

    public HomeJobAdapter(Context context, int layoutResId, @Nullable List<HomeResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponse.DataBean.ListBean item) {
        SimpleDraweeView homeItemIcon = helper.getView(R.id.home_item_icon);
        ImageView homeItemSex = helper.getView(R.id.home_item_sex);
        ImageView homeItemColl = helper.getView(R.id.home_item_coll);
        TextView homeItemName = helper.getView(R.id.home_item_name);
        TextView homeItemTime = helper.getView(R.id.home_item_time);
        TextView homeItemDes = helper.getView(R.id.home_item_des);
        TagLayout1 tagsLayout = (TagLayout1) helper.getView(R.id.tags);
        helper.addOnClickListener(R.id.home_item_coll_tv);
        homeItemIcon.setImageURI(item.getPhoto_img());
        // A sex of "1" shows R.mipmap.man and any other value shows R.mipmap.wo; getSex must not
        // return null.
        if (item.getSex().equals("1")){
            homeItemSex.setImageResource(R.mipmap.man);
        }else{
            homeItemSex.setImageResource(R.mipmap.wo);
        }
        // is_favor == 1 selects R.mipmap.collect; anything else selects R.mipmap.h_scwdj.
        if (item.getIs_favor() == 1){
            homeItemColl.setImageResource(R.mipmap.collect);
        }else{
            homeItemColl.setImageResource(R.mipmap.h_scwdj);
        }
        // An audit of "1" puts R.mipmap.geren to the right of the name with 5 px padding.
        // Otherwise all four drawables are cleared so a recycled row drops the badge.
        if (item.getAudit().equals("1")){
            homeItemName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.geren), null);
            homeItemName.setCompoundDrawablePadding(5);
        }else{
            homeItemName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        homeItemColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        homeItemName.setText(item.getFullname());
        // Address, education, age and height are joined with single spaces into one line.
        homeItemDes.setText(item.getAddess() + " " + item.getEducation_cn() + " " + item.getAge() + " " + item.getHeight());
        homeItemTime.setText(item.getLast_login_cn());
        // Both tests amount to "the list is not empty"; the intention list must not be null.
        if (!item.getIntention().isEmpty() && item.getIntention().size() > 0) {
            tagsLayout.setVisibility(View.VISIBLE);
            // Old chips are removed because the same tag layout is reused across rows.
            tagsLayout.removeAllViews();
            // Caps the chips at three: 5 intentions give 3 chips, and 2 give 2.
            int temp = item.getIntention().size() > 3 ? 3 : item.getIntention().size();
            for (int i = 0; i < temp; i++) {
                TextView itemTag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.search_label_tv,
                        tagsLayout, false);
                itemTag.setText(item.getIntention().get(i));
                tagsLayout.addView(itemTag);
            }
        } else {
            tagsLayout.setVisibility(View.GONE);
        }
    }
}
