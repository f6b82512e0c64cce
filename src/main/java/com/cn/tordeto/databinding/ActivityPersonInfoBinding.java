/*
 * Binds the person-info layout by gathering its views into public fields: sixteen found by id
 * (EditTexts, TextViews, PercentLinearLayouts, a SimpleDraweeView and a Button) plus an included
 * title bar. The static tables fix the slot of each view. The constructor casts each slot to its
 * field, links the title bar as a child binding, and queues a first rebind through invalidateAll.
 * A dirty-flag word, touched only while synchronized on this object, holds a title-bar change (bit
 * 1) and a full invalidation (bit 2). executeBindings empties that word and runs the title bar's
 * pending bindings. The static inflate and bind factories are how callers obtain an instance.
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

public class ActivityPersonInfoBinding extends ViewDataBinding {
    /**
     * Records that slot 1 holds the title_bar include; filled once in the static block.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each of the sixteen view ids to its slot, 2 to 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button authCommit;
    @NonNull
    public final EditText contactEt;
    @NonNull
    public final PercentLinearLayout contactLayout;
    @NonNull
    public final TextView contactNameTv;
    @NonNull
    public final TextView contactTv;
    @NonNull
    public final EditText detailedAddress;
    @NonNull
    public final TextView industryName;
    @NonNull
    public final TextView locationName;
    /**
     * The root view at slot 0; it is private because no id of its own is mapped for it.
     */
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final EditText recruitmentContactName;
    @NonNull
    public final PercentLinearLayout recruitmentContactNameLayout;
    @NonNull
    public final EditText summaryEdit;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final SimpleDraweeView userAvatar;
    @NonNull
    public final PercentLinearLayout userAvatarLayout;
    @NonNull
    public final EditText userMobile;
    @NonNull
    public final EditText userNickName;
    @NonNull
    public final PercentLinearLayout userNicknameLayout;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces that value with 2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPersonInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 counts the observed local fields, here just the title bar, which appears as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Produces 18 slots, indexed 0 to 17 by the casts that follow; each cast must match the
        // view type at that slot in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.authCommit = (Button) bindings[17];
        this.contactEt = (EditText) bindings[16];
        this.contactLayout = (PercentLinearLayout) bindings[14];
        this.contactNameTv = (TextView) bindings[15];
        this.contactTv = (TextView) bindings[13];
        this.detailedAddress = (EditText) bindings[8];
        this.industryName = (TextView) bindings[6];
        this.locationName = (TextView) bindings[7];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Clears the root's plain tag, which held the marker string that bind checked.
        this.mboundView0.setTag((Object) null);
        this.recruitmentContactName = (EditText) bindings[11];
        this.recruitmentContactNameLayout = (PercentLinearLayout) bindings[10];
        this.summaryEdit = (EditText) bindings[9];
        // Slot 1 holds a binding object for the include rather than a View, which is why it is
        // cast to TitleBarBinding and then registered as a child.
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.userAvatar = (SimpleDraweeView) bindings[5];
        this.userAvatarLayout = (PercentLinearLayout) bindings[4];
        this.userMobile = (EditText) bindings[12];
        this.userNickName = (EditText) bindings[3];
        this.userNicknameLayout = (PercentLinearLayout) bindings[2];
        // Stores this binding on the root view so the view can be mapped back to it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(18);
        // The include's parent is slot 0, the root; it takes slot 1 and inflates
        // R.layout.title_bar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The numbers follow the order the fields are read in the constructor; adding a view means
        // growing the slot count in both places and mapping its id to a new slot.
        sViewsWithIds.put(R.id.user_nickname_layout, 2);
        sViewsWithIds.put(R.id.user_nick_name, 3);
        sViewsWithIds.put(R.id.user_avatar_layout, 4);
        sViewsWithIds.put(R.id.user_avatar, 5);
        sViewsWithIds.put(R.id.industry_name, 6);
        sViewsWithIds.put(R.id.location_name, 7);
        sViewsWithIds.put(R.id.detailed_address, 8);
        sViewsWithIds.put(R.id.summary_edit, 9);
        sViewsWithIds.put(R.id.recruitment_contact_name_layout, 10);
        sViewsWithIds.put(R.id.recruitment_contact_name, 11);
        sViewsWithIds.put(R.id.user_mobile, 12);
        sViewsWithIds.put(R.id.contact_tv, 13);
        sViewsWithIds.put(R.id.contact_layout, 14);
        sViewsWithIds.put(R.id.contact_name_tv, 15);
        sViewsWithIds.put(R.id.contact_et, 16);
        sViewsWithIds.put(R.id.auth_commit, 17);
    }

    /**
     * Overwrites the flags with 2, which drops any pending bit 1, then invalidates the title bar
     * and requests a rebind of this binding.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first and falls back to the title bar's
     * answer only when they are zero.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The value is not stored, and true comes back for any variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Hands the owner to the title bar as well, so parent and include share one lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids other than 0 return false, so no rebind follows.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A fieldId 0 change ORs in bit 1 and returns true; for example, flags of 0 become 1, and 2
     * after invalidateAll become 3. Other field ids leave the flags unchanged.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The flags are copied and reset to 0 inside the lock, so any bit set afterwards belongs to
     * the next pass; the title bar's pending bindings run after the lock is released.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates the layout under root, attaches it when attachToRoot is
     * true, and the cast expects this binding class back.
     */
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_person_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, then runs the result through bind for the
     * tag check.
     */
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_person_info, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the marker tag of this layout; anything else, null included, throws a
     * RuntimeException that reports the tag found.
     */
    @NonNull
    public static ActivityPersonInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_person_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPersonInfoBinding(bindingComponent, view);
        }
    }
}
