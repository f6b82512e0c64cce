/*
 * Wraps the item_permission_des layout, whose root is a RelativeLayout, and gives typed access to
 * four views: a LinearLayout, an ImageView and two TextViews. The constructor maps them in one
 * mapBindings pass and schedules a rebind, but with no variables the rebind just clears the dirty
 * flag. The static inflate overloads create the view tree with or without a parent, and bind
 * checks the root tag before building the binding.
 */
package com.cn.tordeto.databinding;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.tordeto.R;

public class ItemPermissionDesBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The four ids take indexes 1 to 4, so the constructor's array needs 5 slots, with slot 0
    // holding the RelativeLayout root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line, 1);
    sViewsWithIds.put(R.id.icon_iv, 2);
    sViewsWithIds.put(R.id.per_name_tv, 3);
    sViewsWithIds.put(R.id.per_des_tv, 4);
  }

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout line;
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final TextView perDesTv;

  @NonNull
  public final TextView perNameTv;
  /**
   * A nonzero value means a rebind is owed. The starting -1L is replaced by 0x1 in the constructor
   * and cleared to 0 by executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ItemPermissionDesBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.iconIv = (ImageView) bindings[2];
    this.line = (LinearLayout) bindings[1];
    // The root here is a RelativeLayout, unlike the LinearLayout roots of the other item bindings.
    // This cast fails if the layout root changes type.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.perDesTv = (TextView) bindings[4];
    this.perNameTv = (TextView) bindings[3];
    setRootTag(root);
    // Requests the first rebind right after the fields are set, so hasPendingBindings returns true
    // until that pass runs.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * No variable ids are defined, so the call stores nothing and reports success.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flag is the whole pass; no view property is set from data here.
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ItemPermissionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPermissionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemPermissionDesBinding>inflate(inflater, R.layout.item_permission_des, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemPermissionDesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and continues to the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPermissionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the inflated tree stands alone, and the caller
    // must add binding.getRoot() to a parent itself.
    return bind(inflater.inflate(R.layout.item_permission_des, null, false), bindingComponent);
  }
  @NonNull
  public static ItemPermissionDesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemPermissionDesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged "layout/item_permission_des_0" passes. A view with a null tag throws with
    // the message "view tag isn't correct on view:null".
    if (!"layout/item_permission_des_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemPermissionDesBinding(bindingComponent, view);
  }
}
