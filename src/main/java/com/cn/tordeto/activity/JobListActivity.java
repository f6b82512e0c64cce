/*
 * Shows a paged list of open job postings with pull-to-refresh, paging driven by scrolling, and a
 * back-to-top button. A refresh starts automatically on creation, and later whenever the user
 * pulls down with the first row fully visible. It resets the paging flags and calls initData in
 * pull mode, which requests page 1 and replaces the list. Scrolling near the bottom calls
 * loadMore, which requests the next page in append mode. Flags shared by the scroll listener,
 * loadMore and the response callback decide whether a request is sent or an end-of-list footer is
 * shown, and a pull counter discards next-page answers that arrive after a newer refresh.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.tordeto.R;
import com.cn.tordeto.adapter.JobListAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.JobListResponse;
import com.cn.tordeto.databinding.ActivityJobListBinding;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 全部招聘职位
 */
@EnableDragToClose
public class JobListActivity extends BaseActivity<ActivityJobListBinding> {

    /**
     * Page number sent with the next request. A pull resets it to 1, and it advances only after a
     * successful response, so a pull fetches page 1 and leaves it at 2 for the first next-page
     * request.
     */
    private int page = 1;
    /**
     * Counts pull requests. Each request captures the current value, so its callback can tell
     * whether a newer pull has started since.
     */
    private int pullCount = 0;
    private JobListAdapter mAdapter;

    /**
     * True while the first row is fully visible. The pull-to-refresh handler allows a refresh only
     * in that state.
     */
    private boolean isFirstRecycler = true;
    /**
     * Vertical distance scrolled, summed from the dy values in onScrolled and reset to 0 whenever
     * the first row is fully visible. scrollToDo compares it with the display height.
     */
    private int offsetX = 0;
    /**
     * Set when a next-page request starts and cleared when an append response arrives. While
     * it is set, loadMore() returns true without sending a request.
     */
    private boolean loading = false;

    private View mEmptyView;
    private TextView mEmptyTv;
    private final boolean isDownRefresh = true;

    public WindowManager windowManager;
    private int lastItem = 0;
    private boolean isShowLastItem = true;
    /**
     * False while the end-of-list footer is attached; loadMore then returns false without sending
     * a request.
     */
    private boolean canLoadLastItem = true;//是否可以加载尾部数据
    /**
     * Set by loadOver() when a next page comes back empty and cleared at the start of each
     * refresh. While it is set, loadMore sends nothing and the footer may be attached.
     */
    private boolean loadOver = false;
    private boolean isBackTopShow = false;

