/*
 * Holds typed references to the views of the activity_invoice_home layout and to the binding of
 * its included title_bar layout, so callers reach those views without id lookups. The static
 * tables tell mapBindings which slot of an eight-entry array each view fills, and the constructor
 * casts every slot into a final field. No variables are bound. The only tracked change is the
 * included title bar binding, whose changes set bits in mDirtyFlags that executeBindings clears
 * before running that binding.
 */
package com.cn.tordeto.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityInvoiceHomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 0 is the root, slot 1 the included title bar, and slots 2 to 7 the
        // views with ids listed below. The mapBindings call in the constructor must pass the same
        // count.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The root, in slot 0, holds one include tagged title_bar; its binding is built from the
        // title_bar layout and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.tordeto.R.layout.title_bar});
        // Each entry maps a view's resource id to the slot mapBindings stores it in; for example,
        // R.id.xzBtn goes to slot 4 and from there into the xzBtn field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.tordeto.R.id.invoice_home_list, 2);
        sViewsWithIds.put(com.cn.tordeto.R.id.xzLayout, 3);
        sViewsWithIds.put(com.cn.tordeto.R.id.xzBtn, 4);
        sViewsWithIds.put(com.cn.tordeto.R.id.TotalCountTxt, 5);
        sViewsWithIds.put(com.cn.tordeto.R.id.invoice_record_layout, 6);
        sViewsWithIds.put(com.cn.tordeto.R.id.invoiceBtn, 7);
    }
    @NonNull
    public final android.widget.TextView TotalCountTxt;
    @NonNull
    public final android.widget.Button invoiceBtn;
    @NonNull
    public final android.support.v7.widget.RecyclerView invoiceHomeList;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout invoiceRecordLayout;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @Nullable
    public final com.cn.tordeto.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.ImageView xzBtn;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout xzLayout;

    public ActivityInvoiceHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; local field 0 is the title bar binding, as
        // onFieldChange shows.
        super(bindingComponent, root, 1);
        // Walks the tree under root and fills the eight slots from sIncludes and sViewsWithIds;
        // each cast below must match the class of the view in its slot or the constructor throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.TotalCountTxt = (android.widget.TextView) bindings[5];
        this.invoiceBtn = (android.widget.Button) bindings[7];
        this.invoiceHomeList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.invoiceRecordLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[6];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the layout tag string that bind checks, which sits on this root view.
        this.mboundView0.setTag(null);
        this.titleBar = (com.cn.tordeto.databinding.TitleBarBinding) bindings[1];
        // Makes this binding the parent of the title bar binding, so that binding's rebind
        // requests go through this one.
        setContainedBinding(this.titleBar);
        this.xzBtn = (android.widget.ImageView) bindings[4];
        this.xzLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and bit 0x1 a title bar change; plain assignment
                // drops any earlier bits, leaving exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set, for example 0x2 right after construction, or if the
            // title bar binding still has work.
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
        // Only local field 0, the title bar binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cn.tordeto.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.cn.tordeto.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so a rebind follows; for example, flags 0x2
            // become 0x3. Other field ids return false.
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
        // No variables are held here, so nothing is stored and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a change arriving during the pass
        // sets fresh bits for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass's only work is to run the title bar binding's own pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityInvoiceHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only if attachToRoot is
        // true, and returns the binding built for that layout id.
        return (ActivityInvoiceHomeBinding)android.databinding.DataBindingUtil.<com.cn.tordeto.databinding.ActivityInvoiceHomeBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_invoice_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout params are not resolved against a container,
        // then passes the view through the tag check in bind.
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_invoice_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null or the tag of another layout, throws a RuntimeException
        // whose message carries that tag.
        if (!"layout/activity_invoice_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceHomeBinding(bindingComponent, view);
    }
}
