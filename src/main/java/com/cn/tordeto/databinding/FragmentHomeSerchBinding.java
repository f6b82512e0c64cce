/*
 * Binds the fragment_home_serch layout to typed fields for its indicator, two images and the view
 * pager. The static table maps four view ids to slots 1 to 4 of the array that mapBindings fills,
 * with the root layout in slot 0, and the constructor casts each slot to its field. Every inflate
 * or bind path ends in DataBindingUtil.inflate or in the marker tag check of bind. There are no
 * variables or observed fields, so the dirty flag only records whether a rebind is pending.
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

import com.cn.tordeto.R;
import com.cn.tordeto.weight.NoScrollViewPager;
import com.zhy.android.percent.support.PercentLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentHomeSerchBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 so hasPendingBindings is already true before the constructor's invalidateAll
     * sets it to 1; executeBindings clears it to 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView homeDou;
    @NonNull
    public final ImageView homeS;
    @NonNull
    public final NoScrollViewPager homeView;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    private final PercentLinearLayout rootLayout;

    static {
        // Slot numbers must match the indexes the constructor reads: home_dou goes to slot 3, so
        // homeDou is cast from bindings[3]. Changing only one side would hand a view to the wrong
        // field or fail the cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.magic_indicator, 1);
        viewsWithIds.put(R.id.home_s, 2);
        viewsWithIds.put(R.id.home_dou, 3);
        viewsWithIds.put(R.id.home_view, 4);
    }

    public FragmentHomeSerchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the four mapped ids plus slot 0 for the root; a smaller count would leave no
        // room for home_view at index 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.homeDou = (ImageView) bindings[3];
        this.homeS = (ImageView) bindings[2];
        this.homeView = (NoScrollViewPager) bindings[4];
        this.magicIndicator = (MagicIndicator) bindings[1];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        // Clears the layout marker tag after mapping, so a later direct bind on the same root
        // fails the tag check instead of building a second binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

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
    public static FragmentHomeSerchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeSerchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeSerchBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_serch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeSerchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeSerchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_serch, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeSerchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeSerchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_home_serch_0".equals(view.getTag())) {
            return new FragmentHomeSerchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
