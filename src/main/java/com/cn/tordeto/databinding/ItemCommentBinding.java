/*
 * Holds typed references to the sixteen views of the item_comment layout: the root LinearLayout
 * plus fifteen views with ids, including a TagLayout and a RatingBar. The constructor fills every
 * field from one mapBindings pass and then schedules a rebind. executeBindings only clears the
 * dirty flag because no variables are declared. The static inflate overloads either go through
 * DataBindingUtil with an optional parent, or inflate the view detached and pass it to bind, which
 * checks the root tag before constructing.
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
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.weight.TagLayout;
import com.cn.tordeto.weight.dragview.RatingBar;

public class ItemCommentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids are numbered 1 to 15 here, and the constructor reads each field from the slot with the
    // same number. Renumbering one side without the other would cast the wrong view.
    sViewsWithIds.put(R.id.avatar_iv, 1);
    sViewsWithIds.put(R.id.niak_name_tv, 2);
    sViewsWithIds.put(R.id.rating, 3);
    sViewsWithIds.put(R.id.date_tv, 4);
    sViewsWithIds.put(R.id.all_tags, 5);
    sViewsWithIds.put(R.id.comment_content_tv, 6);
    sViewsWithIds.put(R.id.likes_tv, 7);
    sViewsWithIds.put(R.id.report_tv, 8);
    sViewsWithIds.put(R.id.reply_tv, 9);
    sViewsWithIds.put(R.id.reply_layout, 10);
    sViewsWithIds.put(R.id.reply_content_tv, 11);
    sViewsWithIds.put(R.id.job_ad_layout, 12);
    sViewsWithIds.put(R.id.job_ad_name_tv, 13);
    sViewsWithIds.put(R.id.job_salary_tv, 14);
    sViewsWithIds.put(R.id.job_salary_unit_tv, 15);
  }

  @NonNull
  public final TagLayout allTags;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView commentContentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout jobAdLayout;

  @NonNull
  public final TextView jobAdNameTv;

  @NonNull
  public final TextView jobSalaryTv;

  @NonNull
  public final TextView jobSalaryUnitTv;

  @NonNull
  public final TextView likesTv;
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final TextView niakNameTv;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView replyContentTv;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final TextView reportTv;
  /**
   * -1L marks every bit dirty until the constructor's invalidateAll overwrites it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public ItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // There are 16 slots: slot 0 for the root plus the 15 ids above. The count must be at least
    // one more than the highest index in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.allTags = (TagLayout) bindings[5];
    this.avatarIv = (ImageView) bindings[1];
    this.commentContentTv = (TextView) bindings[6];
    this.dateTv = (TextView) bindings[4];
    this.jobAdLayout = (LinearLayout) bindings[12];
    this.jobAdNameTv = (TextView) bindings[13];
    this.jobSalaryTv = (TextView) bindings[14];
    this.jobSalaryUnitTv = (TextView) bindings[15];
    this.likesTv = (TextView) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared once the mapping is done, and setRootTag below then associates
    // this binding with the root view.
    this.rootLayout.setTag(null);
    this.niakNameTv = (TextView) bindings[2];
    this.rating = (RatingBar) bindings[3];
    this.replyContentTv = (TextView) bindings[11];
    this.replyLayout = (LinearLayout) bindings[10];
    this.replyTv = (TextView) bindings[9];
    this.reportTv = (TextView) bindings[8];
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
    // executeBindings has run once.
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
   * This layout has no variables, so every id is accepted, the value is ignored, and true is
   * returned in all cases.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are tracked, which matches the 0 passed to the super constructor, so
    // field changes never trigger a rebind.
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one synchronized block keeps a concurrent invalidateAll
      // from being half applied. The pass ends here without touching any view.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout detached from any parent (root null, attachToRoot false) and hands the
    // view to bind, which throws if the inflated root lacks the expected tag.
    return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
  }
  @NonNull
  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A null tag, or a tag from another layout, fails this equals test, and the RuntimeException
    // reports the tag actually found.
    if (!"layout/item_comment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemCommentBinding(bindingComponent, view);
  }
}
