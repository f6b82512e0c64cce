/*
 * Exposes typed references to the views of the activity_operational_guide layout, found once when
 * the binding is built. The inflate and bind factories all funnel into the constructor. The
 * constructor has mapBindings walk the tree and fill a 10-slot array using the id-to-slot table in
 * sViewsWithIds. The layout declares no variables and no observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only toggle a single dirty bit and never touch a view.
 */
package com.cn.tordeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityOperationalGuideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final TextView jobContentTv;
    @NonNull
    public final PercentLinearLayout line;
    @NonNull
    public final TextView line1;
    /**
     * Private root view. Its marker tag is cleared in the constructor.
     */
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final ImageButton nextPageIvbtn;
    @NonNull
    public final TextView operationExplainTv;
    @NonNull
    public final ImageButton previousPageIvbtn;
    @NonNull
    public final TextView tv;
    /**
     * Bit 0x1 means a full rebind is due. It is read and written under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ActivityOperationalGuideBinding.sViewsWithIds.put(R.id.line, 1);
        ActivityOperationalGuideBinding.sViewsWithIds.put(R.id.back_iv, 2);
        ActivityOperationalGuideBinding.sViewsWithIds.put(R.id.operation_explain_tv, 3);
        ActivityOperationalGuideBinding.sViewsWithIds.put(R.id.name_tv, 4);
        ActivityOperationalGuideBinding.sViewsWithIds.put(R.id.tv, 5);
        ActivityOperationalGuideBinding.sViewsWithIds.put(R.id.job_content_tv, 6);
        ActivityOperationalGuideBinding.sViewsWithIds.put(R.id.previous_page_ivbtn, 7);
        ActivityOperationalGuideBinding.sViewsWithIds.put(R.id.line1, 8);
        ActivityOperationalGuideBinding.sViewsWithIds.put(R.id.next_page_ivbtn, 9);
    }

    public ActivityOperationalGuideBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 0 observed local fields, which is why onFieldChange always answers false.
        super(bindingComponent, root, 0);
        // Starts with every bit set, so the binding reads as pending until its first pass.
        // invalidateAll then resets the flags to 1.
        this.mDirtyFlags = -1L;
        // 10 = the highest mapped slot, 9, plus the root slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, ActivityOperationalGuideBinding.sIncludes, ActivityOperationalGuideBinding.sViewsWithIds);
        this.backIv = (ImageView) bindings[2];
        this.jobContentTv = (TextView) bindings[6];
        this.line = (PercentLinearLayout) bindings[1];
        this.line1 = (TextView) bindings[8];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Removes the layout marker tag, the one bind verified, before setRootTag attaches this
        // binding to the root.
        this.mboundView0.setTag((Object) null);
        this.nameTv = (TextView) bindings[4];
        this.nextPageIvbtn = (ImageButton) bindings[9];
        this.operationExplainTv = (TextView) bindings[3];
        this.previousPageIvbtn = (ImageButton) bindings[7];
        this.tv = (TextView) bindings[5];
        this.setRootTag(root);
        // Schedules the initial binding pass.
        this.invalidateAll();
    }

    /**
     * Sets the single dirty bit, then requests a rebind outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings resets the flags to 0.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports success for any id and stores nothing, since the layout has no variables.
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
    public static ActivityOperationalGuideBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOperationalGuideBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil selects this class for the layout id. With attachToRoot true, the tree
        // is added to root.
        return (ActivityOperationalGuideBinding) DataBindingUtil.inflate(inflater, R.layout.activity_operational_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOperationalGuideBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOperationalGuideBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_operational_guide, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOperationalGuideBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOperationalGuideBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a root tagged exactly "layout/activity_operational_guide_0". A view from
        // another layout, or with a null tag, throws a RuntimeException.
        if (!"layout/activity_operational_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOperationalGuideBinding(bindingComponent, view);
    }
}
