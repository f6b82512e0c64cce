/*
 * Binds a view inflated from task_all_user_layout. Eleven child views are looked up by id:
 * TextViews, a SimpleDraweeView, an ImageView, a plain View and an inner LinearLayout. All are
 * exposed publicly, and the root LinearLayout stays private. The inflate and bind entry points
 * lead to the constructor, which fills the fields from the mapBindings array and marks the binding
 * dirty. invalidateAll, hasPendingBindings and executeBindings share one flag guarded by
 * synchronized(this).
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

/**
 * Binding for R.layout.task_all_user_layout. It declares no variables, so a bind pass only clears
 * the dirty flag.
 */
public class TaskAllUserLayoutBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.task_all_item_icon, 1);
        sViewsWithIds.put(R.id.task_all_item_name, 2);
        sViewsWithIds.put(R.id.task_all_item_sex, 3);
        sViewsWithIds.put(R.id.task_all_item_type, 4);
        sViewsWithIds.put(R.id.task_all_item_des, 5);
        sViewsWithIds.put(R.id.task_all_item_time, 6);
        sViewsWithIds.put(R.id.task_all_item_view, 7);
        sViewsWithIds.put(R.id.task_btn_layout, 8);
        sViewsWithIds.put(R.id.btn_s, 9);
        sViewsWithIds.put(R.id.btn_one, 10);
        // Slots 1 to 11 hold these ids. btu_two at 11 is the highest, so with root slot 0 the
        // array needs 12 entries.
        sViewsWithIds.put(R.id.btu_two, 11);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView btnOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView btnS;
    @android.support.annotation.NonNull
    public final android.widget.TextView btuTwo;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskAllItemDes;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView taskAllItemIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskAllItemName;
    @android.support.annotation.NonNull
    public final android.widget.ImageView taskAllItemSex;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskAllItemTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskAllItemType;
    @android.support.annotation.NonNull
    public final android.view.View taskAllItemView;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout taskBtnLayout;

    public TaskAllUserLayoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Registers 0 observable fields, so onFieldChange receives nothing to dispatch.
        super(bindingComponent, root, 0);
        // The 12 must equal the highest index in sViewsWithIds plus one for the root. Adding an id
        // without raising it leaves that id's index past the end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order. btnOne takes slot 10 because btn_one
        // was mapped to 10.
        this.btnOne = (android.widget.TextView) bindings[10];
        this.btnS = (android.widget.TextView) bindings[9];
        this.btuTwo = (android.widget.TextView) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings is done with it. bind relies on it before
        // construction.
        this.mboundView0.setTag(null);
        this.taskAllItemDes = (android.widget.TextView) bindings[5];
        this.taskAllItemIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.taskAllItemName = (android.widget.TextView) bindings[2];
        this.taskAllItemSex = (android.widget.ImageView) bindings[3];
        this.taskAllItemTime = (android.widget.TextView) bindings[6];
        this.taskAllItemType = (android.widget.TextView) bindings[4];
        // Typed as a plain View, so no widget-specific methods are available on this field without
        // a cast.
        this.taskAllItemView = (android.view.View) bindings[7];
        // This LinearLayout is a child view in slot 8, distinct from the root held in mboundView0.
        this.taskBtnLayout = (android.widget.LinearLayout) bindings[8];
        setRootTag(root);
        // The field initializer has set all 64 dirty bits by now. This call replaces them with 0x1
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the single flag. It is set by assignment, wiping other bits.
            mDirtyFlags = 0x1L;
        }
        // Defers work to executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, so this is true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every variableId without storing the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No tracked fields means no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under one lock keeps a concurrent invalidateAll from being lost.
            // No view is updated in this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static TaskAllUserLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TaskAllUserLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, honouring attachToRoot.
        return android.databinding.DataBindingUtil.<TaskAllUserLayoutBinding>inflate(inflater, R.layout.task_all_user_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TaskAllUserLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TaskAllUserLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout attributes yield no parent LayoutParams.
        // The view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.task_all_user_layout, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TaskAllUserLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TaskAllUserLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag, such as "layout/task_add_layout_0", fails here and
        // throws, so the twelve casts never run on a foreign view.
        if (!"layout/task_all_user_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskAllUserLayoutBinding(bindingComponent, view);
    }
}
