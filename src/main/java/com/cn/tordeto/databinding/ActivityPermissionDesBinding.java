/*
 * Binds the permission-description layout by turning the inflated view tree into typed fields: a
 * button, a text view, two private LinearLayout containers and five included item bindings. The
 * static tables tell the base class which slot of the bindings array each view lands in. The
 * constructor reads the fields from those slots, links the five includes as children, and calls
 * invalidateAll to queue the first rebind. A dirty-flag word, changed only while synchronized on
 * this object, records which include changed. executeBindings clears that word and runs each
 * include's pending bindings. Instances come from the static inflate and bind factories.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tordeto.R;

public class ActivityPermissionDesBinding extends ViewDataBinding {
    /**
     * Describes the five item_permission_des includes that sit inside the container at slot 1;
     * filled once in the static block.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps R.id.tv to slot 7 and R.id.confirm_btn to slot 8 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button confirmBtn;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    public final ItemPermissionDesBinding per1;
    @Nullable
    public final ItemPermissionDesBinding per2;
    @Nullable
    public final ItemPermissionDesBinding per3;
    @Nullable
    public final ItemPermissionDesBinding per4;
    @Nullable
    public final ItemPermissionDesBinding per5;
    @NonNull
    public final TextView tv;
    /**
     * Uses one bit per include (1, 2, 4, 8 and 16 for per1 to per5) plus 32 for a full
     * invalidation. It starts with all bits set, but the constructor's invalidateAll replaces that
     * value with 32.
     */
    private long mDirtyFlags = -1L;

    public ActivityPermissionDesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observed local fields, one per include, matching localFieldId
        // cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // The returned array has 9 slots, indexed 0 to 8 by the casts below; slot 0 is the root
        // view.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.confirmBtn = (Button) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag of the root and of the inner container; on the root this tag held
        // the marker string that bind checked.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.per1 = (ItemPermissionDesBinding) bindings[2];
        // Registers each include as a child of this binding; the same call follows each of the
        // five include fields.
        this.setContainedBinding(this.per1);
        this.per2 = (ItemPermissionDesBinding) bindings[3];
        this.setContainedBinding(this.per2);
        this.per3 = (ItemPermissionDesBinding) bindings[4];
        this.setContainedBinding(this.per3);
        this.per4 = (ItemPermissionDesBinding) bindings[5];
        this.setContainedBinding(this.per4);
        this.per5 = (ItemPermissionDesBinding) bindings[6];
        this.setContainedBinding(this.per5);
        this.tv = (TextView) bindings[7];
        // Stores this binding on the root view so the view can later be mapped back to it.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the includes get bound without
        // any setter being called.
        this.invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(9);
        // Slot 1 is the parent container; the second array gives the slots the five includes take
        // (2 to 6), and the third gives the layout each one inflates.
        sIncludes.setIncludes(1, new String[]{"item_permission_des", "item_permission_des", "item_permission_des", "item_permission_des", "item_permission_des"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.item_permission_des, R.layout.item_permission_des, R.layout.item_permission_des, R.layout.item_permission_des, R.layout.item_permission_des});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.confirm_btn, 8);
    }

    /**
     * Assigns 32 rather than OR-ing it, which drops any per-include bits, then invalidates all
     * five includes before asking for a rebind of this binding.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }

        this.per1.invalidateAll();
        this.per2.invalidateAll();
        this.per3.invalidateAll();
        this.per4.invalidateAll();
        this.per5.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true if this binding's own flags are nonzero. Otherwise it asks per1 to per5 in
     * order, outside the lock, and stops at the first that has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.per1.hasPendingBindings()) {
            return true;
        } else if (this.per2.hasPendingBindings()) {
            return true;
        } else if (this.per3.hasPendingBindings()) {
            return true;
        } else if (this.per4.hasPendingBindings()) {
            return true;
        } else if (this.per5.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores nothing and returns true for every variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner down to all five includes so they follow the parent's lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.per1.setLifecycleOwner(lifecycleOwner);
        this.per2.setLifecycleOwner(lifecycleOwner);
        this.per3.setLifecycleOwner(lifecycleOwner);
        this.per4.setLifecycleOwner(lifecycleOwner);
        this.per5.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any id outside 0 to 4 returns false, meaning no rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangePer1((ItemPermissionDesBinding) object, fieldId);
            case 1:
                return this.onChangePer2((ItemPermissionDesBinding) object, fieldId);
            case 2:
                return this.onChangePer3((ItemPermissionDesBinding) object, fieldId);
            case 3:
                return this.onChangePer4((ItemPermissionDesBinding) object, fieldId);
            case 4:
                return this.onChangePer5((ItemPermissionDesBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts: it sets bit 1 and returns true, while any other fieldId leaves the
     * flags alone. The other four handlers use bits 2, 4, 8 and 16; for example, a fieldId 0
     * change on per3 turns a flag word of 0 into 4.
     */
    private boolean onChangePer1(ItemPermissionDesBinding Per1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePer2(ItemPermissionDesBinding Per2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePer3(ItemPermissionDesBinding Per3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePer4(ItemPermissionDesBinding Per4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePer5(ItemPermissionDesBinding Per5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reading and zeroing the flags under the lock means a change that arrives mid-pass sets a
     * fresh bit for the next pass. The includes then run their pending bindings in order per1 to
     * per5.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.per1);
        this.executeBindingsOn(this.per2);
        this.executeBindingsOn(this.per3);
        this.executeBindingsOn(this.per4);
        this.executeBindingsOn(this.per5);
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot true, the new view is added to
     * root.
     */
    @NonNull
    public static ActivityPermissionDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPermissionDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns its binding, which the cast
        // expects to be this class.
        return (ActivityPermissionDesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_permission_des, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPermissionDesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then passes the new root through bind.
     */
    @NonNull
    public static ActivityPermissionDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_permission_des, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPermissionDesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is the layout marker string. Any other tag, null included,
     * throws a RuntimeException that names it.
     */
    @NonNull
    public static ActivityPermissionDesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_permission_des_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPermissionDesBinding(bindingComponent, view);
        }
    }
}
