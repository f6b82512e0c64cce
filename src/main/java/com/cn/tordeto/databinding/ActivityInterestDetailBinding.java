/*
 * Binds the activity_interest_detail layout. It has no includes and no variables, so the binding
 * only exposes views: a back image, four text views, a list and a pager. The constructor gets each
 * from the array built by mapBindings using the id table in the static block. The dirty-flag
 * bookkeeping (invalidateAll, hasPendingBindings, executeBindings) tracks whether a pass is
 * pending, but a pass has nothing to update. The inflate and bind factories create instances and
 * reject roots without the expected tag.
 */
package com.cn.tordeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityInterestDetailBinding extends ViewDataBinding {

    /**
     * Stays null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: back_iv 1, the four member text views 2 to 5, recycler 6, viewPager 7.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final TextView commonMemberTv;
    @NonNull
    public final TextView motthMemberTv;
    @NonNull
    public final TextView quarterMemberTv;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView yearMemberTv;
    @NonNull
    private final PercentLinearLayout mboundView0;

    /**
     * Only bit 0x1, full invalidation, is ever set here; -1 holds until the constructor's
     * invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityInterestDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, since nothing is contained or observed.
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root and 1 to 7 follow sViewsWithIds; the fields below read them
        // by those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backIv = (ImageView) bindings[1];
        this.commonMemberTv = (TextView) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Drops the layout tag after mapping, so calling bind again on this root would throw.
        this.mboundView0.setTag(null);
        this.motthMemberTv = (TextView) bindings[3];
        this.quarterMemberTv = (TextView) bindings[4];
        this.recycler = (RecyclerView) bindings[6];
        this.viewPager = (ViewPager) bindings[7];
        this.yearMemberTv = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any previous flags with the single invalidation bit, then schedules a
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no child binding, only this binding's flags decide the answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so every id reports true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change notification returns false and requests no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock; nothing else happens because no view here
        // takes bound values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityInterestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInterestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate activity_interest_detail under root and create this binding
        // for it.
        return (ActivityInterestDetailBinding)DataBindingUtil.<ActivityInterestDetailBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_interest_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInterestDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInterestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root to bind for the tag check.
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_interest_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInterestDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInterestDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or null, causes a
        // RuntimeException.
        if (!"layout/activity_interest_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInterestDetailBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cn.tordeto.R.id.back_iv, 1);
        sViewsWithIds.put(com.cn.tordeto.R.id.common_member_tv, 2);
        sViewsWithIds.put(com.cn.tordeto.R.id.motth_member_tv, 3);
        sViewsWithIds.put(com.cn.tordeto.R.id.quarter_member_tv, 4);
        sViewsWithIds.put(com.cn.tordeto.R.id.year_member_tv, 5);
        sViewsWithIds.put(com.cn.tordeto.R.id.recycler, 6);
        sViewsWithIds.put(com.cn.tordeto.R.id.viewPager, 7);
    }
}
