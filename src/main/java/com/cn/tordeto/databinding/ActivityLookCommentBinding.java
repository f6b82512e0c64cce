/*
 * Binds the comment layout, whose root includes a title_bar layout, to typed view fields plus a
 * nested TitleBarBinding. The constructor fills a 19-slot array from the view tree, casts the
 * root, the include and seventeen id-tagged views into fields, and registers the nested binding as
 * contained. Invalidation, pending checks, lifecycle owner and execution are all passed on to
 * titleBar. A change that titleBar reports with field id 0 sets dirty bit 0x1, so the next
 * executeBindings pass runs the nested binding again. No variables are handled, so executeBindings
 * writes no view of this layout itself.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.R;

public class ActivityLookCommentBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // Declares the single include: inside the root (index 0), the tag title_bar goes into slot
        // 1 and is inflated from R.layout.title_bar. The size 19 matches the constructor's array:
        // root at 0, include at 1, ids at 2 through 18.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Ids start at slot 2 because slots 0 and 1 are taken by the root and the included title
        // bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_iv, 2);
        sViewsWithIds.put(R.id.company_name_tv, 3);
        sViewsWithIds.put(R.id.rating, 4);
        sViewsWithIds.put(R.id.date_tv, 5);
        sViewsWithIds.put(R.id.all_tags, 6);
        sViewsWithIds.put(R.id.comment_content_tv, 7);
        sViewsWithIds.put(R.id.likes_tv, 8);
        sViewsWithIds.put(R.id.report_tv, 9);
        sViewsWithIds.put(R.id.reply_layout, 10);
        sViewsWithIds.put(R.id.reply_name_tv, 11);
        sViewsWithIds.put(R.id.reply_content_tv, 12);
        sViewsWithIds.put(R.id.reply_avatar_iv, 13);
        sViewsWithIds.put(R.id.reply_niak_name_tv, 14);
        sViewsWithIds.put(R.id.job_name_tv, 15);
        sViewsWithIds.put(R.id.salary_tv, 16);
        sViewsWithIds.put(R.id.salary_unit_tv, 17);
        sViewsWithIds.put(R.id.look_more_tv, 18);
    }
    // views
    @android.support.annotation.NonNull
    public final com.cn.tordeto.weight.TagLayout allTags;
    @android.support.annotation.NonNull
    public final android.widget.ImageView avatarIv;
    @android.support.annotation.NonNull
    public final android.widget.TextView commentContentTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView companyNameTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView dateTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView jobNameTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView likesTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView lookMoreTv;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    @android.support.annotation.NonNull
    public final com.cn.tordeto.weight.dragview.RatingBar rating;
    @android.support.annotation.NonNull
    public final android.widget.ImageView replyAvatarIv;
    @android.support.annotation.NonNull
    public final android.widget.TextView replyContentTv;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout replyLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView replyNameTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView replyNiakNameTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView reportTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView salaryTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView salaryUnitTv;
    @android.support.annotation.Nullable
    public final com.cn.tordeto.databinding.TitleBarBinding titleBar;

    public ActivityLookCommentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, id 0, which is the nested titleBar binding; onFieldChange
        // relies on this id.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.allTags = (com.cn.tordeto.weight.TagLayout) bindings[6];
        this.avatarIv = (android.widget.ImageView) bindings[2];
        this.commentContentTv = (android.widget.TextView) bindings[7];
        this.companyNameTv = (android.widget.TextView) bindings[3];
        this.dateTv = (android.widget.TextView) bindings[5];
        this.jobNameTv = (android.widget.TextView) bindings[15];
        this.likesTv = (android.widget.TextView) bindings[8];
        this.lookMoreTv = (android.widget.TextView) bindings[18];
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag only after mapBindings has read it.
        this.rootView.setTag(null);
        this.rating = (com.cn.tordeto.weight.dragview.RatingBar) bindings[4];
        this.replyAvatarIv = (android.widget.ImageView) bindings[13];
        this.replyContentTv = (android.widget.TextView) bindings[12];
        this.replyLayout = (android.widget.LinearLayout) bindings[10];
        this.replyNameTv = (android.widget.TextView) bindings[11];
        this.replyNiakNameTv = (android.widget.TextView) bindings[14];
        this.reportTv = (android.widget.TextView) bindings[9];
        this.salaryTv = (android.widget.TextView) bindings[16];
        this.salaryUnitTv = (android.widget.TextView) bindings[17];
        // Slot 1 holds the TitleBarBinding that mapBindings built for the include, not a View.
        this.titleBar = (com.cn.tordeto.databinding.TitleBarBinding) bindings[1];
        // Makes this binding the nested binding's container, so a rebind request from titleBar is
        // routed through this binding rather than scheduled on its own.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Must run after every field is set, because invalidateAll dereferences titleBar.
        invalidateAll();
    }
    /**
     * Sets bit 0x2, the flag mapped to no field, which marks a full rebind. It invalidates the
     * nested binding as well, then schedules a pass.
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
     * Pending if this binding has any dirty bit, or if titleBar still has its own pending work.
     * For example, once executeBindings has zeroed the flags here, fresh work inside the title bar
     * alone still makes this return true.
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
     * Accepts any id without storing a value and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to titleBar so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is titleBar, so only its changes are routed; any other id returns false and
     * marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cn.tordeto.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.cn.tordeto.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change; for example, flags of 0 become 0x1
        // and hasPendingBindings turns true. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Swaps the flags to zero under the lock, then runs titleBar's pending bindings at once, so
     * the included bar is brought up to date in the same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityLookCommentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityLookCommentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil also builds the nested title bar binding while this
        // binding is constructed.
        return (ActivityLookCommentBinding)android.databinding.DataBindingUtil.<ActivityLookCommentBinding>inflate(inflater, R.layout.activity_look_comment, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityLookCommentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityLookCommentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_look_comment, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityLookCommentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityLookCommentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_look_comment_0 is accepted. A view from another
        // layout, or one with no tag, throws with its actual tag in the message.
        if (!"layout/activity_look_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLookCommentBinding(bindingComponent, view);
    }
}
