/*
 * BaseQuickAdapter form of the invoice list. The selected state is read from each item's isSelect
 * flag, and the checkbox's checked state and background image follow that flag.
 */
package com.cn.tordeto.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.Invoice;

import java.util.List;

public class InvoicesAdapter extends BaseQuickAdapter<Invoice.DataBean, BaseViewHolder> {
    public InvoicesAdapter(int layoutResId, @Nullable List<Invoice.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Invoice.DataBean item) {
        CheckBox mCheckBox = helper.getView(R.id.xzJDBtn);
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.time,item.getPaytime());
        helper.setText(R.id.money,item.getPay_amount()+"元");
        // The flag drives both the checked state and the background: R.mipmap.zd_kfp_xz when
        // selected, R.mipmap.zd_kfp_wxz when not.
        mCheckBox.setChecked(item.isSelect());
       if (item.isSelect()) {
                mCheckBox.setBackgroundResource(R.mipmap.zd_kfp_xz);
            }else {
                mCheckBox.setBackgroundResource(R.mipmap.zd_kfp_wxz);
            }
    }
}
