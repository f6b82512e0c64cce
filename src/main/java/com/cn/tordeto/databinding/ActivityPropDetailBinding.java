/*
 * Binds the activity_prop_detail layout: the root, an included title bar and three id-tagged views
 * are located once through mapBindings and kept in final fields. No variables are declared, so the
 * dirty-flag bookkeeping only tracks the title bar and a full invalidation, and every rebind,
 * invalidation and lifecycle change is forwarded to the nested TitleBarBinding. The inflate and
 * bind factories create instances, and bind rejects any root that lacks this layout's tag.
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
import android.widget.TextView;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityPropDetailBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: the root at 0, the title bar include at 1 and the id views at 2 to 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"title_bar"},
      new int[] {1},
      new int[] {com.cn.tordeto.R.layout.title_bar});
    // Slot numbers used below when casting the mapBindings result.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.prop_name_tv, 2);
    sViewsWithIds.put(R.id.prop_image, 3);
    sViewsWithIds.put(R.id.tv, 4);
  }
  // views
  @NonNull
  private final PercentLinearLayout mboundView0;
  @NonNull
  public final ImageView propImage;
  @NonNull
  public final TextView propNameTv;
  /**
   * Included title bar binding; it shares this binding's rebind and lifecycle calls.
   */
  @Nullable
  public final TitleBarBinding titleBar;
  @NonNull
  public final TextView tv;

  public ActivityPropDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable local field, id 0, reserved for the title bar.
    super(bindingComponent, root, 1);
    // Returns the 5-slot array in the order fixed by the static tables.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.mboundView0 = (PercentLinearLayout) bindings[0];
    // Clears the layout-name tag that mapBindings read from the root.
    this.mboundView0.setTag(null);
    this.propImage = (ImageView) bindings[3];
    this.propNameTv = (TextView) bindings[2];
    this.titleBar = (TitleBarBinding) bindings[1];
    // Makes the title bar's bindings run as part of this binding.
    setContainedBinding(this.titleBar);
    this.tv = (TextView) bindings[4];
    setRootTag(root);
    // Starts with flag 1 set so the first pass runs.
    invalidateAll();
  }

  /**
   * Resets local bits to 0x2, invalidates the title bar as well, then schedules a rebind.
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
   * True while either this binding or the title bar has unexecuted changes.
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the title bar on the same lifecycle owner.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title bar; any other id is not tracked.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 ORs in 0x1 and requests a rebind; e.g. 0x0 becomes 0x1. Other field ids return
   * false.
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
   * With no variables defined, any id is accepted and the value discarded.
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
    // Snapshots and zeroes the flags inside the lock, then executes the title bar's pending
    // bindings, which is the only binding work here.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }

  @NonNull
  public static ActivityPropDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPropDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding through DataBindingUtil for the activity_prop_detail layout id.
    return (ActivityPropDetailBinding)DataBindingUtil.inflate(inflater, com.cn.tordeto.R.layout.activity_prop_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPropDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPropDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root is not attached anywhere before bind runs.
    return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_prop_detail, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityPropDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPropDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A root whose tag is not "layout/activity_prop_detail_0" ends in a RuntimeException that
    // reports the actual tag.
    if (!"layout/activity_prop_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPropDetailBinding(bindingComponent, view);
  }
}
