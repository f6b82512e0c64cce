/*
 * Exposes as typed fields the twenty id-mapped views of R.layout.activity_sign_up_info, among them
 * a com.cn.tordeto.weight.TagLayout, together with the binding of its included title bar. A static
 * table maps each id to a slot. The constructor passes that table to mapBindings, casts each slot
 * into its field, clears the root tag and registers the title bar binding. No variables are
 * declared, so invalidateAll, onFieldChange and executeBindings only track whether the title bar
 * needs a rebind and run that rebind. The static inflate and bind methods create instances, and
 * bind checks the root's layout tag first.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

/**
 * Binding for R.layout.activity_sign_up_info. It declares no variables; the included layouts are
 * rebound with it.
 */
public class ActivitySignUpInfoBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 22 slots: the root in 0, the title bar binding in 1, and slots 2 through 21
        // for the twenty id-mapped views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Each id maps to the slot the constructor reads, for example avatar_iv to 2 and btn_tv2
        // to 21. Changing one side without the other casts the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_iv, 2);
        sViewsWithIds.put(R.id.name_tv, 3);
        sViewsWithIds.put(R.id.info_tv, 4);
        sViewsWithIds.put(R.id.detail_tv, 5);
        // R.id.tag is a view id for the TagLayout in slot 6; it has nothing to do with the view
        // tags used for layout checks.
        sViewsWithIds.put(R.id.tag, 6);
        sViewsWithIds.put(R.id.state_tv, 7);
        sViewsWithIds.put(R.id.date_tv, 8);
        sViewsWithIds.put(R.id.content_tv, 9);
        sViewsWithIds.put(R.id.phone_tv, 10);
        sViewsWithIds.put(R.id.call_tv, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.layout1, 13);
        sViewsWithIds.put(R.id.link_number_tv, 14);
        sViewsWithIds.put(R.id.copy_txt, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.layout2, 17);
        sViewsWithIds.put(R.id.qr_code_iv, 18);
        sViewsWithIds.put(R.id.send_tv, 19);
        sViewsWithIds.put(R.id.btn_tv1, 20);
        sViewsWithIds.put(R.id.btn_tv2, 21);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView avatarIv;
    @android.support.annotation.NonNull
    public final android.widget.TextView btnTv1;
    @android.support.annotation.NonNull
    public final android.widget.TextView btnTv2;
    @android.support.annotation.NonNull
    public final android.widget.TextView callTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView contentTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView copyTxt;
    @android.support.annotation.NonNull
    public final android.widget.TextView dateTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView detailTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView infoTv;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layout1;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layout2;
    @android.support.annotation.NonNull
    public final android.view.View line1;
    @android.support.annotation.NonNull
    public final android.view.View line2;
    @android.support.annotation.NonNull
    public final android.widget.TextView linkNumberTv;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView nameTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView phoneTv;
    @android.support.annotation.NonNull
    public final android.widget.ImageView qrCodeIv;
    @android.support.annotation.NonNull
    public final android.widget.TextView sendTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView stateTv;
    @android.support.annotation.NonNull
    public final com.cn.tordeto.weight.TagLayout tag;
    @android.support.annotation.Nullable
    public final TitleBarBinding titleBar;

    public ActivitySignUpInfoBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field is reserved, and onFieldChange treats it as the title bar
        // binding.
        super(bindingComponent, root, 1);
        // The returned array is indexed by slot, and its length of 22 matches the IncludedLayouts
        // size.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.avatarIv = (android.widget.ImageView) bindings[2];
        this.btnTv1 = (android.widget.TextView) bindings[20];
        this.btnTv2 = (android.widget.TextView) bindings[21];
        this.callTv = (android.widget.TextView) bindings[11];
        this.contentTv = (android.widget.TextView) bindings[9];
        this.copyTxt = (android.widget.TextView) bindings[15];
        this.dateTv = (android.widget.TextView) bindings[8];
        this.detailTv = (android.widget.TextView) bindings[5];
        this.infoTv = (android.widget.TextView) bindings[4];
        this.layout1 = (android.widget.LinearLayout) bindings[13];
        this.layout2 = (android.widget.LinearLayout) bindings[17];
        this.line1 = (android.view.View) bindings[12];
        this.line2 = (android.view.View) bindings[16];
        this.linkNumberTv = (android.widget.TextView) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the lookup through mapBindings is done.
        this.mboundView0.setTag(null);
        this.nameTv = (android.widget.TextView) bindings[3];
        this.phoneTv = (android.widget.TextView) bindings[10];
        this.qrCodeIv = (android.widget.ImageView) bindings[18];
        this.sendTv = (android.widget.TextView) bindings[19];
        this.stateTv = (android.widget.TextView) bindings[7];
        // This cast must match the view declared under R.id.tag, or the line throws
        // ClassCastException.
        this.tag = (com.cn.tordeto.weight.TagLayout) bindings[6];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so the title bar rebinds
        // under this one.
        setContainedBinding(this.titleBar);
        // Stores this binding on the root view, where DataBindingUtil.getBinding looks for it.
        setRootTag(root);
        // Overwrites the initial all-ones flags with 0x2, invalidates the title bar and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is flag 1, the entry listed as null in the flag mapping. Besides the title bar's
            // 0x1, it is the only flag this binding sets.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Asks for executeBindings to run later rather than binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag, 0x1 or 0x2, counts as pending.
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
        // There are no variables to set, so the id and value are ignored and the result is always
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout's observers follow the same lifecycle as this
        // binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar binding, and every other local field id returns
                // false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // For field id 0, flag 0x1 is OR-ed in and any flag already set is kept. For example, with
        // 0x2 pending, the flags become 0x3.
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
            // Reading and zeroing the flags together under the lock means a change that arrives
            // mid-pass marks a fresh rebind instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar binding's pending work within this pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivitySignUpInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // In the three-argument form the default component is added, and the four-argument
        // overload inflates through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySignUpInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySignUpInfoBinding>inflate(inflater, R.layout.activity_sign_up_info, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySignUpInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySignUpInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the result through
        // bind.
        return bind(inflater.inflate(R.layout.activity_sign_up_info, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySignUpInfoBinding bind(@android.support.annotation.NonNull View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySignUpInfoBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating R.layout.activity_sign_up_info through data binding tags its root
        // "layout/activity_sign_up_info_0". Any other tag, including null, throws with the tag in
        // the message.
        if (!"layout/activity_sign_up_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignUpInfoBinding(bindingComponent, view);
    }
}
