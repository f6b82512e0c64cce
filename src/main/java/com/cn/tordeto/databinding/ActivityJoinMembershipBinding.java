/*
 * Exposes the 27 id-bearing views of the join-membership layout as typed fields. The static block
 * builds a table from view id to slot, the constructor passes it to mapBindings to fill a 28-slot
 * array from the inflated tree, and each slot is cast into its field, with slot 0 kept privately
 * as the root PercentLinearLayout. The class declares no included layouts, observed fields or
 * expressions, so its dirty flags carry only an invalidate-all bit that executeBindings clears
 * without touching a view. The static inflate and bind methods are the entry points, and bind
 * checks the root's layout tag before constructing.
 */
package com.cn.tordeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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

public class ActivityJoinMembershipBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView agreementTv;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ImageView discountIcon;
    @NonNull
    public final TextView lookCaption;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final PercentRelativeLayout monthVipLayput;
    @NonNull
    public final TextView monthVipPriceTv;
    @NonNull
    public final TextView noNeedInvoiceTv;
    @NonNull
    public final TextView oldQuarterPriceTv;
    @NonNull
    public final Button payBtn;
    @NonNull
    public final ImageView payIconIv;
    @NonNull
    public final TextView payNameTv;
    @NonNull
    public final PercentRelativeLayout quarterVipLayput;
    @NonNull
    public final TextView quarterVipPriceTv;
    @NonNull
    public final RecyclerView recyclerMember;
    @NonNull
    public final RecyclerView recyclerPrivilege;
    @NonNull
    public final PercentRelativeLayout relat2;
    @NonNull
    public final PercentRelativeLayout relat3;
    @NonNull
    public final PercentRelativeLayout relat4;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final ImageView yearVipIcon;
    @NonNull
    public final PercentRelativeLayout yearVipLayput;
    @NonNull
    public final TextView yearVipPriceTv;
    /**
     * Only bit 0x1 is used, set by invalidateAll; starting at -1 means pending work is reported
     * from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so only the id table guides mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered 1 to 27 in this order; for example R.id.pay_btn maps to 27, so
        // bindings[27] is cast to the payBtn Button.
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.recycler_member, 2);
        sViewsWithIds.put(R.id.month_vip_layput, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.relat3, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.month_vip_price_tv, 7);
        sViewsWithIds.put(R.id.quarter_vip_layput, 8);
        sViewsWithIds.put(R.id.discount_icon, 9);
        sViewsWithIds.put(R.id.tv4, 10);
        sViewsWithIds.put(R.id.relat2, 11);
        sViewsWithIds.put(R.id.tv3, 12);
        sViewsWithIds.put(R.id.quarter_vip_price_tv, 13);
        sViewsWithIds.put(R.id.old_quarter_price_tv, 14);
        sViewsWithIds.put(R.id.year_vip_layput, 15);
        sViewsWithIds.put(R.id.year_vip_icon, 16);
        sViewsWithIds.put(R.id.tv5, 17);
        sViewsWithIds.put(R.id.relat4, 18);
        sViewsWithIds.put(R.id.tv6, 19);
        sViewsWithIds.put(R.id.year_vip_price_tv, 20);
        sViewsWithIds.put(R.id.look_caption, 21);
        sViewsWithIds.put(R.id.recycler_privilege, 22);
        sViewsWithIds.put(R.id.pay_icon_iv, 23);
        sViewsWithIds.put(R.id.pay_name_tv, 24);
        sViewsWithIds.put(R.id.no_need_invoice_tv, 25);
        sViewsWithIds.put(R.id.agreement_tv, 26);
        sViewsWithIds.put(R.id.pay_btn, 27);
    }

    public ActivityJoinMembershipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 declares no observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // The size 28 covers slot 0 plus the 27 ids in the table; if the layout's view at a slot
        // has another class, the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.agreementTv = (TextView) bindings[26];
        this.backIv = (ImageView) bindings[1];
        this.discountIcon = (ImageView) bindings[9];
        this.lookCaption = (TextView) bindings[21];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the tag on the slot-0 view after mapBindings has read it.
        this.mboundView0.setTag(null);
        this.monthVipLayput = (PercentRelativeLayout) bindings[3];
        this.monthVipPriceTv = (TextView) bindings[7];
        this.noNeedInvoiceTv = (TextView) bindings[25];
        this.oldQuarterPriceTv = (TextView) bindings[14];
        this.payBtn = (Button) bindings[27];
        this.payIconIv = (ImageView) bindings[23];
        this.payNameTv = (TextView) bindings[24];
        this.quarterVipLayput = (PercentRelativeLayout) bindings[8];
        this.quarterVipPriceTv = (TextView) bindings[13];
        this.recyclerMember = (RecyclerView) bindings[2];
        this.recyclerPrivilege = (RecyclerView) bindings[22];
        this.relat2 = (PercentRelativeLayout) bindings[11];
        this.relat3 = (PercentRelativeLayout) bindings[5];
        this.relat4 = (PercentRelativeLayout) bindings[18];
        this.tv1 = (TextView) bindings[4];
        this.tv2 = (TextView) bindings[6];
        this.tv3 = (TextView) bindings[12];
        this.tv4 = (TextView) bindings[10];
        this.tv5 = (TextView) bindings[17];
        this.tv6 = (TextView) bindings[19];
        this.yearVipIcon = (ImageView) bindings[16];
        this.yearVipLayput = (PercentRelativeLayout) bindings[15];
        this.yearVipPriceTv = (TextView) bindings[20];
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty and asks for a first pass, which binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, as no view in this layout takes a value from data.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the instance lock; with no expressions, clearing them
        // is all the pass does.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityJoinMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJoinMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityJoinMembershipBinding>inflate(inflater, R.layout.activity_join_membership, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityJoinMembershipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJoinMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes the root through bind so its tag is checked.
        return bind(inflater.inflate(R.layout.activity_join_membership, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityJoinMembershipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJoinMembershipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/activity_job_membership_0" exactly; a mismatched or
        // missing tag throws a RuntimeException that names the tag found.
        if (!"layout/activity_join_membership_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJoinMembershipBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
