/*
 * Binds the activity_industry_part layout: the constructor maps the inflated view tree into an
 * indexed array, keeps the tab strip, the pager and the root, and attaches the included title bar
 * as a child binding. The layout binds no variables of its own. The dirty-flag field only records
 * whether a rebind is pending, and invalidation, rebinding and the lifecycle owner are all passed
 * on to the title bar. Instances come from the static inflate and bind factories, which check the
 * root's tag before constructing.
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

public class ActivityIndustryPartBinding extends ViewDataBinding {

    /**
     * Describes the single include, set up in the static block: slot 0, the root, contains
     * title_bar, which lands in slot 1.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: br_tab to 2 and br_view to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TabLayout brTab;
    @NonNull
    public final ViewPager brView;
    @NonNull
    private final PercentLinearLayout mboundView0;

    /**
     * Bit 0 (0x1) marks a title bar change and bit 1 (0x2) a full invalidation. The starting value
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityIndustryPartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 1, reserves one observed-field slot, which the title bar fills as
        // local field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root, 1 the title bar binding, 2 the tab layout and 3 the pager.
        // These indices must agree with sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.brTab = (TabLayout) bindings[2];
        this.brView = (ViewPager) bindings[3];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so view.getTag() is null afterwards and a
        // second bind on the same root throws.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar so that its changes reach onFieldChange with local id 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the included title bar rebind fully on the same
        // pass.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is reported as handled and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
    /**
     * Only field id 0 sets bit 0 and returns true; any other id leaves the flags untouched and
     * returns false, so no rebind follows.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and asks for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is running the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityIndustryPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the layout id to DataBindingUtil, which inflates it under root and creates this
        // binding for the result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIndustryPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityIndustryPartBinding)DataBindingUtil.<ActivityIndustryPartBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_industry_part, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIndustryPartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIndustryPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then validates and
        // binds the new root.
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_industry_part, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIndustryPartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIndustryPartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A view from another layout, or one already
        // bound and untagged, fails here with a RuntimeException.
        if (!"layout/activity_industry_part_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIndustryPartBinding(bindingComponent, view);
    }
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.tordeto.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cn.tordeto.R.id.br_tab, 2);
        sViewsWithIds.put(com.cn.tordeto.R.id.br_view, 3);
    }
}
