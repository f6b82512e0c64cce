/*
 * Binds the about-us layout: one pass over the inflated tree finds the logo, the text views, the
 * update row and an included title bar, and exposes them as fields. The layout has no variables,
 * so the dirty-flag bookkeeping only keeps the included title bar in step, with invalidation,
 * pending checks, the lifecycle owner and rebinding all passed on to it. Instances come from
 * inflate or bind, and bind rejects any view whose root tag does not match this layout.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityAboutUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView authPhone;
    @NonNull
    public final TextView authTime;
    @NonNull
    public final TextView labelTv;
    @NonNull
    public final ImageView logoIv;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final RelativeLayout updateLayout;
    @NonNull
    public final TextView updatePwd;
    @NonNull
    public final TextView updateTv;
    @NonNull
    public final TextView versionTv;
    @NonNull
    public final TextView webDeal;
    @NonNull
    public final TextView webEm;
    /**
     * Bit 1 marks a change reported by the title bar and bit 2 a full invalidation; zero means
     * nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // Twelve slots: 0 is the root, 1 is the included title_bar layout placed under the root,
        // and 2 to 11 are the views looked up by id in the table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_iv, 2);
        sViewsWithIds.put(R.id.web_em, 3);
        sViewsWithIds.put(R.id.update_pwd, 4);
        sViewsWithIds.put(R.id.web_deal, 5);
        sViewsWithIds.put(R.id.update_layout, 6);
        sViewsWithIds.put(R.id.version_tv, 7);
        sViewsWithIds.put(R.id.update_tv, 8);
        sViewsWithIds.put(R.id.label_tv, 9);
        sViewsWithIds.put(R.id.auth_phone, 10);
        sViewsWithIds.put(R.id.auth_time, 11);
    }

    public ActivityAboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the title bar is that field, and it has
        // local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Starts with every bit set; the invalidateAll call at the end of the constructor replaces
        // this with 2.
        this.mDirtyFlags = -1L;
        // The array is indexed by the slot numbers from the static tables, so R.id.auth_phone maps
        // to slot 10, which becomes authPhone.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.authPhone = (TextView) bindings[10];
        this.authTime = (TextView) bindings[11];
        this.labelTv = (TextView) bindings[9];
        this.logoIv = (ImageView) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the layout tag the root carried from inflation; setRootTag below then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child binding so that its changes come back through
        // onFieldChange.
        setContainedBinding(this.titleBar);
        this.updateLayout = (RelativeLayout) bindings[6];
        this.updatePwd = (TextView) bindings[4];
        this.updateTv = (TextView) bindings[8];
        this.versionTv = (TextView) bindings[7];
        this.webDeal = (TextView) bindings[5];
        this.webEm = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The title bar is invalidated too, and then a rebind is scheduled.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has any dirty bit set or if the title bar still
            // has its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar; any other id reports no change.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBarBinding, int fieldId) {
        // fieldId 0 is the library's id for a change to all properties, and only that case sets
        // bit 1 and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the title bar's bindings run, so a
            // change arriving during the run sets new bits.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }

    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAboutUsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about_us, root, attachToRoot, bindingComponent);
    }

    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent supplies layout params, and the root tag is then
        // checked in bind.
        return bind(inflater.inflate(R.layout.activity_about_us, null, false), bindingComponent);
    }

    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the marker tag set at inflation passes. Because the constructor clears that tag,
        // passing an already bound root here throws.
        if ("layout/activity_about_us_0".equals(view.getTag())) {
            return new ActivityAboutUsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        return true;
    }
}
