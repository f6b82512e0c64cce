/*
 * Binds the activity_news_part layout: a tab strip, a pager, and an embedded title_bar layout with
 * its own TitleBarBinding. The constructor maps 4 slots, and mapBindings builds the included
 * binding into slot 1 as sIncludes describes. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each call through to titleBar, so one refresh covers both. Bit 0x2 of
 * mDirtyFlags marks a full invalidation, and bit 0x1 marks a change the title bar reported.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityNewsPartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final TabLayout newTaskTab;
    @NonNull
    public final ViewPager newTaskView;
    /**
     * Included title bar binding. Local observed field 0 in onFieldChange is this object.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * Guarded by synchronized(this). Bit 0x2 means all, bit 0x1 means the title bar changed.
     */
    private long mDirtyFlags;

    static {
        // Sized to the 4-slot array. Index 0, the root, holds the title_bar include, which goes to
        // slot 1 and is inflated from R.layout.title_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        ActivityNewsPartBinding.sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        ActivityNewsPartBinding.sViewsWithIds.put(R.id.new_task_tab, 2);
        ActivityNewsPartBinding.sViewsWithIds.put(R.id.new_task_view, 3);
    }

    public ActivityNewsPartBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field: the included binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 4 slots: the root in 0, the include in 1, the tab layout in 2 and the pager in 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityNewsPartBinding.sIncludes, ActivityNewsPartBinding.sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.newTaskTab = (TabLayout) bindings[2];
        this.newTaskView = (ViewPager) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of titleBar, so a rebind request from the title bar is
        // handled in this binding's pass.
        this.setContainedBinding((ViewDataBinding) this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writes only bit 2. The title bar is invalidated as well, before requestRebind
            // schedules the shared pass.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The outer flags are checked under the lock. titleBar is queried only after the lock
            // is released.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Keeps the included binding on the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only id 0, the title bar, is observed. Every other id returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeTitleBar(final TitleBarBinding TitleBar, final int fieldId) {
        // A whole-object change, fieldId 0, ORs in bit 0x1; for example, flags go from 0 to 1 and
        // a rebind follows. Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityNewsPartBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsPartBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityNewsPartBinding) DataBindingUtil.inflate(inflater, R.layout.activity_news_part, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewsPartBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsPartBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_news_part, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewsPartBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsPartBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag must be exactly "layout/activity_news_part_0". Otherwise a RuntimeException
        // reports the tag that was found, null included.
        if (!"layout/activity_news_part_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsPartBinding(bindingComponent, view);
    }
}
