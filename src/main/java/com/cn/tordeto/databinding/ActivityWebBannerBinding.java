/*
 * Binds the activity_web_banner layout through a 3-slot array: the root, the included title_bar
 * layout as a nested TitleBarBinding, and the WebView with id banner_web. The static block fills
 * the include and id tables that mapBindings reads in the constructor. The inflate and bind
 * helpers create instances after checking the root's layout tag. There are no binding variables,
 * so rebinding only tracks two dirty bits and passes invalidation, lifecycle and execution on to
 * the title bar.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityWebBannerBinding extends ViewDataBinding {
    /**
     * The WebView at slot 2, the only view mapped by id. This binding loads nothing into it.
     */
    @NonNull
    public final WebView bannerWeb;
    /**
     * Created by its initializer, which runs before the static block below because static
     * initializers run in source order. The setIncludes call there relies on this.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * Bit 0 (value 1) marks a title bar change and bit 1 (value 2) a full invalidation. The
     * starting -1 is replaced by 2 in the constructor.
     */
    private long mDirtyFlags = -1;

    public ActivityWebBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 3 slots: slot 0 is the root, slot 1 the included title bar binding and slot 2 the
        // WebView.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bannerWeb = (WebView) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Removes from the root the layout tag that bind() matched.
        this.mboundView0.setTag((Object) null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending title bar bit. The title bar is invalidated on its own
            // on the next line.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has no dirty bits. It then reports whatever the title bar
        // still has pending.
        return this.titleBar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included title bar binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar, the only observed field. Any other id returns
                // false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 marks bit 0 and returns true. For example, flags 0 become 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        // Clears the dirty bits under the lock, then runs the title bar's pending bindings. This
        // layout has no expressions of its own.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    static {
        // The title_bar include inside slot 0 is bound into slot 1 from R.layout.title_bar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // banner_web goes to slot 2, which the constructor casts to WebView.
        sparseIntArray.put(R.id.banner_web, 2);
    }

    @NonNull
    public static ActivityWebBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWebBannerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web_banner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_web_banner, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, null included,
        // reaches the RuntimeException below.
        if ("layout/activity_web_banner_0".equals(view.getTag())) {
            return new ActivityWebBannerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
