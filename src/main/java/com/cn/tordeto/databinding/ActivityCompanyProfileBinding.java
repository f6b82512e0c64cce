/*
 * Binds the views of the activity_company_profile layout into typed fields. These are a
 * percent-based linear root, an included title bar, edit and text fields, image views, several
 * sub-layouts and a submit button. Every inflate and bind overload reaches the constructor. The
 * constructor takes a 19-slot array from mapBindings: slot 0 is the root, slot 1 the title bar,
 * slots 2 to 18 the id-mapped views. With no variables of its own, the class uses its dirty flags
 * only to mirror and forward the title bar binding's invalidation, lifecycle owner and execution.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityCompanyProfileBinding extends ViewDataBinding {
    /**
     * Nineteen slots, as passed to mapBindings; the title_bar layout is included at slot 1 under
     * the root in slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    /**
     * Id-to-slot table the constructor relies on when it casts each array entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.company_name_layout, 2);
        sViewsWithIds.put(R.id.short_name, 3);
        sViewsWithIds.put(R.id.company_icon_layout, 4);
        sViewsWithIds.put(R.id.card_code, 5);
        sViewsWithIds.put(R.id.industry_name, 6);
        sViewsWithIds.put(R.id.location_name, 7);
        sViewsWithIds.put(R.id.detailed_address, 8);
        sViewsWithIds.put(R.id.summary_edit, 9);
        sViewsWithIds.put(R.id.contact_name_layout, 10);
        sViewsWithIds.put(R.id.edit_name, 11);
        sViewsWithIds.put(R.id.user_mobile, 12);
        sViewsWithIds.put(R.id.contact_tv, 13);
        sViewsWithIds.put(R.id.contact_layout, 14);
        sViewsWithIds.put(R.id.contact_name, 15);
        sViewsWithIds.put(R.id.contact_et, 16);
        sViewsWithIds.put(R.id.user_wxm, 17);
        sViewsWithIds.put(R.id.auth_commit, 18);
    }

    // Bit 0x1: title bar changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    public final Button authCommit;
    @NonNull
    public final SimpleDraweeView cardCode;
    @NonNull
    public final PercentLinearLayout companyIconLayout;
    @NonNull
    public final PercentLinearLayout companyNameLayout;
    @NonNull
    public final EditText contactEt;
    @NonNull
    public final PercentLinearLayout contactLayout;
    @NonNull
    public final TextView contactName;
    @NonNull
    public final PercentLinearLayout contactNameLayout;
    @NonNull
    public final TextView contactTv;
    @NonNull
    public final EditText detailedAddress;
    @NonNull
    public final EditText editName;
    @NonNull
    public final TextView industryName;
    @NonNull
    public final TextView locationName;
    /**
     * The root view, held in slot 0 and kept private.
     */
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final EditText shortName;
    @NonNull
    public final EditText summaryEdit;
    /**
     * Read from slot 1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
     * all call it directly.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final EditText userMobile;
    @NonNull
    public final SimpleDraweeView userWxm;

    public ActivityCompanyProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar, numbered 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.authCommit = (Button) bindings[18];
        this.cardCode = (SimpleDraweeView) bindings[5];
        this.companyIconLayout = (PercentLinearLayout) bindings[4];
        this.companyNameLayout = (PercentLinearLayout) bindings[2];
        this.contactEt = (EditText) bindings[16];
        this.contactLayout = (PercentLinearLayout) bindings[14];
        this.contactName = (TextView) bindings[15];
        this.contactNameLayout = (PercentLinearLayout) bindings[10];
        this.contactTv = (TextView) bindings[13];
        this.detailedAddress = (EditText) bindings[8];
        this.editName = (EditText) bindings[11];
        this.industryName = (TextView) bindings[6];
        this.locationName = (TextView) bindings[7];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // The root's layout tag has been checked by bind and is cleared here.
        this.mboundView0.setTag(null);
        this.shortName = (EditText) bindings[3];
        this.summaryEdit = (EditText) bindings[9];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a contained binding whose rebind requests pass through this binding.
        setContainedBinding(this.titleBar);
        this.userMobile = (EditText) bindings[12];
        this.userWxm = (SimpleDraweeView) bindings[17];
        // Tags the root with this binding so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Moves the flags from their initial -1L to 0x2 and requests the first binding pass.
        invalidateAll();
    }

    /**
     * Marks everything dirty here and in the title bar, then schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Keeps the included binding in step with a full rebind.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True when either this object's flags or the title bar's pending state say work remains;
     * false only after both have executed.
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

    /**
     * The owner is shared with the title bar so both observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 (the title bar) is recognised; other ids return false and trigger
     * nothing.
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
     * An all-properties change (field id 0) sets bit 0x1, for example 0 to 0x1, and returns true
     * so a rebind is requested. Any other field id leaves the flags as they are.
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
        // The read and reset happen together under the lock, so concurrent updates land in the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work left is the title bar's own pass.
        executeBindingsOn(titleBar);
    }

    /**
     * Uses the default binding component; root and attachToRoot are handed through unchanged.
     */
    @NonNull
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCompanyProfileBinding)DataBindingUtil.<ActivityCompanyProfileBinding>inflate(inflater, R.layout.activity_company_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent and relies on bind to verify the tag.
     */
    @NonNull
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_company_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompanyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException reports the
        // tag actually found.
        if (!"layout/activity_company_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyProfileBinding(bindingComponent, view);
    }
}
