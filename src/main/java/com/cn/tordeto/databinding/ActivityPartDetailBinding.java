/*
 * Binds the part detail layout, a title bar include plus thirty-one id-mapped views, to public
 * typed fields. The static block assigns each view id a fixed slot, and the constructor fills a
 * 33-slot array in one pass over the view tree and casts each slot to its field. Dirty flags track
 * two conditions: a change reported by the nested title bar binding, and a full rebind. Those
 * flags, together with the title bar's own pending state, decide whether executeBindings has work
 * to do. Instances come from the inflate and bind factories, and bind rejects any root whose tag
 * is not this layout's.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPartDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The initial value of -1 sets all 64 bits, so hasPendingBindings is true from the moment the
     * object exists; invalidateAll then narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;

    /**
     * Comes from slot 1 and is dereferenced without a check by the lifecycle, invalidation and
     * execution methods, so the constructor must set it before it calls invalidateAll.
     */
    @Nullable
    public final TitleBarBinding titleBar;

    /**
     * Every public field below is final and set exactly once in the constructor from the slot that
     * the static block assigned to its id.
     */
    @NonNull
    public final android.widget.ImageView certificationIv;

    @NonNull
    public final android.widget.LinearLayout companyInfoLayout;

    @NonNull
    public final android.widget.TextView completeNumTv;

    @NonNull
    public final android.widget.TextView contactTv;

    @NonNull
    public final android.support.constraint.ConstraintLayout contactTypeLayout;

    @NonNull
    public final android.widget.TextView contactTypeNameTv;

    @NonNull
    public final android.widget.TextView jobAddress;

    @NonNull
    public final android.widget.TextView jobAuth;

    @NonNull
    public final android.widget.TextView jobDes;

    @NonNull
    public final android.widget.TextView jobDeta;

    @NonNull
    public final android.widget.TextView jobNum;

    @NonNull
    public final android.widget.TextView jobNum1;

    @NonNull
    public final android.widget.TextView jobTime;

    @NonNull
    public final android.widget.TextView jobType;

    @NonNull
    public final android.widget.TextView jobType1;

    /**
     * Typed as the image view class from the imported drawee package rather than a plain
     * ImageView, so callers reach that class's own methods directly.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView jobUs;

    @NonNull
    public final android.widget.TextView jobs;

    @NonNull
    public final android.widget.TextView linkNameTv;

    @NonNull
    public final android.widget.ImageView maAuthIv;

    @NonNull
    public final android.widget.TextView maName;

    @NonNull
    public final android.widget.ImageView mapGo;

    @NonNull
    public final android.widget.TextView partPriceTv;

    @NonNull
    public final android.widget.TextView partPriceUnitTv;

    @NonNull
    public final android.widget.TextView partTimeTv;

    @NonNull
    public final android.widget.TextView phoneTv;

    @NonNull
    public final android.widget.TextView ratingValueTv;

    /**
     * Both this field and tag1 use app-specific widget classes; the constructor's cast fails if
     * the layout declares a different class for those ids.
     */
    @NonNull
    public final com.cn.tordeto.weight.dragview.RatingBar starApp;

    @NonNull
    public final com.cn.tordeto.weight.TagLayout tag1;

    @NonNull
    public final android.widget.LinearLayout tagLine;

    @NonNull
    public final android.widget.TextView tv1;

    @NonNull
    public final android.widget.TextView tv2;

    static {
        // The count of 33 is 1 root slot, plus 1 include slot, plus the 31 entries below (slots 2
        // through 32). Adding a view id means raising this number and the one passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The title bar include hangs off the root, index 0, and takes slot 1, which is why the
        // numbering below starts at 2.
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {com.cn.tordeto.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow the order of the views in the layout; only the id-to-slot
        // pairing matters to the constructor.
        sViewsWithIds.put(com.cn.tordeto.R.id.jobs, 2);
        sViewsWithIds.put(com.cn.tordeto.R.id.job_auth, 3);
        sViewsWithIds.put(com.cn.tordeto.R.id.part_price_tv, 4);
        sViewsWithIds.put(com.cn.tordeto.R.id.part_price_unit_tv, 5);
        sViewsWithIds.put(com.cn.tordeto.R.id.part_time_tv, 6);
        sViewsWithIds.put(com.cn.tordeto.R.id.certification_iv, 7);
        sViewsWithIds.put(com.cn.tordeto.R.id.tag_line, 8);
        sViewsWithIds.put(com.cn.tordeto.R.id.job_type, 9);
        sViewsWithIds.put(com.cn.tordeto.R.id.job_type1, 10);
        sViewsWithIds.put(com.cn.tordeto.R.id.job_num, 11);
        sViewsWithIds.put(com.cn.tordeto.R.id.job_num1, 12);
        sViewsWithIds.put(com.cn.tordeto.R.id.job_des, 13);
        sViewsWithIds.put(com.cn.tordeto.R.id.job_deta, 14);
        sViewsWithIds.put(com.cn.tordeto.R.id.job_time, 15);
        sViewsWithIds.put(com.cn.tordeto.R.id.job_address, 16);
        sViewsWithIds.put(com.cn.tordeto.R.id.map_go, 17);
        sViewsWithIds.put(com.cn.tordeto.R.id.company_info_layout, 18);
        sViewsWithIds.put(com.cn.tordeto.R.id.job_us, 19);
        sViewsWithIds.put(com.cn.tordeto.R.id.ma_name, 20);
        sViewsWithIds.put(com.cn.tordeto.R.id.ma_auth_iv, 21);
        sViewsWithIds.put(com.cn.tordeto.R.id.star_app, 22);
        sViewsWithIds.put(com.cn.tordeto.R.id.rating_value_tv, 23);
        sViewsWithIds.put(com.cn.tordeto.R.id.complete_num_tv, 24);
        sViewsWithIds.put(com.cn.tordeto.R.id.tag1, 25);
        sViewsWithIds.put(com.cn.tordeto.R.id.contact_type_layout, 26);
        sViewsWithIds.put(com.cn.tordeto.R.id.tv1, 27);
        sViewsWithIds.put(com.cn.tordeto.R.id.link_name_tv, 28);
        sViewsWithIds.put(com.cn.tordeto.R.id.tv2, 29);
        sViewsWithIds.put(com.cn.tordeto.R.id.phone_tv, 30);
        sViewsWithIds.put(com.cn.tordeto.R.id.contact_type_name_tv, 31);
        sViewsWithIds.put(com.cn.tordeto.R.id.contact_tv, 32);
    }

    public ActivityPartDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 1, is the number of observable local fields; the title bar is local
        // field 0.
        super(bindingComponent, root, 1);
        // Returns the array filled by walking the root once. Slots for ids that are absent from
        // the inflated tree are left null.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        // The assignments go in field-name order, not slot order; for example, certificationIv
        // reads slot 7 while companyInfoLayout reads slot 18.
        this.certificationIv = (android.widget.ImageView) bindings[7];
        this.companyInfoLayout = (android.widget.LinearLayout) bindings[18];
        this.completeNumTv = (android.widget.TextView) bindings[24];
        this.contactTv = (android.widget.TextView) bindings[32];
        this.contactTypeLayout = (android.support.constraint.ConstraintLayout) bindings[26];
        this.contactTypeNameTv = (android.widget.TextView) bindings[31];
        this.jobAddress = (android.widget.TextView) bindings[16];
        this.jobAuth = (android.widget.TextView) bindings[3];
        this.jobDes = (android.widget.TextView) bindings[13];
        this.jobDeta = (android.widget.TextView) bindings[14];
        this.jobNum = (android.widget.TextView) bindings[11];
        this.jobNum1 = (android.widget.TextView) bindings[12];
        this.jobTime = (android.widget.TextView) bindings[15];
        this.jobType = (android.widget.TextView) bindings[9];
        this.jobType1 = (android.widget.TextView) bindings[10];
        this.jobUs = (com.facebook.drawee.view.SimpleDraweeView) bindings[19];
        this.jobs = (android.widget.TextView) bindings[2];
        this.linkNameTv = (android.widget.TextView) bindings[28];
        this.maAuthIv = (android.widget.ImageView) bindings[21];
        this.maName = (android.widget.TextView) bindings[20];
        this.mapGo = (android.widget.ImageView) bindings[17];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Nulls the root's tag after mapping, so a later bind on this same view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.partPriceTv = (android.widget.TextView) bindings[4];
        this.partPriceUnitTv = (android.widget.TextView) bindings[5];
        this.partTimeTv = (android.widget.TextView) bindings[6];
        this.phoneTv = (android.widget.TextView) bindings[30];
        this.ratingValueTv = (android.widget.TextView) bindings[23];
        this.starApp = (com.cn.tordeto.weight.dragview.RatingBar) bindings[22];
        this.tag1 = (com.cn.tordeto.weight.TagLayout) bindings[25];
        this.tagLine = (android.widget.LinearLayout) bindings[8];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar report changes to this binding and have its bindings executed from
        // here.
        setContainedBinding(this.titleBar);
        this.tv1 = (android.widget.TextView) bindings[27];
        this.tv2 = (android.widget.TextView) bindings[29];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-rebind bit and schedules a pass only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags become exactly 0x2 whatever they held before, and the title bar is
            // invalidated next, so both bindings rebind.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read inside the lock because onChangeTitleBar and executeBindings
            // update them under the same monitor.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The base class stores the owner for this binding; the nested title bar needs the same
        // owner passed to it separately.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field; any other id falls through to false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized (this) {
                    // ORs rather than assigns, so a pending full rebind (0x2) is kept and the
                    // flags become 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and the flags are cleared in one critical section, so a
            // concurrent onChangeTitleBar either lands in this pass or leaves a bit for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates to the nested binding's pending work; this layout has no binding expressions
        // of its own.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityPartDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPartDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Hands inflation to the data binding utility, which finds this class from the root tag of
        // activity_part_detail.
        return android.databinding.DataBindingUtil.<ActivityPartDetailBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_part_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPartDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPartDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the same tag check as a direct
        // bind call.
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_part_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPartDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPartDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is compared by string equality, so a null or different tag throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_part_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPartDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
