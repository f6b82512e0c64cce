/*
 * Gives callers typed references to the views of the activity_my_job_beans layout, so they need no
 * repeated view lookups. Every static inflate and bind path ends in the constructor. The
 * constructor has ViewDataBinding.mapBindings walk the view tree once and fill a 16-slot array,
 * placing each view at the slot that sViewsWithIds gives its id. The layout declares no variables
 * or observed fields, so the dirty-flag methods only set and clear one bit and never write to a
 * view.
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
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityMyJobBeansBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton back;
    @NonNull
    public final PercentLinearLayout goShop;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final PercentLinearLayout layoutGao;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final RecyclerView oneRecycler;
    @NonNull
    public final VerticalTextview tipScore;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView todayRecycler;
    @NonNull
    public final TextView zdDaysTxt;
    @NonNull
    public final PercentLinearLayout zdDetailedLayout;
    @NonNull
    public final PercentLinearLayout zdExplainLayout;
    @NonNull
    public final PercentLinearLayout zdInvoiceLayout;
    @NonNull
    public final PercentLinearLayout zdRechargeLayout;
    @NonNull
    public final TextView zdScoreTxt;
    @NonNull
    public final TextView zdSignTxt;
    /**
     * Bit 0x1 means everything must be rebound. All reads and writes happen under
     * synchronized(this), so the UI thread and other threads see one value.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.back, 1);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.title, 2);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.zdScoreTxt, 3);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.go_shop, 4);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.zdSignTxt, 5);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.zdDaysTxt, 6);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.gridView, 7);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.layout_gao, 8);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.tip_score, 9);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.zdRechargeLayout, 10);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.zdDetailedLayout, 11);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.zdExplainLayout, 12);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.zdInvoiceLayout, 13);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.today_recycler, 14);
        ActivityMyJobBeansBinding.sViewsWithIds.put(R.id.one_recycler, 15);
    }

    public ActivityMyJobBeansBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 tells the base class there are no observed local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // All bits set, so the binding counts as pending from the start. The invalidateAll call at
        // the end of the constructor narrows this to 1.
        this.mDirtyFlags = -1L;
        // The array length is 16: the highest slot in sViewsWithIds is 15, plus slot 0 for the
        // root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, ActivityMyJobBeansBinding.sIncludes, ActivityMyJobBeansBinding.sViewsWithIds);
        this.back = (ImageButton) bindings[1];
        this.goShop = (PercentLinearLayout) bindings[4];
        this.gridView = (GridView) bindings[7];
        this.layoutGao = (PercentLinearLayout) bindings[8];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the root's layout marker tag, the one bind checked. setRootTag then registers
        // this binding against the root view.
        this.mboundView0.setTag((Object) null);
        this.oneRecycler = (RecyclerView) bindings[15];
        this.tipScore = (VerticalTextview) bindings[9];
        this.title = (TextView) bindings[2];
        this.todayRecycler = (RecyclerView) bindings[14];
        this.zdDaysTxt = (TextView) bindings[6];
        this.zdDetailedLayout = (PercentLinearLayout) bindings[11];
        this.zdExplainLayout = (PercentLinearLayout) bindings[12];
        this.zdInvoiceLayout = (PercentLinearLayout) bindings[13];
        this.zdRechargeLayout = (PercentLinearLayout) bindings[10];
        this.zdScoreTxt = (TextView) bindings[3];
        this.zdSignTxt = (TextView) bindings[5];
        this.setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the binding starts out
        // consistent.
        this.invalidateAll();
    }

    /**
     * Assigns 1 outright rather than OR-ing it in, because 0x1 is the only bit this layout uses.
     * requestRebind runs after the lock is released, so the scheduling call never holds this
     * object's monitor.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * True from construction until executeBindings zeroes the flags, and true again after any
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts every variable id, unknown ones included, and ignores the value, because the layout
     * declares no variables.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMyJobBeansBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyJobBeansBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityMyJobBeansBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_job_beans, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyJobBeansBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyJobBeansBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_job_beans, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyJobBeansBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyJobBeansBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_job_beans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyJobBeansBinding(bindingComponent, view);
    }
}
