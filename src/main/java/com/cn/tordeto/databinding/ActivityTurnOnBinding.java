/*
 * Wraps the activity_turn_on view tree: the root LinearLayout, a FrameLayout found by id and the
 * included title bar binding. The constructor maps them by slot number once. From then on, each
 * invalidation, pending check, lifecycle change and bind pass is passed on to the title bar
 * binding. A lock-guarded dirty-flag word tracks whether this binding itself owes a pass. The
 * static inflate and bind methods all reach the constructor through bind's tag check or
 * DataBindingUtil.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

/**
 * Binding for R.layout.activity_turn_on. It declares no variables; the included layouts are rebound
 * with it.
 */
public class ActivityTurnOnBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot count 3: root at 0, title bar binding at 1, frame at 2; mapBindings below is given
        // the same count.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include inside the slot-0 view is bound from R.layout.title_bar and stored in slot
        // 1.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The FrameLayout has only an id, so it is located through this map into slot 2.
        sViewsWithIds.put(R.id.frame, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout frame;
    /**
     * The root view, used here only to clear its tag in the constructor.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.Nullable
    public final TitleBarBinding titleBar;

    public ActivityTurnOnBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, id 0, reserved for the included title bar.
        super(bindingComponent, root, 1);
        // Views and include bindings come back in one array indexed by slot; a change to the
        // static slot numbers must be mirrored in the casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frame = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After this, the root no longer carries the tag that bind looks for.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // titleBar's rebind requests now go through this binding, which contains it.
        setContainedBinding(this.titleBar);
        // Keeps this binding reachable from the root view.
        setRootTag(root);
        // Sets the dirty flags and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 1 (0x2) stays set; a titleBar bit from earlier is overwritten because a
            // full pass runs anyway.
            mDirtyFlags = 0x2L;
        }
        // Needed because the pass below only executes what the title bar already has pending.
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
        // This binding counts as pending while its include is, even when its own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Every id is reported as set; the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the title bar; every other id yields false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change, field id 0, sets 0x1 and returns true so a rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so changes made during the pass are
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass consists only of running the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityTurnOnBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityTurnOnBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when asked, and returns the typed binding.
        return android.databinding.DataBindingUtil.<ActivityTurnOnBinding>inflate(inflater, R.layout.activity_turn_on, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityTurnOnBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityTurnOnBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the result is checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_turn_on, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityTurnOnBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityTurnOnBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this exact layout tag; untagged, foreign or already-bound
        // roots fail.
        if (!"layout/activity_turn_on_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTurnOnBinding(bindingComponent, view);
    }
}
