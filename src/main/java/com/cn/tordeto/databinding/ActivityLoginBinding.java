/*
 * Binds the login layout's views to typed fields on a percent-based linear root. The static
 * factories either inflate the layout or take an already inflated root, check its layout tag, and
 * then call the constructor. The constructor walks the view tree once through mapBindings into a
 * ten-slot array and casts each slot to its field. No variables or observed fields are handled, so
 * the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

public class ActivityLoginBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so ids start at 1, and the constructor's size of 10 is the root plus these nine
     * entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_phone, 1);
        sViewsWithIds.put(R.id.login_pwd, 2);
        sViewsWithIds.put(R.id.pass_et, 3);
        sViewsWithIds.put(R.id.login, 4);
        sViewsWithIds.put(R.id.te_pwd, 5);
        sViewsWithIds.put(R.id.te_register, 6);
        sViewsWithIds.put(R.id.login_qq, 7);
        sViewsWithIds.put(R.id.login_weibo, 8);
        sViewsWithIds.put(R.id.login_wchat, 9);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button login;
    @android.support.annotation.NonNull
    public final android.widget.EditText loginPhone;
    @android.support.annotation.NonNull
    public final android.widget.EditText loginPwd;
    @android.support.annotation.NonNull
    public final android.widget.ImageView loginQq;
    @android.support.annotation.NonNull
    public final android.widget.ImageView loginWchat;
    @android.support.annotation.NonNull
    public final android.widget.ImageView loginWeibo;
    @android.support.annotation.NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout rootView;
    @android.support.annotation.NonNull
    public final android.widget.ImageView passEt;
    @android.support.annotation.NonNull
    public final android.widget.TextView tePwd;
    @android.support.annotation.NonNull
    public final android.widget.TextView teRegister;

    /**
     * Builds every view reference in one pass. The root's setTag(null) must come after
     * mapBindings, which reads the layout tags. invalidateAll must come last so the scheduled
     * rebind sees every field assigned.
     */
    public ActivityLoginBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The third argument is the count of observed local fields; it is zero here because
        // nothing is watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.login = (android.widget.Button) bindings[4];
        this.loginPhone = (android.widget.EditText) bindings[1];
        this.loginPwd = (android.widget.EditText) bindings[2];
        this.loginQq = (android.widget.ImageView) bindings[7];
        this.loginWchat = (android.widget.ImageView) bindings[9];
        this.loginWeibo = (android.widget.ImageView) bindings[8];
        this.rootView = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the layout tag from the root once mapping is done; setRootTag then ties this
        // binding to the root view so later lookups from that view return it.
        this.rootView.setTag(null);
        this.passEt = (android.widget.ImageView) bindings[3];
        this.tePwd = (android.widget.TextView) bindings[5];
        this.teRegister = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaces the all-ones starting value with the single flag 0x1, which marks a full rebind,
     * then asks the framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use. Any non-zero
     * value, including the initial all-ones, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are kept: any id and value are accepted, nothing is stored, and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields the switch has no cases, so every change notification returns false
     * and marks nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the dirty flags under the lock. With no bound expressions, clearing them is
     * all a rebind does, after which hasPendingBindings reports false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, so its layout params apply, and
        // attaches only when attachToRoot is true.
        return (ActivityLoginBinding)android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityLoginBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_login_0 passes. Any other view, including one with a
        // null tag, throws with the tag it carried; for example, an untagged view gives "view tag
        // isn't correct on view:null".
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
