/*
 * Holds typed fields for the views of R.layout.activity_task_details, plus the binding of its
 * included title bar. The views include a ViewPager and a MagicIndicator from the
 * net.lucode.hackware.magicindicator library. mapBindings fills an eighteen-slot array using the
 * static include and id tables. The constructor casts each slot into its field, then registers the
 * title bar and schedules a first rebind. The dirty flags, guarded by this object's lock, only
 * record that the title bar or the whole binding needs a rebind, and executeBindings carries that
 * rebind out on the title bar. Instances come from inflate or bind, and bind rejects a root whose
 * tag names another layout.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

/**
 * Binding for R.layout.activity_task_details. It declares no variables; the included layouts are
 * rebound with it.
 */
public class ActivityTaskDetailsBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eighteen slots: the root in 0, the title bar in 1, and slots 2 to 17 for the
        // sixteen views in the id table.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Maps each id to its slot; for example, type_t goes to 2 and tip_null to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.type_t, 2);
        sViewsWithIds.put(R.id.task_item_ts, 3);
        sViewsWithIds.put(R.id.task_item_name, 4);
        sViewsWithIds.put(R.id.type_details_img, 5);
        sViewsWithIds.put(R.id.type_details_img1, 6);
        sViewsWithIds.put(R.id.task_item_price, 7);
        sViewsWithIds.put(R.id.task_item_type, 8);
        sViewsWithIds.put(R.id.addtime, 9);
        sViewsWithIds.put(R.id.task_item_context, 10);
        sViewsWithIds.put(R.id.task_details_show, 11);
        sViewsWithIds.put(R.id.task_btn_layout, 12);
        sViewsWithIds.put(R.id.btn_one, 13);
        sViewsWithIds.put(R.id.btu_two, 14);
        sViewsWithIds.put(R.id.magic_indicator_tab, 15);
        sViewsWithIds.put(R.id.task_details_view, 16);
        sViewsWithIds.put(R.id.tip_null, 17);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView addtime;
    @android.support.annotation.NonNull
    public final android.widget.TextView btnOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView btuTwo;
    @android.support.annotation.NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicatorTab;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout taskBtnLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskDetailsShow;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager taskDetailsView;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskItemContext;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskItemName;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskItemPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskItemTs;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskItemType;
    @android.support.annotation.NonNull
    public final android.widget.TextView tipNull;
    @android.support.annotation.Nullable
    public final TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    public final android.widget.ImageView typeDetailsImg;
    @android.support.annotation.NonNull
    public final android.widget.ImageView typeDetailsImg1;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout typeT;

    public ActivityTaskDetailsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The third argument reserves one observed field, the title bar binding at local id 0.
        super(bindingComponent, root, 1);
        // The fields below are assigned in name order, not slot order. Each reads the slot its id
        // was given above; for example, addtime comes from slot 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.addtime = (android.widget.TextView) bindings[9];
        this.btnOne = (android.widget.TextView) bindings[13];
        this.btuTwo = (android.widget.TextView) bindings[14];
        this.magicIndicatorTab = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared now that bind and mapBindings have read it.
        this.mboundView0.setTag(null);
        this.taskBtnLayout = (android.widget.LinearLayout) bindings[12];
        this.taskDetailsShow = (android.widget.TextView) bindings[11];
        this.taskDetailsView = (android.support.v4.view.ViewPager) bindings[16];
        this.taskItemContext = (android.widget.TextView) bindings[10];
        this.taskItemName = (android.widget.TextView) bindings[4];
        this.taskItemPrice = (android.widget.TextView) bindings[7];
        this.taskItemTs = (android.widget.TextView) bindings[3];
        this.taskItemType = (android.widget.TextView) bindings[8];
        this.tipNull = (android.widget.TextView) bindings[17];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registering the title bar as contained lets this binding drive its rebinds.
        setContainedBinding(this.titleBar);
        this.typeDetailsImg = (android.widget.ImageView) bindings[5];
        this.typeDetailsImg1 = (android.widget.ImageView) bindings[6];
        this.typeT = (android.widget.LinearLayout) bindings[2];
        // Ties this binding to the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // This runs last, after every field is assigned, because it touches titleBar and schedules
        // a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 by assignment drops any 0x1 the title bar set. That loses nothing here,
            // because executeBindings does not read individual flags.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // A later executeBindings does the work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This check takes the same lock as the writes in onChangeTitleBar and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar may still have work even when this binding's flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Every call reports success, because no variable ids exist here to match against.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar binding, is observed, and any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 from the title bar sets 0x1 under the lock and returns true to request a
        // rebind. Other ids leave the flags alone.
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
            // Taking and clearing the flags in one locked step keeps a late reset from wiping out
            // a change made during the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass binds nothing of this binding's own and runs the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityTaskDetailsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityTaskDetailsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_task_details into root, attaching it when
        // attachToRoot is true, and returns the binding.
        return android.databinding.DataBindingUtil.<ActivityTaskDetailsBinding>inflate(inflater, R.layout.activity_task_details, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityTaskDetailsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityTaskDetailsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated detached and then validated by bind.
        return bind(inflater.inflate(R.layout.activity_task_details, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityTaskDetailsBinding bind(@android.support.annotation.NonNull View view) {
        // This is the default-component form of bind.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityTaskDetailsBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries the tag "layout/activity_task_details_0". A
        // view from any other layout, or one with no tag, throws before the constructor runs its
        // casts.
        if (!"layout/activity_task_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskDetailsBinding(bindingComponent, view);
    }
}
