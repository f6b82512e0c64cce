/*
 * Serves one block of identical rows to a vlayout DelegateAdapter: the delegate takes the block's
 * placement from onCreateLayoutHelper, its size from mCount and its view type from mViewType. Rows
 * are inflated from the single layout res and, on each bind, get layout params built from the
 * shared ones before the callback fills them using the holder and the position.
 */
package com.cn.parttime.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cn.tordeto.weight.VLayoutHelper;

/**
 * One section of a vlayout page: mCount rows of the layout res, placed by the layout helper. Each
 * row is inflated through DataBindingUtil so getDataBinding() gives the row binding (null for a
 * layout without one), and is filled by the OnBindView. Made by VLayoutHelper.Builder.
 */
public class VLayoutAdapter extends DelegateAdapter.Adapter<VLayoutAdapter.BannerViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private ViewGroup.LayoutParams mLayoutParams;
    private int mCount;
    private int mViewType;
    private int mRes;
    private VLayoutHelper.OnBindView mOnBindView;

    public VLayoutAdapter(Context context, LayoutHelper layoutHelper, int count, int viewType, int res,
                          ViewGroup.LayoutParams layoutParams, VLayoutHelper.OnBindView onBindView) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mViewType = viewType;
        this.mRes = res;
        this.mLayoutParams = layoutParams;
        this.mOnBindView = onBindView;
    }

    /**
     * Only changes the count; the RecyclerView learns of it when the caller notifies the adapter.
     */
    public void setMCount(int count) {
        this.mCount = count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, mRes, parent, false);
        // A layout with no binding makes DataBindingUtil return null, so the row falls back to
        // plain inflation and the holder keeps a null binding.
        View view = binding != null ? binding.getRoot() : inflater.inflate(mRes, parent, false);
        return new BannerViewHolder(view, binding);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // Each bind builds a fresh VirtualLayoutManager.LayoutParams from the shared template,
            // so no two rows share one params object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        if (mOnBindView != null) {
            mOnBindView.bindView(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type; RecyclerView reuses holders only within one type,
        // so sections built on different layouts need different values here.
        return mViewType;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding dataBinding;

        public BannerViewHolder(View itemView, ViewDataBinding dataBinding) {
            super(itemView);
            this.dataBinding = dataBinding;
        }

        public ViewDataBinding getDataBinding() {
            return dataBinding;
        }
    }
}
