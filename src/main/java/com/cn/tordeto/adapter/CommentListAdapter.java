/*
 * Binds evaluation items for a review list whose layout depends on two caller-set fields. When
 * commentType and evatype are both "2", the row shows a received review: job details in the second
 * job block, no report or reply buttons, and any company reply. Otherwise it shows a sent review
 * with the report button and first job block. Clicks on likes, report, reply and the job block go
 * to the adapter's child-click listener. Since convert reads both fields on every bind, set them
 * before the data is shown or refreshed.
 */
package com.cn.tordeto.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import com.cn.tordeto.api.bean.response.CommentListResponse;
import com.cn.tordeto.weight.TagLayout;
import com.cn.tordeto.weight.dragview.RatingBar;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentListResponse.DataBean.EvaluationBean, BaseViewHolder> {

    private String commentType;
    private String evatype;

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getEvatype() {
        return evatype;
    }

    public void setEvatype(String evatype) {
        this.evatype = evatype;
    }


    public CommentListAdapter(int layoutResId, @Nullable List<CommentListResponse.DataBean.EvaluationBean> data) {
        super(layoutResId, data);

    }

    @Override
    //数据绑定,每个Item复用该方法
    protected void convert(BaseViewHolder helper, CommentListResponse.DataBean.EvaluationBean item) {

        ImageView avatarIv = helper.getView(R.id.avatar_iv);//头像
        ImageView replyAvatarIv = helper.getView(R.id.reply_avatar_iv);//回复人头像
        TextView nickNameTv = helper.getView(R.id.niak_name_tv);//昵称
        TextView dateTv = helper.getView(R.id.date_tv);//时间
        RatingBar ratingBar = helper.getView(R.id.rating);//评星
        TagLayout tagLayout = helper.getView(R.id.all_tags);//标签
        TextView commentContentTv = helper.getView(R.id.comment_content_tv);//评论内容
        TextView likesTv = helper.getView(R.id.likes_tv);//点赞
        TextView reportTv = helper.getView(R.id.report_tv);//评为违规
        TextView replyTv = helper.getView(R.id.reply_tv);//回复
        TextView replyNameTv = helper.getView(R.id.reply_name_tv);//回复内容用户
        TextView replyNameTv1 = helper.getView(R.id.reply_name_tv1);//回复回复内容用户
        LinearLayout jobAdLayout = helper.getView(R.id.job_ad_layout);//工作
        ConstraintLayout jobAdLayout2 = helper.getView(R.id.job_ad_layout2);//回复工作回复内容
        TextView jobAdNameTv = helper.getView(R.id.job_ad_name_tv);//工作名
        TextView jobSalaryTv = helper.getView(R.id.job_salary_tv);//工作薪资
        TextView jobSalaryUnitTv = helper.getView(R.id.job_salary_unit_tv);//工作薪资单位
        TextView jobAdNameTv1 = helper.getView(R.id.job_ad_name_tv1);//工作回复内容
        TextView jobSalaryTv1 = helper.getView(R.id.job_salary_tv1);//工作回复内容薪资
        TextView jobSalaryUnitTv1 = helper.getView(R.id.job_salary_unit_tv1);//工作回复内容薪资单位
        TextView replyContentTv = helper.getView(R.id.reply_content_tv);//回复内容
        LinearLayout replyLayout = helper.getView(R.id.reply_layout);//回复布局


        //添加相关点击事件
        helper.addOnClickListener(R.id.likes_tv);
        // These ids are reported through the adapter's child-click callback, together with
        // likes_tv above.
        helper.addOnClickListener(R.id.report_tv);
        helper.addOnClickListener(R.id.reply_tv);
        helper.addOnClickListener(R.id.job_ad_layout);


        // The avatar is cut to a circle, and the default head image shows if loading fails.
        Glide.with(mContext).load(item.getComment_avatars()).apply(new RequestOptions().circleCrop().error(R.mipmap.morentouxiang)).into(avatarIv);

        nickNameTv.setText(item.getComment_nickname());

        dateTv.setText(item.getAddtime());

        ratingBar.setStar(item.getGeval_scores());

        // Tags are rebuilt on every bind because rows are reused.
        addViews(tagLayout, item.getGeval_category_cn());

        if (!TextUtils.isEmpty(item.getComment())) {
            commentContentTv.setText(item.getComment());
            commentContentTv.setVisibility(View.VISIBLE);
        } else {
            commentContentTv.setVisibility(View.GONE);
        }
        likesTv.setText(item.getLike_num() + "");
        // is_like 1 shows the filled like icon; any other value shows the outline icon.
        if (item.getIs_like() == 1) {
            //点赞
            likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan, 0, 0, 0);
        } else {
            //未点赞
            likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dianzan, 0, 0, 0);
        }
        // For example, commentType "2" with evatype "2" takes this received branch, while
        // commentType "2" with evatype "1" falls to the sent branch.
        if (TextUtils.equals(commentType, "2") && TextUtils.equals(evatype, "2")) {
            //收到的评价
            reportTv.setVisibility(View.GONE);//违规
            jobAdLayout.setVisibility(View.GONE);//职位
            jobAdLayout2.setVisibility(View.VISIBLE);//回复职位
            replyTv.setVisibility(View.GONE);//回复
            // The second job block shows only when the review has a job name, with the wage, unit
            // and reply nickname beside it.
            if (!TextUtils.isEmpty(item.getJobs_name())) {
                //工作名
                jobAdLayout2.setVisibility(View.VISIBLE);
                jobAdNameTv1.setText(item.getJobs_name());
                jobSalaryTv1.setText(item.getDatewage() + "");
                jobSalaryUnitTv1.setText(item.getUnit());
                //回复内容-昵称
                replyNameTv1.setText(item.getReply_nickname());
                //回复内容-头像
                Glide.with(mContext).load(item.getComment_avatars()).apply(new RequestOptions().circleCrop().error(R.mipmap.morentouxiang)).into(replyAvatarIv);

            } else {
                jobAdLayout2.setVisibility(View.GONE);
            }
            // The reply block shows only when there is response content, and it is always labelled
            // as a company reply.
            if (!TextUtils.isEmpty(item.getResponse_content())) {
                replyContentTv.setText(item.getResponse_content());
                replyLayout.setVisibility(View.VISIBLE);
                ///回复-昵称
                replyNameTv.setText("企业回复:");
            } else {
                replyLayout.setVisibility(View.GONE);
            }

        } else {
            //发出的评价
            reportTv.setVisibility(View.VISIBLE);//违规
            jobAdLayout.setVisibility(View.VISIBLE);//职位
            jobAdLayout2.setVisibility(View.GONE);//回复回复职位内容
            if (!TextUtils.isEmpty(item.getJobs_name())) {
                //工作名
                jobAdLayout.setVisibility(View.VISIBLE);
                jobAdNameTv.setText(item.getJobs_name());
                jobSalaryTv.setText(item.getDatewage() + "");
                jobSalaryUnitTv.setText(item.getUnit());
            } else {
                jobAdLayout.setVisibility(View.GONE);
            }
            // reply_status 1 hides the reply button and shows any response content. Otherwise the
            // reply block is hidden, and the reply button is shown unless commentType is "1".
            if (item.getReply_status() == 1) {
                //已回复
                replyTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getResponse_content())) {
                    replyContentTv.setText(item.getResponse_content());
                    replyLayout.setVisibility(View.VISIBLE);
                    replyNameTv.setText("企业回复:");
                } else {
                    replyLayout.setVisibility(View.GONE);
                }
            } else {
                //未回复
                replyLayout.setVisibility(View.GONE);
                if (!TextUtils.equals("1", commentType)) {
                    replyTv.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * Clears the tag layout, then inflates one item_label1 TextView per tag; an empty list leaves
     * the layout empty.
     */
    private void addViews(TagLayout tagLayout, List<String> tags) {
        tagLayout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label1, tagLayout, false);
            textView.setText(tags.get(i));
            tagLayout.addView(textView);
        }
    }


}
