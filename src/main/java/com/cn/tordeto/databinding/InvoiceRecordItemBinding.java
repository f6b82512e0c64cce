/*
 * Gives typed access to the views of the invoice_record_item layout. The constructor runs
 * mapBindings once over the inflated tree, stores the root LinearLayout and the five views listed
 * in sViewsWithIds as fields, and links the binding to the root view. Callers get an instance
 * through the static inflate and bind methods. The layout has no variables or observed fields, so
 * the invalidateAll, requestRebind and executeBindings cycle only clears a dirty flag and never
 * writes to a view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tordeto.R;

public class InvoiceRecordItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the array that mapBindings returns. Slot 0 is kept for the root,
    // so ids start at 1, and the highest index, 5, is why the constructor asks for 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time, 1);
    sViewsWithIds.put(R.id.type, 2);
    sViewsWithIds.put(R.id.type_statue, 3);
    sViewsWithIds.put(R.id.money, 4);
    sViewsWithIds.put(R.id.view, 5);
  }

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeStatue;

  @NonNull
  public final View view;
  // views
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * The field starts with every bit set. The constructor's invalidateAll narrows it to 0x1,
   * executeBindings resets it to 0, and hasPendingBindings treats any nonzero value as pending.
   */
  private long mDirtyFlags = -1L;

  public InvoiceRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size 6 is one root slot plus the five entries in sViewsWithIds. Each field below is cast
    // from the slot with the matching number.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.money = (TextView) bindings[4];
    this.time = (TextView) bindings[1];
    this.type = (TextView) bindings[2];
    this.typeStatue = (TextView) bindings[3];
    this.view = (View) bindings[5];
    setRootTag(root);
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered; the super call passed 0 as the
    // local field count.
    return false;
  }
  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so an invalidateAll that runs afterwards
    // leaves a fresh nonzero flag for the next pass. Nothing in this pass sets a view property.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static InvoiceRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static InvoiceRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<InvoiceRecordItemBinding>inflate(inflater, R.layout.invoice_record_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static InvoiceRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static InvoiceRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.invoice_record_item, null, false), bindingComponent);
  }
  @NonNull
  public static InvoiceRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static InvoiceRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root of this layout must carry the tag "layout/invoice_record_item_0". A view from
    // another layout, or one with a null tag, fails the equals check and throws, and the message
    // includes the tag actually found.
    if (!"layout/invoice_record_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new InvoiceRecordItemBinding(bindingComponent, view);
  }
}
