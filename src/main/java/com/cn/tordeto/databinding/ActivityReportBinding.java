/*
 * Gives typed access to the views of the activity_report layout and wraps its included title_bar
 * layout as a nested TitleBarBinding held in titleBar. Two static tables tell mapBindings which
 * slot each view id fills and where the include goes. The constructor casts the nine slots into
 * fields and registers the child with setContainedBinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on titleBar, which keeps the pair in step.
 * The dirty word has two flags: 0x1L for a change reported by the child and 0x2L for a full
 * refresh.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cn.tordeto.R;

public class ActivityReportBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots in all: the root at 0, the included title bar at 1 and the seven id
        // views at 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares that the view in slot 0 includes one title_bar layout, known by the tag
        // "title_bar", whose binding goes into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.in_recycler, 2);
        sViewsWithIds.put(R.id.editText1, 3);
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.jb_img, 5);
        sViewsWithIds.put(R.id.contact, 6);
        sViewsWithIds.put(R.id.layout_vis, 7);
        sViewsWithIds.put(R.id.jbBtn, 8);
    }
    @NonNull
    public final android.widget.EditText contact;
    @NonNull
    public final android.widget.EditText editText1;
    @NonNull
    public final android.support.v7.widget.RecyclerView inRecycler;
    @NonNull
    public final android.widget.Button jbBtn;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView jbImg;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layoutVis;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textView1;
    /**
     * This field is marked Nullable, yet invalidateAll, hasPendingBindings and setLifecycleOwner
     * call it with no null check, so the layout must contain the include.
     */
    @Nullable
    public final TitleBarBinding titleBar;

    public ActivityReportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the only one is the child binding, which
        // reaches onFieldChange as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contact = (android.widget.EditText) bindings[6];
        this.editText1 = (android.widget.EditText) bindings[3];
        this.inRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.jbBtn = (android.widget.Button) bindings[8];
        this.jbImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.layoutVis = (com.zhy.android.percent.support.PercentLinearLayout) bindings[7];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[4];
        // Slot 1 holds the include's binding object rather than a View, which is why it is cast to
        // TitleBarBinding.
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh flag, replacing any pending child-change flag,
                // because a full pass covers that change too.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child before scheduling, so the coming pass also refreshes the title
        // bar.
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
        // Pending work in the child counts as pending here too, even when this binding's own flags
        // are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included layout, so both bindings observe one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the title bar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the child as changed by setting 0x1L and returns true; any other
            // field id changes nothing and returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, so callers only need to execute the
        // outer binding.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and attaches the result only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<ActivityReportBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through bind, so the freshly inflated root must carry the activity_report marker
        // tag.
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_report, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReportBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root, including one whose tag the
        // constructor has already cleared.
        if (!"layout/activity_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportBinding(bindingComponent, view);
    }
   
}
