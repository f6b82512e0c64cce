/*
 * Holds direct references to the views of layout score_detail_item: a linear root, three text
 * views and one plain View. Each is found once in the constructor by the slot its id maps to.
 * Callers reach it through the static inflate or bind methods, all of which end in that
 * constructor and so in invalidateAll. The dirty flag is its only changing state, and because
 * nothing is bound from variables, a pass only returns that flag to 0.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tordeto.R;

public class ScoreDetailItemBinding extends ViewDataBinding {
    /**
     * Null because no included layouts are mapped, and mapBindings receives it as such.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView scoreDetailNum;
    @NonNull
    public final TextView scoreDetailTime;
    @NonNull
    public final TextView scoreDetailType;
    @NonNull
    public final View view;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.score_detail_type, 1);
        sViewsWithIds.put(R.id.score_detail_time, 2);
        sViewsWithIds.put(R.id.score_detail_num, 3);
        // The id view goes to slot 4 and becomes the field named view, kept as a plain View rather
        // than any narrower widget type.
        sViewsWithIds.put(R.id.view, 4);
    }

    public ScoreDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the four mapped ids in slots 1 to 4 plus the root in slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoreDetailNum = (TextView) bindings[3];
        this.scoreDetailTime = (TextView) bindings[2];
        this.scoreDetailType = (TextView) bindings[1];
        this.view = (View) bindings[4];
        setRootTag(root);
        // Runs last so every field is assigned before a pass is queued.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    /**
     * Returns true without keeping the value or requesting a rebind.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Never reports a change, as the constructor registered no observed fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ScoreDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScoreDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ScoreDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.score_detail_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ScoreDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScoreDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the result to bind, which throws if the tag is not
        // this layout's.
        return bind(inflater.inflate(R.layout.score_detail_item, null, false), bindingComponent);
    }

    @NonNull
    public static ScoreDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScoreDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal keeps a null tag from causing a NullPointerException; it ends
        // in the RuntimeException below instead.
        if ("layout/score_detail_item_0".equals(view.getTag())) {
            return new ScoreDetailItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
