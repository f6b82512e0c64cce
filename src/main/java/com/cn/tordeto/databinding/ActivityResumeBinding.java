/*
 * Gives typed access to the 38 id-bearing views of the activity_resume layout and to its root. The
 * static table gives each id a slot from 1 to 38. The constructor has mapBindings fill a 39-slot
 * array from the view tree and then casts every slot into its field. The layout has no variables
 * or includes, so apart from the views the only state is one dirty-flag word, set by invalidateAll
 * and cleared by executeBindings. The inflate and bind overloads are the entry points, and bind
 * checks the root's marker tag before it builds a binding.
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cn.tordeto.R;

public class ActivityResumeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must agree with the indexes cast in the constructor; slot 0 is
        // left for the root, so 38 ids need 39 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.part_news, 3);
        sViewsWithIds.put(R.id.part_coll, 4);
        sViewsWithIds.put(R.id.part_share, 5);
        sViewsWithIds.put(R.id.u_img, 6);
        sViewsWithIds.put(R.id.u_name, 7);
        sViewsWithIds.put(R.id.u_des, 8);
        sViewsWithIds.put(R.id.icon_us, 9);
        sViewsWithIds.put(R.id.user_auth_img, 10);
        sViewsWithIds.put(R.id.u_content, 11);
        sViewsWithIds.put(R.id.user_auth, 12);
        sViewsWithIds.put(R.id.auth_do, 13);
        sViewsWithIds.put(R.id.auth_back_img, 14);
        sViewsWithIds.put(R.id.u_line, 15);
        sViewsWithIds.put(R.id.u_layout, 16);
        sViewsWithIds.put(R.id.u_recycler, 17);
        sViewsWithIds.put(R.id.z_line, 18);
        sViewsWithIds.put(R.id.z_layout, 19);
        sViewsWithIds.put(R.id.z_recycler, 20);
        sViewsWithIds.put(R.id.other_line, 21);
        sViewsWithIds.put(R.id.other_layout, 22);
        sViewsWithIds.put(R.id.other_recycler, 23);
        sViewsWithIds.put(R.id.comment_layout, 24);
        sViewsWithIds.put(R.id.lin5, 25);
        sViewsWithIds.put(R.id.comment_num_tv, 26);
        sViewsWithIds.put(R.id.look_more_comment_tv, 27);
        sViewsWithIds.put(R.id.rating, 28);
        sViewsWithIds.put(R.id.rating_value_tv, 29);
        sViewsWithIds.put(R.id.number_tv, 30);
        sViewsWithIds.put(R.id.comment_recycler, 31);
        sViewsWithIds.put(R.id.lay_bu, 32);
        sViewsWithIds.put(R.id.task_item_des, 33);
        sViewsWithIds.put(R.id.btn_s, 34);
        sViewsWithIds.put(R.id.btn_one, 35);
        sViewsWithIds.put(R.id.btu_two, 36);
        sViewsWithIds.put(R.id.layout_vis, 37);
        sViewsWithIds.put(R.id.part_go, 38);
    }
    @NonNull
    public final android.widget.ImageView authBackImg;
    @NonNull
    public final android.widget.TextView authDo;
    /**
     * back, partNews, partColl and partShare are ImageButtons, so they take images and click
     * listeners but have no text API.
     */
    @NonNull
    public final android.widget.ImageButton back;
    @NonNull
    public final android.widget.Button btnOne;
    @NonNull
    public final android.widget.Button btnS;
    @NonNull
    public final android.widget.Button btuTwo;
    /**
     * This is the only ConstraintLayout here; the other containers are percent layouts from
     * com.zhy.android.percent.support.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout commentLayout;
    @NonNull
    public final android.widget.TextView commentNumTv;
    @NonNull
    public final android.support.v7.widget.RecyclerView commentRecycler;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView iconUs;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layBu;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout layoutVis;
    /**
     * lin5, uLine, zLine and otherLine are typed only as View, so anything beyond View methods
     * needs a cast.
     */
    @NonNull
    public final android.view.View lin5;
    @NonNull
    public final android.widget.TextView lookMoreCommentTv;
    /**
     * The root is kept private; callers reach it through getRoot().
     */
    @NonNull
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView numberTv;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout otherLayout;
    @NonNull
    public final android.view.View otherLine;
    /**
     * This is a GridView, unlike the RecyclerView lists in this class, so it takes a ListAdapter
     * and needs no LayoutManager.
     */
    @NonNull
    public final android.widget.GridView otherRecycler;
    @NonNull
    public final android.widget.ImageButton partColl;
    @NonNull
    public final android.widget.TextView partGo;
    @NonNull
    public final android.widget.ImageButton partNews;
    @NonNull
    public final android.widget.ImageButton partShare;
    @NonNull
    public final com.cn.tordeto.weight.dragview.RatingBar rating;
    @NonNull
    public final android.widget.TextView ratingValueTv;
    @NonNull
    public final android.widget.TextView taskItemDes;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView uContent;
    @NonNull
    public final android.widget.TextView uDes;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView uImg;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout uLayout;
    @NonNull
    public final android.view.View uLine;
    @NonNull
    public final android.widget.TextView uName;
    @NonNull
    public final android.support.v7.widget.RecyclerView uRecycler;
    /**
     * This is a PercentRelativeLayout, while the other percent containers are
     * PercentLinearLayouts, so its children follow relative-layout rules.
     */
    @NonNull
    public final com.zhy.android.percent.support.PercentRelativeLayout userAuth;
    @NonNull
    public final android.widget.ImageView userAuthImg;
    @NonNull
    public final com.zhy.android.percent.support.PercentLinearLayout zLayout;
    @NonNull
    public final android.view.View zLine;
    @NonNull
    public final android.support.v7.widget.RecyclerView zRecycler;

    public ActivityResumeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means there are no observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0);
        // There are 39 slots: the root at 0 plus the 38 ids in sViewsWithIds. If the view class
        // for any slot is wrong, the casts below fail with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.authBackImg = (android.widget.ImageView) bindings[14];
        this.authDo = (android.widget.TextView) bindings[13];
        this.back = (android.widget.ImageButton) bindings[1];
        this.btnOne = (android.widget.Button) bindings[35];
        this.btnS = (android.widget.Button) bindings[34];
        this.btuTwo = (android.widget.Button) bindings[36];
        this.commentLayout = (android.support.constraint.ConstraintLayout) bindings[24];
        this.commentNumTv = (android.widget.TextView) bindings[26];
        this.commentRecycler = (android.support.v7.widget.RecyclerView) bindings[31];
        this.iconUs = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.layBu = (com.zhy.android.percent.support.PercentLinearLayout) bindings[32];
        this.layoutVis = (com.zhy.android.percent.support.PercentLinearLayout) bindings[37];
        this.lin5 = (android.view.View) bindings[25];
        this.lookMoreCommentTv = (android.widget.TextView) bindings[27];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        // Clears the marker tag on the root, so bind, which tests that tag, rejects this view from
        // now on.
        this.mboundView0.setTag(null);
        this.numberTv = (android.widget.TextView) bindings[30];
        this.otherLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[22];
        this.otherLine = (android.view.View) bindings[21];
        this.otherRecycler = (android.widget.GridView) bindings[23];
        this.partColl = (android.widget.ImageButton) bindings[4];
        this.partGo = (android.widget.TextView) bindings[38];
        this.partNews = (android.widget.ImageButton) bindings[3];
        this.partShare = (android.widget.ImageButton) bindings[5];
        // rating is the RatingBar from com.cn.tordeto.weight.dragview, not
        // android.widget.RatingBar, so its API is that class's own.
        this.rating = (com.cn.tordeto.weight.dragview.RatingBar) bindings[28];
        this.ratingValueTv = (android.widget.TextView) bindings[29];
        this.taskItemDes = (android.widget.TextView) bindings[33];
        this.title = (android.widget.TextView) bindings[2];
        this.uContent = (android.widget.TextView) bindings[11];
        this.uDes = (android.widget.TextView) bindings[8];
        this.uImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.uLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[16];
        this.uLine = (android.view.View) bindings[15];
        this.uName = (android.widget.TextView) bindings[7];
        this.uRecycler = (android.support.v7.widget.RecyclerView) bindings[17];
        this.userAuth = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[12];
        this.userAuthImg = (android.widget.ImageView) bindings[10];
        this.zLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[19];
        this.zLine = (android.view.View) bindings[18];
        this.zRecycler = (android.support.v7.widget.RecyclerView) bindings[20];
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole word, including its all-ones starting value, with the single
                // full-refresh flag.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later rather than running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word counts as pending; there is no child binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so every change notice is reported as not
        // affecting this binding.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen under the lock that invalidateAll also takes, so a
            // flag set during this call is either consumed here or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityResumeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResumeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and attaches the result only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<ActivityResumeBinding>inflate(inflater, com.cn.tordeto.R.layout.activity_resume, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityResumeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResumeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so the XML root's layout params are dropped; the
        // result is then checked and wrapped by bind.
        return bind(inflater.inflate(com.cn.tordeto.R.layout.activity_resume, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityResumeBinding bind(@NonNull android.view.View view) {
        // Fills in the default component, as the matching inflate overloads do.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResumeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must still hold this layout's marker tag; a view from another layout, or one
        // already bound, throws a RuntimeException carrying the tag that was found.
        if (!"layout/activity_resume_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding and walks the view tree again through mapBindings.
        return new ActivityResumeBinding(bindingComponent, view);
    }
   
}
