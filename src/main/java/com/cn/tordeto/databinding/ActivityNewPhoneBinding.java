/*
 * Binds the activity_new_phone layout, which embeds a title_bar layout that has its own nested
 * TitleBarBinding. The constructor maps 7 slots, and mapBindings builds the included binding into
 * slot 1 as sIncludes directs. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass their call on to titleBar, so the two bindings refresh together. The
 * outer flags use bit 0x2 for a full invalidation and bit 0x1 for a change reported by the
 * included binding.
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
import android.widget.EditText;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityNewPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button commBt;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final EditText newNum;
    @NonNull
    public final TextView newPhone;
    @NonNull
    public final EditText pwdCode;
    @NonNull
    public final TextView sendCode;
    /**
     * Binding for the embedded title bar. onFieldChange treats local field 0 as this object.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * Bit 0x2 is set by invalidateAll and bit 0x1 by onChangeTitleBar. Access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // The size 7 matches the bindings array. setIncludes on index 0, the root, says that its
        // child tagged title_bar is inflated from R.layout.title_bar and its binding is stored in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        ActivityNewPhoneBinding.sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        ActivityNewPhoneBinding.sViewsWithIds.put(R.id.new_phone, 2);
        ActivityNewPhoneBinding.sViewsWithIds.put(R.id.new_num, 3);
        ActivityNewPhoneBinding.sViewsWithIds.put(R.id.pwd_code, 4);
        ActivityNewPhoneBinding.sViewsWithIds.put(R.id.send_code, 5);
        ActivityNewPhoneBinding.sViewsWithIds.put(R.id.comm_bt, 6);
    }

    public ActivityNewPhoneBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field, the included title bar binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 7 slots: the root in 0, the include in 1, and the five id-mapped views in 2 to 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivityNewPhoneBinding.sIncludes, ActivityNewPhoneBinding.sViewsWithIds);
        this.commBt = (Button) bindings[6];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.newNum = (EditText) bindings[3];
        this.newPhone = (TextView) bindings[2];
        this.pwdCode = (EditText) bindings[4];
        this.sendCode = (TextView) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers titleBar as contained in this binding, so its rebind requests go through this
        // one and run in the same pass.
        this.setContainedBinding((ViewDataBinding) this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit, 2. It then invalidates titleBar before
            // requestRebind, so both are dirty when the pass runs.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks the outer flags first under the lock. The lock is dropped before asking
            // titleBar, so the nested call never runs while this monitor is held.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Passes the owner to the included binding too, so both observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only observed field, so any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeTitleBar(final TitleBarBinding TitleBar, final int fieldId) {
        // Only fieldId 0 marks the include dirty. For example, flags of 0 become 0x1 and the
        // method returns true to request a rebind. Other field ids return false and change
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityNewPhoneBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPhoneBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityNewPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewPhoneBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPhoneBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_new_phone, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewPhoneBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPhoneBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/activity_new_phone_0" is accepted. Anything else,
        // null included, throws a RuntimeException.
        if (!"layout/activity_new_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewPhoneBinding(bindingComponent, view);
    }
}
