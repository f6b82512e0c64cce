/*
 * Gives typed access to the activity_search layout and a TitleBarBinding for the included
 * title_bar. The layout holds a search row (search_ad, the EditText search_context, search_del), a
 * FilterTabView with ftb_relat_layot and ftb_area_tv, a PtrFrameLayout wrapping a RecyclerView,
 * and a back_top TextView. The constructor resolves all eleven slots once through mapBindings and
 * then schedules a first pass. mDirtyFlags, guarded by the instance lock, records pending work;
 * invalidateAll and title bar changes set bits there. executeBindings takes those bits and drives
 * the title bar's bindings, the only thing a pass updates.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

/**
 * Binding for R.layout.activity_search. It declares no variables; the included layouts are rebound
 * with it.
 */
public class ActivitySearchBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 the root, 1 the title bar include, 2 to 10 the views mapped below. The
        // count passed to mapBindings in the constructor must match.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include tagged title_bar inside the root becomes a TitleBarBinding in slot 1 rather
        // than a view.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Each id gets a fixed slot, for example search_ad slot 2 and back_top slot 10. Adding a
        // view means a new slot here, a larger count and a read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_ad, 2);
        sViewsWithIds.put(R.id.search_context, 3);
        sViewsWithIds.put(R.id.search_del, 4);
        sViewsWithIds.put(R.id.ftb_filter, 5);
        sViewsWithIds.put(R.id.ftb_relat_layot, 6);
        sViewsWithIds.put(R.id.ftb_area_tv, 7);
        sViewsWithIds.put(R.id.store_house_ptr_frame, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.back_top, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView backTop;
    @android.support.annotation.NonNull
    public final android.widget.TextView ftbAreaTv;
    @android.support.annotation.NonNull
    public final com.samluys.filtertab.FilterTabView ftbFilter;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout ftbRelatLayot;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @android.support.annotation.NonNull
    public final android.widget.TextView searchAd;
    @android.support.annotation.NonNull
    public final android.widget.EditText searchContext;
    @android.support.annotation.NonNull
    public final android.widget.TextView searchDel;
    @android.support.annotation.NonNull
    public final in.srain.cube.views.ptr.PtrFrameLayout storeHousePtrFrame;
    @android.support.annotation.Nullable
    public final TitleBarBinding titleBar;

    public ActivitySearchBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, filled by setContainedBinding with titleBar as field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.backTop = (android.widget.TextView) bindings[10];
        this.ftbAreaTv = (android.widget.TextView) bindings[7];
        // Cast from the view found at ftb_filter; if the layout used another widget type there,
        // construction would fail with ClassCastException.
        this.ftbFilter = (com.samluys.filtertab.FilterTabView) bindings[5];
        this.ftbRelatLayot = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that bind checked, leaving the root untagged before setRootTag
        // stores this binding on it.
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[9];
        this.searchAd = (android.widget.TextView) bindings[2];
        this.searchContext = (android.widget.EditText) bindings[3];
        this.searchDel = (android.widget.TextView) bindings[4];
        this.storeHousePtrFrame = (in.srain.cube.views.ptr.PtrFrameLayout) bindings[8];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // The flags start with every bit set, so the binding reads as pending; this call replaces
        // them with 0x2 and schedules the first pass, once titleBar is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 0x2. A pending bit 0x1 may be lost, which changes
            // nothing here since executeBindings drives titleBar on every pass.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the included title bar is, even with its own flags at
        // zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for any variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Field id 0, a change of the whole child, sets bit 0x1 and returns true so a rebind is
        // scheduled; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so changes made while this pass runs set
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings synchronously as part of this pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivitySearchBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySearchBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySearchBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySearchBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and attaches nothing, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySearchBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySearchBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag is layout/activity_search_0; a view with any other tag, including null,
        // throws, naming the tag found.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
