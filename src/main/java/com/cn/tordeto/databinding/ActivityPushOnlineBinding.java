/*
 * Binds the activity_push_online form layout to final fields: a PercentLinearLayout root with an
 * included title bar, buttons, edit fields, labels and image views. The static tables map each
 * view id to a slot, and the constructor casts those slots into fields and then invalidates.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach the
 * included title bar. No layout variables exist, so the dirty flags track only a title bar change
 * and full invalidation. The static inflate and bind methods create instances and require the
 * layout's root tag.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityPushOnlineBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 24 slots: the root at 0, title_bar at 1, and 22 id views at 2 through 23; this count has to
    // grow with any new id entry.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    // The include sits under the root, slot 0, and its binding is stored in slot 1 using the
    // title_bar layout.
    sIncludes.setIncludes(0, 
      new String[] {"title_bar"},
      new int[] {1},
      new int[] {R.layout.title_bar});
    // Each value is the slot the constructor reads; for example, R.id.contact_et maps to 21, which
    // becomes contactEt.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout1, 2);
    sViewsWithIds.put(R.id.tv1, 3);
    sViewsWithIds.put(R.id.change_btn, 4);
    sViewsWithIds.put(R.id.clear_btn, 5);
    sViewsWithIds.put(R.id.use_btn, 6);
    sViewsWithIds.put(R.id.online_layout_type, 7);
    sViewsWithIds.put(R.id.push_online_type, 8);
    sViewsWithIds.put(R.id.push_online_title, 9);
    sViewsWithIds.put(R.id.strategy_img_online, 10);
    sViewsWithIds.put(R.id.push_online_content, 11);
    sViewsWithIds.put(R.id.push_online_money, 12);
    sViewsWithIds.put(R.id.push_online_price, 13);
    sViewsWithIds.put(R.id.push_layout_date, 14);
    sViewsWithIds.put(R.id.push_online_date, 15);
    sViewsWithIds.put(R.id.push_online_name, 16);
    sViewsWithIds.put(R.id.push_online_phone, 17);
    sViewsWithIds.put(R.id.contact_tv, 18);
    sViewsWithIds.put(R.id.contact_layout, 19);
    sViewsWithIds.put(R.id.contact_name, 20);
    sViewsWithIds.put(R.id.contact_et, 21);
    sViewsWithIds.put(R.id.push_online_img, 22);
    sViewsWithIds.put(R.id.btn_push_online, 23);
  }
  // views
  @NonNull
  public final Button btnPushOnline;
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
  private final PercentLinearLayout mboundView0;
  @NonNull
  public final PercentLinearLayout onlineLayoutType;
  @NonNull
  public final PercentLinearLayout pushLayoutDate;
  @NonNull
  public final EditText pushOnlineContent;
  @NonNull
  public final TextView pushOnlineDate;
  @NonNull
  public final SimpleDraweeView pushOnlineImg;
  @NonNull
  public final EditText pushOnlineMoney;
  @NonNull
  public final EditText pushOnlineName;
  @NonNull
  public final EditText pushOnlinePhone;
  @NonNull
  public final EditText pushOnlinePrice;
  @NonNull
  public final EditText pushOnlineTitle;
  @NonNull
  public final TextView pushOnlineType;
  @NonNull
  public final SimpleDraweeView strategyImgOnline;
  @Nullable
  public final TitleBarBinding titleBar;
  @NonNull
  public final TextView tv1;
  @NonNull
  public final Button useBtn;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPushOnlineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // Walks the view tree once and fills the array from the tables above; a view of another type
    // in the layout fails in the casts below.
    final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
    this.btnPushOnline = (Button) bindings[23];
    this.changeBtn = (Button) bindings[4];
    this.clearBtn = (Button) bindings[5];
    this.contactEt = (EditText) bindings[21];
    this.contactLayout = (PercentLinearLayout) bindings[19];
    this.contactName = (TextView) bindings[20];
    this.contactTv = (TextView) bindings[18];
    this.layout1 = (PercentLinearLayout) bindings[2];
    this.mboundView0 = (PercentLinearLayout) bindings[0];
    // Removes the layout tag string from the root, so bind rejects this view if it is called on it
    // again.
    this.mboundView0.setTag(null);
    this.onlineLayoutType = (PercentLinearLayout) bindings[7];
    this.pushLayoutDate = (PercentLinearLayout) bindings[14];
    this.pushOnlineContent = (EditText) bindings[11];
    this.pushOnlineDate = (TextView) bindings[15];
    this.pushOnlineImg = (SimpleDraweeView) bindings[22];
    this.pushOnlineMoney = (EditText) bindings[12];
    this.pushOnlineName = (EditText) bindings[16];
    this.pushOnlinePhone = (EditText) bindings[17];
    this.pushOnlinePrice = (EditText) bindings[13];
    this.pushOnlineTitle = (EditText) bindings[9];
    this.pushOnlineType = (TextView) bindings[8];
    this.strategyImgOnline = (SimpleDraweeView) bindings[10];
    this.titleBar = (TitleBarBinding) bindings[1];
    // Links the included binding to this one as its container before the root tag is set and
    // everything is invalidated.
    setContainedBinding(this.titleBar);
    this.tv1 = (TextView) bindings[3];
    this.useBtn = (Button) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending 0x1 bit with the full-invalidation bit, then invalidates the title
      // bar so both rebind on the next pass.
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while this binding holds any dirty bit; otherwise the title bar decides, so the
      // result is false only when both are clean.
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
    // Passes the same owner down so the included layout observes with it as well.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // With no variables declared, this returns true for every id and stores nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the title bar, the only observed field reserved by the constructor's
        // count of 1; other ids return false.
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    switch (fieldId) {
      // 0: any property of the included title bar changed
      case 0: {
        synchronized(this) {
            // Set under the same lock executeBindings uses; returning true asks the base class to
            // rebind.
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
      // The snapshot and reset happen before the rebind, so a change arriving during the rebind
      // sets a fresh bit and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No view in this layout is bound to data, so rebinding only runs the title bar's pending
    // bindings.
    executeBindingsOn(titleBar);
  }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
  @NonNull
  public static ActivityPushOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPushOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Lets DataBindingUtil inflate into the given parent and build this binding for the layout id.
    return (ActivityPushOnlineBinding)DataBindingUtil.<ActivityPushOnlineBinding>inflate(inflater, R.layout.activity_push_online, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPushOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPushOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then relies on bind for the tag check and construction.
    return bind(inflater.inflate(R.layout.activity_push_online, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityPushOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPushOnlineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Inflated layouts carry this tag on their root; a view from another layout, or a root already
    // bound and cleared, throws with its actual tag.
    if (!"layout/activity_push_online_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPushOnlineBinding(bindingComponent, view);
  }

}
