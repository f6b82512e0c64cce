/*
 * Binds each privilege entry to a row that shows its name and an icon loaded into a
 * SimpleDraweeView from the item's image address.
 */
package com.cn.tordeto.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.PrivilegeRespons;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PrivilegeAdapter extends BaseQuickAdapter<PrivilegeRespons,BaseViewHolder>{
  public PrivilegeAdapter(int layoutResId, @Nullable List<PrivilegeRespons> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, PrivilegeRespons item) {
    helper.setText(R.id.privilege_tv,item.getName());
    SimpleDraweeView privilegeIcon =helper.getView(R.id.icon_iv);
    // setImageURI with a string hands the loading of the image to Fresco.
    privilegeIcon.setImageURI(item.getImg());
  }
}
