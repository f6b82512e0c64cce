/*
 * Shows each string in content_tv of the supplied item layout.
 */
package com.cn.tordeto.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.tordeto.R;

import java.util.List;

public class InterestDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InterestDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.content_tv, item);
    }
}
