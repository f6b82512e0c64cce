/*
 * Exposes the views of the activity_company_info layout as typed fields. These include a linear
 * root, an included title bar, a constraint-layout block of image, text, rating and tag views, and
 * two recycler views. All public inflate and bind overloads lead to the constructor. The
 * constructor asks mapBindings for an array of 22 slots: slot 0 holds the root, slot 1 the title
 * bar, slots 2 to 21 the views listed in the id table. No variables are bound, so the dirty flags,
 * invalidation, pending checks and executeBindings serve only to keep the title bar binding
 * current.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.weight.TagLayout;
import com.cn.tordeto.weight.dragview.RatingBar;

public class ActivityCompanyInfoBinding extends ViewDataBinding {
    /**
     * Size 22 equals the slot count passed to mapBindings; the entry for slot 0 puts the title_bar
     * include at slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    /**
     * Gives each id its fixed slot, which the constructor then reads by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_layout, 2);
        sViewsWithIds.put(R.id.company_icon_iv, 3);
        sViewsWithIds.put(R.id.company_name_tv, 4);
        sViewsWithIds.put(R.id.edit_tv, 5);
        sViewsWithIds.put(R.id.certification_iv, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
        sViewsWithIds.put(R.id.rating_value_tv, 8);
        sViewsWithIds.put(R.id.number_tv, 9);
        sViewsWithIds.put(R.id.tag, 10);
        sViewsWithIds.put(R.id.tv1, 11);
        sViewsWithIds.put(R.id.company_summary_tv, 12);
        sViewsWithIds.put(R.id.tv2, 13);
        sViewsWithIds.put(R.id.company_address_tv, 14);
        sViewsWithIds.put(R.id.map_iv, 15);
        sViewsWithIds.put(R.id.job_num_tv, 16);
        sViewsWithIds.put(R.id.look_more_job_tv, 17);
        sViewsWithIds.put(R.id.job_recycler, 18);
        sViewsWithIds.put(R.id.comment_num_tv, 19);
        sViewsWithIds.put(R.id.look_more_comment_tv, 20);
        sViewsWithIds.put(R.id.comment_recycler, 21);
    }

    // Bit 0x1: title bar changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ImageView certificationIv;
    @NonNull
    public final TextView commentNumTv;
    @NonNull
    public final RecyclerView commentRecycler;
    @NonNull
    public final TextView companyAddressTv;
    @NonNull
    public final ImageView companyIconIv;
    @NonNull
    public final TextView companyNameTv;
    @NonNull
    public final TextView companySummaryTv;
    @NonNull
    public final TextView editTv;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView jobNumTv;
    @NonNull
    public final RecyclerView jobRecycler;
    @NonNull
    public final TextView lookMoreCommentTv;
    @NonNull
    public final TextView lookMoreJobTv;
    @NonNull
    public final ImageView mapIv;
    /**
     * The root container; it has no id entry and is always slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView numberTv;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView ratingValueTv;
    @NonNull
    public final TagLayout tag;
    /**
     * Filled from slot 1 and used without a null check by invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;

    public ActivityCompanyInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is observed: the title bar, as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.certificationIv = (ImageView) bindings[6];
        this.commentNumTv = (TextView) bindings[19];
        this.commentRecycler = (RecyclerView) bindings[21];
        this.companyAddressTv = (TextView) bindings[14];
        this.companyIconIv = (ImageView) bindings[3];
        this.companyNameTv = (TextView) bindings[4];
        this.companySummaryTv = (TextView) bindings[12];
        this.editTv = (TextView) bindings[5];
        this.infoLayout = (ConstraintLayout) bindings[2];
        this.jobNumTv = (TextView) bindings[16];
        this.jobRecycler = (RecyclerView) bindings[18];
        this.lookMoreCommentTv = (TextView) bindings[20];
        this.lookMoreJobTv = (TextView) bindings[17];
        this.mapIv = (ImageView) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind already matched on the root.
        this.mboundView0.setTag(null);
        this.numberTv = (TextView) bindings[9];
        this.ratingBar = (RatingBar) bindings[7];
        this.ratingValueTv = (TextView) bindings[8];
        this.tag = (TagLayout) bindings[10];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar as a contained binding, so its rebind requests go through this one.
        setContainedBinding(this.titleBar);
        this.tv1 = (TextView) bindings[11];
        this.tv2 = (TextView) bindings[13];
        // Attaches this binding to the root, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        // The flags start as -1L; this sets them to 0x2 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this object guards the flags against concurrent updates from
        // onChangeTitleBar and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this, the included title bar would keep stale bindings after a full
        // invalidation.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags first, then the title bar's state. For example, after a title
     * bar change the flags are 0x1 and the result is true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar follows the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on local field id; 0 is the title bar and any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to field id 0, the data binding all-properties id. It ORs in bit 0x1, turning
     * 0x2 into 0x3, and returns true to request a rebind.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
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
        // Takes a snapshot of the flags and resets them atomically, so bits set during the pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions on this layout's own views, the pass just runs the title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate maps the layout id to this class and builds the instance.
     */
    @NonNull
    public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCompanyInfoBinding)DataBindingUtil.<ActivityCompanyInfoBinding>inflate(inflater, R.layout.activity_company_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent with attachToRoot false yields a detached view, which bind then checks
        // and wraps.
        return bind(inflater.inflate(R.layout.activity_company_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompanyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, or none, raises a
        // RuntimeException naming the tag found.
        if (!"layout/activity_company_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyInfoBinding(bindingComponent, view);
    }
}
