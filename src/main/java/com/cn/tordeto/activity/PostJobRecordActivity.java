/*
 * Shows a paged list of job-post records for the type picked in a two-button radio group, with
 * pull-to-refresh, load-on-scroll paging, an end-of-list footer and a back-to-top button. Every
 * reload goes through updataRecycle, which resets the footer flags and calls initData in
 * MODE_PULL; scrolling near the bottom calls loadMore, which calls initData in MODE_LOADMORE.
 * initData fetches one page for the current type and page, then replaces or appends to dataList,
 * the same list the adapter holds. The scroll listener and the response callback share page,
 * pullCount, loading, loadOver and canLoadLastItem to keep requests and the footer consistent.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.PostJobRecordAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.PostJobInfoResponse;
import com.cn.tordeto.databinding.ActivityPostJobRecordBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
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
 * 发布职位记录
 */
@EnableDragToClose
public class PostJobRecordActivity extends BaseActivity<ActivityPostJobRecordBinding> {

    private Context mContext;
    /**
     * The adapter is built on this same list object, so clearing or appending here plus
     * notifyDataSetChanged is how the rows change.
     */
    private List<PostJobInfoResponse.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Sent to the API as the record type; the radio group sets it to "1" or "2".
     */
    private String type = "1";
    private PostJobRecordAdapter mAdapter;
    private View emptyView;
    private View footerView;
    //加载更多相关
    public static final int MODE_LOADMORE = 0;
    public static final int MODE_PULL = 1;
    /**
     * Number of the next page to request: initData resets it to 1 for a pull and raises it after
     * every successful response.
     */
    private int page = 1;   //默认第一次为1
    /**
     * Raised on each pull so that load-more responses started before it can be recognised and
     * dropped.
     */
    private int pullCount = 0;
    /**
     * Set once a load-more page comes back empty; updataRecycle clears it.
     */
    private boolean loadOver = false;
    private int lastItem = 0;
    private boolean isShowLastItem = true;
    /**
     * True while the footer is not attached; false from the moment it is added until it is
     * removed.
     */
    private boolean canLoadLastItem = true;
    /**
     * True while the first row is fully visible; checkCanDoRefresh returns it, so pull-to-refresh
     * only starts at the top.
     */
    private boolean isFirstRecycler = true;
    private WindowManager windowManager;
    /**
     * Running sum of vertical scroll deltas since the list last sat at its top; scrollToDo
     * compares it with the screen height.
     */
    private int offsetX = 0;
    /**
     * True while a load-more request is in flight, so loadMore does not start a second one.
     */
    private boolean loading = false;
    private final boolean isDownRefresh = true;
    private boolean isBackTop = true;
    private boolean isBackTopShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_post_job_record);
        // Must be set before initRecycler, which inflates views and builds the layout manager with
        // mContext.
        mContext = this;
        // Runs before initView so mAdapter and footerView exist before any radio change calls
        // updataRecycle.
        initRecycler();
        initView();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("发布职位数明细");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        // A check change sets type, moves the selected-marker drawable to the checked button and
        // reloads from page 1.
        binding.radios.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.get_record_rb:
                        type = "1";
                        binding.getRecordRb.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.xuanzhong);
                        binding.expendRecordRb.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                    case R.id.expend_record_rb:
                        type = "2";
                        binding.getRecordRb.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.expendRecordRb.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.xuanzhong);
                        break;
                }

                // Runs for any checked id, so an unmatched id reloads with type left as it was.
                updataRecycle();
            }
        });

    }

    private void initRecycler() {
        // Given to the adapter as its empty view only when a response leaves dataList empty.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new PostJobRecordAdapter(R.layout.item_postjob_record, dataList);
        binding.recycler.setAdapter(mAdapter);
        // Kept for scrollToDo, which reads the display height from it.
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Row shown under the list once the server has returned an empty page.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.item_last, null);
        //下拉刷新
        binding.storeHousePtrFrame.disableWhenHorizontalMove(true);
        binding.storeHousePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, View content, View header) {
                return isFirstRecycler;

            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // refreshComplete runs as soon as updataRecycle returns, so the header closes
                // after the 1800 ms delay rather than when the response arrives.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // updataRecycle() drops the footer and clears the end-of-list flags, so
                        // load-more works again after a refresh.
                        updataRecycle();
                        binding.storeHousePtrFrame.refreshComplete();
                    }
                }, 1800);
            }
        });
        PtrClassicDefaultHeader omsRefreshHeaderView = new PtrClassicDefaultHeader(mContext);
        omsRefreshHeaderView.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        binding.storeHousePtrFrame.setHeaderView(omsRefreshHeaderView);
        // The classic header is both the header view and a UI handler, so it receives the pull
        // states it draws.
        binding.storeHousePtrFrame.addPtrUIHandler(omsRefreshHeaderView);
        binding.recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Only on idle is the top state rechecked here; resetting offsetX at the
                        // top restarts the back-to-top distance from zero.
                        isFirstRecycler = manager.findFirstCompletelyVisibleItemPosition() == 0;
                        if (isFirstRecycler) {
                            offsetX = 0;
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Downward scrolls add and upward scrolls subtract, so offsetX tracks net distance
                // from the top.
                offsetX += dy;
                if (offsetX > 0) {
                    isFirstRecycler = false;
                }
                scrollToDo();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisiablePosition = layoutManager.findLastVisibleItemPosition();
                lastItem = lastVisiablePosition;
                // Counts every adapter row, the footer included once it is attached.
                int totalItemCount = layoutManager.getItemCount();  //计算总条数.
                // Recomputed on every scroll, this overrides the false set just above whenever the
                // first row is still fully visible.
                isFirstRecycler = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                if (isFirstRecycler) {
                    offsetX = 0;
                }
                // 判断是否滚动到底部，并且是向下滚动
                if (lastVisiablePosition >= totalItemCount - 2 && dy > 0) {
                    //判断是否应该加载更多
                    boolean shouldLoadMore = loadMore();
                    //不再加载更多时，添加上最后一行,并将最后一行能否加载这个标志位置false
                    if (!shouldLoadMore && canLoadLastItem && isShowLastItem) {
                        // loadMore returns false here only through loadOver, because its
                        // !canLoadLastItem branch is excluded by this same condition, so the
                        // footer appears only after an empty page.
                        mAdapter.addFooterView(footerView);
                        canLoadLastItem = false;
                    }
                }
                //非底部要移除底部数据
                //canLoadLastItem为false表示已经添加了最后一行，没有达到最后一条，所以要把底部移除
                if (lastVisiablePosition <= totalItemCount - 4 && !canLoadLastItem) {
                    // Example: with 20 records the footer is added when position 18 is last
                    // visible while scrolling down; the count becomes 21, and it is removed once
                    // the last visible position drops to 17.
                    Log.e("Page", "removeLastItem");
                    // The removal threshold is one position below the add threshold, counting the
                    // footer itself. Small scrolls near the bottom therefore do not add and remove
                    // the footer on every frame.
                    mAdapter.removeFooterView(footerView);
                    //然后把标志位设置为能加载更多
                    canLoadLastItem = true;
                }
            }
        });
        binding.backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is hidden at once; scrollToDo shows it again only after scrolling
                // past a screen height.
                binding.backTop.setVisibility(View.GONE);
                gotoFirstItem();
            }
        });

        // Starts the first load through onRefreshBegin, so it takes the MODE_PULL path and shows
        // the one-time progress dialog.
        binding.storeHousePtrFrame.autoRefresh();

    }

    private void initData(final int mode) {
        if (mode == MODE_PULL) {
            pullCount++;
            // A pull always restarts from the first page, whatever page load-more had reached.
            page = 1;
        }
        // Snapshot of the pull generation for this request, compared in the callback with the
        // then-current pullCount.
        final int requestPull = pullCount;
        // The progress dialog appears only for the first request of this activity; isFirstGetData
        // is declared below initData.
        if (isFirstGetData) {
            SYSDiaLogUtils.showProgressDialog(PostJobRecordActivity.this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            isFirstGetData = false;
        }
        // The token and session_id come from shared preferences with "" as default; type and page
        // are sent as strings.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().postJobInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), type, page + ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // Dismissed on every response, including stale and failed ones.
                SYSDiaLogUtils.dismissProgress();
                // A next page that answers after a newer pull belongs to the old list.
                if (mode == MODE_LOADMORE && requestPull != pullCount) {
                    // A stale load-more must still clear loading, or loadMore would return early
                    // forever.
                    loading = false;
                    return null;
                }
                PostJobInfoResponse response = (PostJobInfoResponse) baseResponse;
                if (response.getStatus() == 1) {
                    switch (mode) {
                        case MODE_LOADMORE:
                            // An empty page marks the end; the empty list is still appended and
                            // page still advances.
                            if (response.getData().getList().isEmpty()) {
                                loadOver();
                            }
                            dataList.addAll(response.getData().getList());
                            mAdapter.notifyDataSetChanged();
                            loading = false;
                            break;
                        case MODE_PULL:
                            if (dataList != null) {
                                dataList.clear();
                            }
                            dataList.addAll(response.getData().getList());
                            // jobs_count is turned into text by concatenation; jobs_meanwhile is
                            // passed to setText as it arrives.
                            binding.jobNumTv.setText(""+response.getData().getJobs_count());
                            binding.jobLaveNumTv.setText(response.getData().getJobs_meanwhile());
                            break;
                    }
                    // The empty view is attached only when no rows remain after this response.
                    if (dataList == null || dataList.size() == 0) {
                        mAdapter.setEmptyView(emptyView);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Example: a pull asks for page 1 and leaves page at 2, so the next load-more
                    // asks for 2 and then leaves 3.
                    page++;
                } else {
                    // A failed pull leaves loading untouched; only a failed load-more must release
                    // it.
                    if (mode == MODE_LOADMORE) {
                        loading = false;
                    }
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    private boolean isFirstGetData = true;

    /**
     * Stops further load-more requests and asks the list to scroll by one pixel beyond its
     * horizontal scroll offset and by its vertical scroll offset.
     */
    public void loadOver() {
        loadOver = true;
        binding.recycler.smoothScrollBy(binding.recycler.getScrollX() + 1, binding.recycler.getScrollY());
    }

    void updataRecycle() {
        mAdapter.removeFooterView(footerView);
        canLoadLastItem = true;
        loadOver = false;
        // page reset and the pullCount bump that outdates in-flight load-more responses both
        // happen inside initData.
        initData(MODE_PULL);
    }

    /**
     * Returns true while more pages may still come, which keeps the footer off, and false once the
     * footer is shown or the end was reached; check order matters, since an in-flight request
     * answers true before loadOver is consulted.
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
        // Set before the request starts, so repeated onScrolled calls near the bottom during the
        // request do not send duplicates.
        loading = true;
        Log.e("PageLoadMore", "LoadMore");
        initData(MODE_LOADMORE);
        return true;
    }


    /**
     * 返回至列表首部,列表较长时先跳到第12项再平滑滚动
     */
    private void gotoFirstItem() {
        if (mAdapter.getItemCount() > 12) {
            binding.recycler.scrollToPosition(12);
        }
        binding.recycler.smoothScrollToPosition(0);
        // RecyclerView.scrollToPosition stops any running scroll first, so this call places
        // position 0 at the top directly.
        binding.recycler.scrollToPosition(0);
    }

    public void scrollToDo() {
        if (isBackTop) {
            // Example: on a 1920-pixel-high display the button appears after a net 1921 pixels of
            // downward scroll and hides again at 1920 or less.
            if (offsetX > windowManager.getDefaultDisplay().getHeight()) {
                // isBackTopShow keeps repeated scroll events from setting the same visibility
                // again.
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
}
