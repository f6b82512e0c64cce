/*
 * Binds the activity_recharge_record layout, a RecyclerView under an included title bar, to typed
 * fields. A 3-slot array holds the root, the title bar binding and the list. The constructor fills
 * it through mapBindings, and every bind and inflate path reaches that constructor. The dirty-flag
 * mask guarded by synchronized(this) and the calls forwarded to the title bar decide when a rebind
 * is scheduled.
 */
package com.cn.tordeto.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityRechargeRecordBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final PercentLinearLayout mboundView0;
	/**
	 * Pending-work mask, guarded by synchronized(this): 1 means the title bar changed as a whole,
	 * 2 is set by invalidateAll, 0 means idle.
	 */
	private long mDirtyFlags;
	@NonNull
	public final RecyclerView recycler;
	@Nullable
	public final TitleBarBinding titleBar;

	static {
		// Three slots: root 0, include 1, recycler 2; the count passed to mapBindings must match.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recycler, 2);
	}

	public ActivityRechargeRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 is the number of observed local fields, here only the title bar.
		super(bindingComponent, root, 1);
		this.mDirtyFlags = -1;
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.mboundView0 = (PercentLinearLayout) bindings[0];
		// Clearing the root's tag makes a later bind on the same view fail its tag check.
		this.mboundView0.setTag(null);
		this.recycler = (RecyclerView) bindings[2];
		this.titleBar = (TitleBarBinding) bindings[1];
		// Links the title bar as a child so its pending bindings run with this binding's.
		this.setContainedBinding(this.titleBar);
		this.setRootTag(root);
		// Leaves the flags at 2 and schedules the first rebind.
		this.invalidateAll();
	}

	@NonNull
	public static ActivityRechargeRecordBinding bind(@NonNull View view) {
		return ActivityRechargeRecordBinding.bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityRechargeRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
		// Any view whose tag is not exactly this layout marker, including null, causes a
		// RuntimeException.
		if(!"layout/activity_recharge_record_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		}
		return new ActivityRechargeRecordBinding(component, view);
	}

	@NonNull
	public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
		return ActivityRechargeRecordBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ActivityRechargeRecordBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent component) {
		return ActivityRechargeRecordBinding.bind(layoutInflater.inflate(R.layout.activity_recharge_record, null, false), component);
	}

	@NonNull
	public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
		return DataBindingUtil.<ActivityRechargeRecordBinding>inflate(inflater, R.layout.activity_recharge_record, root, attachToRoot, component);
	}

	/**
	 * A change with field id 0 ORs in 1 and returns true, so flags at 0 become 1; any other field
	 * id changes nothing.
	 */
	private boolean onChangeTitleBar(TitleBarBinding titleBarBinding, int fieldId) {
		boolean changed = true;
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 1L;
				return changed;
			}
		}

		changed = false;
		return changed;
	}

	protected void executeBindings() {
		synchronized(this) {
			long dirtyFlags = this.mDirtyFlags;
			// Reset under the lock so that work flagged later is not lost.
			this.mDirtyFlags = 0;
		}

		// The layout binds no expressions of its own, so only the title bar's bindings run here.
		this.executeBindingsOn(this.titleBar);
	}

	public boolean hasPendingBindings() {
		synchronized(this) {
			// Returns true when either this mask or the title bar has pending work.
			if(this.mDirtyFlags != 0) {
				return true;
			}
		}

		if(this.titleBar.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	public void invalidateAll() {
		synchronized(this) {
			// Sets the mask to exactly 2, then invalidates the title bar and requests a rebind.
			this.mDirtyFlags = 2;
		}

		this.titleBar.invalidateAll();
		this.requestRebind();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Routes local id 0 to the title bar handler; any other id returns false.
		switch(localFieldId) {
			case 0:
				break;
			default:
				return false;
		}

		return this.onChangeTitleBar(((TitleBarBinding)object), fieldId);
	}

	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.titleBar.setLifecycleOwner(lifecycleOwner);
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
}
