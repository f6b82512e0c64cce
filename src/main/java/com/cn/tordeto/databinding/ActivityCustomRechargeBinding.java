/*
 * Binds the activity_custom_recharge layout: thirteen id'd views and one included title_bar are
 * located once and held in final fields. The static tables give each view a slot, mapBindings
 * fills an array by those slots, and the constructor casts each slot to its view type. The only
 * tracked state is mDirtyFlags, shared with the title_bar child: invalidation and child changes
 * set bits, and executeBindings clears them and forwards the rebind to the child. Each static
 * inflate variant reaches the constructor through DataBindingUtil or bind, and bind checks the
 * root tag first.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.tordeto.R;

public class ActivityCustomRechargeBinding extends android.databinding.ViewDataBinding {

    /**
     * Declares 15 slots. The title_bar include sits under the root (slot 0) at slot 1, leaving
     * slots 2 to 14 for id'd views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, for views that have an id but no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pay_icon_iv, 2);
        sViewsWithIds.put(R.id.pay_name_tv, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.image1, 6);
        sViewsWithIds.put(R.id.amount_et, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.obtain_tv, 10);
        sViewsWithIds.put(R.id.give_tv, 11);
        sViewsWithIds.put(R.id.paymentBtn, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.xyTxt, 14);
    }

    // views
    @NonNull
    
    public final android.widget.EditText amountEt;
    @NonNull
    
    public final android.widget.TextView giveTv;
    @NonNull
    
    public final android.widget.ImageView image;
    @NonNull
    
    public final android.widget.ImageView image1;
    @NonNull
    
    public final com.zhy.android.percent.support.PercentRelativeLayout line;
    @NonNull
    
    public final com.zhy.android.percent.support.PercentLinearLayout line1;
    /**
     * The private root, used only to clear its tag once mapping is done.
     */
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    
    public final android.widget.TextView obtainTv;
    @NonNull
    
    public final android.widget.ImageView payIconIv;
    @NonNull
    
    public final android.widget.TextView payNameTv;
    @NonNull
    
    public final android.widget.Button paymentBtn;
    @Nullable
    
    public final com.cn.tordeto.databinding.TitleBarBinding titleBar;
    @NonNull
    
    public final android.widget.TextView tv1;
    @NonNull
    
    public final android.widget.TextView tv2;
    @NonNull
    
    public final android.widget.TextView xyTxt;

    /**
     * The slot numbers read below must match the static tables. A mismatch would hand a field the
     * wrong view, and the cast could then throw.
     */
    public ActivityCustomRechargeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 1 observed local field, the titleBar child, which is local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Fills a 15-element array in one tree walk. For example, amount_et lands in bindings[7]
        // and becomes amountEt as an EditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.amountEt = (android.widget.EditText) bindings[7];
        this.giveTv = (android.widget.TextView) bindings[11];
        this.image = (android.widget.ImageView) bindings[9];
        this.image1 = (android.widget.ImageView) bindings[6];
        this.line = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[5];
        this.line1 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[13];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clearing the root tag happens after bind has compared it and mapBindings has read it.
        this.mboundView0.setTag(null);
        this.obtainTv = (android.widget.TextView) bindings[10];
        this.payIconIv = (android.widget.ImageView) bindings[2];
        this.payNameTv = (android.widget.TextView) bindings[3];
        this.paymentBtn = (android.widget.Button) bindings[12];
        this.titleBar = (com.cn.tordeto.databinding.TitleBarBinding) bindings[1];
        // Attaches the included binding as a child, so it is rebound from executeBindings.
        setContainedBinding(this.titleBar);
        this.tv1 = (android.widget.TextView) bindings[4];
        this.tv2 = (android.widget.TextView) bindings[8];
        this.xyTxt = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // Placed after titleBar is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, the whole-binding bit next to titleBar's 0x1, then cascades
     * to the child and requests one rebind.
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
     * Checks own flags under the lock, then the child. For example, own flags 0x0 with a child
     * that has pending work still yields true.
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
     * With no variables declared, the value is ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Keeps the child on the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches only local field 0, the title bar; unknown ids return false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cn.tordeto.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts: it sets bit 0x1 (0x2 becomes 0x3 if invalidateAll ran first). Any
     * other field id is ignored.
     */
    private boolean onChangeTitleBar(com.cn.tordeto.databinding.TitleBarBinding TitleBar, int fieldId) {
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

    /**
     * Swaps the flags to 0 under the lock before rebinding, so changes made meanwhile are not
     * lost. The only work is rebinding the included child.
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

    /**
     * Supplies the default component and calls the overload that takes one.
     */
    @NonNull
    public static ActivityCustomRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_custom_recharge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCustomRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent and routes through bind, so the tag check always runs.
     */
    @NonNull
    public static ActivityCustomRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_custom_recharge, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCustomRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals on the literal also handles a null tag: it fails and throws with "view:null" at
        // the end of the message.
        if (!"layout/activity_custom_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomRechargeBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
    flag mapping end*/
}
