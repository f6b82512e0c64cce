/*
 * Exposes typed fields for the item_company_comment layout, whose root LinearLayout contains 25
 * views with ids, among them a RelativeLayout, a ConstraintLayout, a TagLayout and a RatingBar. A
 * single mapBindings pass in the constructor fills an array of 26 slots, and each field is cast
 * from its fixed slot. Nothing is bound to data: invalidateAll sets a dirty flag, executeBindings
 * clears it, and setVariable and onFieldChange store or watch nothing. Instances come from the
 * static inflate and bind methods.
 */
package com.cn.tordeto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.weight.TagLayout;
import com.cn.tordeto.weight.dragview.RatingBar;

public class ItemCompanyCommentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids get indexes 1 through 25. Index 0 is reserved for the root, which is why the constructor
    // asks mapBindings for 26 slots.
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.comment_num_tv, 2);
    sViewsWithIds.put(R.id.more_tv, 3);
    sViewsWithIds.put(R.id.avatar_iv, 4);
    sViewsWithIds.put(R.id.niak_name_tv, 5);
    sViewsWithIds.put(R.id.rating, 6);
    sViewsWithIds.put(R.id.date_tv, 7);
    sViewsWithIds.put(R.id.all_tags, 8);
    sViewsWithIds.put(R.id.comment_content_tv, 9);
    sViewsWithIds.put(R.id.likes_tv, 10);
    sViewsWithIds.put(R.id.report_tv, 11);
    sViewsWithIds.put(R.id.reply_tv, 12);
    sViewsWithIds.put(R.id.reply_layout, 13);
    sViewsWithIds.put(R.id.reply_name_tv, 14);
    sViewsWithIds.put(R.id.reply_content_tv, 15);
    sViewsWithIds.put(R.id.job_ad_layout, 16);
    sViewsWithIds.put(R.id.job_ad_name_tv, 17);
    sViewsWithIds.put(R.id.job_salary_tv, 18);
    sViewsWithIds.put(R.id.job_salary_unit_tv, 19);
    sViewsWithIds.put(R.id.job_ad_layout2, 20);
    sViewsWithIds.put(R.id.reply_avatar_iv, 21);
    sViewsWithIds.put(R.id.reply_name_tv1, 22);
    sViewsWithIds.put(R.id.job_ad_name_tv1, 23);
    sViewsWithIds.put(R.id.job_salary_tv1, 24);
    sViewsWithIds.put(R.id.job_salary_unit_tv1, 25);
  }

  @NonNull
  public final TagLayout allTags;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView commentContentTv;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout jobAdLayout;

  @NonNull
  public final ConstraintLayout jobAdLayout2;

  @NonNull
  public final TextView jobAdNameTv;

  @NonNull
  public final TextView jobAdNameTv1;

  @NonNull
  public final TextView jobSalaryTv;

  @NonNull
  public final TextView jobSalaryTv1;

  @NonNull
  public final TextView jobSalaryUnitTv;

  @NonNull
  public final TextView jobSalaryUnitTv1;

  @NonNull
  public final TextView likesTv;
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView niakNameTv;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final ImageView replyAvatarIv;

  @NonNull
  public final TextView replyContentTv;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView replyNameTv;

  @NonNull
  public final TextView replyNameTv1;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final RelativeLayout titleLayout;
  /**
   * The field is initialised with all bits set, so hasPendingBindings would report true even
   * before the constructor's invalidateAll replaces the value with 0x1.
   */
  private long mDirtyFlags = -1L;

  public ItemCompanyCommentBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Each cast below relies on the view with that id in the XML having the declared type. A
    // mismatch, for example job_ad_layout2 not being a ConstraintLayout, throws ClassCastException
    // during construction.
    final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
    this.allTags = (TagLayout) bindings[8];
    this.avatarIv = (ImageView) bindings[4];
    this.commentContentTv = (TextView) bindings[9];
    this.commentNumTv = (TextView) bindings[2];
    this.dateTv = (TextView) bindings[7];
    this.jobAdLayout = (LinearLayout) bindings[16];
    this.jobAdLayout2 = (ConstraintLayout) bindings[20];
    this.jobAdNameTv = (TextView) bindings[17];
    this.jobAdNameTv1 = (TextView) bindings[23];
    this.jobSalaryTv = (TextView) bindings[18];
    this.jobSalaryTv1 = (TextView) bindings[24];
    this.jobSalaryUnitTv = (TextView) bindings[19];
    this.jobSalaryUnitTv1 = (TextView) bindings[25];
    this.likesTv = (TextView) bindings[10];
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is needed only for the check in bind, so it is cleared here before setRootTag
    // attaches this binding to the root.
    this.rootLayout.setTag(null);
    this.moreTv = (TextView) bindings[3];
    this.niakNameTv = (TextView) bindings[5];
    this.rating = (RatingBar) bindings[6];
    this.replyAvatarIv = (ImageView) bindings[21];
    this.replyContentTv = (TextView) bindings[15];
    this.replyLayout = (LinearLayout) bindings[13];
    this.replyNameTv = (TextView) bindings[14];
    this.replyNameTv1 = (TextView) bindings[22];
    this.replyTv = (TextView) bindings[12];
    this.reportTv = (TextView) bindings[11];
    this.titleLayout = (RelativeLayout) bindings[1];
    setRootTag(root);
    // Schedules the first pass of executeBindings. Because no expressions exist, that pass only
    // resets mDirtyFlags to 0.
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
        // Any nonzero flag, including the initial -1L, counts as pending. Once executeBindings has
        // run, this returns false until invalidateAll is called again.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Takes no variables: whatever id or value is passed, nothing is stored and true is returned.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because this binding registers no observable fields with its base
    // class.
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are swapped out under the lock. A later invalidateAll sets them again and
      // requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ItemCompanyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCompanyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.item_company_comment into the given parent, attaching it
    // only when attachToRoot is true, and returns the binding typed as this class.
    return DataBindingUtil.<ItemCompanyCommentBinding>inflate(inflater, R.layout.item_company_comment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemCompanyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCompanyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated with a null parent, so it is not attached anywhere. bind below must
    // still find the layout tag on its root or it throws.
    return bind(inflater.inflate(R.layout.item_company_comment, null, false), bindingComponent);
  }
  @NonNull
  public static ItemCompanyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCompanyCommentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For example, a view inflated from item_comment carries "layout/item_comment_0". It fails
    // this comparison and produces "view tag isn't correct on view:layout/item_comment_0".
    if (!"layout/item_company_comment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemCompanyCommentBinding(bindingComponent, view);
  }
}
