/*
 * Gives typed, ready-cast access to the twelve id-bearing views of the activity_register layout
 * and to its root. A static table assigns each view id a slot. The constructor has mapBindings
 * fill a 13-slot array from the inflated tree and casts each slot into its field. The layout
 * declares no variables, so the only state is a dirty-flag word that construction and
 * invalidateAll set and executeBindings clears. The inflate overloads reach either DataBindingUtil
 * or bind, and bind is the only place in this class that checks the view and calls the
 * constructor.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cn.tordeto.R;

public class ActivityRegisterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 12 and slot 0 is kept for the root view, so the array filled in the
        // constructor needs 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.re_phone, 1);
        sViewsWithIds.put(R.id.re_code_photo, 2);
        sViewsWithIds.put(R.id.web, 3);
        sViewsWithIds.put(R.id.img_code, 4);
        sViewsWithIds.put(R.id.re_code, 5);
        sViewsWithIds.put(R.id.send_code, 6);
        sViewsWithIds.put(R.id.re_pwd, 7);
        sViewsWithIds.put(R.id.pass_et, 8);
        sViewsWithIds.put(R.id.yqm_edt, 9);
        sViewsWithIds.put(R.id.re_bt, 10);
        sViewsWithIds.put(R.id.re_login, 11);
        sViewsWithIds.put(R.id.regis_xe, 12);
    }
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgCode;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView passEt;
    @NonNull
    public final android.widget.Button reBt;
    @NonNull
    public final android.widget.EditText reCode;
    @NonNull
    public final android.widget.EditText reCodePhoto;
    @NonNull
    public final android.widget.TextView reLogin;
    @NonNull
    public final android.widget.EditText rePhone;
    @NonNull
    public final android.widget.EditText rePwd;
    @NonNull
    public final android.widget.TextView regisXe;
    @NonNull
    public final android.widget.Button sendCode;
    @NonNull
    public final android.webkit.WebView web;
    @NonNull
    public final android.widget.EditText yqmEdt;

    public ActivityRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view class declared in the layout for that id, or a
        // ClassCastException is thrown during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imgCode = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the root's marker tag once the root has been found; bind tests that tag, so the
        // same view cannot be bound a second time.
        this.mboundView0.setTag(null);
        this.passEt = (android.widget.ImageView) bindings[8];
        this.reBt = (android.widget.Button) bindings[10];
        this.reCode = (android.widget.EditText) bindings[5];
        this.reCodePhoto = (android.widget.EditText) bindings[2];
        this.reLogin = (android.widget.TextView) bindings[11];
        this.rePhone = (android.widget.EditText) bindings[1];
        this.rePwd = (android.widget.EditText) bindings[7];
        this.regisXe = (android.widget.TextView) bindings[12];
        this.sendCode = (android.widget.Button) bindings[6];
        this.web = (android.webkit.WebView) bindings[3];
        this.yqmEdt = (android.widget.EditText) bindings[9];
        setRootTag(root);
        // Flags everything dirty and schedules the first pass, so a new binding reports pending
        // work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1L is the only flag in the mapping below, and it stands for
                // a full refresh.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value mDirtyFlags starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen under the same lock that invalidateAll uses, so a flag
            // set during this call is either consumed here or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one has been set for
        // the app.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and attaches the result only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so the XML root's layout params are not applied;
        // the new view still has its marker tag and passes the check in bind.
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag the constructor has already cleared, fails
        // here with a RuntimeException naming the tag it found; a null tag is handled, because
        // equals is called on the literal.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
   
}
