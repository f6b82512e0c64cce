/*
 * Binds the certification layout, which shows a person row and a company row, each with a
 * container, labels, a state text and a name, under an included title bar. The constructor walks
 * the inflated tree once, fills the public fields, and links the title bar as a child binding.
 * Because the layout has no variables, the dirty flags only record title-bar changes or full
 * invalidations, and every lifecycle and rebind call is passed through to the title bar. inflate
 * and bind are the entry points, and bind refuses a root without this layout's tag.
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
import android.widget.TextView;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityCertificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PercentRelativeLayout companyCertificationLayout;
    @NonNull
    public final TextView companyCertificationStateTv;
    @NonNull
    public final TextView companyContextTv;
    @NonNull
    public final TextView companyName;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final PercentRelativeLayout personCertificationLayout;
    @NonNull
    public final TextView personCertificationStateTv;
    @NonNull
    public final TextView personContextTv;
    @NonNull
    public final TextView personName;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    /**
     * Bit 1 is set when the title bar reports a change and bit 2 on invalidateAll; 0 means nothing
     * needs binding.
     */
    private long mDirtyFlags;

    static {
        // Twelve slots: 0 is the root, 1 is the included title_bar under the root, 2 to 6 are the
        // person row's views and 7 to 11 the company row's.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.person_certification_layout, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.person_context_tv, 4);
        sViewsWithIds.put(R.id.person_certification_state_tv, 5);
        sViewsWithIds.put(R.id.person_name, 6);
        sViewsWithIds.put(R.id.company_certification_layout, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.company_context_tv, 9);
        sViewsWithIds.put(R.id.company_certification_state_tv, 10);
        sViewsWithIds.put(R.id.company_name, 11);
    }

    public ActivityCertificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observed local field, the title bar, which onFieldChange receives as local
        // id 0.
        super(bindingComponent, root, 1);
        // All bits start set until invalidateAll at the end of the constructor sets the value to
        // 2.
        this.mDirtyFlags = -1L;
        // The array follows the slot numbers of the static tables; for example, R.id.company_name
        // maps to slot 11, which becomes companyName.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.companyCertificationLayout = (PercentRelativeLayout) bindings[7];
        this.companyCertificationStateTv = (TextView) bindings[10];
        this.companyContextTv = (TextView) bindings[9];
        this.companyName = (TextView) bindings[11];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // Drops the root's inflation marker tag; setRootTag below then binds this object to the
        // root.
        this.mboundView0.setTag(null);
        this.personCertificationLayout = (PercentRelativeLayout) bindings[2];
        this.personCertificationStateTv = (TextView) bindings[5];
        this.personContextTv = (TextView) bindings[4];
        this.personName = (TextView) bindings[6];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Linking the title bar as a child means its property changes are delivered through
        // onFieldChange.
        setContainedBinding(this.titleBar);
        this.tv1 = (TextView) bindings[3];
        this.tv2 = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The title bar is invalidated along with this binding, then a rebind is requested.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if either this binding's flags are nonzero or the title bar has
            // bindings pending.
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
                // The title bar is local field 0; changes from any other id are ignored.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBarBinding, int fieldId) {
        // Field id 0 is the library's all-properties id; only it sets bit 1, and the true result
        // signals that a rebind is needed.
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
            // Flags are zeroed under the lock first, so a change that lands while the title bar
            // binds is kept as a new dirty bit.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }

    public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the result to root when attachToRoot
        // is true.
        return (ActivityCertificationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_certification, root, attachToRoot, bindingComponent);
    }

    public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so it gets no parent layout params, and bind then
        // validates the root tag.
        return bind(inflater.inflate(R.layout.activity_certification, null, false), bindingComponent);
    }

    public static ActivityCertificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCertificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's marker tag is accepted. A different layout, or
        // a root whose tag the constructor already cleared, throws a RuntimeException.
        if ("layout/activity_certification_0".equals(view.getTag())) {
            return new ActivityCertificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id returns true and nothing is stored.
        return true;
    }
}
