/*
 * Maps the fragment_news layout to a text view and a WebView field. mapBindings fills a three-slot
 * array from the id table: contactTxt goes in slot 1, home_web in slot 2 and the root layout in
 * slot 0. The constructor then casts each slot to its field. With no variables or observed fields,
 * a rebind only resets the dirty flag. Every inflate or bind path reaches the constructor only
 * through the marker tag check.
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
import android.webkit.WebView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class FragmentNewsBinding extends ViewDataBinding {
    @NonNull
    public final TextView contactTxt;
    private long dirtyFlags = -1L;
    @NonNull
    public final WebView homeWeb;
    @Nullable
    private static final IncludedLayouts includes = null;
    @NonNull
    private final PercentLinearLayout rootLayout;
    /**
     * Initialised in its declaration, ahead of the static block, because that block adds entries
     * to it and Java runs static initialisers in textual order.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.contactTxt, 1);
        viewsWithIds.put(R.id.home_web, 2);
    }

    public FragmentNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 3 is the root plus two mapped ids; the slot numbers read below must stay in step
        // with the table above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.contactTxt = (TextView) bindings[1];
        this.homeWeb = (WebView) bindings[2];
        this.rootLayout = (PercentLinearLayout) bindings[0];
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

    /**
     * Reports true while the flag is nonzero, which holds from construction until executeBindings
     * zeroes it.
     */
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
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument form,
        // which inflates and binds in one call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentNewsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_news, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_news, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag that is null or names another layout fails here, and the exception message carries
        // the tag that was found.
        if ("layout/fragment_news_0".equals(view.getTag())) {
            return new FragmentNewsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
