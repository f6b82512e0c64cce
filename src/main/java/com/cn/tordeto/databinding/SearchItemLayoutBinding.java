/*
 * Exposes the views of layout search_item_layout as typed fields. The constructor maps the root
 * and eight id-bearing views, including a SimpleDraweeView and a TagLayout1, into a nine-slot
 * array and keeps each in a final field. The static inflate and bind methods all lead into that
 * constructor, which ends by calling invalidateAll. Only the dirty flag changes after that, under
 * the object's lock, and since no variables are bound, a pass leaves every view as callers set it.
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
import com.cn.tordeto.weight.TagLayout1;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class SearchItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 1 to 8 in the order the ids are listed; the constructor reads each field from
     * the slot its id received here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView homeItemColl;
    @NonNull
    public final TextView homeItemCollTv;
    @NonNull
    public final TextView homeItemDes;
    @NonNull
    public final SimpleDraweeView homeItemIcon;
    @NonNull
    public final TextView homeItemName;
    @NonNull
    public final ImageView homeItemSex;
    @NonNull
    public final TextView homeItemTime;
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * Every bit is set at first; invalidateAll in the constructor makes it 1 and executeBindings
     * makes it 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TagLayout1 tags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_item_icon, 1);
        sViewsWithIds.put(R.id.home_item_sex, 2);
        sViewsWithIds.put(R.id.home_item_name, 3);
        sViewsWithIds.put(R.id.home_item_des, 4);
        sViewsWithIds.put(R.id.tags, 5);
        sViewsWithIds.put(R.id.home_item_time, 6);
        sViewsWithIds.put(R.id.home_item_coll, 7);
        sViewsWithIds.put(R.id.home_item_coll_tv, 8);
    }

    public SearchItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.home_item_coll_tv is at slot 8 and becomes homeItemCollTv, while slot
        // 0 holds the layout's top view, kept as mboundView0.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.homeItemColl = (ImageView) bindings[7];
        this.homeItemCollTv = (TextView) bindings[8];
        this.homeItemDes = (TextView) bindings[4];
        this.homeItemIcon = (SimpleDraweeView) bindings[1];
        this.homeItemName = (TextView) bindings[3];
        this.homeItemSex = (ImageView) bindings[2];
        this.homeItemTime = (TextView) bindings[6];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the layout tag that was read during mapping.
        this.mboundView0.setTag(null);
        this.tags = (TagLayout1) bindings[5];
        setRootTag(root);
        // Called last so the first pass is queued only after every field is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false for every field id; nothing here is observed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is the whole pass, leaving the views untouched.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this class from the layout id and, when attachToRoot is true,
        // adds the view to root.
        return (SearchItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.search_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view is returned unattached and
        // then passed to bind.
        return bind(inflater.inflate(R.layout.search_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static SearchItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal means a null tag ends in the RuntimeException too, not in a
        // NullPointerException.
        if ("layout/search_item_layout_0".equals(view.getTag())) {
            return new SearchItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
