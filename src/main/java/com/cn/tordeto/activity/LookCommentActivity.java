/*
 * Shows one comment on a job: the commenter's avatar, name, date, rating and tags, the job title
 * and pay, and an optional reply. It also lets the user like or unlike it. The data is fetched in
 * onResume, using the "did" and "jtype" intent extras plus the stored token and session id, and
 * the reply is kept in the response field. A like tap sends that cached id and like state, and a
 * successful like triggers a fresh fetch so the count and icon update. The Snake annotation and
 * Snake.host in onCreate make the screen closable by dragging.
 */
package com.cn.tordeto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.ComLikesResponse;
import com.cn.tordeto.api.bean.response.LookCommentResponse;
import com.cn.tordeto.databinding.ActivityLookCommentBinding;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class LookCommentActivity extends BaseActivity<ActivityLookCommentBinding> {
    /**
     * Last reply from lookComment. The like button reads its id, is_like and evatype, so it must
     * be set before likes work.
     */
    private LookCommentResponse response;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Snake.host must run for the screen to support drag-to-close.
        Snake.host(this);
        initBinding(R.layout.activity_look_comment);
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("查看评论");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        binding.likesTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Taps before a reply with data arrives are ignored.
                if (response != null && response.getData() != null) {
                    // The current is_like value, for example 1 for already liked, is sent as a
                    // string in the type argument, and the server response decides the new state.
                    comLikes(response.getData().getId(), response.getData().getIs_like() + "", response.getData().getEvatype());
                }
            }
        });
        binding.lookMoreTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Comment type "2" is passed as is to the list screen.
                startActivity(new Intent(mContext, CommentListActivity.class).putExtra("comment_type", "2"));
            }
        });
    }

    private void initData() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().lookComment(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), getIntent().getStringExtra("did"), getIntent().getStringExtra("jtype")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // The field is overwritten with every reply, including failed ones. After a
                // failure the like button may then see null data and ignore taps.
                response = (LookCommentResponse) baseResponse;
                if (response.getStatus() == 1) {
                    Glide.with(mContext).load(response.getData().getComment_avatars()).apply(new RequestOptions().circleCrop().error(R.mipmap.icon_deft)).into(binding.avatarIv);
                    binding.companyNameTv.setText(response.getData().getComment_nickname());
                    binding.dateTv.setText(response.getData().getAddtime());
                    addViews(response.getData().getResume_geval());
                    binding.commentContentTv.setText(response.getData().getComment());
                    binding.likesTv.setText(response.getData().getLike_num() + "");
                    // Is_like 1 shows the zan icon; any other value shows dianzan.
                    if (response.getData().getIs_like() == 1) {
                        binding.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan, 0, 0, 0);
                    } else {
                        binding.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dianzan, 0, 0, 0);
                    }
                    binding.rating.setStar(response.getData().getGeval_scores());
                    Glide.with(mContext).load(response.getData().getReply_avatars()).apply(new RequestOptions().circleCrop().error(R.mipmap.morentouxiang)).into(binding.replyAvatarIv);
                    binding.replyNiakNameTv.setText(response.getData().getReply_nickname());
                    binding.jobNameTv.setText(response.getData().getJobs_name());
                    binding.salaryTv.setText(response.getData().getDatewage());
                    binding.salaryUnitTv.setText(response.getData().getUnit());
                    // The reply block is shown only when the reply has text; otherwise it is
                    // removed from the layout with GONE.
                    if (!TextUtils.isEmpty(response.getData().getResponse_content())) {
                        binding.replyLayout.setVisibility(View.VISIBLE);
                        binding.replyNameTv.setText(response.getData().getReply_nickname());
                        binding.replyContentTv.setText(response.getData().getResponse_content());
                    } else {
                        binding.replyLayout.setVisibility(View.GONE);
                    }

                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Rebuilds the tag row from the evaluation list, inflating one item_label1 view per entry in
     * list order. A null or empty list returns before removeAllViews, so tags from an earlier load
     * stay on screen.
     */
    private void addViews(List<LookCommentResponse.DataBean.ResumeGevalBean> resumeGeval) {
        if (resumeGeval == null || resumeGeval.size() == 0) {
            return;
        }
        binding.allTags.removeAllViews();
        for (int i = 0; i < resumeGeval.size(); i++) {
            // Inflating with the parent but attachToRoot false applies allTags' layout params; the
            // view is then added explicitly.
            TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label1, binding.allTags, false);
            view.setText(resumeGeval.get(i).getValue());
            binding.allTags.addView(view);
        }
    }

    /**
     * Sends the like toggle. On status 1 it calls initData again so the count and icon come from
     * the server, then shows the server message either way.
     */
    private void comLikes(String did, String type, String evaType) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().comLikes(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), did, type, evaType), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // This local response shadows the field, so a like reply never replaces the cached
                // comment data.
                ComLikesResponse response = (ComLikesResponse) baseResponse;
                if (response.getStatus() == 1) {
                    initData();
                    showTip(response.getMsg());
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }
}
