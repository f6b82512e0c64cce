/*
 * Binds the views of the activity_recharge_jd layout to typed fields, including a grid, a payment
 * button and the included title bar. Static tables map eight view ids and one include into a
 * 10-slot array. The constructor fills that array through mapBindings and copies the slots into
 * fields. The bind and inflate entry points all reach that constructor. A dirty-flag mask guarded
 * by synchronized(this) tracks pending rebinds, and invalidation, rebinding and lifecycle
 * ownership are forwarded to the title bar binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.weight.MyGridView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityRechargeJdBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final TextView customAmountTv;
	@NonNull
	public final PercentLinearLayout line;
	@NonNull
	private final PercentLinearLayout mboundView0;
	/**
	 * Mask guarded by synchronized(this): 1 flags a whole-object change in the title bar, 2 is
	 * stored by invalidateAll, and 0 means no work is pending.
	 */
	private long mDirtyFlags;
	@NonNull
	public final ImageView payIconIv;
	@NonNull
	public final TextView payNameTv;
	@NonNull
	public final LinearLayout payTypeLayout;
	@NonNull
	public final Button paymentBtn;
	@NonNull
	public final MyGridView rechargeList;
	@Nullable
	public final TitleBarBinding titleBar;
	@NonNull
	public final TextView xyTxt;

	static {
		// The size 10 is one root, one include and 8 id-mapped views, and it must match the count
		// given to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(10);
		sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recharge_list, 2);
		sViewsWithIds.put(R.id.custom_amount_tv, 3);
		sViewsWithIds.put(R.id.pay_type_layout, 4);
		sViewsWithIds.put(R.id.pay_icon_iv, 5);
		sViewsWithIds.put(R.id.pay_name_tv, 6);
		sViewsWithIds.put(R.id.paymentBtn, 7);
		sViewsWithIds.put(R.id.line, 8);
		sViewsWithIds.put(R.id.xyTxt, 9);
	}

	public ActivityRechargeJdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Declares one observed local field, the title bar, which is handled at local id 0 in
		// onFieldChange.
		super(bindingComponent, root, 1);
		// Overwritten by 2 when invalidateAll runs at the end of this constructor.
		this.mDirtyFlags = -1;
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
		this.customAmountTv = (TextView) bindings[3];
		this.line = (PercentLinearLayout) bindings[8];
		this.mboundView0 = (PercentLinearLayout) bindings[0];
		// Clears the marker tag that bind matched, so calling bind again on this root throws.
		this.mboundView0.setTag(null);
		this.payIconIv = (ImageView) bindings[5];
		this.payNameTv = (TextView) bindings[6];
		this.payTypeLayout = (LinearLayout) bindings[4];
		this.paymentBtn = (Button) bindings[7];
		this.rechargeList = (MyGridView) bindings[2];
		this.titleBar = (TitleBarBinding) bindings[1];
		// Makes the title bar a child binding so it is rebound with this one.
		this.setContainedBinding(this.titleBar);
		this.xyTxt = (TextView) bindings[9];
		this.setRootTag(root);
		// Schedules the first rebind with every flag set, for this binding and the title bar.
		this.invalidateAll();
	}

	@NonNull
	public static ActivityRechargeJdBinding bind(@NonNull View view) {
		return ActivityRechargeJdBinding.bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityRechargeJdBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
		// Rejects any view not inflated from activity_recharge_jd, or already bound, with a
		// RuntimeException that shows the tag it found.
		if(!"layout/activity_recharge_jd_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		}
		return new ActivityRechargeJdBinding(component, view);
	}

	@NonNull
	public static ActivityRechargeJdBinding inflate(@NonNull LayoutInflater inflater) {
		return ActivityRechargeJdBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityRechargeJdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ActivityRechargeJdBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityRechargeJdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent component) {
		// Inflates with no parent, then relies on bind for the tag check.
		return ActivityRechargeJdBinding.bind(layoutInflater.inflate(R.layout.activity_recharge_jd, null, false), component);
	}

	@NonNull
	public static ActivityRechargeJdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
		return DataBindingUtil.<ActivityRechargeJdBinding>inflate(inflater, R.layout.activity_recharge_jd, root, attachToRoot, component);
	}

	/**
	 * Only field id 0 sets bit 1 and returns true. For example, flags at 0 become 1, which makes
	 * hasPendingBindings report work; other ids return false.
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
		// Reading and resetting under the lock means a change flagged after this point is kept for
		// the next pass.
		synchronized(this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		// Only the included title bar has bindings to execute.
		this.executeBindingsOn(this.titleBar);
	}

	public boolean hasPendingBindings() {
		synchronized(this) {
			// Own flags are checked first under the lock; the title bar is asked only when they
			// are 0.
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
			// Replaces the mask with 2 before the title bar is invalidated and a rebind is
			// requested.
			this.mDirtyFlags = 2;
		}

		this.titleBar.invalidateAll();
		this.requestRebind();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local id 0, the title bar, is observed; other ids return false.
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
	 * Every id is answered with true and nothing is stored.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
}
