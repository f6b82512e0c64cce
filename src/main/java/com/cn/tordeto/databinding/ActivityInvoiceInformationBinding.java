/*
 * Gives typed access to the 31 id-bearing views of the activity_invoice_information layout and to
 * the binding of its included title_bar layout. The static block lays out a 33-slot array: root in
 * slot 0, the title bar binding in slot 1, and the id-bearing views in slots 2 to 32. The
 * constructor has mapBindings fill that array and casts each slot into its field. Change tracking
 * covers only the included title bar binding through the bits of mDirtyFlags. inflate and bind are
 * the entry points, and bind rejects a view without this layout's tag.
 */
package com.cn.tordeto.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityInvoiceInformationBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 slots in all: 0 for the root, 1 for the title bar binding, and 2 to 32 for the 31
        // entries in sViewsWithIds. The size must equal the count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(33);
        // The include tagged title_bar lives directly under the root, in slot 0. Its binding is
        // created from the title_bar layout and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.tordeto.R.layout.title_bar});
        // Each put pairs a resource id with a slot number; for example, R.id.sureBtn maps to 32,
        // the highest slot, which is why the array needs 33 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.tordeto.R.id.type, 2);
        sViewsWithIds.put(com.cn.tordeto.R.id.rise_type1_bg, 3);
        sViewsWithIds.put(com.cn.tordeto.R.id.rise_type1, 4);
        sViewsWithIds.put(com.cn.tordeto.R.id.rise_type2_bg, 5);
        sViewsWithIds.put(com.cn.tordeto.R.id.rise_type2, 6);
        sViewsWithIds.put(com.cn.tordeto.R.id.invoice_rise, 7);
        sViewsWithIds.put(com.cn.tordeto.R.id.dLayout, 8);
        sViewsWithIds.put(com.cn.tordeto.R.id.duty_aragraph, 9);
        sViewsWithIds.put(com.cn.tordeto.R.id.dview, 10);
        sViewsWithIds.put(com.cn.tordeto.R.id.content, 11);
        sViewsWithIds.put(com.cn.tordeto.R.id.money, 12);
        sViewsWithIds.put(com.cn.tordeto.R.id.addressee, 13);
        sViewsWithIds.put(com.cn.tordeto.R.id.mobile, 14);
        sViewsWithIds.put(com.cn.tordeto.R.id.location_name, 15);
        sViewsWithIds.put(com.cn.tordeto.R.id.detailed_address, 16);
        sViewsWithIds.put(com.cn.tordeto.R.id.freight_layout, 17);
        sViewsWithIds.put(com.cn.tordeto.R.id.freight1_bg, 18);
        sViewsWithIds.put(com.cn.tordeto.R.id.freight1, 19);
        sViewsWithIds.put(com.cn.tordeto.R.id.freight2_bg, 20);
        sViewsWithIds.put(com.cn.tordeto.R.id.freight2, 21);
        sViewsWithIds.put(com.cn.tordeto.R.id.freight3_bg, 22);
        sViewsWithIds.put(com.cn.tordeto.R.id.freight3, 23);
        sViewsWithIds.put(com.cn.tordeto.R.id.freight4_bg, 24);
        sViewsWithIds.put(com.cn.tordeto.R.id.freight4, 25);
        sViewsWithIds.put(com.cn.tordeto.R.id.linear, 26);
        sViewsWithIds.put(com.cn.tordeto.R.id.pay_layout, 27);
        sViewsWithIds.put(com.cn.tordeto.R.id.pay_icon_iv, 28);
        sViewsWithIds.put(com.cn.tordeto.R.id.pay_name_tv, 29);
        sViewsWithIds.put(com.cn.tordeto.R.id.remarks, 30);
        sViewsWithIds.put(com.cn.tordeto.R.id.description, 31);
        sViewsWithIds.put(com.cn.tordeto.R.id.sureBtn, 32);
    }
    /**
     * The public fields are listed alphabetically, not by slot; the constructor reads each from
     * the slot its id was given above, for example addressee from slot 13.
     */
    @NonNull
    public final android.widget.EditText addressee;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout dLayout;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.EditText detailedAddress;
    @NonNull
    public final android.widget.EditText dutyAragraph;
    /**
     * Typed as a plain View, so only View methods are reachable without a further cast; it is
     * filled from slot 10.
     */
    @NonNull
    public final android.view.View dview;
    @NonNull
    public final android.widget.TextView freight1;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout freight1Bg;
    @NonNull
    public final android.widget.TextView freight2;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout freight2Bg;
    @NonNull
    public final android.widget.TextView freight3;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout freight3Bg;
    @NonNull
    public final android.widget.TextView freight4;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout freight4Bg;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout freightLayout;
    @NonNull
    public final android.widget.EditText invoiceRise;
    /**
     * Also a plain View, filled from slot 26.
     */
    @NonNull
    public final android.view.View linear;
    @NonNull
    public final android.widget.EditText locationName;
    /**
     * The root of the layout, from slot 0. It has no id entry and stays private; callers reach it
     * through the base class root accessor.
     */
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText mobile;
    @NonNull
    public final android.widget.TextView money;
    @NonNull
    public final android.widget.ImageView payIconIv;
    /**
     * The only PercentRelativeLayout field; slot 27 must hold that class, or the constructor's
     * cast fails.
     */
    @NonNull
    public final com.zhy.android.percent.support.PercentRelativeLayout payLayout;
    @NonNull
    public final android.widget.TextView payNameTv;
    @NonNull
    public final android.widget.TextView remarks;
    @NonNull
    public final android.widget.TextView riseType1;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout riseType1Bg;
    @NonNull
    public final android.widget.TextView riseType2;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout riseType2Bg;
    @NonNull
    public final android.widget.Button sureBtn;
    /**
     * The included binding from slot 1, and the only object whose changes this class observes.
     */
    @Nullable
    public final com.cn.tordeto.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView type;

    public ActivityInvoiceInformationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: id 0, the title bar binding, handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills the 33 slots by walking the tree under root. An id missing from the layout leaves
        // its slot null, and the matching field would then be null despite its annotation.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.addressee = (android.widget.EditText) bindings[13];
        this.content = (android.widget.TextView) bindings[11];
        this.dLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[8];
        this.description = (android.widget.TextView) bindings[31];
        this.detailedAddress = (android.widget.EditText) bindings[16];
        this.dutyAragraph = (android.widget.EditText) bindings[9];
        this.dview = (android.view.View) bindings[10];
        // Each freight text occupies the slot right after its container, for example freight1 in
        // 19 after freight1Bg in 18, and freight4 in 25 after freight4Bg in 24.
        this.freight1 = (android.widget.TextView) bindings[19];
        this.freight1Bg = (com.zhy.android.percent.support.PercentLinearLayout) bindings[18];
        this.freight2 = (android.widget.TextView) bindings[21];
        this.freight2Bg = (com.zhy.android.percent.support.PercentLinearLayout) bindings[20];
        this.freight3 = (android.widget.TextView) bindings[23];
        this.freight3Bg = (com.zhy.android.percent.support.PercentLinearLayout) bindings[22];
        this.freight4 = (android.widget.TextView) bindings[25];
        this.freight4Bg = (com.zhy.android.percent.support.PercentLinearLayout) bindings[24];
        this.freightLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[17];
        this.invoiceRise = (android.widget.EditText) bindings[7];
        this.linear = (android.view.View) bindings[26];
        this.locationName = (android.widget.EditText) bindings[15];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Removes the layout tag string from the root view; bind compares against that string.
        this.mboundView0.setTag(null);
        this.mobile = (android.widget.EditText) bindings[14];
        this.money = (android.widget.TextView) bindings[12];
        this.payIconIv = (android.widget.ImageView) bindings[28];
        this.payLayout = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[27];
        this.payNameTv = (android.widget.TextView) bindings[29];
        this.remarks = (android.widget.TextView) bindings[30];
        // The rise pairs follow the same pattern: riseType1 in slot 4 after riseType1Bg in 3, and
        // riseType2 in 6 after riseType2Bg in 5.
        this.riseType1 = (android.widget.TextView) bindings[4];
        this.riseType1Bg = (com.zhy.android.percent.support.PercentLinearLayout) bindings[3];
        this.riseType2 = (android.widget.TextView) bindings[6];
        this.riseType2Bg = (com.zhy.android.percent.support.PercentLinearLayout) bindings[5];
        this.sureBtn = (android.widget.Button) bindings[32];
        this.titleBar = (com.cn.tordeto.databinding.TitleBarBinding) bindings[1];
        // Registers this binding as the parent of the title bar binding, so rebinds requested by
        // the child are routed through this one.
        setContainedBinding(this.titleBar);
        this.type = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root view; invalidateAll then marks everything dirty and
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the full-rebind bit, discarding any 0x1 set by an
                // earlier title bar change.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits come first. The title bar binding is asked only if this binding's flags are
            // zero.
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
        // The included binding gets the same owner, so both observe under one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar binding registered in the constructor; other ids fall
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cn.tordeto.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.cn.tordeto.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 adds bit 0x1 and returns true so a rebind is requested; for example, 0x0
            // becomes 0x1. Any other field id leaves the flags unchanged.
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
        // This class keeps no variables, so the id and value are not stored, and every call
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a flag set concurrently either
            // lands before the reset and is handled now, or after it and waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is running the included title bar binding's pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityInvoiceInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding registered for this layout id.
        return (ActivityInvoiceInformationBinding)android.databinding.DataBindingUtil.<com.cn.tordeto.databinding.ActivityInvoiceInformationBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_invoice_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceInformationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then requires the layout tag check in bind to pass.
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_invoice_information, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceInformationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceInformationBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched tag, such as null from a view of another layout, raises a RuntimeException
        // that includes the tag in its message.
        if (!"layout/activity_invoice_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceInformationBinding(bindingComponent, view);
    }
}
