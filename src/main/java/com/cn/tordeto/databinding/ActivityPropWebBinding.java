/*
 * Binds the activity_prop_web layout, finding its WebView and an included title bar in one
 * mapBindings pass and holding them in final fields. Because no variables exist, the dirty flags
 * track only a title-bar change and a full invalidation, and every binding pass just executes the
 * title bar's bindings. Invalidation, rebinds and lifecycle-owner changes go to the nested
 * TitleBarBinding as well, and bind checks the root's layout tag before building an instance.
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
import android.webkit.WebView;

import com.cn.tordeto.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityPropWebBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: the root at 0, the title bar include at 1 and the web view at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"title_bar"},
      new int[] {1},
      new int[] {com.cn.tordeto.R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    // Web view id to slot 2, matching the constructor's cast.
    sViewsWithIds.put(R.id.prop_web, 2);
  }
  // views
  @NonNull
  private final PercentLinearLayout mboundView0;
  @NonNull
  public final WebView propWeb;
  /**
   * Included title bar binding; this binding forwards its invalidation, rebinds and lifecycle
   * owner to it.
   */
  @Nullable
  public final TitleBarBinding titleBar;

  public ActivityPropWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The single observable local field, id 0, is the title bar.
    super(bindingComponent, root, 1);
    // Returns the three-slot array whose order the casts below depend on.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (PercentLinearLayout) bindings[0];
    // Clears the layout-name tag read from the root during mapping.
    this.mboundView0.setTag(null);
    this.propWeb = (WebView) bindings[2];
    this.titleBar = (TitleBarBinding) bindings[1];
    // Registers the title bar so its pending bindings run with this one.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // Sets the initial dirty state and schedules the first pass.
    invalidateAll();
  }

  /**
   * Local flags become exactly 0x2; the title bar is invalidated in full and a rebind is
   * requested.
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
   * Pending work exists when local flags are non-zero or the title bar reports pending work.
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
    // Shares the owner with the included title bar.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Handles only local field 0, the title bar.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * For field id 0 the flags gain 0x1, so 0x2 becomes 0x3, and the change is reported; other field
   * ids are ignored.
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
   * No variables are declared, so every id is answered with true and the value ignored.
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
    // Takes the flags and zeroes them under the lock, then runs only the title bar's bindings.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }

  @NonNull
  public static ActivityPropWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPropWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates through DataBindingUtil, which creates the binding for the activity_prop_web layout
    // id.
    return (ActivityPropWebBinding)DataBindingUtil.inflate(inflater, com.cn.tordeto.R.layout.activity_prop_web, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPropWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPropWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so the root stays detached while bind checks its tag.
    return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_prop_web, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityPropWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPropWebBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws a RuntimeException with the actual tag unless the root is tagged
    // "layout/activity_prop_web_0".
    if (!"layout/activity_prop_web_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPropWebBinding(bindingComponent, view);
  }
}
