/*
 * Binds the permission-settings layout: ten views found by id (five LinearLayouts and five
 * TextViews) and an included title bar are collected from the inflated tree into public fields.
 * The constructor reads them from a slot array laid out by the static tables, links the title bar
 * as a child, and queues a first rebind. A dirty-flag word, changed only while synchronized on
 * this object, holds a title-bar change (bit 1) and a full invalidation (bit 2). executeBindings
 * clears that word and runs the title bar's pending bindings. Instances come from the static
 * inflate and bind factories.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tordeto.R;

public class ActivityPermissionSettingsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView bookTv;
    @NonNull
    public final TextView cameraTv;
    @NonNull
    public final TextView fileTv;
    @NonNull
    public final LinearLayout line1;
    @NonNull
    public final LinearLayout line2;
    @NonNull
    public final LinearLayout line3;
    @NonNull
    public final LinearLayout line4;
    @NonNull
    public final LinearLayout line5;
    @NonNull
    public final TextView locationTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView phoneTv;
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * The initial all-ones value is replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityPermissionSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields: the title bar, handled as localFieldId 0
        // in onFieldChange.
        super(bindingComponent, root, 1);
        // Returns 12 slots: 0 is the root, 1 is the title bar include, and 2 to 11 are the views
        // listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bookTv = (TextView) bindings[11];
        this.cameraTv = (TextView) bindings[5];
        this.fileTv = (TextView) bindings[7];
        this.line1 = (LinearLayout) bindings[2];
        this.line2 = (LinearLayout) bindings[4];
        this.line3 = (LinearLayout) bindings[6];
        this.line4 = (LinearLayout) bindings[8];
        this.line5 = (LinearLayout) bindings[10];
        this.locationTv = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the marker string that bind checks.
        this.mboundView0.setTag((Object) null);
        this.phoneTv = (TextView) bindings[9];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child binding of this one.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(12);
        // The title_bar include sits directly under slot 0 (the root) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots from 2 to 11 alternate between LinearLayouts and TextViews; moving an index here
        // requires the same change to the matching cast in the constructor.
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.location_tv, 3);
        sViewsWithIds.put(R.id.line2, 4);
        sViewsWithIds.put(R.id.camera_tv, 5);
        sViewsWithIds.put(R.id.line3, 6);
        sViewsWithIds.put(R.id.file_tv, 7);
        sViewsWithIds.put(R.id.line4, 8);
        sViewsWithIds.put(R.id.phone_tv, 9);
        sViewsWithIds.put(R.id.line5, 10);
        sViewsWithIds.put(R.id.book_tv, 11);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it, so earlier change bits are dropped; the title bar
            // is invalidated as well before this binding asks to rebind.
            this.mDirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true when this binding's own flags are set, otherwise whatever the title bar
     * reports.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ignores the value and returns true for every variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Keeps the title bar on the same lifecycle owner as this binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true; for example, flags of 2 after invalidateAll
     * become 3. Other field ids return false and request no rebind.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Taking and zeroing the flags under the lock means a change that arrives during the pass sets
     * a fresh bit for the next one; the title bar's pending bindings then run.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPermissionSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_permission_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind, which checks the
     * root's tag.
     */
    @NonNull
    public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_permission_settings, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPermissionSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any root tag other than the marker string, null included, throws a RuntimeException with
     * that tag in its message.
     */
    @NonNull
    public static ActivityPermissionSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_permission_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPermissionSettingsBinding(bindingComponent, view);
        }
    }
}
