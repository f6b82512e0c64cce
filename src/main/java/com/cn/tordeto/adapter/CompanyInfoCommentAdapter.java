/*
 * Binds one company evaluation into a comment row. The row shows the avatar, nickname, date, star
 * score, category tags, comment text, like count and like icon, an optional job block, and either
 * a reply block or a reply button. The like, report, reply and job views are registered as child
 * clicks, so the hosting screen's item-child-click listener handles those taps with the row
 * position. Rows are recycled, so every optional view gets its visibility set in both branches and
 * never keeps the previous item's state.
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
import com.cn.tordeto.api.bean.response.CompanyInfoResponse;
import com.cn.tordeto.weight.TagLayout;
import com.cn.tordeto.weight.dragview.RatingBar;

import java.util.List;

public class CompanyInfoCommentAdapter extends BaseQuickAdapter<CompanyInfoResponse.DataBean.EvaluationBean, BaseViewHolder> {
    public CompanyInfoCommentAdapter(int layoutResId, @Nullable List<CompanyInfoResponse.DataBean.EvaluationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyInfoResponse.DataBean.EvaluationBean item) {
        ImageView avatarIcon = helper.getView(R.id.avatar_iv);
        TextView nickNameTv = helper.getView(R.id.niak_name_tv);
        TextView dateTv = helper.getView(R.id.date_tv);
        RatingBar ratingBar = helper.getView(R.id.rating);
        TagLayout tagLayout = helper.getView(R.id.all_tags);
        TextView contentTv = helper.getView(R.id.comment_content_tv);
        TextView likeNumTv = helper.getView(R.id.likes_tv);
        TextView reportTv = helper.getView(R.id.report_tv);
        TextView replyTv = helper.getView(R.id.reply_tv);
        TextView replyNameTv = helper.getView(R.id.reply_name_tv);
        LinearLayout jobAdLayout = helper.getView(R.id.job_ad_layout);
        TextView jobAdNameTv = helper.getView(R.id.job_ad_name_tv);
        TextView jobSalaryTv = helper.getView(R.id.job_salary_tv);
        TextView jobSalaryUnitTv = helper.getView(R.id.job_salary_unit_tv);
        TextView replyContentTv = helper.getView(R.id.reply_content_tv);
        LinearLayout linearLayoutReply = helper.getView(R.id.reply_layout);
        // These ids send taps to the adapter's child-click listener; this class has no click
        // handling of its own.
        helper.addOnClickListener(R.id.likes_tv);
        helper.addOnClickListener(R.id.report_tv);
        helper.addOnClickListener(R.id.reply_tv);
        helper.addOnClickListener(R.id.job_ad_layout);

        // circleCrop makes the avatar round, and R.mipmap.morentouxiang is shown in its place when
        // the image load fails.
        RequestOptions options = new RequestOptions().circleCrop()
                .error(R.mipmap.morentouxiang);
        Glide.with(mContext).load(item.getComment_avatars())
                .apply(options)
                .into(avatarIcon);
        nickNameTv.setText(item.getComment_nickname());
        dateTv.setText(item.getAddtime());
        ratingBar.setStar(item.getGeval_scores());
        // Rebuilds the tag chips for this item; see addViews for why old chips are removed first.
        addViews(tagLayout, item.getGeval_category_cn());
        // TextUtils.isEmpty treats both null and "" as empty, so a missing comment hides the text
        // view instead of showing a blank gap.
        if (!TextUtils.isEmpty(item.getComment())) {
            contentTv.setText(item.getComment());
            contentTv.setVisibility(View.VISIBLE);
        } else {
            contentTv.setVisibility(View.GONE);
        }
        // Appending "" turns the count into a String and selects setText(CharSequence); an int
        // passed on its own would be read as a string resource id.
        likeNumTv.setText(item.getLike_num() + "");
        // Only is_like == 1 shows R.mipmap.zan; any other value shows R.mipmap.dianzan. The icon
        // sits on the left only.
        if (item.getIs_like() == 1) {
            likeNumTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan,0,0,0);
        } else {
            likeNumTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dianzan,0,0,0);
        }
        replyNameTv.setText(item.getReply_nickname() + "回复:");
        // The job block is shown only when a job name is present; the wage is turned into text the
        // same way as the like count.
        if (!TextUtils.isEmpty(item.getJobs_name())) {
            jobAdLayout.setVisibility(View.VISIBLE);
            jobAdNameTv.setText(item.getJobs_name());
            jobSalaryTv.setText(item.getDatewage() + "");
            jobSalaryUnitTv.setText(item.getUnit());
        } else {
            jobAdLayout.setVisibility(View.GONE);
        }
        // A reply_status of 1 shows the reply text and hides the reply button; any other value
        // does the reverse, so exactly one of the two is visible.
        if (item.getReply_status() == 1) {
            linearLayoutReply.setVisibility(View.VISIBLE);
            replyContentTv.setText(item.getResponse_content());
            replyTv.setVisibility(View.GONE);
        } else {
            linearLayoutReply.setVisibility(View.GONE);
            replyTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The TagLayout is reused across recycled rows, so its old chips are removed before new ones
     * are added. Each label inflates item_label1 with attachToRoot false, so it gets the parent's
     * layout params, and is then added by hand. An empty list leaves the layout empty; the list
     * must not be null.
     */
    private void addViews(TagLayout tagLayout, List<String> use_label_cn) {
        tagLayout.removeAllViews();
        for (int i = 0; i < use_label_cn.size(); i++) {
            TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label1, tagLayout, false);
            view.setText(use_label_cn.get(i));
            tagLayout.addView(view);
        }
    }
}
