/*
 * Binds a fragment_amap tree whose root is a FrameLayout. It exposes a DragCardsView, a
 * LinearLayout with id layout_data, the left, up and down TextViews, the right ImageView and a
 * layout_data_null TextView. Inflate and bind factories meet in the constructor, and bind first
 * checks that the root carries this layout's tag. The constructor maps all views in one walk,
 * clears the root tag, registers the binding on the root and requests a bind pass. The dirty flag
 * is the only state that changes afterward.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

/**
 * Binding for R.layout.fragment_amap. It declares no variables, so a bind pass only clears the
 * dirty flag.
 */
public class FragmentAmapBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a slot in the mapped array. Slot 0 is the root, so the seven ids fill slots
        // 1 through 7.
        sViewsWithIds.put(R.id.layout_data, 1);
        sViewsWithIds.put(R.id.drag_cards_view, 2);
        sViewsWithIds.put(R.id.left, 3);
        sViewsWithIds.put(R.id.up, 4);
        sViewsWithIds.put(R.id.down, 5);
        sViewsWithIds.put(R.id.right, 6);
        sViewsWithIds.put(R.id.layout_data_null, 7);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView down;
    @android.support.annotation.NonNull
    public final com.cn.tordeto.weight.dragview.DragCardsView dragCardsView;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutData;
    @android.support.annotation.NonNull
    public final android.widget.TextView layoutDataNull;
    @android.support.annotation.NonNull
    public final android.widget.TextView left;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.ImageView right;
    @android.support.annotation.NonNull
    public final android.widget.TextView up;

    public FragmentAmapBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Declares zero observable fields, so onFieldChange has nothing to match.
        super(bindingComponent, root, 0);
        // The size 8 is the root plus the seven ids. For example, R.id.right maps to 6, so
        // bindings[6] is cast to ImageView and stored as right.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.down = (android.widget.TextView) bindings[5];
        this.dragCardsView = (com.cn.tordeto.weight.dragview.DragCardsView) bindings[2];
        this.layoutData = (android.widget.LinearLayout) bindings[1];
        this.layoutDataNull = (android.widget.TextView) bindings[7];
        this.left = (android.widget.TextView) bindings[3];
        // Unlike the LinearLayout roots of sibling layouts, slot 0 here is cast to FrameLayout, so
        // the root in the XML must stay a FrameLayout or this cast fails.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag after mapping makes bind reject this same view if it is passed in
        // again.
        this.mboundView0.setTag(null);
        this.right = (android.widget.ImageView) bindings[6];
        this.up = (android.widget.TextView) bindings[4];
        // Stores the binding on the root view for lookup through DataBindingUtil.
        setRootTag(root);
        // Sets the dirty flag so the first scheduled pass runs, even though there are no
        // expressions to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is flag 0, the only entry in the flag mapping.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for every id and stores nothing, since the layout defines no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered, so no case exists and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under one lock keeps an invalidateAll from another thread from
            // being lost.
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
    public static FragmentAmapBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null, and forwards to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentAmapBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentAmapBinding>inflate(inflater, R.layout.fragment_amap, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentAmapBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentAmapBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are dropped; bind then checks
        // the root tag.
        return bind(inflater.inflate(R.layout.fragment_amap, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentAmapBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentAmapBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view that lacks the tag layout/fragment_amap_0, including one already bound whose
        // tag was cleared, causes a RuntimeException.
        if (!"layout/fragment_amap_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAmapBinding(bindingComponent, view);
    }
}
