/*
 * Wraps a string list for a list view, but convert never reads the item, so every row looks
 * exactly as its layout resource inflates it.
 */
package com.cn.tordeto.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RechargeRecordAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
