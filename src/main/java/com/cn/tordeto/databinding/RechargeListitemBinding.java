/*
 * Binds layout recharge_listitem to typed fields. The constructor maps the root and three
 * id-bearing views into a four-slot array and keeps each one in a final field for callers. Each
 * static inflate or bind route reaches that constructor, which ends by scheduling a first pass.
 * Afterwards the only changing state is a dirty flag held under the object's lock, and with no
 * variables bound, a pass just clears it.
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

public class RechargeListitemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PercentLinearLayout discountLayout;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * Begins with every bit set; invalidateAll in the constructor replaces it with 1, and only 0
     * counts as no pending work.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text11;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow these ids and slot 0 is the root, giving the array size 4 used in
        // the constructor.
        sViewsWithIds.put(R.id.discountLayout, 1);
        sViewsWithIds.put(R.id.text1, 2);
        sViewsWithIds.put(R.id.text11, 3);
    }

    public RechargeListitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the number of observed fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.discountLayout = (PercentLinearLayout) bindings[1];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.text1 = (TextView) bindings[2];
        this.text11 = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Asks the base class to schedule executeBindings rather than running it here.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        // Any nonzero value, including the starting -1, counts as pending.
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RechargeListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout id and attaches the view to root only
        // when attachToRoot is true.
        return (RechargeListitemBinding) DataBindingUtil.inflate(inflater, R.layout.recharge_listitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RechargeListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recharge_listitem, null, false), bindingComponent);
    }

    @NonNull
    public static RechargeListitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeListitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other tag, or none, raises a
        // RuntimeException that names it.
        if ("layout/recharge_listitem_0".equals(view.getTag())) {
            return new RechargeListitemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
