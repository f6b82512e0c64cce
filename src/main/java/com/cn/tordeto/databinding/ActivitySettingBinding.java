/*
 * Gives typed access to the views of R.layout.activity_setting: seven views found by id, plus an
 * included title bar. The constructor reads the inflated tree into a nine-slot array through
 * mapBindings. It then assigns each field from its slot and registers the title bar as a contained
 * binding. Since no variables are declared, the dirty flags only drive a rebind of that title bar,
 * which invalidateAll starts and executeBindings carries out. Callers get an instance through
 * inflate or bind, and bind first checks the root's layout tag.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

/**
 * Binding for R.layout.activity_setting. It declares no variables; the included layouts are rebound
 * with it.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: 0 is the root LinearLayout, 1 is the title bar binding from the
        // include on the root, and 2 to 8 are the views listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Each id is paired with its slot: perSetting goes to 2 and setQut to 8. The constructor
        // casts bindings[n] on that basis.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.per_setting, 2);
        sViewsWithIds.put(R.id.update_pwd, 3);
        sViewsWithIds.put(R.id.update_phone, 4);
        sViewsWithIds.put(R.id.lay_clear, 5);
        sViewsWithIds.put(R.id.set_clear, 6);
        sViewsWithIds.put(R.id.set_vis, 7);
        sViewsWithIds.put(R.id.set_qut, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layClear;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout perSetting;
    @android.support.annotation.NonNull
    public final android.widget.TextView setClear;
    @android.support.annotation.NonNull
    public final android.widget.Button setQut;
    @android.support.annotation.NonNull
    public final android.widget.TextView setVis;
    @android.support.annotation.Nullable
    public final TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout updatePhone;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout updatePwd;

    public ActivitySettingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        // The count 9 must equal the size given to IncludedLayouts, since slot numbers up to 8
        // index this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layClear = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root carried a layout tag for bind and mapBindings to read, and clearing it leaves
        // the tag free.
        this.mboundView0.setTag(null);
        this.perSetting = (android.widget.LinearLayout) bindings[2];
        this.setClear = (android.widget.TextView) bindings[6];
        this.setQut = (android.widget.Button) bindings[8];
        this.setVis = (android.widget.TextView) bindings[7];
        this.titleBar = (TitleBarBinding) bindings[1];
        // After this call the title bar binding is held by this one, which drives its rebinds.
        setContainedBinding(this.titleBar);
        this.updatePhone = (android.widget.LinearLayout) bindings[4];
        this.updatePwd = (android.widget.LinearLayout) bindings[3];
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // This first invalidateAll both replaces the all-ones initial flags and schedules the
        // initial rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // This only schedules the rebind; executeBindings runs on a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock, while the title bar's state is
        // asked outside it.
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

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // A change reported for field id 0 of the title bar sets flag 0 (0x1). The true result
        // tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen inside one lock, so a flag set by another thread
            // during this pass survives for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of this binding's own is bound; the pass consists of the title bar's pending
        // bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Every inflate and bind overload called without a component falls back to the default
        // from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySettingBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For example, a root inflated from R.layout.activity_select_pay_type carries another tag
        // and makes this throw. A mismatched layout therefore never reaches the casts in the
        // constructor.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
