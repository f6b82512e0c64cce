/*
 * Connects one task row view to a TaskResponse.DataBean. A factory method inflates the row or
 * takes an existing view, bind() checks its layout tag, and the constructor collects twelve views
 * through mapBindings, keeps references to them and schedules a first pass. setTk() stores the
 * bean, sets a dirty bit and asks for a rebind. The later executeBindings() pass reads the bits
 * under the object lock and writes four of the bean's strings into four TextViews. No observable
 * fields are watched, so edits inside the bean reach the views only through another setTk() or
 * invalidateAll().
 */
package com.cn.tordeto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cn.tordeto.BR;
import com.cn.tordeto.R;

/**
 * Binding for R.layout.task_item_layout. The layout declares the variable tk; executeBindings
 * copies its texts into the views tagged binding_1 to binding_4.
 */
public class TaskItemLayoutBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are their slots in the array mapBindings returns. The seven
        // views found by id fill slots 5 to 11, while slots 0 to 4 hold the root and the four text
        // views reached through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_coll, 5);
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.task_item_name, 7);
        sViewsWithIds.put(R.id.type_img, 8);
        sViewsWithIds.put(R.id.type_img1, 9);
        sViewsWithIds.put(R.id.del_layout, 10);
        sViewsWithIds.put(R.id.del_tv, 11);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout delLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView delTv;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layout;
    @android.support.annotation.NonNull
    public final com.cn.tordeto.weight.SwipeLinearLayout layoutColl;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskItemName;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskItemShow;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskItemType;
    @android.support.annotation.NonNull
    public final android.widget.ImageView typeImg;
    @android.support.annotation.NonNull
    public final android.widget.ImageView typeImg1;
    // variables
    @android.support.annotation.Nullable
    private com.cn.tordeto.api.bean.response.TaskResponse.DataBean mTk;

    public TaskItemLayoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The last argument is the number of watched fields. With 0, onFieldChange never has a
        // field to handle.
        super(bindingComponent, root, 0);
        // Twelve is one more than the highest slot, 11. Each cast below must match the view class
        // in the layout, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.delLayout = (android.widget.LinearLayout) bindings[10];
        this.delTv = (android.widget.TextView) bindings[11];
        this.layout = (android.widget.LinearLayout) bindings[6];
        this.layoutColl = (com.cn.tordeto.weight.SwipeLinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only views located by tag (slots 0 to 4) have their tag cleared here; the views found by
        // id keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.taskItemName = (android.widget.TextView) bindings[7];
        this.taskItemShow = (android.widget.TextView) bindings[3];
        this.taskItemShow.setTag(null);
        this.taskItemType = (android.widget.TextView) bindings[4];
        this.taskItemType.setTag(null);
        this.typeImg = (android.widget.ImageView) bindings[8];
        this.typeImg1 = (android.widget.ImageView) bindings[9];
        // Stores this binding on the root so it can be looked up from the view. invalidateAll then
        // makes a first pass run even if setTk is never called, which leaves the four texts empty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the catch-all flag. executeBindings tests it together with the tk bit, so
            // a full invalidation rewrites every bound text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.tk is accepted; any other id returns false and changes nothing. A value of
        // another class makes the cast throw ClassCastException.
        if (BR.tk == variableId) {
            setTk((com.cn.tordeto.api.bean.response.TaskResponse.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTk(@android.support.annotation.Nullable com.cn.tordeto.api.bean.response.TaskResponse.DataBean Tk) {
        this.mTk = Tk;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 from an earlier invalidateAll; the pass reads whatever
            // bean is stored when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tk);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.cn.tordeto.api.bean.response.TaskResponse.DataBean getTk() {
        return mTk;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A setTk that lands during the
            // pass therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tkJobsName = null;
        java.lang.String tkAddtime = null;
        java.lang.String tkCountCn = null;
        java.lang.String tkStatusCn = null;
        com.cn.tordeto.api.bean.response.TaskResponse.DataBean tk = mTk;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the texts are
        // written. After a setTk alone they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the locals stay null and each TextView gets setText(null), which
            // shows empty text and clears what an earlier bean left.
            if (tk != null) {
                tkJobsName = tk.getJobs_name();
                tkAddtime = tk.getAddtime();
                tkCountCn = tk.getCount_cn();
                tkStatusCn = tk.getStatus_cn();
            }
            // jobs_name and addtime go to the two private text views, count_cn to taskItemShow and
            // status_cn to taskItemType.
            this.mboundView1.setText(tkJobsName);
            this.mboundView2.setText(tkAddtime);
            this.taskItemShow.setText(tkCountCn);
            this.taskItemType.setText(tkStatusCn);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tk
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static TaskItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TaskItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for the new view. The
        // overloads without a component pass the default one.
        return android.databinding.DataBindingUtil.<TaskItemLayoutBinding>inflate(inflater, R.layout.task_item_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TaskItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TaskItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the same tag
        // check applies.
        return bind(inflater.inflate(R.layout.task_item_layout, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static TaskItemLayoutBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TaskItemLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout is accepted. Any other view, including an
        // untagged one, throws RuntimeException showing the tag it found.
        if (!"layout/task_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskItemLayoutBinding(bindingComponent, view);
    }
}
