/*
 * Binds the part type layout, which holds a title bar include, radio buttons, a list and several
 * row containers, to typed public fields. The static tables fix one slot per view id, and the
 * constructor casts each slot from a single tree walk into its field. A 64-bit flag word, guarded
 * by this object's monitor, records title bar changes and full rebinds; hasPendingBindings and
 * executeBindings consult it and then defer to the nested title bar binding. Obtain an instance
 * only through inflate or bind, since bind verifies the root tag.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPartTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Set to -1 so that every bit reads as dirty until the first invalidateAll or executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;

    /**
     * Taken from slot 1; the methods below call it directly, so it must exist once construction
     * finishes.
     */
    @Nullable
    public final TitleBarBinding titleBar;

    @NonNull
    public final android.widget.TextView chOne;

    @NonNull
    public final android.widget.TextView chTwo;

    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layoutEnd;

    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layoutSta;

    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layoutTime;

    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layoutType;

    @NonNull
    public final android.support.v7.widget.RecyclerView partTypeRecycler;

    @NonNull
    public final android.widget.TextView titleDex;

    /**
     * typeOne and typeTwo come from slots 7 and 8, and userGroup from slot 6, all mapped by id in
     * the static block.
     */
    @NonNull
    public final android.widget.RadioButton typeOne;

    @NonNull
    public final android.widget.RadioButton typeTwo;

    @NonNull
    public final android.widget.RadioGroup userGroup;

    static {
        // The 13 slots are the root, the title bar include, and 11 id-mapped views (1 + 1 + 11 =
        // 13).
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include belongs to the root view (index 0), and its binding goes into slot 1.
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {com.cn.tordeto.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 12 follow layout order; the constructor looks each one up by the index given
        // here.
        sViewsWithIds.put(com.cn.tordeto.R.id.layout_type, 2);
        sViewsWithIds.put(com.cn.tordeto.R.id.title_dex, 3);
        sViewsWithIds.put(com.cn.tordeto.R.id.part_type_recycler, 4);
        sViewsWithIds.put(com.cn.tordeto.R.id.layout_time, 5);
        sViewsWithIds.put(com.cn.tordeto.R.id.user_group, 6);
        sViewsWithIds.put(com.cn.tordeto.R.id.type_one, 7);
        sViewsWithIds.put(com.cn.tordeto.R.id.type_two, 8);
        sViewsWithIds.put(com.cn.tordeto.R.id.layout_sta, 9);
        sViewsWithIds.put(com.cn.tordeto.R.id.ch_one, 10);
        sViewsWithIds.put(com.cn.tordeto.R.id.layout_end, 11);
        sViewsWithIds.put(com.cn.tordeto.R.id.ch_two, 12);
    }

    public ActivityPartTypeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is observed: the title bar, tracked as local id 0.
        super(bindingComponent, root, 1);
        // Uses the same count of 13 as the include table; the two numbers must agree or later
        // slots fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.chOne = (android.widget.TextView) bindings[10];
        this.chTwo = (android.widget.TextView) bindings[12];
        this.layoutEnd = (com.zhy.android.percent.support.PercentLinearLayout) bindings[11];
        this.layoutSta = (com.zhy.android.percent.support.PercentLinearLayout) bindings[9];
        this.layoutTime = (com.zhy.android.percent.support.PercentLinearLayout) bindings[5];
        this.layoutType = (com.zhy.android.percent.support.PercentLinearLayout) bindings[2];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the root's tag after mapping, so the bind factory would reject this view if it
        // were passed in again.
        this.mboundView0.setTag(null);
        this.partTypeRecycler = (android.support.v7.widget.RecyclerView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar so its all-fields change arrives at onFieldChange with local id 0.
        setContainedBinding(this.titleBar);
        this.titleDex = (android.widget.TextView) bindings[3];
        this.typeOne = (android.widget.RadioButton) bindings[7];
        this.typeTwo = (android.widget.RadioButton) bindings[8];
        this.userGroup = (android.widget.RadioGroup) bindings[6];
        setRootTag(root);
        // Assigned fields first, rebind request last, so the first pass sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment: for example, flags of 0x1 become 0x2 rather than 0x3, and both
            // values count as pending.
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
        // Checked after the own flags, so the nested title bar is consulted only when this binding
        // has nothing pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is forwarded so the title bar follows this binding's lifecycle.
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
                // Routes local field 0 to the title bar handler; unknown ids return false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized (this) {
                    // Marks bit 0 without touching bit 1; for example, flags of 0x0 become 0x1.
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
            dirtyFlags = mDirtyFlags;
            // Clearing here, before the nested pass, means a change signalled during that pass
            // sets fresh bits for another run.
            mDirtyFlags = 0;
        }
        // Executes only the title bar's pending bindings; the snapshot of this binding's flags
        // drives no view updates.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityPartTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPartTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The three-argument overload passes the default component here, so both overloads end up
        // in this call.
        return android.databinding.DataBindingUtil.<ActivityPartTypeBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_part_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPartTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPartTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_part_type, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPartTypeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPartTypeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_part_type_0"; anything else, including null,
        // throws with the tag it found.
        if (!"layout/activity_part_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPartTypeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
