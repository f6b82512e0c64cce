/*
 * Exposes 21 child views of the fragment_mine layout as typed fields, among them the avatar and
 * level images, the name text, a rating bar and a set of percent layouts. The static table gives
 * each id a slot from 1 to 21. mapBindings fills a 22-slot array with the root in slot 0, and the
 * constructor casts every slot to its field's type. No variables are declared, so a rebind only
 * clears the dirty flag. The inflate and bind overloads all reach the constructor through the
 * marker tag check.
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
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.weight.dragview.RatingBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final TextView approveTv;
    @NonNull
    public final PercentLinearLayout commentLayout;
    /**
     * -1 means a rebind is pending before the constructor's invalidateAll runs; any nonzero value
     * makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final PercentLinearLayout helpCenter;
    @Nullable
    private static final IncludedLayouts includes = null;
    @NonNull
    public final SimpleDraweeView iconUs;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final PercentLinearLayout layCom;
    @NonNull
    public final TextView mallTv;
    @NonNull
    public final PercentLinearLayout myJob;
    @NonNull
    public final PercentLinearLayout myPart;
    @NonNull
    private final PercentLinearLayout rootLayout;
    /**
     * The map is created in its declaration, which comes before the static block in the text. The
     * puts below depend on Java running static initializers in that textual order.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final PercentLinearLayout updateUserInfo;
    @NonNull
    public final PercentRelativeLayout userAuth;
    @NonNull
    public final TextView userAuthT;
    @NonNull
    public final TextView userName;
    @NonNull
    public final RatingBar userRat;
    @NonNull
    public final PercentLinearLayout userSetting;
    @NonNull
    public final PercentLinearLayout userShape;
    @NonNull
    public final PercentLinearLayout userUb;
    @NonNull
    public final SimpleDraweeView vipLevel;
    @NonNull
    public final TextView vipTv;
    @NonNull
    public final TextView zhiDouTv;

    static {
        // Slots follow this table's order, not the field order: icon_us is slot 1 and user_setting
        // is slot 21, so userSetting is read from bindings[21].
        viewsWithIds.put(R.id.icon_us, 1);
        viewsWithIds.put(R.id.lay_com, 2);
        viewsWithIds.put(R.id.user_name, 3);
        viewsWithIds.put(R.id.user_auth_t, 4);
        viewsWithIds.put(R.id.vip_level, 5);
        viewsWithIds.put(R.id.user_rat, 6);
        viewsWithIds.put(R.id.update_user_info, 7);
        viewsWithIds.put(R.id.zhi_dou_tv, 8);
        viewsWithIds.put(R.id.mall_tv, 9);
        viewsWithIds.put(R.id.vip_tv, 10);
        viewsWithIds.put(R.id.user_auth, 11);
        viewsWithIds.put(R.id.image1, 12);
        viewsWithIds.put(R.id.approve_tv, 13);
        viewsWithIds.put(R.id.image2, 14);
        viewsWithIds.put(R.id.my_part, 15);
        viewsWithIds.put(R.id.comment_layout, 16);
        viewsWithIds.put(R.id.help_center, 17);
        viewsWithIds.put(R.id.my_job, 18);
        viewsWithIds.put(R.id.user_shape, 19);
        viewsWithIds.put(R.id.user_ub, 20);
        viewsWithIds.put(R.id.user_setting, 21);
    }

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 is the 21 mapped ids plus the root's slot 0. Adding a view to the table means raising
        // this count and adding its cast.
        Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewsWithIds);
        this.approveTv = (TextView) bindings[13];
        this.commentLayout = (PercentLinearLayout) bindings[16];
        this.helpCenter = (PercentLinearLayout) bindings[17];
        this.iconUs = (SimpleDraweeView) bindings[1];
        this.image1 = (ImageView) bindings[12];
        this.image2 = (ImageView) bindings[14];
        this.layCom = (PercentLinearLayout) bindings[2];
        this.mallTv = (TextView) bindings[9];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        // Clears the root's marker tag once mapping is done, so calling bind again on this root
        // fails the tag check.
        this.rootLayout.setTag(null);
        this.myJob = (PercentLinearLayout) bindings[18];
        this.myPart = (PercentLinearLayout) bindings[15];
        this.updateUserInfo = (PercentLinearLayout) bindings[7];
        // Each cast must match the view type in the layout. Slot 11 holds the relative layout, and
        // a mismatched type would throw ClassCastException here.
        this.userAuth = (PercentRelativeLayout) bindings[11];
        this.userAuthT = (TextView) bindings[4];
        this.userName = (TextView) bindings[3];
        // This RatingBar is the app's own dragview class, not the platform widget, as the import
        // shows.
        this.userRat = (RatingBar) bindings[6];
        this.userSetting = (PercentLinearLayout) bindings[21];
        this.userShape = (PercentLinearLayout) bindings[19];
        this.userUb = (PercentLinearLayout) bindings[20];
        this.vipLevel = (SimpleDraweeView) bindings[5];
        this.vipTv = (TextView) bindings[10];
        this.zhiDouTv = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks everything dirty under the lock, then asks for a rebind to be scheduled outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * With no variables declared, any id and value are ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields were registered (the superclass got a count of 0), so there is never a
     * change to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMineBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then relies on bind's marker check to confirm
        // the view came from fragment_mine.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_mine_0".equals(view.getTag())) {
            return new FragmentMineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
