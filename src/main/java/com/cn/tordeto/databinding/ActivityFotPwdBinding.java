/*
 * Binds the activity_fot_pwd layout: seven id'd views plus one included title_bar are resolved
 * once into final fields. Static tables assign slots, mapBindings fills an array from the inflated
 * tree, and the constructor casts each slot. The dirty flags, the child's invalidation and
 * executeBindings together only keep the title_bar child up to date, because no variables are
 * declared. All inflate and bind paths end at the constructor, after bind confirms the root tag.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.tordeto.R;

public class ActivityFotPwdBinding extends android.databinding.ViewDataBinding {

    /**
     * A table of 9 slots: the root is 0, the title_bar include is 1, and slots 2 to 8 hold id'd
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives mapBindings the slot for each view id that has no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_phone, 2);
        sViewsWithIds.put(R.id.pwd_phone, 3);
        sViewsWithIds.put(R.id.pwd_code, 4);
        sViewsWithIds.put(R.id.send_code, 5);
        sViewsWithIds.put(R.id.pwd_pwd, 6);
        sViewsWithIds.put(R.id.pass_et, 7);
        sViewsWithIds.put(R.id.pwd_bt, 8);
    }

    // views
    @NonNull
    
    public final com.zhy.android.percent.support.PercentLinearLayout layPhone;
    /**
     * The root view, needed only so its tag can be cleared.
     */
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    
    public final android.widget.ImageView passEt;
    @NonNull
    
    public final android.widget.Button pwdBt;
    @NonNull
    
    public final android.widget.EditText pwdCode;
    @NonNull
    
    public final android.widget.EditText pwdPhone;
    @NonNull
    
    public final android.widget.EditText pwdPwd;
    @NonNull
    
    public final android.widget.TextView sendCode;
    @Nullable
    
    public final com.cn.tordeto.databinding.TitleBarBinding titleBar;

    /**
     * Slot indexes here must match the static tables, otherwise a cast may meet the wrong view
     * type.
     */
    public ActivityFotPwdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares 1 observed local field, the titleBar child, handled as local field 0.
        super(bindingComponent, root, 1);
        // Returns 9 views by slot. For example, send_code is bindings[5] and is cast to TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layPhone = (com.zhy.android.percent.support.PercentLinearLayout) bindings[2];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Cleared only after bind and mapBindings have both used the root tag.
        this.mboundView0.setTag(null);
        this.passEt = (android.widget.ImageView) bindings[7];
        this.pwdBt = (android.widget.Button) bindings[8];
        this.pwdCode = (android.widget.EditText) bindings[4];
        this.pwdPhone = (android.widget.EditText) bindings[3];
        this.pwdPwd = (android.widget.EditText) bindings[6];
        this.sendCode = (android.widget.TextView) bindings[5];
        this.titleBar = (com.cn.tordeto.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        // invalidateAll then runs on a fully assigned titleBar, which it needs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x2, which marks everything stale, invalidates the child and schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports own flags first and then the child's pending state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * There are no variables to store, so every id is accepted and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 is watched; other ids give false and no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cn.tordeto.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 adds bit 0x1 (0x2 | 0x1 = 0x3); other field ids return false.
     */
    private boolean onChangeTitleBar(com.cn.tordeto.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags atomically under the lock and then rebinds only the title_bar child.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityFotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_fot_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFotPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and never attaches, then hands off to bind for the tag check.
     */
    @NonNull
    public static ActivityFotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_fot_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFotPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFotPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, throws a RuntimeException that
        // names the tag.
        if (!"layout/activity_fot_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFotPwdBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
    flag mapping end*/
}
