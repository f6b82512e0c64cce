/*
 * Wraps the activity_post_job_record layout in a binding object. The static tables tell
 * mapBindings which array slot each view and the included title bar land in, and the constructor
 * copies those slots into final fields once. The layout declares no variables of its own, so
 * binding work is limited to tracking dirty bits and forwarding rebinds, invalidation and the
 * lifecycle owner to the nested TitleBarBinding. Instances come from the inflate overloads or from
 * bind, which requires the root view to carry this layout's tag.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityPostJobRecordBinding extends ViewDataBinding {

  /**
   * Declares that root slot 0 contains one include, the title_bar layout, whose binding is placed
   * in slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to the bindings array slot it fills, here slots 2 through 9.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots: the root at 0, the include at 1 and eight id views at 2 to 9; this count must
    // match the one passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
      new String[] {"title_bar"},
      new int[] {1},
      new int[] {com.cn.tordeto.R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.job_lave_num_tv, 2);
    sViewsWithIds.put(R.id.job_num_tv, 3);
    sViewsWithIds.put(R.id.radios, 4);
    sViewsWithIds.put(R.id.get_record_rb, 5);
    sViewsWithIds.put(R.id.expend_record_rb, 6);
    sViewsWithIds.put(R.id.store_house_ptr_frame, 7);
    sViewsWithIds.put(R.id.recycler, 8);
    sViewsWithIds.put(R.id.back_top, 9);
  }
  // views
  @NonNull
  public final ImageView backTop;
  @NonNull
  public final RadioButton expendRecordRb;
  @NonNull
  public final RadioButton getRecordRb;
  @NonNull
  public final TextView jobLaveNumTv;
  @NonNull
  public final TextView jobNumTv;
  /**
   * Root layout, kept private; its layout tag is cleared in the constructor.
   */
  @NonNull
  private final PercentLinearLayout mboundView0;
  @NonNull
  public final RadioGroup radios;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final PtrFrameLayout storeHousePtrFrame;
  /**
   * Child binding for the included title bar; rebinds, invalidation and lifecycle owner are passed
   * on to it.
   */
  @Nullable
  public final TitleBarBinding titleBar;

  public ActivityPostJobRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observable local field, id 0, which onFieldChange treats as the title
    // bar.
    super(bindingComponent, root, 1);
    // Walks the view tree once and returns the 10-slot array; each cast below relies on the slot
    // numbers set in the static tables.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.backTop = (ImageView) bindings[9];
    this.expendRecordRb = (RadioButton) bindings[6];
    this.getRecordRb = (RadioButton) bindings[5];
    this.jobLaveNumTv = (TextView) bindings[2];
    this.jobNumTv = (TextView) bindings[3];
    this.mboundView0 = (PercentLinearLayout) bindings[0];
    // Clears the layout-name tag that mapBindings read from the root.
    this.mboundView0.setTag(null);
    this.radios = (RadioGroup) bindings[4];
    this.recycler = (RecyclerView) bindings[8];
    this.storeHousePtrFrame = (PtrFrameLayout) bindings[7];
    this.titleBar = (TitleBarBinding) bindings[1];
    // Registers the title bar as a child so its bindings run when this one executes.
    setContainedBinding(this.titleBar);
    // Attaches this binding to the root view so it can be looked up from the view later.
    setRootTag(root);
    // Starts dirty so the first frame performs a full binding pass.
    invalidateAll();
  }

  /**
   * Sets the dirty bits to flag 1 alone, which drops a pending title-bar bit (0x1). It then marks
   * the title bar fully dirty and schedules a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if any local dirty bit is set or the title bar has work of its own; the
   * lock covers only the read of mDirtyFlags.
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

  /**
   * Passes the same owner to the included title bar so both bindings observe one lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only local field 0, the title bar, is handled; any other id reports no change.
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
   * Field id 0 sets flag 0 (0x1) and returns true so that a rebind follows; other field ids are
   * ignored. Example: flags of 0x2 after construction become 0x3.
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

  /**
   * The layout has no variables to store, so every id is reported as handled and the value is
   * dropped.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
  @Override
  protected void executeBindings() {
    // Reads and clears the dirty bits under the lock, so any change arriving later sets fresh bits
    // for the next pass; for example, 0x3 is read and mDirtyFlags becomes 0. The only work is
    // running the title bar's pending bindings.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }

  @NonNull
  public static ActivityPostJobRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostJobRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and creates the binding that matches its layout id.
    return (ActivityPostJobRecordBinding)DataBindingUtil.inflate(inflater, com.cn.tordeto.R.layout.activity_post_job_record, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPostJobRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostJobRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind so the root's tag is checked.
    return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_post_job_record, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityPostJobRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostJobRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged "layout/activity_post_job_record_0" is accepted; any other view,
    // including one with no tag, fails with a RuntimeException that names the tag found.
    if (!"layout/activity_post_job_record_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPostJobRecordBinding(bindingComponent, view);
  }
}
