package com.cn.tordeto.adapter;

import android.support.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.JobListResponse;

import java.util.List;

/**
 * Job row binding by jtype: "jobs" shows the stop time as a date and the district with the address
 * icon; other types hide the date and show the stop time in the address view without icons.
 */
public class JobListAdapter extends BaseQuickAdapter<JobListResponse.DataBean.ListBean, BaseViewHolder> {
    public JobListAdapter(int layoutResId, @Nullable List<JobListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobListResponse.DataBean.ListBean item) {
        helper.setText(R.id.job_name_tv, item.getJobs_name());
        helper.setText(R.id.job_salary_tv, item.getWage());
        helper.setText(R.id.job_salary_unit_tv, item.getUnit());
        TextView dateTv = helper.getView(R.id.date_tv);
        TextView addressTv = helper.getView(R.id.address_tv);
        // Caches the view's layout-defined icons once per view so they can be put back after a
        // non-"jobs" bind removes them.
        if (addressTv.getTag(R.id.address_tv) == null) {
            addressTv.setTag(R.id.address_tv, addressTv.getCompoundDrawables());
        }
        //如果是job
        if (TextUtils.equals("jobs", item.getJtype())) {
            dateTv.setText(item.getStoptime());
            addressTv.setText(item.getDistrict_cn());
            Drawable[] icons = (Drawable[]) addressTv.getTag(R.id.address_tv);
            // Restores the cached icons with their stored bounds, which undoes a clear from an
            // earlier bind of this recycled view.
            addressTv.setCompoundDrawables(icons[0], icons[1], icons[2], icons[3]);
            dateTv.setVisibility(View.VISIBLE);
        } else {
            dateTv.setVisibility(View.GONE);
            addressTv.setText(item.getStoptime());
            // Zero resource ids on all four sides strip the address view's icons.
            addressTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
    }
}
