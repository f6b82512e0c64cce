/*
 * Shows selectable options whose label source depends on a type string fixed at construction.
 * Payment options get a name and an icon, date options get a day count and contact options get a
 * name. The checked or unchecked icon comes from each item's own select flag, so a selection
 * change must be made on the items and then re-bound. oldSelectPosition is an index kept only for
 * callers through its getter and setter.
 */
package com.cn.tordeto.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.SelectResponse;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<SelectResponse, BaseViewHolder> {

    /**
     * Compared against "pay_select", "date_select" and "contact_select", and any other value
     * leaves the name text unset.
     */
    private String selectType;

    /**
     * -1 stands for no previous selection.
     */
    private int oldSelectPosition=-1;

    public SelectAdapter(int layoutResId, @Nullable List<SelectResponse> data,String type) {
        super(layoutResId, data);
        selectType = type;
        oldSelectPosition=oldSelectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectResponse item) {

        TextView lineTv = helper.getView(R.id.line_tv);
        ImageView iconIv = helper.getView(R.id.icon_iv);
        TextView nameTv = helper.getView(R.id.name_tv);

        if (item.isSelect()){
            //选中
            nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.chose_type,0);
        }else {
            nameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.chose_un,0);
        }

        // Only the first row hides its divider, so lines appear between rows but not above the
        // first.
        if (helper.getAdapterPosition() == 0){
            lineTv.setVisibility(View.GONE);
        }else {
            lineTv.setVisibility(View.VISIBLE);
        }

        // TextUtils.equals accepts a null type, which then matches no branch.
        if (TextUtils.equals("pay_select",selectType)){

            nameTv.setText(item.getName());
            Glide.with(mContext).load(item.getIconPath()).into(iconIv);

        }else if (TextUtils.equals("date_select",selectType)){

            // The day count gets a "天" suffix, e.g. endday 30 shows "30天".
            nameTv.setText(item.getEndday()+"天");

        }else if (TextUtils.equals("contact_select",selectType)) {
            nameTv.setText(item.getName());
        }

    }

    public int getOldSelectPosition() {
        return oldSelectPosition;
    }

    public void setOldSelectPosition(int oldSelectPosition) {
        this.oldSelectPosition = oldSelectPosition;
    }
}
