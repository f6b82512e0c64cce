/*
 * Collects the settings for one VLayoutAdapter through chained setters, and creatAdapter passes
 * them all to its constructor in a single call. A setting that is never set is passed as null or
 * 0.
 */
package com.cn.tordeto.weight;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.cn.parttime.adapter.VLayoutAdapter;

/**
 * Builds the VLayoutAdapter sections of the vlayout pages (see BaseVlayoutFragment).
 */
public class VLayoutHelper {

    public static class Builder {
        private Context context;
        private int count;
        private LayoutHelper layoutHelper;
        private int viewType;
        private int res;
        private ViewGroup.LayoutParams params;
        private OnBindView onBindView;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setLayoutHelper(LayoutHelper layoutHelper) {
            this.layoutHelper = layoutHelper;
            return this;
        }

        public Builder setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder setRes(int res) {
            this.res = res;
            return this;
        }

        public Builder setParams(ViewGroup.LayoutParams params) {
            this.params = params;
            return this;
        }

        public Builder setOnBindView(OnBindView onBindView) {
            this.onBindView = onBindView;
            return this;
        }

        /**
         * Each call builds a new adapter from the builder's current values, so one builder can
         * create several adapters.
         */
        public VLayoutAdapter creatAdapter() {
            return new VLayoutAdapter(context, layoutHelper, count, viewType, res, params, onBindView);
        }
    }

    public interface OnBindView {
        /**
         * The builder passes this callback on to the VLayoutAdapter, together with a holder and
         * its position.
         */
        void bindView(VLayoutAdapter.BannerViewHolder holder, int position);
    }
}
