/*
 * Binds the activity_user_auth layout. It resolves the layout's views into typed public fields
 * through a slot array and wraps the included title_bar layout as a nested TitleBarBinding. The
 * static block decides which view id or include lands in which slot, the constructor reads those
 * slots, and the static inflate and bind helpers create instances. The layout has no binding
 * variables, so rebinding only tracks dirty bits in mDirtyFlags and passes invalidation, lifecycle
 * and execution on to the title bar.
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

public class ActivityUserAuthBinding extends ViewDataBinding {
    /**
     * Says that the include named title_bar sits under slot 0 and is bound into slot 1. The static
     * block fills it in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 14. mapBindings uses it to put each found view into the array
     * the constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    public final SimpleDraweeView authG;
    @NonNull
    public final EditText authName;
    @NonNull
    public final SimpleDraweeView authRentou;
    @NonNull
    public final SimpleDraweeView authZ;
    @NonNull
    public final EditText cardCode;
    @NonNull
    public final PercentLinearLayout layAll;
    @NonNull
    public final PercentLinearLayout layAudit;
    /**
     * The root view at slot 0. It is kept so its layout tag can be cleared in the constructor.
     */
    @NonNull
    private final PercentLinearLayout mboundView0;
    /**
     * Nested binding for the included title bar, read from slot 1. The methods below call it
     * without a null check, so the layout must contain that include.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * Bit 0 (value 1) marks a change reported by the title bar, and bit 1 (value 2) marks a full
     * invalidation. The starting value -1 sets every bit until the constructor's invalidateAll
     * replaces it with 2.
     */
    private long mDirtyFlags = -1;

    public ActivityUserAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Local field 0 is the title bar binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1);
        // Returns 15 slots: slot 0 is the root, slot 1 the included binding, and slots 2 to 14 the
        // views in sViewsWithIds. Each cast below must match the view class in the layout, or
        // construction fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.auditContent = (TextView) bindings[5];
        this.auditDes = (TextView) bindings[4];
        this.auditImg = (ImageView) bindings[3];
        this.authCommit = (Button) bindings[14];
        this.authDes = (TextView) bindings[7];
        this.authF = (SimpleDraweeView) bindings[11];
        this.authG = (SimpleDraweeView) bindings[13];
        this.authName = (EditText) bindings[8];
        this.authRentou = (SimpleDraweeView) bindings[12];
        this.authZ = (SimpleDraweeView) bindings[10];
        this.cardCode = (EditText) bindings[9];
        this.layAll = (PercentLinearLayout) bindings[6];
        this.layAudit = (PercentLinearLayout) bindings[2];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Removes from the root the layout tag that bind() matched.
        this.mboundView0.setTag((Object) null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending title bar bit (value 1) is replaced by the
            // full-invalidate value 2. The title bar is invalidated on its own right after.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True if any dirty bit is set here, or otherwise if the title bar still has work pending. The
     * title bar check runs outside the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    /**
     * The layout declares no variables, so every id returns true and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0, the title bar, is the only observed field. Any other id returns false, so no
     * rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 sets bit 0. For example, mDirtyFlags 0 becomes 1 and the method returns
     * true. Any other field id returns false and leaves the flags untouched.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reads and clears the dirty bits under the lock, so a change that arrives during execution
     * marks them again. It then runs the title bar's pending bindings. This layout has no
     * expressions to evaluate.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    static {
        // Sized to the 15 slots. setIncludes puts the title_bar include found inside slot 0 into
        // slot 1, inflated from R.layout.title_bar.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lay_audit, 2);
        sViewsWithIds.put(R.id.audit_img, 3);
        sViewsWithIds.put(R.id.audit_des, 4);
        sViewsWithIds.put(R.id.audit_content, 5);
        sViewsWithIds.put(R.id.lay_all, 6);
        sViewsWithIds.put(R.id.auth_des, 7);
        sViewsWithIds.put(R.id.auth_name, 8);
        sViewsWithIds.put(R.id.card_code, 9);
        sViewsWithIds.put(R.id.auth_z, 10);
        sViewsWithIds.put(R.id.auth_f, 11);
        sViewsWithIds.put(R.id.auth_rentou, 12);
        sViewsWithIds.put(R.id.auth_g, 13);
        sViewsWithIds.put(R.id.auth_commit, 14);
    }

    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which creates the binding for the layout and attaches it
        // to root when attachToRoot is true.
        return (ActivityUserAuthBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_auth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag through bind().
        return bind(inflater.inflate(R.layout.activity_user_auth, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, null included,
        // reaches the RuntimeException below.
        if ("layout/activity_user_auth_0".equals(view.getTag())) {
            return new ActivityUserAuthBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