    private View mHeadView;
    /**
     * Backing list handed to the adapter. initData clears or extends it in place and then calls
     * notifyDataSetChanged.
     */
    private List<JobListResponse.DataBean.ListBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_job_list);
        // initRecycler must run before initView, because initView uses the adapter created here
        // and starts the first refresh.
        initRecycler();
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("全部在招职位");
        binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // Triggers the refresh handler below, which requests page 1 after its delay.
        binding.storeHousePtrFrame.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void initRecycler() {
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, null);
        mEmptyTv = (TextView) mEmptyView.findViewById(R.id.empty_tv);
        mAdapter = new JobListAdapter(R.layout.item_job, dataBeanList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(mLayoutManager);
        // Keeps the header visible together with the empty view when there are no rows, while the
        // footer stays hidden in that state.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setHeaderFooterEmpty(true, false);
        mAdapter.setEmptyView(mEmptyView);
        binding.recycler.setAdapter(mAdapter);

        // The adapter's own load-more callback does nothing; next pages are requested from the
        // scroll listener below.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, binding.recycler);

        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Footer inflated once and reused. It is attached when the data is exhausted, and removed
        // on scrolling back up or on refresh.
        final View footerView = LayoutInflater.from(mContext).inflate(R.layout.item_last, null);

        // Horizontal drags do not start a pull.
        binding.storeHousePtrFrame.disableWhenHorizontalMove(true);
        binding.storeHousePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isFirstRecycler;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After an 1800 ms delay, the footer and end-of-list state are reset before page 1
                // is requested, so paging can start again on the new list. refreshComplete is
                // called right after the request is sent, not when its response arrives.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.removeFooterView(footerView);
                        canLoadLastItem = true;
                        loadOver = false;
                        if (isDownRefresh) {
                            updataRecycle();
                        }
                        binding.storeHousePtrFrame.refreshComplete();
                    }
                }, 1800);
            }
        });
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(mContext);
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        binding.storeHousePtrFrame.setHeaderView(header);
        binding.storeHousePtrFrame.addPtrUIHandler(header);

        binding.recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //从上往下、从下往上滑动都是1   从上面惯性滑倒完全静止是0
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops, recompute whether the first row is fully visible, so a
                    // pull can start from rest.
                    isFirstRecycler = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                    if (isFirstRecycler) {
                        offsetX = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Downward scrolling adds positive dy and upward scrolling subtracts it.
                offsetX += dy;
                if (offsetX > 0) {
                    isFirstRecycler = false;
                }
                scrollToDo();
                //最后可见的位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                lastItem = lastVisibleItemPosition;
                int itemCount = layoutManager.getItemCount();

                isFirstRecycler = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                if (isFirstRecycler) {
                    offsetX = 0;
                }

                // Near the bottom while scrolling down: with 20 items, positions 18 and 19
                // qualify. loadMore returns false only if the footer is already attached or the
                // data is exhausted. The footer branch also needs canLoadLastItem, so it runs only
                // in the exhausted case and attaches the footer once.
                if (lastVisibleItemPosition >= itemCount - 2 && dy > 0) {//到底端
                    if (!loadMore()) {
                        if (canLoadLastItem) {
                            if (isShowLastItem) {//加载底端数据
                                mAdapter.addFooterView(footerView);
                                canLoadLastItem = false;
                            }
                        }
                    }
                }

                // Once the last visible position is at least three below the end (for example
                // position 18 or lower out of 21 items), an attached footer is removed and the
                // flag reset, so paging or the footer can trigger again.
                if (lastVisibleItemPosition <= (itemCount - 1) - 2) {
                    if (canLoadLastItem == false) {
                        Log.e("Page", "removeLastItem");
                        mAdapter.removeFooterView(footerView);
                        canLoadLastItem = true;
                    }
                }
            }
        });
        binding.backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.backTop.setVisibility(View.GONE);
                gotoFirstItem();
            }
        });
    }

    boolean isBackTop = true;

    /**
     * Shows the back-to-top button once offsetX exceeds the display height (for example more than
     * 1920 px on a 1920 px display) and hides it otherwise. isBackTopShow stops repeated scroll
     * events from setting it visible again.
     */
    public void scrollToDo() {
        if (isBackTop) {
            if (offsetX > windowManager.getDefaultDisplay().getHeight()) {
                if (!isBackTopShow) {
                    binding.backTop.setVisibility(View.VISIBLE);
                    isBackTopShow = true;
                }
            } else {
                binding.backTop.setVisibility(View.GONE);
                isBackTopShow = false;
            }
        }
    }

    /**
     * Returns true when a next-page request is sent now or is already in flight, so the caller
     * does not attach the footer. Returns false when the footer is attached or an earlier page
     * came back empty. The canLoadLastItem check comes first, so an attached footer blocks
     * requests even while loading is false.
     */
    public boolean loadMore() {
        Log.e("Page", "LoadMore");
        if (!canLoadLastItem) {
            Log.e("PageLoadMore", "canLoadLastItem" + canLoadLastItem);
            return false;
        }
        if (loading) {
            Log.e("PageLoadMore", "loading" + loading);
            return true;
        }
        if (loadOver) {
            Log.e("PageLoadMore", "loadOver" + loadOver);
            return false;
        }
        // Set before the request, so scroll events that arrive before the response do not request
        // the same page again.
        loading = true;
        Log.e("PageLoadMore", "LoadMore");
        initData(MODE_LOADMORE);
        return true;
    }

    void updataRecycle() {
        initData(MODE_PULL);
    }

    private void gotoFirstItem() {
        // With more than 12 items, jump to position 12 first so the smooth scroll covers at most
        // 12 rows; the final scrollToPosition(0) then places the list at the top directly.
        if (mAdapter.getItemCount() > 12) {
            binding.recycler.scrollToPosition(12);
        }
        binding.recycler.smoothScrollToPosition(0);
        binding.recycler.scrollToPosition(0);
    }

    public void loadOver() {
        // Marks the data as exhausted, so loadMore stops requesting and the footer can be attached
        // on a later downward scroll near the end.
        loadOver = true;
        binding.recycler.smoothScrollBy(binding.recycler.getScrollX() + 1, binding.recycler.getScrollY());
    }

    /**
     * MODE_PULL replaces the list starting from page 1; MODE_LOADMORE appends the next page.
     */
    private void initData(int mode) {
        // A pull starts a new generation in pullCount and restarts from page 1. requestPull keeps
        // that generation for the callback to compare.
        if (mode == MODE_PULL) {
            pullCount++;
            page = 1;
        }
        final int requestPull = pullCount;
        // The page number is read when the request is built and sent as a decimal string. Token
        // and session id come from shared preferences.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobList(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), "" + page), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                JobListResponse response = (JobListResponse) baseResponse;
                // A next page that answers after a newer pull belongs to the old list.
                if (mode == MODE_LOADMORE && requestPull != pullCount) {
                    // Clearing loading lets the next scroll send a request again; page is left
                    // unchanged.
                    loading = false;
                    return null;
                }
                if (response.getStatus() == 1) {
                    // The title shows the total job count reported by the response.
                    binding.titleBar.title.setText("全部在招职位 (" + response.getData().getJobscount() + ")");
                    switch (mode) {
                        case MODE_LOADMORE:
                            // An empty page ends paging: loadOver blocks further requests and the
                            // adapter's load-more is turned off. The empty list is still appended,
                            // which adds nothing.
                            if (response.getData().getList().isEmpty()) {
                                loadOver();
                                mAdapter.loadMoreComplete();
                                mAdapter.setEnableLoadMore(false);
                            }
                            dataBeanList.addAll(response.getData().getList());
                            loading = false;
                            break;
                        case MODE_PULL:
                            if (dataBeanList.size() > 0) {
                                dataBeanList.clear();
                            }
                            dataBeanList.addAll(response.getData().getList());
                            // Adapter load-more is enabled only when the refreshed list has more
                            // than 8 rows: 10 rows enable it, and 8 rows disable it.
                            if (dataBeanList.size() > 8) {
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.setEnableLoadMore(false);
                            }
                            break;
                    }
                    mAdapter.notifyDataSetChanged();
                    // Advanced in both modes, so the next loadMore asks for the following page.
                    page++;
                } else {
                    // A failed next-page request clears loading so scrolling can retry it; page is
                    // not advanced.
                    if (mode == MODE_LOADMORE) {
                        loading = false;
                    }
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

}
