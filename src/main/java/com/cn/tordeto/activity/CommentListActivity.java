/*
 * Shows a paged list of comments in a pull-to-refresh RecyclerView, choosing the server endpoint
 * from the "comment_type" intent extra: "2" loads company comments with a rating header and a
 * two-tab received/sent switch, "3" loads received company comments, and "1" loads resume comments
 * for the "personal_uid" extra. Setup wires the refresh layout and the tab clicks to initData,
 * which fetches one page per call and either replaces or appends to dataBeanList, the list the
 * adapter renders. Row buttons call comLikes, which patches one item's like state in place, or
 * reply, which opens a text dialog whose send posts through addCommentReply and then refreshes.
 * The page counter, the evatype tab selection and dataBeanList are shared by all these callbacks.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.tordeto.R;
import com.cn.tordeto.adapter.CommentListAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.ComLikesResponse;
import com.cn.tordeto.api.bean.response.CommentListResponse;
import com.cn.tordeto.api.bean.response.CommonResponse;
import com.cn.tordeto.databinding.ActivityCommentListBinding;
import com.cn.tordeto.databinding.LayoutCommentHeadviewBinding;
import com.cn.tordeto.databinding.LayoutCommentTabHeadviewBinding;
import com.cn.tordeto.tools.InputTextMsgDialog;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * The annotation works together with Snake.host in onCreate to let this screen be dragged away to
 * close it.
 */
