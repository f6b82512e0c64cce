/*
 * Binds the activity_intent layout, which holds two text views, an image view, a button and an
 * included title bar under a percent-based root. The constructor resolves each view from an
 * indexed array built by mapBindings and makes the title bar a child binding. Because no variables
 * are bound, every rebind only refreshes the title bar, and lifecycle ownership is passed down to
 * it as well. The static inflate overloads end in bind, which rejects a root without the expected
 * layout tag.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityIntentBinding extends ViewDataBinding {

    /**
     * One include: the root at slot 0 holds title_bar at slot 1.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Id-to-slot table: intent_phone 2, intent_wx 3, intent_img 4, intent_btn 5.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button intentBtn;
    @NonNull
    public final SimpleDraweeView intentImg;
    @NonNull
    public final TextView intentPhone;
    @NonNull
    public final TextView intentWx;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final PercentLinearLayout mboundView0;

    /**
     * Starts at -1, all bits set, and is reset to 0x2 by invalidateAll in the constructor. Bit 0x1
     * records title bar changes.
     */
    private long mDirtyFlags = -1;

    public ActivityIntentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field is declared, matching the single contained title bar binding.
        super(bindingComponent, root, 1);
        // Six slots are filled: the root, the title bar, then the four id-mapped views in the
        // order listed in sViewsWithIds. Casting a slot to the wrong view type would throw here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.intentBtn = (Button) bindings[5];
        this.intentImg = (SimpleDraweeView) bindings[4];
        this.intentPhone = (TextView) bindings[2];
        this.intentWx = (TextView) bindings[3];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Removing the layout tag means a later bind call on this same root fails the tag check.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Without this call, title bar changes would never reach onFieldChange.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so both rebind on the next pass that requestRebind
        // schedules.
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
        // Pending work in the included title bar counts as pending for this binding too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so any id returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner so that its own observers follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the title bar, registered by setContainedBinding; no other id exists.
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 from the title bar marks bit 0 dirty and asks for a rebind by returning true.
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
        // Taking the flags and zeroing them in one locked step keeps a concurrent onChangeTitleBar
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the child binding has work, so this runs its pending bindings.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityIntentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil with the activity_intent layout id, honouring root and
        // attachToRoot.
        return (ActivityIntentBinding)DataBindingUtil.<ActivityIntentBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_intent, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIntentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached (null parent, not attached) and hands the new root to bind for the tag
        // check.
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_intent, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIntentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a root inflated from activity_intent carries this tag and passes; any other
        // tag, including null, throws.
        if (!"layout/activity_intent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntentBinding(bindingComponent, view);
    }
    static {
        // The size, 6, equals the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.tordeto.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cn.tordeto.R.id.intent_phone, 2);
        sViewsWithIds.put(com.cn.tordeto.R.id.intent_wx, 3);
        sViewsWithIds.put(com.cn.tordeto.R.id.intent_img, 4);
        sViewsWithIds.put(com.cn.tordeto.R.id.intent_btn, 5);
    }
}
