/*
 * Binds a view inflated from task_add_layout. The view has two TextViews, two EditTexts, three
 * SimpleDraweeViews, each paired with an ImageView, and a private root LinearLayout. Every inflate
 * overload ends in bind or DataBindingUtil, and both reach the constructor. The constructor copies
 * each slot of the array from mapBindings into its field, casting it to the declared type, then
 * calls invalidateAll. One dirty flag, read and written under the instance lock, is the shared
 * state behind invalidateAll, hasPendingBindings and executeBindings.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

/**
 * Binding for R.layout.task_add_layout. It declares no variables, so a bind pass only clears the
 * dirty flag.
 */
public class TaskAddLayoutBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.task_add_coun, 1);
        sViewsWithIds.put(R.id.task_delete, 2);
        sViewsWithIds.put(R.id.edit_context, 3);
        sViewsWithIds.put(R.id.edit_url, 4);
        sViewsWithIds.put(R.id.add_img, 5);
        sViewsWithIds.put(R.id.delete_img, 6);
        sViewsWithIds.put(R.id.add_img1, 7);
        sViewsWithIds.put(R.id.delete_img1, 8);
        sViewsWithIds.put(R.id.add_img2, 9);
        // Ten ids fill slots 1 to 10. The highest, delete_img2 at 10, plus root slot 0 makes the
        // 11 slots the constructor asks for.
        sViewsWithIds.put(R.id.delete_img2, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView addImg;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView addImg1;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView addImg2;
    @android.support.annotation.NonNull
    public final android.widget.ImageView deleteImg;
    @android.support.annotation.NonNull
    public final android.widget.ImageView deleteImg1;
    @android.support.annotation.NonNull
    public final android.widget.ImageView deleteImg2;
    @android.support.annotation.NonNull
    public final android.widget.EditText editContext;
    @android.support.annotation.NonNull
    public final android.widget.EditText editUrl;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskAddCoun;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskDelete;

    public TaskAddLayoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 means no observable fields are watched, which leaves onFieldChange without cases.
        super(bindingComponent, root, 0);
        // If an id is added to sViewsWithIds, this count must rise with it. Otherwise the new
        // index falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Slots do not follow field order. addImg reads slot 5 because add_img was mapped to 5
        // above.
        this.addImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.addImg1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.addImg2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.deleteImg = (android.widget.ImageView) bindings[6];
        this.deleteImg1 = (android.widget.ImageView) bindings[8];
        this.deleteImg2 = (android.widget.ImageView) bindings[10];
        this.editContext = (android.widget.EditText) bindings[3];
        this.editUrl = (android.widget.EditText) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it. bind checked that tag before
        // construction.
        this.mboundView0.setTag(null);
        this.taskAddCoun = (android.widget.TextView) bindings[1];
        this.taskDelete = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // The initializer has already set mDirtyFlags to all ones. This call lowers it to 0x1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, and it is assigned rather than OR-ed.
            mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is still owed after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any variableId is reported as set, and the value is not kept.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no tracked fields, no change here can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the reset share one lock so a concurrent invalidateAll cannot land
            // between them. None of the eleven views is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static TaskAddLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then the next overload inflates.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TaskAddLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates task_add_layout with the caller's parent and attachToRoot and
        // hands back this binding.
        return android.databinding.DataBindingUtil.<TaskAddLayoutBinding>inflate(inflater, R.layout.task_add_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TaskAddLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TaskAddLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The null parent and false attachToRoot leave the root unattached and without parent
        // LayoutParams. bind then checks the tag.
        return bind(inflater.inflate(R.layout.task_add_layout, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TaskAddLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TaskAddLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose plain tag equals this layout's string passes. A null tag or a tag from
        // another layout throws before any cast in the constructor.
        if (!"layout/task_add_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskAddLayoutBinding(bindingComponent, view);
    }
}
