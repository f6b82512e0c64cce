/*
 * Binds the opinion screen layout to typed view fields. A static table maps the view ids and one
 * included title bar to array slots, and the constructor walks the inflated tree once to fill
 * those slots. The dirty-flag methods keep this binding and the nested title bar binding in step.
 * Callers get an instance through inflate or bind: the four-argument inflate resolves the binding
 * by layout, and the others inflate without a parent and pass through bind, which checks the root
 * tag.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityOpinionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs. Bit 0 marks a title bar change and bit 1 a full rebind, as the mapping
     * at the end of the class lists.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;

    @Nullable
    public final TitleBarBinding titleBar;

    @NonNull
    public final android.widget.Button opCommit;

    @NonNull
    public final android.widget.EditText opPhone;

    @NonNull
    public final android.widget.EditText opinionContent;

    @NonNull
    public final android.support.v7.widget.RecyclerView opinionRecycle;

    static {
        // The slot count of 6 covers the root (slot 0), the included title bar (slot 1) and the
        // four id-mapped views in slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits directly under the root (index 0), and its binding lands in slot 1,
        // which the constructor casts to TitleBarBinding.
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {com.cn.tordeto.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cn.tordeto.R.id.opinion_recycle, 2);
        sViewsWithIds.put(com.cn.tordeto.R.id.opinion_content, 3);
        sViewsWithIds.put(com.cn.tordeto.R.id.op_phone, 4);
        sViewsWithIds.put(com.cn.tordeto.R.id.op_commit, 5);
    }

    public ActivityOpinionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the title
        // bar.
        super(bindingComponent, root, 1);
        // Each cast below relies on these slot numbers; an index that points at the wrong slot
        // gives a ClassCastException or the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the plain tag that bind checked, so passing this same root to bind a second time
        // throws.
        this.mboundView0.setTag(null);
        this.opCommit = (android.widget.Button) bindings[5];
        this.opPhone = (android.widget.EditText) bindings[4];
        this.opinionContent = (android.widget.EditText) bindings[3];
        this.opinionRecycle = (android.support.v7.widget.RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child, so its changes come back through onFieldChange with
        // local id 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Comes last, so every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending title bar bit is replaced by the
            // full-rebind bit; either way the flags stay nonzero until executeBindings runs.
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
        // A nested binding with work left keeps this one pending even when its own flags are zero.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
     * Only the all-fields id sets bit 0, so flags of 0x0 become 0x1 and flags of 0x2 become 0x3.
     * Returning true tells the caller that a rebind is needed.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under one lock, so a change flagged after this point is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings, which is the only binding work this class does.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOpinionBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_opinion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_opinion, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOpinionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOpinionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or a root this class has already bound, fails here; a null
        // tag yields a message ending in "null".
        if (!"layout/activity_opinion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpinionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
