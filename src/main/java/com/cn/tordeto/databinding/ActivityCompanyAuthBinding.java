/*
 * Wraps the views of the activity_company_auth layout as typed public fields: a percent-based
 * linear root, an included title bar, text, image and edit fields, and a button. Each static
 * inflate or bind path ends in the constructor. There, mapBindings fills an array laid out by the
 * static tables: slot 0 is the root, slot 1 the title bar, slots 2 to 16 the views with ids. The
 * class binds no variables of its own. Its dirty flags and rebind calls only keep the title bar
 * binding in step, passing invalidation, lifecycle owner and execution on to it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityCompanyAuthBinding extends ViewDataBinding {
    /**
     * Seventeen slots, matching the count given to mapBindings; the include entry for slot 0
     * places the title_bar layout at slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Maps each view id to its slot in the bindings array filled by the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_audit, 2);
        sViewsWithIds.put(R.id.audit_img, 3);
        sViewsWithIds.put(R.id.audit_des, 4);
        sViewsWithIds.put(R.id.audit_content, 5);
        sViewsWithIds.put(R.id.lay_all, 6);
        sViewsWithIds.put(R.id.auth_des, 7);
        sViewsWithIds.put(R.id.auth_person, 8);
        sViewsWithIds.put(R.id.auth_name, 9);
        sViewsWithIds.put(R.id.uscc_et, 10);
        sViewsWithIds.put(R.id.auth_zjt, 11);
        sViewsWithIds.put(R.id.short_name, 12);
        sViewsWithIds.put(R.id.id_card, 13);
        sViewsWithIds.put(R.id.auth_z, 14);
        sViewsWithIds.put(R.id.auth_f, 15);
        sViewsWithIds.put(R.id.auth_commit, 16);
    }

    // Bit 0x1: title bar changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final TextView auditContent;
    @NonNull
    public final TextView auditDes;
    @NonNull
    public final ImageView auditImg;
    @NonNull
    public final Button authCommit;
    @NonNull
    public final TextView authDes;
    @NonNull
    public final SimpleDraweeView authF;
    @NonNull
    public final EditText authName;
    @NonNull
    public final PercentLinearLayout authPerson;
    @NonNull
    public final SimpleDraweeView authZ;
    @NonNull
    public final SimpleDraweeView authZjt;
    @NonNull
    public final EditText idCard;
    @NonNull
    public final PercentLinearLayout layAll;
    @NonNull
    public final PercentLinearLayout layAudit;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final EditText shortName;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final EditText usccEt;

    public ActivityCompanyAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the title bar is local field 0, the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.auditContent = (TextView) bindings[5];
        this.auditDes = (TextView) bindings[4];
        this.auditImg = (ImageView) bindings[3];
        this.authCommit = (Button) bindings[16];
        this.authDes = (TextView) bindings[7];
        this.authF = (SimpleDraweeView) bindings[15];
        this.authName = (EditText) bindings[9];
        this.authPerson = (PercentLinearLayout) bindings[8];
        this.authZ = (SimpleDraweeView) bindings[14];
        this.authZjt = (SimpleDraweeView) bindings[11];
        this.idCard = (EditText) bindings[13];
        this.layAll = (PercentLinearLayout) bindings[6];
        this.layAudit = (PercentLinearLayout) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // The layout tag checked in bind has done its job, so it is cleared from the root.
        this.mboundView0.setTag(null);
        this.shortName = (EditText) bindings[12];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child binding, so a rebind request from it is routed
        // through this binding.
        setContainedBinding(this.titleBar);
        this.usccEt = (EditText) bindings[10];
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // return it.
        setRootTag(root);
        // Replaces the starting all-ones flags (-1L) with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written only under this object's lock, since invalidation and
        // field changes can come from threads other than the one running executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full rebind must reach the included binding too.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's flags are nonzero or the title bar has work. After the constructor
     * the flags are 0x2, so this stays true until executeBindings clears them.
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
     * Local field 0, the title bar, is the only one handled; any other id returns false, so no
     * rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the data binding id for a change to all properties. It sets bit 0x1 and
     * returns true so the base class schedules a rebind; flags of 0 become 0x1. Other field ids
     * are ignored.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives during the pass sets
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here has a binding expression, so the pass only runs the title bar's pending
        // bindings.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityCompanyAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCompanyAuthBinding)DataBindingUtil.<ActivityCompanyAuthBinding>inflate(inflater, R.layout.activity_company_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then passes the view through bind for the tag check.
     */
    @NonNull
    public static ActivityCompanyAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_company_auth, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompanyAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the inflated layout. A view from another layout, or one with no tag,
        // fails here with that tag in the message.
        if (!"layout/activity_company_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyAuthBinding(bindingComponent, view);
    }
}
