/*
 * Renders one evaluation entry per row: avatar, name, date, star score, category tags, comment
 * text, like count and state, an optional linked job and an optional merchant reply. convert looks
 * up every view first and registers four child click ids. It then binds each part from the item.
 * Sections that may be absent are set to VISIBLE or GONE in both branches, which keeps recycled
 * rows from showing a previous entry's job or reply. addViews rebuilds the tag group from scratch
 * on every bind.
 */
package com.cn.tordeto.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.tordeto.R;
import com.cn.tordeto.api.bean.response.PartDetailsResponse;
import com.cn.tordeto.weight.TagLayout;
import com.cn.tordeto.weight.dragview.RatingBar;

import java.util.List;

public class ResumeCommentAdapter extends BaseQuickAdapter<PartDetailsResponse.DataBean.EvaluationBean, BaseViewHolder> {

    public ResumeCommentAdapter(int layoutResId, @Nullable List<PartDetailsResponse.DataBean.EvaluationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartDetailsResponse.DataBean.EvaluationBean item) {

        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        TextView nameTv = helper.getView(R.id.niak_name_tv);
        TextView dateTv = helper.getView(R.id.date_tv);
        RatingBar ratingBar = helper.getView(R.id.rating);
        TagLayout allTags = helper.getView(R.id.all_tags);
        TextView commentContentTv = helper.getView(R.id.comment_content_tv);
        TextView likesTv = helper.getView(R.id.likes_tv);
        TextView reportTv = helper.getView(R.id.report_tv);
        TextView replyTv = helper.getView(R.id.reply_tv);
        LinearLayout jobAdLayout = helper.getView(R.id.job_ad_layout);
        TextView jobAdNameTv = helper.getView(R.id.job_ad_name_tv);
        TextView jobSalaryTv = helper.getView(R.id.job_salary_tv);
        TextView jobSalaryUnitTv = helper.getView(R.id.job_salary_unit_tv);
        TextView replyContentTv = helper.getView(R.id.reply_content_tv);
        LinearLayout replyLayout = helper.getView(R.id.reply_layout);

        //点赞
        helper.addOnClickListener(R.id.likes_tv);
        //举报
        helper.addOnClickListener(R.id.report_tv);
        //回复
        helper.addOnClickListener(R.id.reply_tv);
        //职位
        helper.addOnClickListener(R.id.job_ad_layout);


        //头像
        Glide.with(mContext).load(item.getComment_avatars()).apply(new RequestOptions().circleCrop().error(R.mipmap.morentouxiang)).into(avatarIv);
        //昵称
        nameTv.setText(item.getComment_nickname());
        //时间
        dateTv.setText(item.getAddtime());
        //评分
        ratingBar.setStar(item.getGeval_scores());
        //评论分类
        addViews(allTags,item.getGeval_category_cn());
        //内容
        if (!TextUtils.isEmpty(item.getComment())){
            commentContentTv.setText(item.getComment());
            commentContentTv.setVisibility(View.VISIBLE);
        }else {
            commentContentTv.setVisibility(View.GONE);
        }
        //点赞
        likesTv.setText(item.getLike_num() + "");
        // Only the value 1 counts as liked, and any other value shows the not-liked icon.
        if (item.getIs_like() == 1){
            //已点赞
            likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan,0,0,0);
        }else {
            //未点赞
            likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dianzan,0,0,0);
        }
        //职位
        if (!TextUtils.isEmpty(item.getJobs_name())){
            jobAdLayout.setVisibility(View.VISIBLE);
            jobAdNameTv.setText(item.getJobs_name());
            jobSalaryTv.setText(item.getDatewage());
            jobSalaryUnitTv.setText(item.getUnit());
        }else {
            jobAdLayout.setVisibility(View.GONE);
        }
        //商家回复
        if (item.getReply_status() == 1){
            replyLayout.setVisibility(View.VISIBLE);
            replyContentTv.setText(item.getResponse_content());
        }else {
            replyLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the container, then inflates one label per string. Inflating with attachToRoot false
     * keeps the container's layout params, and addView then attaches each label once.
     */
    private void addViews(TagLayout mViewGroup, List<String> strings) {
        mViewGroup.removeAllViews();
        for (int i = 0; i < strings.size(); i++) {
            String message = strings.get(i);
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label1, mViewGroup, false);
            textView.setText(message);
            mViewGroup.addView(textView);
        }
    }
}
