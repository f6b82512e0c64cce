/*
 * Binds the activity_invoice_record layout into three slots: the root, the included title_bar
 * binding, and one RecyclerView. These are exposed as fields once the constructor has cast them.
 * The included title bar binding is the only thing whose changes are tracked; its change callback
 * sets bit 0x1 in mDirtyFlags, and invalidateAll sets 0x2. executeBindings clears those bits and
 * runs the included binding. inflate and bind create instances, and bind checks the root's layout
 * tag first.
 */
package com.cn.tordeto.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityInvoiceRecordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the title bar binding, and 2 the list.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 0 contains one include tagged title_bar, bound from the title_bar layout into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.tordeto.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list's id is the only id entry, mapped to slot 2.
        sViewsWithIds.put(com.cn.tordeto.R.id.invoice_record_list, 2);
    }
    @NonNull
    public final android.support.v7.widget.RecyclerView invoiceRecordList;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @Nullable
    public final com.cn.tordeto.databinding.TitleBarBinding titleBar;

    public ActivityInvoiceRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the title bar binding.
        super(bindingComponent, root, 1);
        // mapBindings fills the three slots, and the casts below must match each view's class, or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.invoiceRecordList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the root's layout tag string, the same string bind compares against.
        this.mboundView0.setTag(null);
        this.titleBar = (com.cn.tordeto.databinding.TitleBarBinding) bindings[1];
        // Makes this binding the parent of the title bar binding, so its rebind requests pass
        // through here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, the full-rebind bit, replacing any 0x1 from an earlier title
                // bar change.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after the constructor the flags are 0x2, so this returns true until a
            // pass resets them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar binding, is handled; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cn.tordeto.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.cn.tordeto.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in 0x1 and returns true to request a rebind; for example, 0x2 becomes
            // 0x3.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this binding, so nothing is stored and the result is true for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under one lock, so bits set during the pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the included binding is the whole of the pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityInvoiceRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityInvoiceRecordBinding)android.databinding.DataBindingUtil.<com.cn.tordeto.databinding.ActivityInvoiceRecordBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_invoice_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_invoice_record, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceRecordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceRecordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException carrying that tag.
        if (!"layout/activity_invoice_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceRecordBinding(bindingComponent, view);
    }
}
