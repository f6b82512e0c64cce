/*
 * Binds the views of the activity_push_task layout to typed public fields, plus a nested binding
 * for the included title bar. Two static tables assign each view id and the title_bar include a
 * slot in a 24-entry array. The constructor fills that array once through mapBindings and copies
 * each slot into its field. Every bind and inflate entry point ends in that constructor, either
 * directly or through DataBindingUtil. The mDirtyFlags mask is shared state guarded by
 * synchronized(this); invalidation, rebinding and lifecycle ownership are passed on to the title
 * bar binding, which is the only observed field.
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
import com.cn.tordeto.weight.MyListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityPushTaskBinding extends ViewDataBinding {
	/**
	 * Describes the single include: under root slot 0, the child tagged title_bar goes into slot 1
	 * and is built from R.layout.title_bar.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps each view id in the layout to its slot in the bindings array; slots 2 to 23 come after
	 * the root (0) and the include (1).
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final Button btnPushTask;
	@NonNull
	public final Button changeBtn;
	@NonNull
	public final Button clearBtn;
	@NonNull
	public final EditText contactEt;
	@NonNull
	public final PercentLinearLayout contactLayout;
	@NonNull
	public final TextView contactName;
	@NonNull
	public final TextView contactTv;
	@NonNull
	public final PercentLinearLayout layout1;
	@NonNull
	public final MyListView listVv;
	/**
	 * Root view taken from slot 0; the binding uses it only to clear its layout tag in the
	 * constructor.
	 */
	@NonNull
	private final PercentLinearLayout mboundView0;
	/**
	 * Pending-work mask guarded by synchronized(this): 1 is set when the title bar reports a
	 * whole-object change, 2 is what invalidateAll stores, and 0 means nothing is pending.
	 */
	private long mDirtyFlags;
	@NonNull
	public final PercentLinearLayout pushLayoutDate;
	@NonNull
	public final PercentLinearLayout pushLayoutType;
	@NonNull
	public final PercentLinearLayout pushTaskAdd;
	@NonNull
	public final EditText pushTaskContent;
	@NonNull
	public final TextView pushTaskDate;
	@NonNull
	public final SimpleDraweeView pushTaskImg;
	@NonNull
	public final EditText pushTaskMoney;
	@NonNull
	public final EditText pushTaskName;
	@NonNull
	public final EditText pushTaskPhone;
	@NonNull
	public final EditText pushTaskTitle;
	@NonNull
	public final TextView pushTaskType;
	@Nullable
	public final TitleBarBinding titleBar;
	@NonNull
	public final TextView tv1;
	@NonNull
	public final Button useBtn;

	static {
		// The size 24 is one root, one include and 22 id-mapped views; every slot index used below
		// and the count passed to mapBindings must stay within it.
		sIncludes = new ViewDataBinding.IncludedLayouts(24);
		sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout1, 2);
		sViewsWithIds.put(R.id.tv1, 3);
		sViewsWithIds.put(R.id.change_btn, 4);
		sViewsWithIds.put(R.id.clear_btn, 5);
		sViewsWithIds.put(R.id.use_btn, 6);
		sViewsWithIds.put(R.id.push_layout_type, 7);
		sViewsWithIds.put(R.id.push_task_type, 8);
		sViewsWithIds.put(R.id.push_task_title, 9);
		sViewsWithIds.put(R.id.push_task_content, 10);
		sViewsWithIds.put(R.id.list_vv, 11);
		sViewsWithIds.put(R.id.push_task_add, 12);
		sViewsWithIds.put(R.id.push_task_money, 13);
		sViewsWithIds.put(R.id.push_layout_date, 14);
		sViewsWithIds.put(R.id.push_task_date, 15);
		sViewsWithIds.put(R.id.push_task_name, 16);
		sViewsWithIds.put(R.id.push_task_phone, 17);
		sViewsWithIds.put(R.id.contact_tv, 18);
		sViewsWithIds.put(R.id.contact_layout, 19);
		sViewsWithIds.put(R.id.contact_name, 20);
		sViewsWithIds.put(R.id.contact_et, 21);
		sViewsWithIds.put(R.id.push_task_img, 22);
		sViewsWithIds.put(R.id.btn_push_task, 23);
	}

	public ActivityPushTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 tells the base class that this binding observes one local field, the title bar at
		// local id 0, which onFieldChange handles.
		super(bindingComponent, root, 1);
		// -1 sets every bit, but the invalidateAll call at the end of the constructor replaces it
		// with 2.
		this.mDirtyFlags = -1L;
		// Walks root once and places each view into the slot given by its id or include tag in the
		// two static tables.
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
		this.btnPushTask = (Button) bindings[23];
		this.changeBtn = (Button) bindings[4];
		this.clearBtn = (Button) bindings[5];
		this.contactEt = (EditText) bindings[21];
		this.contactLayout = (PercentLinearLayout) bindings[19];
		this.contactName = (TextView) bindings[20];
		this.contactTv = (TextView) bindings[18];
		this.layout1 = (PercentLinearLayout) bindings[2];
		this.listVv = (MyListView) bindings[11];
		this.mboundView0 = (PercentLinearLayout) bindings[0];
		// Clears the layout tag that bind checked, so a second bind on the same root fails that
		// check.
		this.mboundView0.setTag(null);
		this.pushLayoutDate = (PercentLinearLayout) bindings[14];
		this.pushLayoutType = (PercentLinearLayout) bindings[7];
		this.pushTaskAdd = (PercentLinearLayout) bindings[12];
		this.pushTaskContent = (EditText) bindings[10];
		this.pushTaskDate = (TextView) bindings[15];
		this.pushTaskImg = (SimpleDraweeView) bindings[22];
		this.pushTaskMoney = (EditText) bindings[13];
		this.pushTaskName = (EditText) bindings[16];
		this.pushTaskPhone = (EditText) bindings[17];
		this.pushTaskTitle = (EditText) bindings[9];
		this.pushTaskType = (TextView) bindings[8];
		this.titleBar = (TitleBarBinding) bindings[1];
		// Registers the title bar as a child binding so its rebinding follows this one.
		this.setContainedBinding(this.titleBar);
		this.tv1 = (TextView) bindings[3];
		this.useBtn = (Button) bindings[6];
		// Stores this binding on the root view so the library can find it from the view later.
		this.setRootTag(root);
		// Marks everything dirty, invalidates the title bar too and schedules the first rebind.
		this.invalidateAll();
	}

	@NonNull
	public static ActivityPushTaskBinding bind(@NonNull View view) {
		return ActivityPushTaskBinding.bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityPushTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
		// Only a freshly inflated activity_push_task root carries this tag; any other view, or a
		// root already bound whose tag was cleared, ends in a RuntimeException.
		if(!"layout/activity_push_task_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
		}
		return new ActivityPushTaskBinding(component, view);
	}

	@NonNull
	public static ActivityPushTaskBinding inflate(@NonNull LayoutInflater inflater) {
		return ActivityPushTaskBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityPushTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ActivityPushTaskBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityPushTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent component) {
		// Inflates without a parent and without attaching, then goes through bind, so the tag
		// check runs on the new root.
		return ActivityPushTaskBinding.bind(layoutInflater.inflate(R.layout.activity_push_task, null, false), component);
	}

	@NonNull
	public static ActivityPushTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
		// DataBindingUtil inflates the layout, attaching it to root when asked, and builds the
		// binding registered for this layout id.
		return DataBindingUtil.<ActivityPushTaskBinding>inflate(inflater, R.layout.activity_push_task, root, attachToRoot, component);
	}

	/**
	 * Field id 0 ORs in bit 1 and reports a change; any other id leaves the flags unchanged and
	 * returns false. For example, flags at 0 after executeBindings become 1, and
	 * hasPendingBindings then returns true.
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
		// The snapshot and the reset happen under the lock, so a change flagged after the reset
		// stays in the mask for the next pass.
		synchronized(this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		// This layout binds no expressions of its own, so the only work here is running the title
		// bar's pending bindings.
		this.executeBindingsOn(this.titleBar);
	}

	public boolean hasPendingBindings() {
		// The lock is released before the title bar is asked; pending work in either one makes the
		// result true.
		synchronized(this) {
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
			// Assigns rather than ORs, so any earlier bits are replaced by 2.
			this.mDirtyFlags = 2;
		}

		this.titleBar.invalidateAll();
		// Has the base class schedule executeBindings instead of running it immediately.
		this.requestRebind();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local id 0 is the title bar; any other id is ignored and returns false.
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
		// Hands the same owner to the title bar so both follow one lifecycle.
		this.titleBar.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Accepts any id and value, stores nothing and returns true.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
}
