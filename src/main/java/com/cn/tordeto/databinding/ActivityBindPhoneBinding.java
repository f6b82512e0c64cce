/*
 * Binds the phone-binding layout: it maps a container, four edit texts, two buttons, a WebView, an
 * image view and an included title bar from the inflated tree onto public fields in one pass. No
 * variables are declared, so the only state is a dirty-flag word that tracks the title bar;
 * invalidation, pending checks, the lifecycle owner and rebinding are all forwarded to it. The
 * static inflate overloads lead to DataBindingUtil or to bind, and bind accepts only a root tagged
 * for this layout.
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
import android.widget.Button;
import android.widget.EditText;

import com.cn.tordeto.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityBindPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button bindBt;
    @NonNull
    public final SimpleDraweeView imgCode;
    @NonNull
    public final PercentLinearLayout layPhone;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final EditText pwdCode;
    @NonNull
    public final EditText pwdPhone;
    @NonNull
    public final EditText reCodePhoto;
    @NonNull
    public final Button sendCode;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final WebView web;
    @NonNull
    public final EditText yqmPhone;
    /**
     * Bit 1 means the title bar reported a change, bit 2 means everything was invalidated, and 0
     * means up to date.
     */
    private long mDirtyFlags;

    static {
        // Eleven slots: root at 0, the included title_bar at 1 under the root, and the nine
        // id-mapped views at 2 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_phone, 2);
        sViewsWithIds.put(R.id.pwd_phone, 3);
        sViewsWithIds.put(R.id.web, 4);
        sViewsWithIds.put(R.id.re_code_photo, 5);
        sViewsWithIds.put(R.id.img_code, 6);
        sViewsWithIds.put(R.id.pwd_code, 7);
        sViewsWithIds.put(R.id.send_code, 8);
        sViewsWithIds.put(R.id.yqm_phone, 9);
        sViewsWithIds.put(R.id.bind_bt, 10);
    }

    public ActivityBindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The one observed local field is the title bar, which arrives in onFieldChange as local
        // id 0.
        super(bindingComponent, root, 1);
        // Every bit starts set; the closing invalidateAll call narrows this to 2.
        this.mDirtyFlags = -1L;
        // One tree walk fills the array by slot number; for example, R.id.bind_bt maps to slot 10
        // and becomes bindBt.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bindBt = (Button) bindings[10];
        this.imgCode = (SimpleDraweeView) bindings[6];
        this.layPhone = (PercentLinearLayout) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Removes the inflation marker from the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        this.pwdCode = (EditText) bindings[7];
        this.pwdPhone = (EditText) bindings[3];
        this.reCodePhoto = (EditText) bindings[5];
        this.sendCode = (Button) bindings[8];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child binding, so that its changes are reported back here.
        setContainedBinding(this.titleBar);
        this.web = (WebView) bindings[4];
        this.yqmPhone = (EditText) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Forwards the invalidation to the title bar before scheduling a rebind.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while this binding has dirty bits or while the title bar has pending
            // work of its own.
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
                // Only local field 0, the title bar, can mark this binding dirty.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBarBinding, int fieldId) {
        // Only the library's all-properties id, 0, sets bit 1; any other field id is ignored and
        // returns false.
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
            // Clearing under the lock before running the title bar's bindings lets a change made
            // during the run set fresh bits.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }

    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then hands the view to bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.activity_bind_phone, null, false), bindingComponent);
    }

    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry the layout marker; a foreign view, or a root whose tag the
        // constructor already cleared, throws.
        if ("layout/activity_bind_phone_0".equals(view.getTag())) {
            return new ActivityBindPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and nothing is kept.
        return true;
    }
}
