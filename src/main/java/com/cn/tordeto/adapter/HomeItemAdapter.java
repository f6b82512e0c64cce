/*
 * RecyclerView adapter that shows each string in a data-bound text row sized to a fixed fraction
 * of the screen height.
 */
package com.cn.tordeto.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cn.tordeto.R;
import com.cn.tordeto.databinding.HomeItemTextLayoutBinding;

import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter<DataBindViewHolder> {
    private List<String> list;
    private Activity context;

    public HomeItemAdapter(List<String> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public DataBindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeItemTextLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.home_item_text_layout, parent, false);
        return new DataBindViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(DataBindViewHolder holder, final int position) {
        ((HomeItemTextLayoutBinding) holder.binding).homeType.setText(list.get(position));
        // Row height is the default display height divided by 18 with integer division, for
        // example 1920 px gives 106 px; the width fills the parent.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getWindowManager().getDefaultDisplay().getHeight() / 18));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
