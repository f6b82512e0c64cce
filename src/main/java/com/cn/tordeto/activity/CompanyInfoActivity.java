/*
 * Displays a company's profile page and reloads it on every resume: the header, certification
 * badge, rating, tag list, address, and the lists of open jobs and evaluations. companyInfo is the
 * single loader. On success it refills jobList and commentList in place, notifies both adapters
 * and passes the response to setData, which also stores the marker used by the map button. Actions
 * on an evaluation call their own endpoints. A successful reply reloads the whole page through
 * companyInfo, while a like updates only the tapped entry locally. Every request sends the shared
 * headers plus token and session_id read from shared preferences.
 */
package com.cn.tordeto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.tordeto.R;
import com.cn.tordeto.adapter.CompanyInfoCommentAdapter;
import com.cn.tordeto.adapter.CompanyInfoJobAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.ComLikesResponse;
import com.cn.tordeto.api.bean.response.CommonResponse;
import com.cn.tordeto.api.bean.response.CompanyInfoResponse;
import com.cn.tordeto.databinding.ActivityCompanyInfoBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.InputTextMsgDialog;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.TagLayout;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose
public class CompanyInfoActivity extends BaseActivity<ActivityCompanyInfoBinding> {
    private CompanyInfoCommentAdapter commentAdapter;
    /**
     * Backing list handed to commentAdapter; it is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing the current data.
     */
    private List<CompanyInfoResponse.DataBean.EvaluationBean> commentList = new ArrayList<>();
    private CompanyInfoJobAdapter jobAdapter;
    /**
     * Backing list for jobAdapter, maintained the same way as commentList.
     */
    private List<CompanyInfoResponse.DataBean.ListBean> jobList = new ArrayList<>();
    /**
     * Created lazily on the first reply and reused for later replies.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Sent as the phone_number extra when an evaluation is reported; it keeps its empty initial
     * value in this class.
     */
    private String phoneNumber = "";
    /**
     * Stays null until a response's map coordinates parse. After that it keeps the last
     * successfully parsed value.
     */
    private LatLng marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hooks the activity into the Snake library so the EnableDragToClose annotation on the
        // class takes effect.
        Snake.host(this);
        // Must run before initRecycler and initView, which both reach views through binding.
        initBinding(R.layout.activity_company_info);
        initRecycler();
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("企业信息");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    private void initRecycler() {
        //该方法负责设置RecyclerView的显示形式的
        // 布局管理器（LayouManager）
        LinearLayoutManager mLayoutManaggertwo =
                new LinearLayoutManager(mContext);
        binding.jobRecycler.setLayoutManager(mLayoutManaggertwo);
        LinearLayoutManager mLayoutManagger =
                new LinearLayoutManager(mContext);
        binding.commentRecycler.setLayoutManager(mLayoutManagger);
        jobAdapter = new CompanyInfoJobAdapter(R.layout.item_job, jobList);
        binding.jobRecycler.setAdapter(jobAdapter);
        commentAdapter = new CompanyInfoCommentAdapter(R.layout.item_company_comment, commentList);
        binding.commentRecycler.setAdapter(commentAdapter);
        // Child clicks use position to index commentList directly, so the list and the adapter
        // must stay in step.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.likes_tv:
                        // Sends the current is_like as a string; the server's reply decides the
                        // new state, which comLikes applies.
                        comLikes(commentList.get(position).getId(), commentList.get(position).getIs_like() + "", position, commentList.get(position).getEvatype());
                        break;
                    case R.id.report_tv:
                        // The report screen receives comment_type "2", the evaluation id and
                        // phoneNumber.
                        startActivity(new Intent(mContext, ReportActivity.class)
                                .putExtra("comment_type", "2").putExtra("comment_id", commentList.get(position).getId())
                                .putExtra("phone_number", phoneNumber));
                        break;
                    case R.id.reply_tv:
                        reply(commentList.get(position).getId());
                        break;
                }
            }
        });
    }

    private void initView() {
        //编辑信息
        binding.editTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(mContext, CompanyProfileActivity.class));
            }
        });
        //导航
        binding.mapIv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Navigation waits for a parsed marker, and starts only when Constants.getAppIn
                // reports the map app as present. Otherwise a tip is shown.
                if (marker == null) {
                    return;
                }
                if (Constants.getAppIn(mContext)) {
                    Constants.startAMapNavi(marker);
                } else {
                    showTip("没有装高德地图");
                }

            }
        });
        // The two entries into CommentListActivity differ only in comment_type, "3" here and "2"
        // for the info layout.
        binding.lookMoreCommentTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(mContext, CommentListActivity.class).putExtra("comment_type", "3"));
            }
        });
        binding.infoLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(mContext, CommentListActivity.class).putExtra("comment_type", "2"));
            }
        });
        binding.lookMoreJobTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(mContext, JobListActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the page whenever the user comes back,
        // for example after returning from CompanyProfileActivity.
        companyInfo();
    }

    private void companyInfo() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().compayInfo(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")),
                new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        // The response is cast straight to CompanyInfoResponse, so this callback
                        // relies on compayInfo producing that type. A status of 1 is success; any
                        // other status only shows the server message.
                        CompanyInfoResponse companyInfoResponse = (CompanyInfoResponse) baseResponse;
                        if (companyInfoResponse.getStatus() == 1) {
                            if (jobList != null) {
                                jobList.clear();
                            }
                            // Both lists are refilled before setData, so the adapters and the
                            // header counts come from the same response.
                            jobList.addAll(companyInfoResponse.getData().getList());
                            jobAdapter.notifyDataSetChanged();
                            if (commentList != null) {
                                commentList.clear();
                            }
                            commentList.addAll(companyInfoResponse.getData().getEvaluation());
                            commentAdapter.notifyDataSetChanged();
                            setData(companyInfoResponse);
                        } else {
                            showTip(companyInfoResponse.getMsg());
                        }
                        return null;
                    }
                });
    }

    //回复兼职评价
    private void reply(final String eid) {
        // Reusing one dialog means show then clear empties any text left from the previous reply
        // before the user types.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog);
        }
        inputTextMsgDialog.show();
        inputTextMsgDialog.clear();
        // The listener is replaced on each call, so a send always targets the eid of the most
        // recently tapped evaluation.
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                addCommentReply(eid, msg);
            }
        });
    }

    //添加兼职评价回复
    private void addCommentReply(String eid, String contents) {
        // A successful reply reloads the whole page through companyInfo, so the new reply appears
        // with fresh server data. On failure only the message is shown.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().addCommentReply(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                eid, contents), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                CommonResponse commonResponse = (CommonResponse) baseResponse;
                if (commonResponse.getStatus() == 1) {
                    companyInfo();
                    showTip(commonResponse.getMsg());
                } else {
                    showTip(commonResponse.getMsg());
                }
                return null;
            }
        });

    }

    private void setData(CompanyInfoResponse companyInfoResponse) {
        binding.companyNameTv.setText(companyInfoResponse.getData().getShort_name());
        Glide.with(mContext).load(companyInfoResponse.getData().getCompany_logo())
                .apply(new RequestOptions().circleCrop().error(R.mipmap.icon_deft))
                .into(binding.companyIconIv);
        int audit_type = companyInfoResponse.getData().getAudit_type();
        String company_audit = companyInfoResponse.getData().getCompany_audit();
        // Made visible first so a badge hidden by an earlier load can reappear on refresh; the
        // branches below may hide it again.
        binding.certificationIv.setVisibility(View.VISIBLE);
        // audit_type 1 and 2 each choose their own certified icon when company_audit is "1" and
        // share one icon when it is "0". Any other company_audit, or any other audit_type such as
        // 0 or 3, hides the badge.
        if (audit_type == 1) {
            if (TextUtils.equals("1", company_audit)) {
                binding.certificationIv.setImageResource(R.mipmap.gerenrenzheng);
            } else if (TextUtils.equals("0", company_audit)) {
                binding.certificationIv.setImageResource(R.mipmap.weirenzheng);
            } else {
                binding.certificationIv.setVisibility(View.GONE);
            }
        } else if (audit_type == 2) {
            if (TextUtils.equals("1", company_audit)) {
                binding.certificationIv.setImageResource(R.mipmap.qiyerenzheng);
            } else if (TextUtils.equals("0", company_audit)) {
                binding.certificationIv.setImageResource(R.mipmap.weirenzheng);
            } else {
                binding.certificationIv.setVisibility(View.GONE);
            }
        } else {
            binding.certificationIv.setVisibility(View.GONE);
        }
        binding.jobNumTv.setText("在招职位 (" + companyInfoResponse.getData().getJobscount() + ")");
        binding.commentNumTv.setText("兼职评价 (" + companyInfoResponse.getData().getComevacount() + ")");
        // The look-more buttons appear only when the count is positive. With jobscount 0 the job
        // button is hidden, while the header still reads with (0).
        if (companyInfoResponse.getData().getJobscount() > 0) {
            binding.lookMoreJobTv.setVisibility(View.VISIBLE);
        } else {
            binding.lookMoreJobTv.setVisibility(View.GONE);
        }
        if (companyInfoResponse.getData().getComevacount() > 0) {
            binding.lookMoreCommentTv.setVisibility(View.VISIBLE);
        } else {
            binding.lookMoreCommentTv.setVisibility(View.GONE);
        }
        // The tag view is rebuilt from category_geval on every load.
        addViews(binding.tag, companyInfoResponse.getData().getCategory_geval());
        binding.ratingValueTv.setText(companyInfoResponse.getData().getGeval_scores() + "分");
        try {
            // LatLng takes latitude first, so map_y is used as latitude and map_x as longitude. If
            // either string fails to parse, the exception is swallowed, marker keeps its previous
            // value, and the rating bar line below is skipped because it shares the try block.
            marker = new LatLng(Double.valueOf(companyInfoResponse.getData().getMap_y()), Double.valueOf(companyInfoResponse.getData().getMap_x()));
            binding.ratingBar.setStar(Float.parseFloat(companyInfoResponse.getData().getGeval_scores()));
        } catch (Exception e) {
        }

        binding.numberTv.setText(companyInfoResponse.getData().getPercount());
        binding.companySummaryTv.setText(companyInfoResponse.getData().getContents());
        // An empty address hides the navigation icon and shows a placeholder text. A non-empty
        // address shows the icon, even though marker may still be null, in which case a tap does
        // nothing.
        if (!TextUtils.isEmpty(companyInfoResponse.getData().getAddress())) {
            binding.mapIv.setVisibility(View.VISIBLE);
            binding.companyAddressTv.setText(companyInfoResponse.getData().getAddress());
        } else {
            binding.mapIv.setVisibility(View.GONE);
            binding.companyAddressTv.setText("无");
        }

    }

    private void addViews(TagLayout tag, List<CompanyInfoResponse.DataBean.CategoryGevalBean> tagList) {
        // Clearing first keeps repeated loads from onResume from stacking duplicate tags.
        tag.removeAllViews();
        //根据标签添加View
        for (int i = 0; i < tagList.size(); i++) {
            TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label1, tag, false);
            // A count of 0 shows only the name. Otherwise the count is appended after a space, for
            // example c_name "守时" with c_num 3 displays "守时 3".
            if (tagList.get(i).getC_num() == 0) {
                view.setText(tagList.get(i).getC_name());
            } else {
                view.setText(tagList.get(i).getC_name() + " " + tagList.get(i).getC_num());
            }
            tag.addView(view);
        }
    }

    //兼职评价点赞
    private void comLikes(String cid, String status, final int position, String eva_type) {
        // The request carries the comment id, the current like status and the evaluation type
        // taken from the tapped entry.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().comLikes(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                cid, status, eva_type), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse o) {
                ComLikesResponse comLikesResponse = (ComLikesResponse) o;
                if (comLikesResponse.getStatus() == 1) {
                    // Adjusts like_num from the old local state and the server's new state. If the
                    // entry was liked (1) and the server returns 0, a count of 5 becomes 4. If it
                    // was anything other than 1 and the server returns 1, 5 becomes 6. Any other
                    // combination leaves the count unchanged.
                    if (commentList.get(position).getIs_like() == 1) {
                        if (comLikesResponse.getData().getIs_likes() == 0) {
                            commentList.get(position).setLike_num(
                                    commentList.get(position).getLike_num() - 1);
                        }
                    } else {
                        if (comLikesResponse.getData().getIs_likes() == 1) {
                            commentList.get(position).setLike_num(
                                    commentList.get(position).getLike_num() + 1);
                        }

                    }
                    // The local flag is overwritten only after the count comparison, because that
                    // comparison needs the old value.
                    commentList.get(position).setIs_like(comLikesResponse.getData().getIs_likes());
                    commentAdapter.notifyDataSetChanged();
                    showTip(comLikesResponse.getMsg());
                } else {
                    showTip(comLikesResponse.getMsg());
                }
                return null;
            }
        });
    }
}
