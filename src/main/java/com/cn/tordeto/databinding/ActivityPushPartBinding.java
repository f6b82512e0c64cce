/*
 * Binds the activity_push_part form layout, a PercentLinearLayout root with an included title bar
 * and many rows of labels, edit fields, buttons and an image view, to final fields. Two static
 * tables, built once per class load, tell mapBindings which slot each view with an id goes into.
 * The constructor reads those slots, links the title bar and invalidates, which queues the first
 * rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * the included title bar. The dirty flags hold only a title bar change bit and a full-invalidation
 * bit, since the layout has no variables.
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

public class ActivityPushPartBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 37 slots: the root is 0, the included title bar is 1, and the 35 id views below fill 2
    // through 36, so 2 + 35 = 37.
    sIncludes = new ViewDataBinding.IncludedLayouts(37);
    // Declares the title_bar include under root slot 0 and stores its binding in slot 1.
    sIncludes.setIncludes(0, 
      new String[] {"title_bar"},
      new int[] {1},
      new int[] {R.layout.title_bar});
    // Each value is the slot the constructor reads; for example, R.id.push_part_hight maps to 18
    // and becomes the EditText pushPartHight, and R.id.btn_push_part maps to 36 and becomes
    // btnPushPart.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout1, 2);
    sViewsWithIds.put(R.id.tv1, 3);
    sViewsWithIds.put(R.id.change_btn, 4);
    sViewsWithIds.put(R.id.clear_btn, 5);
    sViewsWithIds.put(R.id.use_btn, 6);
    sViewsWithIds.put(R.id.push_layout_type_part, 7);
    sViewsWithIds.put(R.id.push_part_type, 8);
    sViewsWithIds.put(R.id.push_part_title, 9);
    sViewsWithIds.put(R.id.push_part_content, 10);
    sViewsWithIds.put(R.id.push_layout_pay_type, 11);
    sViewsWithIds.put(R.id.push_part_pay, 12);
    sViewsWithIds.put(R.id.push_part_money, 13);
    sViewsWithIds.put(R.id.unit_tv, 14);
    sViewsWithIds.put(R.id.push_part_num, 15);
    sViewsWithIds.put(R.id.push_layout_sex, 16);
    sViewsWithIds.put(R.id.push_part_sex, 17);
    sViewsWithIds.put(R.id.push_part_hight, 18);
    sViewsWithIds.put(R.id.push_layout_time, 19);
    sViewsWithIds.put(R.id.push_part_date, 20);
    sViewsWithIds.put(R.id.push_layout_ti, 21);
    sViewsWithIds.put(R.id.push_part_time, 22);
    sViewsWithIds.put(R.id.push_layout_address, 23);
    sViewsWithIds.put(R.id.push_part_address, 24);
    sViewsWithIds.put(R.id.push_layout_details_address, 25);
    sViewsWithIds.put(R.id.push_part_details_address, 26);
    sViewsWithIds.put(R.id.push_layout_td, 27);
    sViewsWithIds.put(R.id.push_part_td, 28);
    sViewsWithIds.put(R.id.push_part_name, 29);
    sViewsWithIds.put(R.id.push_part_phone, 30);
    sViewsWithIds.put(R.id.contact_tv, 31);
    sViewsWithIds.put(R.id.contact_layout, 32);
    sViewsWithIds.put(R.id.contact_name, 33);
    sViewsWithIds.put(R.id.contact_et, 34);
    sViewsWithIds.put(R.id.push_part_img, 35);
    sViewsWithIds.put(R.id.btn_push_part, 36);
  }
  // views
  @NonNull
  public final Button btnPushPart;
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
  public final PercentLinearLayout pushLayoutAddress;
  @NonNull
  public final PercentLinearLayout pushLayoutDetailsAddress;
  @NonNull
  public final PercentLinearLayout pushLayoutPayType;
  @NonNull
  public final PercentLinearLayout pushLayoutSex;
  @NonNull
  public final PercentLinearLayout pushLayoutTd;
  @NonNull
  public final PercentLinearLayout pushLayoutTi;
  @NonNull
  public final PercentLinearLayout pushLayoutTime;
  @NonNull
  public final PercentLinearLayout pushLayoutTypePart;
  @NonNull
  public final TextView pushPartAddress;
  @NonNull
  public final EditText pushPartContent;
  @NonNull
  public final TextView pushPartDate;
  @NonNull
  public final TextView pushPartDetailsAddress;
  @NonNull
  public final EditText pushPartHight;
  @NonNull
  public final SimpleDraweeView pushPartImg;
  @NonNull
  public final EditText pushPartMoney;
  @NonNull
  public final EditText pushPartName;
  @NonNull
  public final EditText pushPartNum;
  @NonNull
  public final TextView pushPartPay;
  @NonNull
  public final EditText pushPartPhone;
  @NonNull
  public final TextView pushPartSex;
  @NonNull
  public final TextView pushPartTd;
  @NonNull
  public final TextView pushPartTime;
  @NonNull
  public final EditText pushPartTitle;
  @NonNull
  public final TextView pushPartType;
  @Nullable
  public final TitleBarBinding titleBar;
  @NonNull
  public final TextView tv1;
  @NonNull
  public final TextView unitTv;
  @NonNull
  public final Button useBtn;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPushPartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observed local field, which onFieldChange receives as local id 0 for the
    // title bar.
    super(bindingComponent, root, 1);
    // Fills all 37 slots in a single walk of the tree; the casts below fail if a layout view's
    // type differs from its field.
    final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
    this.btnPushPart = (Button) bindings[36];
    this.changeBtn = (Button) bindings[4];
    this.clearBtn = (Button) bindings[5];
    this.contactEt = (EditText) bindings[34];
    this.contactLayout = (PercentLinearLayout) bindings[32];
    this.contactName = (TextView) bindings[33];
    this.contactTv = (TextView) bindings[31];
    this.layout1 = (PercentLinearLayout) bindings[2];
    this.mboundView0 = (PercentLinearLayout) bindings[0];
    // Clears the root's layout tag, so a later bind on this view fails the tag check.
    this.mboundView0.setTag(null);
    this.pushLayoutAddress = (PercentLinearLayout) bindings[23];
    this.pushLayoutDetailsAddress = (PercentLinearLayout) bindings[25];
    this.pushLayoutPayType = (PercentLinearLayout) bindings[11];
    this.pushLayoutSex = (PercentLinearLayout) bindings[16];
    this.pushLayoutTd = (PercentLinearLayout) bindings[27];
    this.pushLayoutTi = (PercentLinearLayout) bindings[21];
    this.pushLayoutTime = (PercentLinearLayout) bindings[19];
    this.pushLayoutTypePart = (PercentLinearLayout) bindings[7];
    this.pushPartAddress = (TextView) bindings[24];
    this.pushPartContent = (EditText) bindings[10];
    this.pushPartDate = (TextView) bindings[20];
    this.pushPartDetailsAddress = (TextView) bindings[26];
    this.pushPartHight = (EditText) bindings[18];
    this.pushPartImg = (SimpleDraweeView) bindings[35];
    this.pushPartMoney = (EditText) bindings[13];
    this.pushPartName = (EditText) bindings[29];
    this.pushPartNum = (EditText) bindings[15];
    this.pushPartPay = (TextView) bindings[12];
    this.pushPartPhone = (EditText) bindings[30];
    this.pushPartSex = (TextView) bindings[17];
    this.pushPartTd = (TextView) bindings[28];
    this.pushPartTime = (TextView) bindings[22];
    this.pushPartTitle = (EditText) bindings[9];
    this.pushPartType = (TextView) bindings[8];
    this.titleBar = (TitleBarBinding) bindings[1];
    // Links the included binding to this one as its container, before setRootTag and invalidateAll
    // run.
    setContainedBinding(this.titleBar);
    this.tv1 = (TextView) bindings[3];
    this.unitTv = (TextView) bindings[14];
    this.useBtn = (Button) bindings[6];
    setRootTag(root);
    // Queues the first rebind so the title bar gets its initial bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending 0x1 bit with the full-invalidation bit rather than combining them,
      // then invalidates the title bar too.
      mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any dirty bit here answers true at once; otherwise the title bar's own state decides.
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
    // Hands the same owner to the included layout so both observe under it.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variables are declared, so any id returns true and nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The title bar is the only observed local field; any other local id returns false and
        // leaves the flags alone.
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    switch (fieldId) {
      // 0: any property of the included title bar changed
      case 0: {
        synchronized(this) {
            // The bit is set under the lock that executeBindings takes, and returning true below
            // asks the base class for a rebind.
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
      dirtyFlags = mDirtyFlags;
      // The flags are reset before the rebind rather than after, so a title bar change during the
      // rebind still leaves a bit set for the next pass.
      mDirtyFlags = 0;
    }
    // The form's own views are not bound to data, so the rebind consists only of the title bar's
    // pending bindings.
    executeBindingsOn(titleBar);
  }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
  @NonNull
  public static ActivityPushPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPushPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Hands inflation to DataBindingUtil with the layout id, so the parent and attachToRoot are
    // honoured.
    return (ActivityPushPartBinding)DataBindingUtil.<ActivityPushPartBinding>inflate(inflater, R.layout.activity_push_part, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPushPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPushPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then passes the root to bind for the tag check.
    return bind(inflater.inflate(R.layout.activity_push_part, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityPushPartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPushPartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged by this layout's processing passes; a view from another layout, or one
    // whose tag a previous bind cleared, throws with the tag it has.
    if (!"layout/activity_push_part_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPushPartBinding(bindingComponent, view);
  }

}
