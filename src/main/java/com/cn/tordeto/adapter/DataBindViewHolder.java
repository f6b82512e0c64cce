/*
 * RecyclerView holder that keeps the generated data-binding object next to its root view, so an
 * adapter can cast binding to its own generated type when binding.
 */
package com.cn.tordeto.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DataBindViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public DataBindViewHolder(View itemView, ViewDataBinding binding) {
        super(itemView);
        this.binding = binding;
    }
}
