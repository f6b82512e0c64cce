/*
 * Binds the main layout's bottom navigation bar, frame container and image view to typed fields on
 * a percent-based relative root. The static factories inflate the layout or accept an inflated
 * root, check its tag, and construct the binding. The constructor maps the view tree once into a
 * four-slot array. No variables or observed fields exist, so the dirty flag only records that a
 * rebind was requested, and executeBindings just clears it.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

public class ActivityMainBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // Slot 0 is the root, so the three ids take slots 1 to 3, and the array size passed to
        // mapBindings is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.ma_iv_index, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final com.ashokvarma.bottomnavigation.BottomNavigationBar bottom;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout frame;
    @android.support.annotation.NonNull
    public final android.widget.ImageView maIvIndex;
    @android.support.annotation.NonNull
    private final com.zhy.android.percent.support.PercentRelativeLayout rootView;

    public ActivityMainBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed local fields, matching the empty onFieldChange switch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bottom = (com.ashokvarma.bottomnavigation.BottomNavigationBar) bindings[1];
        this.frame = (android.widget.FrameLayout) bindings[2];
        this.maIvIndex = (android.widget.ImageView) bindings[3];
        this.rootView = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapBindings has used it; setRootTag then links
        // the root view to this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        // Flags a full rebind as the last constructor step, once every field is assigned.
        invalidateAll();
    }
    /**
     * Sets only bit 0x1, the sole mapped flag, and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag value, including the all-ones start, counts as pending. The read happens
     * under the lock shared with invalidateAll and executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is accepted and true is returned; nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flags under the lock. There are no expressions to apply, so afterwards
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses the given parent for layout params and attaches to it only if attachToRoot is true.
        return (ActivityMainBinding)android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout attributes that need a parent are not applied; the
        // tag check happens in bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMainBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/activity_main_0, including a null tag, throws with the
        // tag it carried.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
