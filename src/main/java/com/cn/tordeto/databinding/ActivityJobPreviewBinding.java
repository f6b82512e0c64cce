/*
 * Gives typed access to the 27 id-bearing views of the job-preview layout. A static table maps
 * each view id to a slot, mapBindings fills a 28-slot array while walking the inflated tree, and
 * the constructor casts slot 0 to a private PercentLinearLayout and the rest to public fields. The
 * layout has no included layouts, observed fields or expressions, so the dirty-flag state tracks
 * only one invalidate-all bit, which executeBindings clears without updating any view. Instances
 * come from the inflate and bind factories, and bind refuses a root whose layout tag is not this
 * layout's.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.weight.TagFlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityJobPreviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PercentLinearLayout applyYesLayout;
    @NonNull
    public final ImageButton back;
    @NonNull
    public final TextView billingCycleTv;
    @NonNull
    public final SimpleDraweeView companyIconIv;
    @NonNull
    public final TagFlowLayout companyLabelLayout;
    @NonNull
    public final TextView companyNameTv;
    @NonNull
    public final RatingBar companyRat;
    @NonNull
    public final TextView companyRatNumTv;
    @NonNull
    public final RecyclerView companyRecycler;
    @NonNull
    public final TextView heightRequirTv;
    @NonNull
    public final TextView jobDateTv;
    @NonNull
    public final TextView jobDepictTv;
    @NonNull
    public final TextView jobDetailTv;
    @NonNull
    public final TextView jobNameTv;
    @NonNull
    public final TextView jobSalaryTv;
    @NonNull
    public final TextView jobTimeTv;
    @NonNull
    public final PercentRelativeLayout layout1;
    @NonNull
    public final ImageView mapIv;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final ImageButton partShare;
    @NonNull
    public final TextView personNumTv;
    @NonNull
    public final TextView sexRequirTv;
    @NonNull
    public final TextView title;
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
    /**
     * Bit 0x1 is the only flag used and is set by invalidateAll; the initial -1 makes
     * hasPendingBindings report work even before the constructor invalidates.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts, so mapBindings relies on the id table alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 27 in the order below; for example R.id.company_recycler maps to 23,
        // so bindings[23] is cast to the companyRecycler RecyclerView.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.part_share, 3);
        sViewsWithIds.put(R.id.job_name_tv, 4);
        sViewsWithIds.put(R.id.job_detail_tv, 5);
        sViewsWithIds.put(R.id.job_salary_tv, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.billing_cycle_tv, 8);
        sViewsWithIds.put(R.id.sex_requir_tv, 9);
        sViewsWithIds.put(R.id.person_num_tv, 10);
        sViewsWithIds.put(R.id.height_requir_tv, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.job_depict_tv, 13);
        sViewsWithIds.put(R.id.tv3, 14);
        sViewsWithIds.put(R.id.job_date_tv, 15);
        sViewsWithIds.put(R.id.job_time_tv, 16);
        sViewsWithIds.put(R.id.tv4, 17);
        sViewsWithIds.put(R.id.company_icon_iv, 18);
        sViewsWithIds.put(R.id.layout1, 19);
        sViewsWithIds.put(R.id.company_name_tv, 20);
        sViewsWithIds.put(R.id.company_rat, 21);
        sViewsWithIds.put(R.id.company_rat_num_tv, 22);
        sViewsWithIds.put(R.id.company_recycler, 23);
        sViewsWithIds.put(R.id.company_label_layout, 24);
        sViewsWithIds.put(R.id.map_iv, 25);
        sViewsWithIds.put(R.id.tv5, 26);
        sViewsWithIds.put(R.id.apply_yes_layout, 27);
    }

    public ActivityJobPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // The 28 is slot 0 plus the 27 ids above; a mapped view whose class differs from its cast
        // throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.applyYesLayout = (PercentLinearLayout) bindings[27];
        this.back = (ImageButton) bindings[1];
        this.billingCycleTv = (TextView) bindings[8];
        this.companyIconIv = (SimpleDraweeView) bindings[18];
        this.companyLabelLayout = (TagFlowLayout) bindings[24];
        this.companyNameTv = (TextView) bindings[20];
        this.companyRat = (RatingBar) bindings[21];
        this.companyRatNumTv = (TextView) bindings[22];
        this.companyRecycler = (RecyclerView) bindings[23];
        this.heightRequirTv = (TextView) bindings[11];
        this.jobDateTv = (TextView) bindings[15];
        this.jobDepictTv = (TextView) bindings[13];
        this.jobDetailTv = (TextView) bindings[5];
        this.jobNameTv = (TextView) bindings[4];
        this.jobSalaryTv = (TextView) bindings[6];
        this.jobTimeTv = (TextView) bindings[16];
        this.layout1 = (PercentRelativeLayout) bindings[19];
        this.mapIv = (ImageView) bindings[25];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the tag on the view in slot 0 once mapping has used it.
        this.mboundView0.setTag(null);
        this.partShare = (ImageButton) bindings[3];
        this.personNumTv = (TextView) bindings[10];
        this.sexRequirTv = (TextView) bindings[9];
        this.title = (TextView) bindings[2];
        this.tv1 = (TextView) bindings[7];
        this.tv2 = (TextView) bindings[12];
        this.tv3 = (TextView) bindings[14];
        this.tv4 = (TextView) bindings[17];
        this.tv5 = (TextView) bindings[26];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty bit and requests the first bind pass, which has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because no view here is bound from data.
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
        // Reads and clears the flags under the instance lock; there are no expressions to apply,
        // so the pass ends once the flags are zero.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityJobPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJobPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityJobPreviewBinding>inflate(inflater, R.layout.activity_job_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityJobPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJobPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_job_preview, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityJobPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJobPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_job_preview_0" is accepted; any other tag, including
        // null, throws with that tag in the message.
        if (!"layout/activity_job_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJobPreviewBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
