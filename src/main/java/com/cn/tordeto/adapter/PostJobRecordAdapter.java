/*
 * Binds job posting records to rows, filling the title, date and number text views from each item.
 * BaseQuickAdapter inflates the given layout and calls convert for every row it shows.
 */
package com.cn.tordeto.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.PostJobInfoResponse;

import java.util.List;

public class PostJobRecordAdapter extends BaseQuickAdapter<PostJobInfoResponse.DataBean.ListBean, BaseViewHolder>{
  public PostJobRecordAdapter(int layoutResId, @Nullable List<PostJobInfoResponse.DataBean.ListBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, PostJobInfoResponse.DataBean.ListBean item) {
    // The layout passed to the constructor must contain all three of these ids.
    helper.setText(R.id.title_tv,item.getValue());
    helper.setText(R.id.date_tv,item.getAddtime());
    helper.setText(R.id.number_tv,item.getNum());
  }
}
