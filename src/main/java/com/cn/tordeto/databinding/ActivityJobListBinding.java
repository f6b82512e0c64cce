/*
 * Binds the job-list layout's views to typed fields. A static table maps view ids to slots in an
 * array that mapBindings fills while walking the inflated tree, and the constructor casts each
 * slot into a field. The layout embeds a title-bar layout whose binding is held in titleBar, so
 * invalidation, pending checks, the lifecycle owner and execution are all forwarded to it.
 * mDirtyFlags is guarded by the instance lock and records what needs rebinding; executeBindings
 * takes and clears it, then runs the included binding. bind constructs an instance only after the
 * root's layout tag matches.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cn.tordeto.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityJobListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView backTop;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final PtrFrameLayout storeHousePtrFrame;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a change reported by the title-bar binding and 0x2 a full invalidation;
     * starting at -1 sets every bit, so the first check treats everything as dirty.
     */
    private long mDirtyFlags = -1L;

    static {
        // Five slots: 0 is the root, 1 the included title bar, and 2 to 4 the views listed below.
        // setIncludes says the view in slot 0 holds one include of R.layout.title_bar, tagged
        // title_bar, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[]{"title_bar"},
            new int[]{1},
            new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot; for example R.id.recycler maps to 3, so
        // bindings[3] becomes the recycler field.
        sViewsWithIds.put(R.id.store_house_ptr_frame, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.back_top, 4);
    }

    public ActivityJobListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange uses for the title
        // bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backTop = (ImageView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.storeHousePtrFrame = (PtrFrameLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the included binding as a child of this one so its updates run along with this
        // binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending title-bar bit is replaced by the
            // full-invalidation bit; the included binding is then invalidated separately.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Setting bit 0x1 and returning true tells the base class the change needs a rebind; specific
     * field ids return false.
     */
    private boolean onChangeTitleBar(TitleBarBinding titleBarBinding, int fieldId) {
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock keeps changes that arrive during the pass for
        // the next one; this layout has no expressions of its own, so only the included binding is
        // executed.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityJobListBinding>inflate(inflater, R.layout.activity_job_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_job_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityJobListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJobListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag "layout/activity_job_list_0"; a view from another
        // layout, or one with no tag, throws instead of being cast.
        if (!"layout/activity_job_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJobListBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
