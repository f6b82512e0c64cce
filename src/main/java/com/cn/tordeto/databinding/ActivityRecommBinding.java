/*
 * Binds the activity_recomm layout, an ImageView under an included title bar, to typed fields.
 * Static tables give the root, the title bar and the image slots 0 to 2 of the array that
 * mapBindings fills in the constructor. The bind and inflate entry points lead to that
 * constructor, and bind accepts only a root carrying this layout's tag. A dirty-flag mask guarded
 * by synchronized(this), together with calls forwarded to the title bar, tracks and schedules
 * rebinding.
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
import android.widget.ImageView;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityRecommBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final PercentLinearLayout mboundView0;
	/**
	 * Guarded by synchronized(this); 1 marks a whole-object title bar change, 2 comes from
	 * invalidateAll, and 0 means nothing is pending.
	 */
	private long mDirtyFlags;
	@NonNull
	public final ImageView shareFid;
	@Nullable
	public final TitleBarBinding titleBar;

	static {
		// Three slots cover the root, the include and the single image view, matching the count
		// passed to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.share_fid, 2);
	}

	public ActivityRecommBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Registers one observed local field, the title bar, which is handled at local id 0.
		super(bindingComponent, root, 1);
		this.mDirtyFlags = -1;
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.mboundView0 = (PercentLinearLayout) bindings[0];
		// The cleared tag means bind on this same root throws afterwards.
		this.mboundView0.setTag(null);
		this.shareFid = (ImageView) bindings[2];
		this.titleBar = (TitleBarBinding) bindings[1];
		// Makes the title bar a child binding so its updates run as part of this binding's rebind.
		this.setContainedBinding(this.titleBar);
		this.setRootTag(root);
		// Ends construction with the mask at 2 and a rebind scheduled.
		this.invalidateAll();
	}

	@NonNull
	public static ActivityRecommBinding bind(@NonNull View view) {
		return ActivityRecommBinding.bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityRecommBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
		// The view tag must equal this marker exactly; otherwise a RuntimeException names the tag
		// that was found.
		if(!"layout/activity_recomm_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		}
		return new ActivityRecommBinding(component, view);
	}

	@NonNull
	public static ActivityRecommBinding inflate(@NonNull LayoutInflater inflater) {
		return ActivityRecommBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ActivityRecommBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityRecommBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent component) {
		// Inflates without a parent, then hands the new root to bind for the tag check.
		return ActivityRecommBinding.bind(layoutInflater.inflate(R.layout.activity_recomm, null, false), component);
	}

	@NonNull
	public static ActivityRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
		return DataBindingUtil.<ActivityRecommBinding>inflate(inflater, R.layout.activity_recomm, root, attachToRoot, component);
	}

	/**
	 * Only field id 0 marks bit 1 and returns true, turning a mask of 0 into 1; other ids return
	 * false.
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
			// Taken and cleared under the lock, so a change flagged afterwards stays set for the
			// next pass.
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		// Runs the title bar's pending bindings, the only bindings this layout has.
		this.executeBindingsOn(this.titleBar);
	}

	public boolean hasPendingBindings() {
		synchronized(this) {
			// Pending work here or in the title bar makes this true.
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
			// Stores 2 outright, then invalidates the title bar and schedules a rebind.
			this.mDirtyFlags = 2;
		}

		this.titleBar.invalidateAll();
		this.requestRebind();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local id 0, the title bar, is observed; any other id returns false.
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

	/**
	 * Ignores the id and the value and returns true.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
}
