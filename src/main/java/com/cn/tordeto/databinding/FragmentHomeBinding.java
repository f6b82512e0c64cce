/*
 * Holds typed references to the six id-bearing views of fragment_home: a PtrFrameLayout, a
 * RecyclerView, two TextViews, a FrameLayout and an ImageView, with the root FrameLayout kept
 * private. Every inflate and bind path reaches the constructor. The constructor takes a seven-slot
 * array from mapBindings and casts each slot using the indices fixed in sViewsWithIds. Afterwards
 * the binding tracks one dirty bit: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it, and no view is ever written by a pass.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

/**
 * Binding for R.layout.fragment_home. It declares no variables, so a bind pass only clears the
 * dirty flag.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    /**
     * No included layouts, so the null tells mapBindings to build no nested bindings.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers are fixed here: store_house_ptr_frame gets slot 1 and red_delete gets slot 6,
     * with slot 0 kept for the root.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.store_house_ptr_frame, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.back_top, 3);
        sViewsWithIds.put(R.id.layout_dis, 4);
        sViewsWithIds.put(R.id.swim_red, 5);
        sViewsWithIds.put(R.id.red_delete, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView backTop;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout layoutDis;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @android.support.annotation.NonNull
    public final android.widget.TextView redDelete;
    @android.support.annotation.NonNull
    public final in.srain.cube.views.ptr.PtrFrameLayout storeHousePtrFrame;
    @android.support.annotation.NonNull
    public final android.widget.ImageView swimRed;

    public FragmentHomeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // super returns before the field initializer runs, so mDirtyFlags starts with all bits
        // set. It is narrowed to bit 0 when invalidateAll runs at the end of this constructor.
        super(bindingComponent, root, 0);
        // Seven slots are six ids plus the root at index 0. Each field below reads the slot its id
        // was given, for example backTop from slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backTop = (android.widget.TextView) bindings[3];
        this.layoutDis = (android.widget.FrameLayout) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mboundView0 is the root FrameLayout. Dropping its layout tag stops the static bind from
        // accepting this view a second time.
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.redDelete = (android.widget.TextView) bindings[6];
        this.storeHousePtrFrame = (in.srain.cube.views.ptr.PtrFrameLayout) bindings[1];
        this.swimRed = (android.widget.ImageView) bindings[5];
        // Ties the binding to the root once the marker tag is gone, so the view can lead back to
        // this binding.
        setRootTag(root);
        // Runs last, after every field is assigned, so the dirty bit is set and a first pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Hands scheduling to the base class, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial all-ones value and the bit-0 value
            // from invalidateAll read as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts any id and ignores the value, since there is no variable to hold it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches nothing, because the zero passed to super registers no observed
        // fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock ends the pending state. Nothing more happens because no
            // expression reads the flags.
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
    public static FragmentHomeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates inflation and binding to DataBindingUtil, which uses root and attachToRoot
        // when creating the tree.
        return android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, LayoutInflater does not resolve the root's layout_ attributes against a
        // container. bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomeBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker. A view bound once already has a
        // null tag, so it fails here with a message ending in null.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
