/*
 * Binds the activity_invoice_details layout: a percent-based root holding an included title bar
 * and twenty-two views found by id. These include text fields, two buttons, image views, plain
 * divider-type views and several nested layouts. The constructor maps all of them in one pass
 * through mapBindings, then makes the title bar a child binding. The layout binds no variables, so
 * each rebind, invalidation and lifecycle owner only reaches the title bar. Instances come from
 * the static inflate and bind factories, and bind refuses a root whose tag does not name this
 * layout.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityInvoiceDetailsBinding extends ViewDataBinding {

    /**
     * Single include: the root at slot 0 contains title_bar at slot 1.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Twenty-two ids mapped to slots 2 through 23 in layout order; see the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView addressee;
    @NonNull
    public final Button cancelBtn;
    @NonNull
    public final TextView content;
    @NonNull
    public final PercentLinearLayout dLayout;
    @NonNull
    public final TextView detailedAddress;
    @NonNull
    public final TextView dutyAragraph;
    /**
     * Declared as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View dview;
    @NonNull
    public final TextView freight;
    @NonNull
    public final TextView invoiceRise;
    @NonNull
    public final TextView locationName;
    @NonNull
    public final TextView mobile;
    @NonNull
    public final TextView money;
    @NonNull
    public final ImageView payIconIv;
    @NonNull
    public final PercentLinearLayout payLayout;
    /**
     * Also a plain View, resolved from the pay_line id at slot 13.
     */
    @NonNull
    public final View payLine;
    @NonNull
    public final TextView payNameTv;
    @NonNull
    public final PercentRelativeLayout paySelectLayout;
    @NonNull
    public final ImageView statueImg;
    @NonNull
    public final TextView statueTime;
    @NonNull
    public final TextView statueTxt;
    @NonNull
    public final Button sureBtn;
    /**
     * The included title bar's own binding, reached through this field rather than by view id.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView type;
    @NonNull
    private final PercentLinearLayout mboundView0;

    /**
     * Bit 0x1 is title bar changes and 0x2 full invalidation; -1 sets all bits until invalidateAll
     * runs in the constructor.
     */
    private long mDirtyFlags = -1;

    public ActivityInvoiceDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, the contained title bar, which uses local field id 0.
        super(bindingComponent, root, 1);
        // Twenty-four slots: 0 root, 1 title bar, 2 to 23 from sViewsWithIds. Each cast below must
        // match the view type declared in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Fields are assigned by slot, not in declaration order; addressee, for example, is slot
        // 17 because address_ee follows pay_name_tv (16) in the id table.
        this.addressee = (TextView) bindings[17];
        this.cancelBtn = (Button) bindings[23];
        this.content = (TextView) bindings[10];
        this.dLayout = (PercentLinearLayout) bindings[7];
        this.detailedAddress = (TextView) bindings[20];
        this.dutyAragraph = (TextView) bindings[8];
        this.dview = (View) bindings[9];
        this.freight = (TextView) bindings[12];
        this.invoiceRise = (TextView) bindings[6];
        this.locationName = (TextView) bindings[19];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clearing the root tag after mapping means this root no longer passes bind's tag check.
        this.mboundView0.setTag(null);
        this.mobile = (TextView) bindings[18];
        this.money = (TextView) bindings[11];
        this.payIconIv = (ImageView) bindings[15];
        this.payLayout = (PercentLinearLayout) bindings[21];
        this.payLine = (View) bindings[13];
        this.payNameTv = (TextView) bindings[16];
        this.paySelectLayout = (PercentRelativeLayout) bindings[14];
        this.statueImg = (ImageView) bindings[2];
        this.statueTime = (TextView) bindings[4];
        this.statueTxt = (TextView) bindings[3];
        this.sureBtn = (Button) bindings[22];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Hooks the title bar into change tracking so its notifications arrive in onFieldChange.
        setContainedBinding(this.titleBar);
        this.type = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated with the parent so that requestRebind refreshes both together.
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
        // A pending rebind in the title bar is reported as pending here as well.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id returns true and the value is not stored
        // anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the title bar's own observers follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the only registered field, the title bar.
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; other ids change nothing and return
        // false.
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
        // The flags are copied and cleared atomically under the lock, so changes made during this
        // pass set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All binding work is delegated to the title bar; the twenty-two id-mapped views receive
        // no bound values.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_invoice_details under root, attaching it only when
        // attachToRoot is true, and returns this binding.
        return (ActivityInvoiceDetailsBinding)DataBindingUtil.<ActivityInvoiceDetailsBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_invoice_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so no container layout params apply, and validates through
        // bind.
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_invoice_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInvoiceDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvoiceDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this layout's tag, such as null after a previous bind,
        // makes this throw a RuntimeException.
        if (!"layout/activity_invoice_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvoiceDetailsBinding(bindingComponent, view);
    }
    static {
        // Sized 24 to match the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.cn.tordeto.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 hold the image and two text views at the top of the layout.
        sViewsWithIds.put(com.cn.tordeto.R.id.statueImg, 2);
        sViewsWithIds.put(com.cn.tordeto.R.id.statueTxt, 3);
        sViewsWithIds.put(com.cn.tordeto.R.id.statueTime, 4);
        sViewsWithIds.put(com.cn.tordeto.R.id.type, 5);
        sViewsWithIds.put(com.cn.tordeto.R.id.invoice_rise, 6);
        // dLayout is slot 7; duty_aragraph (8) and dview (9) follow it in layout order.
        sViewsWithIds.put(com.cn.tordeto.R.id.dLayout, 7);
        sViewsWithIds.put(com.cn.tordeto.R.id.duty_aragraph, 8);
        sViewsWithIds.put(com.cn.tordeto.R.id.dview, 9);
        sViewsWithIds.put(com.cn.tordeto.R.id.content, 10);
        sViewsWithIds.put(com.cn.tordeto.R.id.money, 11);
        sViewsWithIds.put(com.cn.tordeto.R.id.freight, 12);
        // Slots 13 to 16 hold the pay_line view, the pay_select_layout container and its icon and
        // name views.
        sViewsWithIds.put(com.cn.tordeto.R.id.pay_line, 13);
        sViewsWithIds.put(com.cn.tordeto.R.id.pay_select_layout, 14);
        sViewsWithIds.put(com.cn.tordeto.R.id.pay_icon_iv, 15);
        sViewsWithIds.put(com.cn.tordeto.R.id.pay_name_tv, 16);
        // Slots 17 to 20 are the four text fields after the payment row.
        sViewsWithIds.put(com.cn.tordeto.R.id.addressee, 17);
        sViewsWithIds.put(com.cn.tordeto.R.id.mobile, 18);
        sViewsWithIds.put(com.cn.tordeto.R.id.location_name, 19);
        sViewsWithIds.put(com.cn.tordeto.R.id.detailed_address, 20);
        // pay_layout and the two buttons take the last slots, 21 to 23.
        sViewsWithIds.put(com.cn.tordeto.R.id.pay_layout, 21);
        sViewsWithIds.put(com.cn.tordeto.R.id.sureBtn, 22);
        sViewsWithIds.put(com.cn.tordeto.R.id.cancel_btn, 23);
    }
}
