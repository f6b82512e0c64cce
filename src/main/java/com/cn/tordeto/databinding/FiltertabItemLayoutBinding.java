/*
 * Binds a filtertab_item_layout tree and exposes a FilterTabView, a RelativeLayout and an area
 * TextView as typed fields. The static factories reach the constructor either through
 * DataBindingUtil or through bind, which first checks the root's layout tag. The constructor finds
 * the three views in one pass, clears the root tag, stores itself on the root and requests a bind
 * pass. invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the
 * instance lock.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

/**
 * Binding for R.layout.filtertab_item_layout. It declares no variables, so a bind pass only clears
 * the dirty flag.
 */
public class FiltertabItemLayoutBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbers are slots in the mapped array; slot 0 stays for the root, so the ids run 1 to 3.
        sViewsWithIds.put(R.id.ftb_filter, 1);
        sViewsWithIds.put(R.id.ftb_relat_layot, 2);
        sViewsWithIds.put(R.id.ftb_area_tv, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView ftbAreaTv;
    @android.support.annotation.NonNull
    public final com.samluys.filtertab.FilterTabView ftbFilter;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout ftbRelatLayot;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FiltertabItemLayoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed fields are declared, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0);
        // The size 4 counts the root plus three ids. For example, ftb_area_tv maps to 3, so
        // bindings[3] becomes ftbAreaTv.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ftbAreaTv = (android.widget.TextView) bindings[3];
        this.ftbFilter = (com.samluys.filtertab.FilterTabView) bindings[1];
        this.ftbRelatLayot = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root tag is cleared, so a second bind call on this view throws in the
        // tag check.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so DataBindingUtil can get it back from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0 is the only flag; setting it makes hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the base class's scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts as all ones, and invalidateAll sets it to 0x1L; both count as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Any id is reported as accepted, because this layout has no variables to hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, the empty switch falls through, and returning false asks for
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps a concurrent invalidateAll from
            // being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static FiltertabItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FiltertabItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, attaching it if asked, and returns the
        // binding for the inflated root.
        return android.databinding.DataBindingUtil.<FiltertabItemLayoutBinding>inflate(inflater, R.layout.filtertab_item_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FiltertabItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FiltertabItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent skips the XML layout params of the root; bind then validates
        // the tag.
        return bind(inflater.inflate(R.layout.filtertab_item_layout, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FiltertabItemLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FiltertabItemLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException unless the root still carries
        // layout/filtertab_item_layout_0, so views from other layouts or already-bound views are
        // rejected.
        if (!"layout/filtertab_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FiltertabItemLayoutBinding(bindingComponent, view);
    }
}
