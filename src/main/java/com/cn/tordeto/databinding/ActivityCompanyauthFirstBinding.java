/*
 * Binds the activity_companyauth_first layout. A static table assigns each id'd view and the
 * included title_bar a slot, and the constructor copies those views from the inflated tree into
 * final fields. The layout declares no data variables, so the dirty-flag methods only coordinate
 * with the title_bar child binding: invalidateAll and onChangeTitleBar set bits,
 * hasPendingBindings reads them, and executeBindings clears them and rebinds the child. Every
 * static inflate and bind entry point ends in the constructor, and bind rejects any view whose
 * root tag belongs to another layout.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.tordeto.R;

public class ActivityCompanyauthFirstBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0, the root, holds one title_bar include placed in slot 1. The size 13 covers the root,
     * the include and the 11 id'd views in slots 2 to 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes so that mapBindings can place views that carry an id but no
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.company_name_layout, 2);
        sViewsWithIds.put(R.id.short_name, 3);
        sViewsWithIds.put(R.id.company_icon_layout, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.card_code, 6);
        sViewsWithIds.put(R.id.next, 7);
        sViewsWithIds.put(R.id.industry_name, 8);
        sViewsWithIds.put(R.id.location_name, 9);
        sViewsWithIds.put(R.id.detailed_address, 10);
        sViewsWithIds.put(R.id.summary_edit, 11);
        sViewsWithIds.put(R.id.auth_next, 12);
    }

    // views
    @NonNull
    
    public final android.widget.Button authNext;
    @NonNull
    
    public final com.facebook.drawee.view.SimpleDraweeView cardCode;
    @NonNull
    
    public final com.zhy.android.percent.support.PercentRelativeLayout companyIconLayout;
    @NonNull
    
    public final com.zhy.android.percent.support.PercentLinearLayout companyNameLayout;
    @NonNull
    
    public final android.widget.EditText detailedAddress;
    @NonNull
    
    public final android.widget.TextView industryName;
    @NonNull
    
    public final android.widget.TextView locationName;
    /**
     * The layout root is kept private because the constructor only needs it to clear its tag.
     */
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    
    public final android.widget.ImageView next;
    @NonNull
    
    public final android.widget.EditText shortName;
    @NonNull
    
    public final android.widget.EditText summaryEdit;
    @Nullable
    
    public final com.cn.tordeto.databinding.TitleBarBinding titleBar;
    @NonNull
    
    public final android.widget.TextView tv1;

    /**
     * Each index read here must agree with the static tables above. If a slot number changes in
     * one place only, a cast below could pick up the wrong view and throw ClassCastException.
     */
    public ActivityCompanyauthFirstBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; titleBar is local field 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and fills a 13-element array. For example, the view with id
        // next lands in bindings[7] and is cast to ImageView below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.authNext = (android.widget.Button) bindings[12];
        this.cardCode = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.companyIconLayout = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[4];
        this.companyNameLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[2];
        this.detailedAddress = (android.widget.EditText) bindings[10];
        this.industryName = (android.widget.TextView) bindings[8];
        this.locationName = (android.widget.TextView) bindings[9];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // The root tag has already been checked by bind and read by mapBindings, so it is cleared
        // only after both have used it.
        this.mboundView0.setTag(null);
        this.next = (android.widget.ImageView) bindings[7];
        this.shortName = (android.widget.EditText) bindings[3];
        this.summaryEdit = (android.widget.EditText) bindings[11];
        this.titleBar = (com.cn.tordeto.databinding.TitleBarBinding) bindings[1];
        // Registers the included binding as a child, so its rebinds run through executeBindingsOn
        // below.
        setContainedBinding(this.titleBar);
        this.tv1 = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Must stay last, because invalidateAll calls titleBar, which is only assigned above.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, a bit beyond titleBar's 0x1, to mark the whole binding stale.
     * It then invalidates the child too and schedules a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True if any own flag is set, otherwise whatever the child reports. For example, flags 0 with
     * a stale title bar still returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist, so the value is dropped and every id is reported as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Forwards the owner to the child so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, titleBar, is observed; any other id returns false and requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cn.tordeto.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 ORs in bit 0x1, so a change after invalidateAll leaves 0x3. Other field ids
     * change nothing and return false.
     */
    private boolean onChangeTitleBar(com.cn.tordeto.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a change that arrives during this pass marks
     * the binding dirty again. The only binding work is rebinding the child.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    /**
     * Fills in the default component and defers to the four-argument form.
     */
    @NonNull
    public static ActivityCompanyauthFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyauthFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_companyauth_first, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyauthFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then passes through bind so the root tag is
     * checked.
     */
    @NonNull
    public static ActivityCompanyauthFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_companyauth_first, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyauthFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyauthFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails equals and throws. For example, a null tag
        // gives a message ending in "view:null".
        if (!"layout/activity_companyauth_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyauthFirstBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
    flag mapping end*/
}
