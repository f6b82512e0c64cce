/*
 * Binds a coll_item_layout tree, a row made of a SwipeLinearLayout, a button strip, a
 * SimpleDraweeView icon, name and address TextViews, a sex ImageView, a nested RecyclerView and a
 * del TextView, and hands each out as a typed final field. The static inflate overloads either go
 * through DataBindingUtil or inflate without a parent and pass the view to bind. bind checks the
 * root tag before calling the constructor. The constructor maps the views, strips the root tag,
 * registers the binding on the root and requests a first bind pass. After that, only the dirty
 * flag changes.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

/**
 * Binding for R.layout.coll_item_layout. It declares no variables, so a bind pass only clears the
 * dirty flag.
 */
public class CollItemLayoutBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here index the array that mapBindings fills. Slot 0 is the root, so the
        // eight ids take slots 1 through 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_coll, 1);
        sViewsWithIds.put(R.id.lay_btn, 2);
        sViewsWithIds.put(R.id.home_item_icon, 3);
        sViewsWithIds.put(R.id.coll_item_name, 4);
        sViewsWithIds.put(R.id.home_item_sex, 5);
        sViewsWithIds.put(R.id.coll_item_address, 6);
        sViewsWithIds.put(R.id.coll_item_recycle, 7);
        sViewsWithIds.put(R.id.del, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView collItemAddress;
    @android.support.annotation.NonNull
    public final android.widget.TextView collItemName;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView collItemRecycle;
    @android.support.annotation.NonNull
    public final android.widget.TextView del;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView homeItemIcon;
    @android.support.annotation.NonNull
    public final android.widget.ImageView homeItemSex;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layBtn;
    @android.support.annotation.NonNull
    public final com.cn.tordeto.weight.SwipeLinearLayout layoutColl;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public CollItemLayoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Passes 0 as the count of observed fields, so no field listener is ever registered for
        // onFieldChange to handle.
        super(bindingComponent, root, 0);
        // The size 9 is the root plus the eight ids above. For example, R.id.coll_item_recycle
        // maps to 7, so bindings[7] is cast to RecyclerView and kept as collItemRecycle.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.collItemAddress = (android.widget.TextView) bindings[6];
        this.collItemName = (android.widget.TextView) bindings[4];
        this.collItemRecycle = (android.support.v7.widget.RecyclerView) bindings[7];
        this.del = (android.widget.TextView) bindings[8];
        this.homeItemIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.homeItemSex = (android.widget.ImageView) bindings[5];
        this.layBtn = (android.widget.LinearLayout) bindings[2];
        this.layoutColl = (com.cn.tordeto.weight.SwipeLinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root after the walk has used it, which makes a repeated
        // bind on this view fail its tag check.
        this.mboundView0.setTag(null);
        // Puts this binding on the root view so DataBindingUtil can find it later from the view.
        setRootTag(root);
        // Marks the binding dirty right away, so hasPendingBindings is true until the first
        // scheduled pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Leaves the timing of executeBindings to the base class rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; this includes the all-ones initial value and
            // the 0x1L set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts every variable id without storing anything, since nothing in this layout reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset share one lock with invalidateAll, so the two cannot interleave.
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
    public static CollItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CollItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CollItemLayoutBinding>inflate(inflater, R.layout.coll_item_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CollItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CollItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the XML layout params on the root
        // are not applied.
        return bind(inflater.inflate(R.layout.coll_item_layout, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static CollItemLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static CollItemLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects views from other layouts and views already bound by this class,
        // because the constructor sets the root tag to null.
        if (!"layout/coll_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollItemLayoutBinding(bindingComponent, view);
    }
}
