/*
 * Binds the views of the activity_push_obviously layout (a LinearLayout root holding an included
 * title bar, two text views and a RecyclerView) to typed fields. The static tables are built once,
 * and the constructor uses them to fill a slot array, assign the fields and mark everything dirty.
 * Invalidation, pending checks, the lifecycle owner and rebinding are all passed on to the
 * included title bar. Every inflate and bind method ends in the tag check in bind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tordeto.R;

public class ActivityPushObviouslyBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: the root is 0, the included title_bar is 1, and the three id views below take 2
    // to 4, so 2 + 3 = 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"title_bar"},
      new int[] {1},
      new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.career_objective_tv, 2);
    sViewsWithIds.put(R.id.number_tv, 3);
    sViewsWithIds.put(R.id.recycler, 4);
  }
  // views
  @NonNull
  public final TextView careerObjectiveTv;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView numberTv;
  @NonNull
  public final RecyclerView recycler;
  @Nullable
  public final TitleBarBinding titleBar;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPushObviouslyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observed local field, the title bar, which onFieldChange receives as
    // local id 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.careerObjectiveTv = (TextView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's layout tag means a second bind on this same view fails the tag check in
    // bind.
    this.mboundView0.setTag(null);
    this.numberTv = (TextView) bindings[3];
    this.recycler = (RecyclerView) bindings[4];
    this.titleBar = (TitleBarBinding) bindings[1];
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending title bar bit 0x1 is replaced by the
      // full-invalidation bit.
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after this binding's own flags, so a change only inside the title bar still counts
    // as pending.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The layout declares no variables, so every id returns true and nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    switch (fieldId) {
      // 0: any property of the included title bar changed
      case 0: {
        synchronized(this) {
            // Returning true below makes the base class schedule a rebind; any other field id
            // returns false with the flags unchanged.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the lock makes hasPendingBindings report false until the next
      // change arrives.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
  @NonNull
  public static ActivityPushObviouslyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPushObviouslyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPushObviouslyBinding)DataBindingUtil.<ActivityPushObviouslyBinding>inflate(inflater, R.layout.activity_push_obviously, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPushObviouslyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPushObviouslyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and not attached, then leaves the tag check and construction to
    // bind.
    return bind(inflater.inflate(R.layout.activity_push_obviously, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityPushObviouslyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPushObviouslyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The expected tag is written on the layout root when the layout is processed; any other view,
    // or a root already bound, throws here.
    if (!"layout/activity_push_obviously_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPushObviouslyBinding(bindingComponent, view);
  }

}