@EnableDragToClose
public class CommentListActivity extends BaseActivity<ActivityCommentListBinding> {
    public WindowManager windowManager;
    /**
     * Next page number sent to the server. initData resets it to 1 on pull and increments it after
     * every successful response, including an empty load-more, so after a refresh it is 2 and the
     * first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Tab title views collected as the navigator builds them. change() restyles them by index, and
     * the company response writes counts into them only when exactly two are present.
     */
    private List<ColorTransitionPagerTitleView> tempList = new ArrayList<>();
    /**
     * Backing list shared with mAdapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter sees changes without being rebuilt, and click positions
     * index straight into it.
     */
    private List<CommentListResponse.DataBean.EvaluationBean> dataBeanList = new ArrayList<>();
    private CommentListAdapter mAdapter;
    private View mEmptyView;
    private TextView mEmptyTv;
    private String commentType = ""; // 1 个人专属 2 企业
    private String personal_uid = "";
    private String evatype = "1";//1 我收到的 2 我发出的
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Both header bindings are inflated only for commentType "2", and they are only dereferenced
     * on paths that run for that type.
     */
    private LayoutCommentHeadviewBinding headviewBinding;
    private LayoutCommentTabHeadviewBinding tabHeadviewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initRecycler must run before initView, because initView attaches a listener to mAdapter,
        // which initRecycler creates. autoRefresh comes last so the refresh listener is already
        // set when it fires the first initData(MODE_PULL).
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_comment_list);
        initRecycler();
        initView();
        binding.refreshLayout.autoRefresh();
    }

    @Override
    void initTile() {
        // The title bar's back control closes this screen.
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                CommentListActivity.this.finish();
            }
        });
    }

    private void initView() {
        // Child clicks on a row: like calls comLikes with the row's current like flag, reply opens
        // the input dialog for that comment id, and report opens ReportActivity with comment_type
        // "1" and an empty phone_number. The position is used directly as the index into
        // dataBeanList.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.likes_tv:
                        comLikes(dataBeanList.get(position).getId(), dataBeanList.get(position).getIs_like() + "", position, dataBeanList.get(position).getEvatype());
                        break;
                    case R.id.reply_tv:
                        reply(dataBeanList.get(position).getId());
                        break;
                    case R.id.report_tv:
                        startActivity(new Intent(mContext, ReportActivity.class).putExtra("comment_type", "1").putExtra("comment_id", dataBeanList.get(position).getId()).putExtra("phone_number", ""));
                        break;
                }
            }
        });
    }


    private void initRecycler() {
        Intent mIntent = getIntent();
        // Both extras are read before any request can run. A missing comment_type leaves null,
        // which matches none of the TextUtils.equals checks, so neither a title nor a request is
        // set up for it.
        commentType = mIntent.getStringExtra("comment_type");
        personal_uid = mIntent.getStringExtra("personal_uid");
        // Inflated with no parent and later set as the adapter's empty view, so it shows whenever
        // dataBeanList has no items.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout1, null);
        mEmptyTv = mEmptyView.findViewById(R.id.empty_tv);

        // Only company comments ("2") get the rating header and the tab strip. The strip is a
        // CommonNavigator with two fixed titles, and adjust mode spreads them across the width.
        if (TextUtils.equals("2", commentType)) {
            headviewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_comment_headview, null, false);//头布局评价标签
            tabHeadviewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_comment_tab_headview, null, false);//tab栏
            binding.titleBar.title.setText("企业评价");
            List<String> list = new ArrayList<>();
            list.add("我收到的");
            list.add("我发出的");
            CommonNavigator commonNavigator = new CommonNavigator(mContext);
            commonNavigator.setAdjustMode(true);
            commonNavigator.setEnablePivotScroll(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return list == null ? 0 : list.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                    colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                    colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                    // Index 0 starts larger and bold because evatype starts as "1", the received
                    // side. change() reapplies the same 15/14 size and bold/normal pair when a tab
                    // is tapped.
                    if (index == 0) {
                        colorTransitionPagerTitleView.setTextSize(15);
                        colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        colorTransitionPagerTitleView.setTextSize(14);
                        colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    colorTransitionPagerTitleView.setText((CharSequence) list.get(index));
                    tempList.add(colorTransitionPagerTitleView);
                    colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap restyles the tabs and maps index 0 to evatype "1" and any
                            // other index to "2". It forwards the value to the adapter and reloads
                            // with MODE_PULL, so the list is replaced from page 1 rather than
                            // appended.
                            change(index);
                            if (index == 0) {
                                evatype = "1";
                            } else {
                                evatype = "2";
                            }
                            if (mAdapter != null) {
                                mAdapter.setEvatype(evatype);
                            }
                            initData(MODE_PULL);
                        }
                    });
                    return colorTransitionPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                    // Draws a single-colour line under the selected title, stretched to the
                    // title's edges.
                    indicator.setColors(Color.parseColor("#FFDC3B"));
                    return indicator;
                }

                // The indicator is moved here by calling onPageSelected directly. After that, only
                // the title at position is set to 15 and bold; every other title is set to 14 and
                // normal.
                private void change(int position) {
                    tabHeadviewBinding.magicIndicator.onPageSelected(position);
                    for (int i = 0; i < tempList.size(); i++) {
                        if (i == position) {
                            tempList.get(i).setTextSize(15);
                            tempList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            tempList.get(i).setTextSize(14);
                            tempList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                }
            });
            tabHeadviewBinding.magicIndicator.setNavigator(commonNavigator);
        } else if (TextUtils.equals("1", commentType) || TextUtils.equals("3", commentType)) {
            binding.titleBar.title.setText("全部评价");
        }

        // The adapter receives commentType. For type "2" it also receives the rating header first
        // and the tab strip second, which is the order they sit above the rows.
        mAdapter = new CommentListAdapter(R.layout.item_company_comment, dataBeanList);
        mAdapter.setCommentType(commentType);
        if (TextUtils.equals("2", commentType)) {
            mAdapter.addHeaderView(headviewBinding.getRoot());
            mAdapter.addHeaderView(tabHeadviewBinding.getRoot());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(linearLayoutManager);
        // Paging uses the refresh layout's footer, so the adapter's own load-more stays disabled.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setEmptyView(mEmptyView);
        binding.recycler.setAdapter(mAdapter);
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(mContext).inflate(R.layout.item_last, null);
        binding.refreshLayout.setHeaderHeight(100);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableSize(20));//头部指示器
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(20));//尾部指示器

        // Pull-down reloads page 1 and pull-up appends the next page, both through initData. Every
        // response path there ends the matching refresh or load-more state, otherwise the
        // indicator would keep spinning.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(MODE_PULL);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(MODE_LOADMORE);
            }
        });
        // Tapping the back-to-top button hides it, then scrolls the list to the top.
        binding.backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.backTop.setVisibility(View.GONE);
                gotoFirstItem();
            }
        });
    }

    private void gotoFirstItem() {
        // With more than 12 items, the list first jumps to position 12, so the smooth scroll only
        // animates across at most 12 rows. The final scrollToPosition(0) places the list at the
        // top. getItemCount includes header views.
        if (mAdapter.getItemCount() > 12) {
            binding.recycler.scrollToPosition(12);
        }
        binding.recycler.smoothScrollToPosition(0);
        binding.recycler.scrollToPosition(0);
    }

    private void initData(final int method) {
        // Only MODE_PULL resets page. MODE_LOADMORE keeps the value left by the last success, so a
        // failed load-more asks for the same page again.
        if (method == MODE_PULL) {
            page = 1;
        }
        // Type "2" sends the selected evatype with the page, so each tab pages through its own
        // list.
        if (TextUtils.equals("2", commentType)) {//全部企业评论
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().allCompanyComment(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), evatype, page + ""), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    // The callback receives the base response type and casts it to the list
                    // response for this request.
                    CommentListResponse commentListResponse = (CommentListResponse) baseResponse;
                    if (commentListResponse.getStatus() == 1) {
                        // The rating and score text come from geval_scores, and the tag row is
                        // rebuilt from category_geval. The tab titles get counts appended, for
                        // example comevacount 3 gives "我收到的 (3)".
                        headviewBinding.rating.setStar(commentListResponse.getData().getGeval_scores());
                        headviewBinding.numberTv.setText(commentListResponse.getData().getGeval_scores() + "分");
                        addViews(commentListResponse.getData().getCategory_geval());
                        if (tempList != null && tempList.size() == 2) {
                            if (tempList.get(0) != null) {
                                tempList.get(0).setText("我收到的 (" + commentListResponse.getData().getComevacount() + ")");
                            }
                            if (tempList.get(1) != null) {
                                tempList.get(1).setText("我发出的 (" + commentListResponse.getData().getResevacount() + ")");
                            }
                        }
                        // Both headers are hidden when both counts are zero, leaving only the
                        // empty view. Otherwise they are shown again, so a later refresh that
                        // returns comments brings them back.
                        if (commentListResponse.getData().getComevacount() == 0 && commentListResponse.getData().getResevacount() == 0) {
                            headviewBinding.headviewLayout.setVisibility(View.GONE);
                            tabHeadviewBinding.tabHeadviewLayout.setVisibility(View.GONE);
                        } else {
                            headviewBinding.headviewLayout.setVisibility(View.VISIBLE);
                            tabHeadviewBinding.tabHeadviewLayout.setVisibility(View.VISIBLE);
                        }
                        // Load-more appends when the page has items. An empty page ends loading
                        // after 2000 ms, marked successful with no more data. Pull clears and
                        // replaces the whole list and ends the refresh after 500 ms.
                        switch (method) {
                            case MODE_LOADMORE:
                                if (!commentListResponse.getData().getEvaluation().isEmpty()) {
                                    binding.refreshLayout.finishLoadMore();
                                    dataBeanList.addAll(commentListResponse.getData().getEvaluation());
                                } else {
                                    binding.refreshLayout.finishLoadMore(2000, true, true);
                                }
                                break;
                            case MODE_PULL:
                                if (dataBeanList.size() > 0) {
                                    dataBeanList.clear();
                                }
                                dataBeanList.addAll(commentListResponse.getData().getEvaluation());
                                binding.refreshLayout.finishRefresh(500);
                                break;
                        }
                        mAdapter.notifyDataSetChanged();
                        page++;
                    } else {
                        // On a non-success status, the list and page are left as they were. Only
                        // the active indicator is ended as failed, and the server message is
                        // shown.
                        if (method == MODE_PULL) {
                            binding.refreshLayout.finishRefresh(false);
                        } else {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                        showTip(commentListResponse.getMsg());
                    }
                    return null;
                }
            });
        } else if (TextUtils.equals("3", commentType)) {//全部企业评价
            // Type "3" requests without evatype or personal_uid. The title shows comevacount, the
            // received count; the list handling matches the other branches.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().preceivedCompanyComment(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), page + ""), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    CommentListResponse commentListResponse = (CommentListResponse) baseResponse;
                    if (commentListResponse.getStatus() == 1) {
                        binding.titleBar.title.setText("全部评论 (" + commentListResponse.getData().getComevacount() + ")");
                        switch (method) {
                            case MODE_LOADMORE:
                                if (!commentListResponse.getData().getEvaluation().isEmpty()) {
                                    binding.refreshLayout.finishLoadMore();
                                    dataBeanList.addAll(commentListResponse.getData().getEvaluation());
                                } else {
                                    binding.refreshLayout.finishLoadMore(2000, true, true);
                                }
                                break;
                            case MODE_PULL:
                                if (dataBeanList.size() > 0) {
                                    dataBeanList.clear();
                                }
                                dataBeanList.addAll(commentListResponse.getData().getEvaluation());
                                binding.refreshLayout.finishRefresh(500);
                                break;
                        }
                        mAdapter.notifyDataSetChanged();
                        page++;
                    } else {
                        if (method == MODE_PULL) {
                            binding.refreshLayout.finishRefresh(false);
                        } else {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                        showTip(commentListResponse.getMsg());
                    }
                    return null;
                }
            });
        } else if (TextUtils.equals("1", commentType)) {//全部简历评论
            // Type "1" sends personal_uid to fetch the comments for that resume. The title shows
            // resevacount.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().allResumeComment(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), personal_uid, page + ""), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    CommentListResponse commentListResponse = (CommentListResponse) baseResponse;
                    if (commentListResponse.getStatus() == 1) {
                        binding.titleBar.title.setText("全部评论 (" + commentListResponse.getData().getResevacount() + ")");

                        switch (method) {
                            case MODE_LOADMORE:
                                if (!commentListResponse.getData().getEvaluation().isEmpty()) {
                                    dataBeanList.addAll(commentListResponse.getData().getEvaluation());
                                    binding.refreshLayout.finishLoadMore();
                                } else {
                                    binding.refreshLayout.finishLoadMore(2000, true, true);
                                }
                                break;
                            case MODE_PULL:
                                if (dataBeanList.size() > 0) {
                                    dataBeanList.clear();
                                }
                                dataBeanList.addAll(commentListResponse.getData().getEvaluation());
                                binding.refreshLayout.finishRefresh(500);
                                break;
                        }
                        mAdapter.notifyDataSetChanged();
                        page++;
                    } else {
                        if (method == MODE_PULL) {
                            binding.refreshLayout.finishRefresh(false);
                        } else {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                        showTip(commentListResponse.getMsg());
                    }
                    return null;
                }
            });
        }
    }

    private void addViews(List<CommentListResponse.DataBean.CategoryGevalBean> categoryGeval) {
        // Clearing first keeps tags from piling up across refreshes, because addViews runs on
        // every successful type-"2" response. Each tag shows the name alone when c_num is 0;
        // otherwise it shows the name, a space and the count, for example c_num 4 appends " 4".
        headviewBinding.allTags.removeAllViews();
        for (int i = 0; i < categoryGeval.size(); i++) {
            TextView todayTitleText = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_label1, headviewBinding.allTags, false);
            if (categoryGeval.get(i).getC_num() == 0) {
                todayTitleText.setText(categoryGeval.get(i).getC_name());
            } else {
                todayTitleText.setText(categoryGeval.get(i).getC_name() + " " + categoryGeval.get(i).getC_num());
            }
            headviewBinding.allTags.addView(todayTitleText);
        }
    }

    private void comLikes(String id, String likes, final int position, String evatype) {
        // likes carries the row's current is_like as a string, and the response's is_likes is the
        // state after the toggle. like_num changes only when the state actually flipped: liked (1)
        // with 5 likes and a returned 0 becomes 4, and unliked with a returned 1 gains one. The
        // new state is then stored, and the list is redrawn.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().comLikes(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), id, likes, evatype), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ComLikesResponse comLikesResponse = (ComLikesResponse) baseResponse;
                if (comLikesResponse.getStatus() == 1) {
                    if (dataBeanList.get(position).getIs_like() == 1) {//已点赞
                        if (comLikesResponse.getData().getIs_likes() == 0) {
                            dataBeanList.get(position).setLike_num(dataBeanList.get(position).getLike_num() - 1);
                        }
                    } else {//未点赞
                        if (comLikesResponse.getData().getIs_likes() == 1) {
                            dataBeanList.get(position).setLike_num(dataBeanList.get(position).getLike_num() + 1);
                        }
                    }
                    dataBeanList.get(position).setIs_like(comLikesResponse.getData().getIs_likes());
                    mAdapter.notifyDataSetChanged();
                    showTip(comLikesResponse.getMsg());
                } else {
                    showTip(comLikesResponse.getMsg());
                }
                return null;
            }
        });
    }

    private void reply(final String eid) {
        // The dialog is created once and reused. clear() runs after show and empties any text left
        // from a previous reply. The send listener is replaced on every call, so a send goes to
        // the comment id of the last tapped row.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(mContext, R.style.dialog);
        }
        inputTextMsgDialog.show();
        inputTextMsgDialog.clear();
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                addCommentReply(eid, msg);
            }
        });
    }

    private void addCommentReply(final String eid, String content) {
        // On success, autoRefresh reloads the list through the refresh listener and
        // initData(MODE_PULL), so the new reply appears from server data. The server message is
        // shown on both paths.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().addCommentReply(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), eid, content), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                CommonResponse commonResponse = (CommonResponse) baseResponse;
                if (commonResponse.getStatus() == 1) {
                    binding.refreshLayout.autoRefresh();
                    showTip(commonResponse.getMsg());
                } else {
                    showTip(commonResponse.getMsg());
                }
                return null;
            }
        });
    }
}
