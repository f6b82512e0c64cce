/*
 * Binds a layout with an included title bar and one text view, pusFid, on a percent-based linear
 * root. The constructor maps the tree into a three-slot array: slot 0 is the root, slot 1 the
 * nested TitleBarBinding, slot 2 pusFid. It then registers the title bar as a contained binding.
 * Invalidation, pending checks, lifecycle owner and execution are passed on to titleBar. A change
 * that titleBar reports with field id 0 sets dirty bit 0x1, so the next pass runs it again.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

public class ActivityMinePartBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // One include inside the root (index 0): tag title_bar goes into slot 1 from
        // R.layout.title_bar. The size 3 covers the root, the include and pusFid.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pus_fid, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout rootView;
    @android.support.annotation.NonNull
    public final android.widget.TextView pusFid;
    @android.support.annotation.Nullable
    public final com.cn.tordeto.databinding.TitleBarBinding titleBar;

    public ActivityMinePartBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Observes one local field, id 0, which is titleBar; onFieldChange depends on this
        // numbering.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootView = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the layout tag only after mapBindings has read it.
        this.rootView.setTag(null);
        this.pusFid = (android.widget.TextView) bindings[2];
        this.titleBar = (com.cn.tordeto.databinding.TitleBarBinding) bindings[1];
        // Registers this binding as the container, so rebind requests from titleBar go through
        // this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Called last because it dereferences titleBar, which is set just above.
        invalidateAll();
    }
    /**
     * Bit 0x2 marks a full rebind of this binding. The nested binding is invalidated too before a
     * pass is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has dirty bits, or when titleBar has pending work of its own.
     */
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

    /**
     * No variables are kept: any id is accepted without storing anything, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * titleBar gets the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, titleBar, is routed; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cn.tordeto.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.cn.tordeto.databinding.TitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 sets bit 0x1 and reports a change; for example, a clear state of 0 becomes 0x1
        // and hasPendingBindings returns true. Other field ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, then runs titleBar's pending bindings in the same
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityMinePartBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMinePartBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates against the given parent and attaches only if attachToRoot is true; the nested
        // title bar binding is built during construction.
        return (ActivityMinePartBinding)android.databinding.DataBindingUtil.<ActivityMinePartBinding>inflate(inflater, R.layout.activity_mine_part, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMinePartBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMinePartBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_mine_part, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMinePartBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMinePartBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_mine_part_0 passes. Any other tag, null included,
        // throws with that tag shown in the message.
        if (!"layout/activity_mine_part_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMinePartBinding(bindingComponent, view);
    }
}
