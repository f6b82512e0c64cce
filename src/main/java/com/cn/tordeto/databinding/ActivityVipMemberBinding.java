/*
 * Binds the activity_vip_member layout, which has no included layouts and no binding variables, by
 * resolving the root and 37 id-carrying views into typed fields. The static block maps each view
 * id to a slot from 1 to 37, mapBindings fills a 38-slot array from the view tree, and the
 * constructor casts each slot into its field. Nothing is observed and there are no expressions, so
 * the rebind cycle only sets and clears one dirty bit. Instances come from the static inflate and
 * bind helpers, which check the root view's layout tag.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityVipMemberBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings reserves no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. For example, R.id.tv1 is slot 17, and the constructor reads
     * bindings[17] into tv1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each public field below holds the view whose id the static block maps to a slot. The field's
     * type must match the view class in the layout, or the constructor's cast throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView approveIcon;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ImageView discountIcon;
    @NonNull
    public final SimpleDraweeView iconIv;
    @NonNull
    public final PercentLinearLayout jobNumLayout;
    @NonNull
    public final TextView juDouNumTv;
    @NonNull
    public final TextView lookCaption;
    @NonNull
    public final PercentLinearLayout mallLayout;
    /**
     * The root at slot 0, kept only to clear its layout tag.
     */
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final PercentRelativeLayout monthVipLayput;
    @NonNull
    public final TextView monthVipPriceTv;
    @NonNull
    public final TextView moreTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView oldQuarterPriceTv;
    @NonNull
    public final ImageButton openVipIvbtn;
    @NonNull
    public final TextView positionNumTv;
    @NonNull
    public final TextView propTv;
    @NonNull
    public final PercentRelativeLayout quarterVipLayput;
    @NonNull
    public final TextView quarterVipPriceTv;
    @NonNull
    public final TextView reachargeRecodTv;
    /**
     * recyclerMember (slot 15) and recyclerPrivilege (slot 36) are only exposed here. Nothing in
     * this binding gives them an adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerMember;
    @NonNull
    public final RecyclerView recyclerPrivilege;
    /**
     * relat1 to relat4 come from slots 2, 24, 18 and 31, so the number in the name does not follow
     * slot order.
     */
    @NonNull
    public final PercentRelativeLayout relat1;
    @NonNull
    public final PercentRelativeLayout relat2;
    @NonNull
    public final PercentRelativeLayout relat3;
    @NonNull
    public final PercentRelativeLayout relat4;
    @NonNull
    public final TextView serviceTermTv;
    /**
     * tv1 to tv6 come from slots 17, 19, 25, 23, 30 and 32. tv4 sits before tv3, so change a slot
     * here only together with the matching put in the static block.
     */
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
    public final SimpleDraweeView vipLevelIcon;
    @NonNull
    public final ImageView yearVipIcon;
    @NonNull
    public final PercentRelativeLayout yearVipLayput;
    @NonNull
    public final TextView yearVipPriceTv;
    @NonNull
    public final PercentLinearLayout zhiDouLayout;
    /**
     * One dirty bit (value 1) meaning invalidate all. The starting -1 sets every bit until the
     * constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public ActivityVipMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        // 38 slots: slot 0 is the root and slots 1 to 37 are filled from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.approveIcon = (ImageView) bindings[7];
        this.backIv = (ImageView) bindings[1];
        this.discountIcon = (ImageView) bindings[22];
        this.iconIv = (SimpleDraweeView) bindings[3];
        this.jobNumLayout = (PercentLinearLayout) bindings[12];
        this.juDouNumTv = (TextView) bindings[9];
        this.lookCaption = (TextView) bindings[35];
        this.mallLayout = (PercentLinearLayout) bindings[10];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Removes from the root the layout tag that bind() matched.
        this.mboundView0.setTag((Object) null);
        this.monthVipLayput = (PercentRelativeLayout) bindings[16];
        this.monthVipPriceTv = (TextView) bindings[20];
        this.moreTv = (TextView) bindings[37];
        this.nameTv = (TextView) bindings[4];
        this.oldQuarterPriceTv = (TextView) bindings[27];
        this.openVipIvbtn = (ImageButton) bindings[34];
        this.positionNumTv = (TextView) bindings[13];
        this.propTv = (TextView) bindings[11];
        this.quarterVipLayput = (PercentRelativeLayout) bindings[21];
        this.quarterVipPriceTv = (TextView) bindings[26];
        this.reachargeRecodTv = (TextView) bindings[14];
        this.recyclerMember = (RecyclerView) bindings[15];
        this.recyclerPrivilege = (RecyclerView) bindings[36];
        this.relat1 = (PercentRelativeLayout) bindings[2];
        this.relat2 = (PercentRelativeLayout) bindings[24];
        this.relat3 = (PercentRelativeLayout) bindings[18];
        this.relat4 = (PercentRelativeLayout) bindings[31];
        this.serviceTermTv = (TextView) bindings[6];
        this.tv1 = (TextView) bindings[17];
        this.tv2 = (TextView) bindings[19];
        this.tv3 = (TextView) bindings[25];
        this.tv4 = (TextView) bindings[23];
        this.tv5 = (TextView) bindings[30];
        this.tv6 = (TextView) bindings[32];
        this.vipLevelIcon = (SimpleDraweeView) bindings[5];
        this.yearVipIcon = (ImageView) bindings[29];
        this.yearVipLayput = (PercentRelativeLayout) bindings[28];
        this.yearVipPriceTv = (TextView) bindings[33];
        this.zhiDouLayout = (PercentLinearLayout) bindings[8];
        setRootTag(root);
        // Sets the dirty bit so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the only bit. There are no included bindings, so nothing else needs
            // invalidating.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that executeBindings uses to clear it. With no nested
     * bindings, the flag is the whole answer.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout declares no variables, so every id returns true and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable is registered, so no change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty bit under the lock. The layout has no expressions, so no view is
     * updated here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Slots are handed out 1 to 37 in the order of these calls. They must stay in step with
        // the indices the constructor reads.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.relat1, 2);
        sViewsWithIds.put(R.id.icon_iv, 3);
        sViewsWithIds.put(R.id.name_tv, 4);
        sViewsWithIds.put(R.id.vip_level_icon, 5);
        sViewsWithIds.put(R.id.service_term_tv, 6);
        sViewsWithIds.put(R.id.approve_icon, 7);
        sViewsWithIds.put(R.id.zhi_dou_layout, 8);
        sViewsWithIds.put(R.id.ju_dou_num_tv, 9);
        sViewsWithIds.put(R.id.mall_layout, 10);
        sViewsWithIds.put(R.id.prop_tv, 11);
        sViewsWithIds.put(R.id.job_num_layout, 12);
        sViewsWithIds.put(R.id.position_num_tv, 13);
        sViewsWithIds.put(R.id.reacharge_recod_tv, 14);
        sViewsWithIds.put(R.id.recycler_member, 15);
        sViewsWithIds.put(R.id.month_vip_layput, 16);
        sViewsWithIds.put(R.id.tv1, 17);
        sViewsWithIds.put(R.id.relat3, 18);
        sViewsWithIds.put(R.id.tv2, 19);
        sViewsWithIds.put(R.id.month_vip_price_tv, 20);
        sViewsWithIds.put(R.id.quarter_vip_layput, 21);
        sViewsWithIds.put(R.id.discount_icon, 22);
        sViewsWithIds.put(R.id.tv4, 23);
        sViewsWithIds.put(R.id.relat2, 24);
        sViewsWithIds.put(R.id.tv3, 25);
        sViewsWithIds.put(R.id.quarter_vip_price_tv, 26);
        sViewsWithIds.put(R.id.old_quarter_price_tv, 27);
        sViewsWithIds.put(R.id.year_vip_layput, 28);
        sViewsWithIds.put(R.id.year_vip_icon, 29);
        sViewsWithIds.put(R.id.tv5, 30);
        sViewsWithIds.put(R.id.relat4, 31);
        sViewsWithIds.put(R.id.tv6, 32);
        sViewsWithIds.put(R.id.year_vip_price_tv, 33);
        sViewsWithIds.put(R.id.open_vip_ivbtn, 34);
        sViewsWithIds.put(R.id.look_caption, 35);
        sViewsWithIds.put(R.id.recycler_privilege, 36);
        sViewsWithIds.put(R.id.more_tv, 37);
    }

    @NonNull
    public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which creates the binding for the layout and attaches it
        // to root when attachToRoot is true.
        return (ActivityVipMemberBinding) DataBindingUtil.inflate(inflater, R.layout.activity_vip_member, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag through bind().
        return bind(inflater.inflate(R.layout.activity_vip_member, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVipMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, null included,
        // reaches the RuntimeException below.
        if ("layout/activity_vip_member_0".equals(view.getTag())) {
            return new ActivityVipMemberBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
