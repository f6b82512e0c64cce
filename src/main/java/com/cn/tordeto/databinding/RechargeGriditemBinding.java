/*
 * Gives typed access to the views of layout recharge_griditem. The constructor walks the inflated
 * tree once and keeps the root and five id-bearing views in final fields that callers use
 * directly. Every static inflate and bind path ends in that constructor, which then marks the
 * binding dirty. The dirty flag is the only state that changes afterwards: invalidateAll sets it,
 * executeBindings clears it, and since no variables are bound, a pass updates no view.
 */
package com.cn.tordeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class RechargeGriditemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * why five ids call for an array size of 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView discountPointsTv;
    @NonNull
    public final TextView discountTv;
    @NonNull
    public final PercentLinearLayout layout1;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text22;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 1);
        sViewsWithIds.put(R.id.text2, 2);
        sViewsWithIds.put(R.id.text22, 3);
        sViewsWithIds.put(R.id.discount_tv, 4);
        sViewsWithIds.put(R.id.discount_points_tv, 5);
    }

    public RechargeGriditemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on these slots; for example, R.id.discount_tv is placed in
        // bindings[4] and becomes discountTv.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.discountPointsTv = (TextView) bindings[5];
        this.discountTv = (TextView) bindings[4];
        this.layout1 = (PercentLinearLayout) bindings[1];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text2 = (TextView) bindings[2];
        this.text22 = (TextView) bindings[3];
        // Stores this binding on the root view so it can be found from the view later, then
        // invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    /**
     * Nothing is stored and true comes back for any id, so no rebind follows.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist to evaluate, so a pass only resets the flag to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RechargeGriditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeGriditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RechargeGriditemBinding) DataBindingUtil.inflate(inflater, R.layout.recharge_griditem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RechargeGriditemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeGriditemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, layout_ attributes on the root element are not applied against any
        // parent before the tag check in bind.
        return bind(inflater.inflate(R.layout.recharge_griditem, null, false), bindingComponent);
    }

    @NonNull
    public static RechargeGriditemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeGriditemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is compared first, so a view with a null tag also falls through to the
        // RuntimeException rather than failing on the null.
        if ("layout/recharge_griditem_0".equals(view.getTag())) {
            return new RechargeGriditemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
