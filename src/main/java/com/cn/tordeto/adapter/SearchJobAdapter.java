/*
 * Binds a search result row: photo, gender icon, favourite icon, name with an optional
 * verification badge, last-login text, a one-line summary and up to three intention tags. Each
 * conditional view state is set in both branches, so a recycled row does not keep the previous
 * result's look. The id home_item_coll_tv is registered as a child click and reaches the library's
 * item-child click callback.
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
import com.cn.tordeto.api.bean.response.SearchJobRespons;
import com.cn.tordeto.weight.TagLayout1;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SearchJobAdapter extends BaseQuickAdapter<SearchJobRespons.DataBean.ListBean, BaseViewHolder> {

    /**
     * Context supplied by the caller, used to inflate labels and to load the badge drawable.
     */
    private Context mContext;
    public SearchJobAdapter(Context mContext,int layoutResId, @Nullable List<SearchJobRespons.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchJobRespons.DataBean.ListBean item) {

        SimpleDraweeView icon = helper.getView(R.id.home_item_icon);
        ImageView sex = helper.getView(R.id.home_item_sex);
        ImageView coll = helper.getView(R.id.home_item_coll);
        TextView name = helper.getView(R.id.home_item_name);
        TextView time = helper.getView(R.id.home_item_time);
        TextView des = helper.getView(R.id.home_item_des);
        TagLayout1 tl2 = helper.getView(R.id.tags);

        helper.addOnClickListener(R.id.home_item_coll_tv);
        icon.setImageURI(item.getPhoto_img());

        // Only "1" selects the male icon, and any other value shows the other icon.
        if (item.getSex().equals("1")){
            sex.setImageResource(R.mipmap.man);
        }else {
            sex.setImageResource(R.mipmap.wo);
        }

        // Favourite state 1 shows the collected icon, and anything else shows the default one.
        if (item.getIs_favor() == 1){
            coll.setImageResource(R.mipmap.collect);
        }else {
            coll.setImageResource(R.mipmap.h_scwdj);
        }

        // Only an audit value of "1" puts the badge right of the name, and other values clear all
        // compound drawables so a recycled row loses any earlier badge.
        if (!item.getAudit().equals("1")){

            name.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

        }else {

            name.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(R.mipmap.auth_user),null);

            // Gap of 5 pixels between the name text and the badge.
            name.setCompoundDrawablePadding(5);
        }

        coll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        name.setText(item.getFullname());
        // Address, education, age and height are joined with single spaces, e.g. "A", "B", 20 and
        // 170 give "A B 20 170".
        des.setText(item.getAddess()+" "+item.getEducation_cn()+" "+item.getAge()+" "+item.getHeight()+"");
        time.setText(item.getLast_login_cn());

        // An empty intention list hides the tag row entirely.
        if (item.getIntention().isEmpty() || item.getIntention().size()<=0){

            tl2.setVisibility(View.GONE);

        }else {

            tl2.setVisibility(View.VISIBLE);
            // Old labels are removed first so tags do not pile up across binds of a reused row.
            tl2.removeAllViews();
            int intsize;

            // Shows at most three tags: a list of five shows the first three, and a list of two
            // shows both.
            if (item.getIntention().size()>3){
                intsize = 3;
            }else {
                intsize = item.getIntention().size();
            }

            for (int j = 0; j< intsize; j++) {
                String  message= item.getIntention().get(j);
                TextView label = (TextView) LayoutInflater.from(mContext).inflate(R.layout.search_label_tv, tl2, false);
                label.setText(message);
                tl2.addView(label);
            }

        }
    }
}
