/*
 * Wraps the fragment_interest_detail layout, whose only exposed child is a RecyclerView. The
 * static table assigns the recycler id to slot 1 of the array that mapBindings fills, and slot 0
 * holds the root layout. The constructor captures both, clears the root's marker tag, attaches the
 * binding to the root and requests a first rebind. Because the layout binds no expressions, that
 * rebind in executeBindings only clears the dirty flag.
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

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class FragmentInterestDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final PercentLinearLayout rootLayout;
    @NonNull
    public final RecyclerView recycler;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler, 1);
    }

    public FragmentInterestDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: root at 0 and recycler at 1. If the table gains an id, this count must grow
        // with it, or the higher slot would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, since the flag starts at -1, becomes 1 in
     * invalidateAll and is zeroed only in executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * There is nothing to evaluate, so running the bindings just marks them clean;
     * hasPendingBindings then returns false until the next invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentInterestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInterestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentInterestDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_interest_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentInterestDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInterestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_interest_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentInterestDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInterestDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the marker exactly. A view from another layout, or one whose tag the
        // constructor already cleared to null, raises a RuntimeException naming the tag found.
        if ("layout/fragment_interest_detail_0".equals(view.getTag())) {
            return new FragmentInterestDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
