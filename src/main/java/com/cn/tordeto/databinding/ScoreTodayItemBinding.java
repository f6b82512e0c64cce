/*
 * Wraps the views of layout score_today_item. The constructor maps the root and five id-bearing
 * views (an ImageView, a SimpleDraweeView and three TextViews) into final fields that callers
 * change directly. All static inflate and bind routes end in that constructor. A dirty flag
 * guarded by the object's lock is the only state it changes afterwards: invalidateAll sets it and
 * executeBindings clears it, and with no variables to apply, no view is touched by a pass.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ScoreTodayItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots; R.id.type_img in slot 1 becomes typeImg, and
     * R.id.completeBtn in slot 5 becomes completeBtn.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView completeBtn;
    @NonNull
    public final TextView count;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView points;
    @NonNull
    public final TextView title;
    @NonNull
    public final SimpleDraweeView typeImg;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_img, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.points, 4);
        sViewsWithIds.put(R.id.completeBtn, 5);
    }

    public ScoreTodayItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 6 is the five mapped slots plus slot 0 for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.completeBtn = (ImageView) bindings[5];
        this.count = (TextView) bindings[3];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.points = (TextView) bindings[4];
        this.title = (TextView) bindings[2];
        this.typeImg = (SimpleDraweeView) bindings[1];
        // Records this binding on the root view, so later lookups from the view return this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 under the lock replaces any earlier value, so repeated calls still leave
            // one pending pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Read under the same lock as the writes, so a value cleared by executeBindings on
            // another thread is seen here.
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the scheduled pass; with no bound expressions it only marks the binding clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ScoreTodayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScoreTodayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ScoreTodayItemBinding) DataBindingUtil.inflate(inflater, R.layout.score_today_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ScoreTodayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScoreTodayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.score_today_item, null, false), bindingComponent);
    }

    @NonNull
    public static ScoreTodayItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScoreTodayItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the tag and triggers the RuntimeException
        // below, whose message shows the tag found.
        if ("layout/score_today_item_0".equals(view.getTag())) {
            return new ScoreTodayItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
