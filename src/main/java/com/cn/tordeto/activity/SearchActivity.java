/*
 * Runs a job-search screen with a keyword box, a city picker, three filter tabs and a paged result
 * list. Each change to the query ends in updataRecycle(), either directly or through the
 * pull-to-refresh handler. updataRecycle() resets the end-of-list state and calls initData in
 * MODE_PULL. Scrolling near the end calls loadMore(), which calls initData in MODE_LOADMORE.
 * initData reads the shared filter fields through getParames() and uses pullCount to drop
 * load-more replies that belong to an older query. Favourite state in mBeanLists is changed in
 * place, both by row buttons through collFa and by ChangeStateEvent messages from RxBus.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.ChangeStateEvent;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.adapter.SearchJobAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.FilterDataResponse;
import com.cn.tordeto.api.bean.response.SearchJobRespons;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.config.AppContext;
import com.cn.tordeto.databinding.ActivitySearchBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.samluys.filtertab.FilterInfoBean;
import com.samluys.filtertab.FilterResultBean;
import com.samluys.filtertab.listener.OnSelectResultListener;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/**
 * Works together with Snake.host(this) in onCreate to turn on the Snake library's drag-to-close
 * for this screen.
 */
@EnableDragToClose()
public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements OnSelectResultListener {
    private Context mContext;

    //接口参数
    private String cityId = ""; //城市id
    private String search = ""; //关键词
    private String profile_audit = "";//平台认证
    private String sex = ""; //性别要求
    private String education = "";//学历
    private String category = "";
    private String jobsClass = "";
    private String tasksClass = "";
    private String onlineClass = "";
    private String sort = ""; //排序
    /**
     * The 1-based page sent as "p". MODE_PULL resets it to 1, and every status-1 response
     * increments it, so after a load it points at the next page to fetch.
     */
    private int page = 1;
    /**
     * Each MODE_PULL request increments this. Example: a load-more request goes out while it is 3,
     * then the user searches and it becomes 4; the late reply sees 3 != 4 and is ignored.
     */
    private int pullCount = 0;

    private View emptyView;
    private TextView emptyTv;
    private View footerView;
    /**
     * True while the first row is fully visible. checkCanDoRefresh returns it, so a pull only
     * starts at the top of the list.
     */
    boolean isFirstRecycler = true;
    /**
     * Adds up the vertical dy since the list was last at the top. scrollToDo compares it with the
     * screen height.
     */
    int offsetX = 0;//用于监听滚动
    /**
     * Blocks a second load-more request while one is outstanding. It is cleared in every
     * MODE_LOADMORE branch of initData's callback.
     */
    boolean loading = false;
    final boolean isDownRefresh = true;
    int lastItem = 0;
    boolean isShowLastItem = true;
    /**
     * False while footerView is attached. loadMore() then returns false and the footer-removal
     * rule in onScrolled is allowed to run.
     */
    boolean canLoadLastItem = true;
    /**
     * Set by loadOver() after an empty load-more page and cleared by updataRecycle().
     */
    boolean loadOver = false;
    public WindowManager windowManager;
    /**
     * Remembers whether backTop is visible, so that scrollToDo does not set it visible again on
     * every scroll event.
     */
    private boolean isBackTopShow = false;

    /**
     * The three filter lists are refilled from the getFilterData response and handed to the filter
     * tabs by initFilterTabs.
     */
    private List<FilterDataResponse.DataBeanXX.CategoryBean> categoryList = new ArrayList<>();
    private List<FilterDataResponse.DataBeanXX.RequirementBean> requireList = new ArrayList<>();
    private List<FilterDataResponse.DataBeanXX.SortBean> sortList = new ArrayList<>();
    private SearchJobAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. It is changed in place, and every change is followed by a
     * notify call.
     */
    private List<SearchJobRespons.DataBean.ListBean> mBeanLists = new ArrayList<>();
    /**
     * Subscription to ChangeStateEvent, created by serchRx during initView and released in
     * onDestroy.
     */
    private Subscription rx;
    /**
     * Makes sure the progress dialog is shown only on the first filter fetch. initData's response
     * callback dismisses it.
     */
    private boolean isFirstGetData = true;
    /**
     * scrollToDo changes backTop only while this is true.
     */
    boolean isBackTop = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        // The binding must exist before any of the init methods below read binding fields.
        initBinding(R.layout.activity_search);
        mContext = this;
        // Panning keeps the focused search box visible when the keyboard opens, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        initFlterData();
        // initRecycler creates mAdapter, which updataRecycle needs. So autoRefresh, whose handler
        // calls updataRecycle, comes after it.
        initRecycler();
        binding.storeHousePtrFrame.autoRefresh();
    }

    /**
     * Sets the title bar text and makes its back button finish the activity.
     */
    @Override
    void initTile() {
        binding.titleBar.title.setText("简历搜索");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(manager);
        // The adapter holds mBeanLists itself, so the list must be changed in place and never
        // reassigned.
        mAdapter = new SearchJobAdapter(mContext, R.layout.search_item_layout, mBeanLists);
        binding.recycler.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        // The adapter's load-more callback does nothing. Paging is driven from onScrolled through
        // loadMore().
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, binding.recycler);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mBeanLists != null) {

                    // Passes the row's id and its index in mBeanLists. serchRx uses both values to
                    // match a ChangeStateEvent to a row.
                    startActivity(new Intent(mContext, ResumeActivity.class).putExtra("id", mBeanLists.get(position).getId()).putExtra("type", "1").putExtra("position",position));
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 0 makes collFa flip the row's is_favor locally once the server confirms.
                collFa(mBeanLists.get(position).getId(), mBeanLists.get(position).getIs_favor(), position,0);

            }
        });

        // scrollToDo uses this to read the screen height.
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The footer is inflated once and reused, because removeFooterView is called with this
        // same instance.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.item_last, null);
        // Horizontal drags are passed to the content instead of starting a pull.
        binding.storeHousePtrFrame.disableWhenHorizontalMove(true);
        binding.storeHousePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return isFirstRecycler;
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The reload starts only after 1800 ms. refreshComplete() follows right after
                // initData is sent, not when its response arrives.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pulling starts a new first page; updataRecycle() resets the footer and the
                        // end-of-list flags. Without this, loadMore() would keep returning false
                        // after a previous load-over.
                        updataRecycle();
                        binding.storeHousePtrFrame.refreshComplete();
                    }
                }, 1800);
            }
        });
        // The header is registered both as the view and as a UI handler, so it gets the pull-state
        // callbacks that animate it.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(mContext);
        int padding = PtrLocalDisplay.dp2px(15);
        header.setPadding(0, padding, 0, 0);
        binding.storeHousePtrFrame.setHeaderView(header);
        binding.storeHousePtrFrame.addPtrUIHandler(header);
        binding.recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager lin = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When scrolling stops, the flag is worked out again from the real first visible
                // row, and the offset is reset at the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isFirstRecycler = lin.findFirstCompletelyVisibleItemPosition() == 0;
                    if (isFirstRecycler) {
                        offsetX = 0;
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = dy;
                // Sums dy, so a positive total means the list has moved down from the top.
                offsetX = offsetX + offset;
                if (offsetX > 0) {
                    isFirstRecycler = false;
                }
                scrollToDo();

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItem = linearLayoutManager.findLastVisibleItemPosition();//获取最后一个可见view的位置
                SearchActivity.this.lastItem = lastItem;
                int itemCount = linearLayoutManager.getItemCount();
                // Recomputed on every scroll event, which overrides the offset-based value set
                // just above.
                isFirstRecycler = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                if (isFirstRecycler) {
                    SearchActivity.this.offsetX = 0;
                }
                // loadMore() runs only when the list is near its end and scrolling down. Example
                // at position 18 of 20: if loading, it returns true; if loadOver, it returns false
                // and the footer is added; otherwise it requests the next page and returns true.
                if (lastItem >= itemCount - 2 && dy > 0 && !loadMore() && canLoadLastItem && isShowLastItem) {
                    mAdapter.addFooterView(footerView);
                    canLoadLastItem = false;
                }

                // Footer removal uses a lower threshold than the add rule, and the footer itself
                // counts as an item. With 20 items, positions 18–19 add the footer, while 17 or
                // lower removes it. canLoadLastItem goes back to true here so the footer can be
                // shown again later.
                if (lastItem <= itemCount - 4) {
                    if (!canLoadLastItem) {
                        Log.e("Page", "removeLastItem");
                        mAdapter.removeFooterView(footerView);
                        canLoadLastItem = true;
                    }
                }
            }
        });

        // Hides the button first so it does not stay visible during the programmatic scroll.
        binding.backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.backTop.setVisibility(View.GONE);
                gotoFirstItem();
            }
        });
    }

    /**
     * Shows backTop once offsetX exceeds one screen height and hides it otherwise, as long as
     * isBackTop is true.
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
     * 用来监听加载更多数据的接口
     *
     * @return true 表示正在加载或已开始加载更多
     */
    public boolean loadMore() {
        Log.e("Page", "LoadMore");
        // The checks run in this order. While the footer is attached it returns false before the
        // loading check, so it never reports a load in progress then.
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
        // The flag is set before the request so repeated onScrolled calls do not issue the same
        // page twice. A MODE_LOADMORE response of initData clears it.
        loading = true;
        Log.e("PageLoadMore", "LoadMore");
        initData(MODE_LOADMORE);
        return true;
    }

    /**
     * Detaches the footer and clears both end-of-list flags before the page-1 reload. It does not
     * clear loading; a pending load-more reply does that when pullCount marks it stale.
     */
    void updataRecycle() {
        mAdapter.removeFooterView(footerView);
        canLoadLastItem = true;
        loadOver = false;
        initData(MODE_PULL);
    }

    /**
     * MODE_PULL reloads the list from page 1.
     */
    public static final int MODE_LOADMORE = 0;
    public static final int MODE_PULL = 1;

    private void initView() {

        // Inflated without a parent and given its text once. initData attaches it when the list is
        // empty.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("没有符合您搜索的职位哦~");
        // With no saved cityId, cityId stays empty and the label shows the app's city name or a
        // default. Otherwise the id and the name both come from preferences.
        if (!SharedPreferenceUtil.INSTANCE.hasKey("cityId")) {
            if (TextUtils.isEmpty(AppContext.getInstance().getCityName()))
                binding.searchAd.setText("深圳市");
            else
                binding.searchAd.setText(AppContext.getInstance().getCityName());
        } else {
            cityId = SharedPreferenceUtil.INSTANCE.read("cityId", "");
            binding.searchAd.setText(SharedPreferenceUtil.INSTANCE.read("cityName", ""));

        }

        binding.ftbRelatLayot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(mContext, SearchCityActivity.class), 1001);
            }
        });

        binding.searchDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers onTextChanged with empty text, which reloads the
                // list.
                binding.searchContext.setText("");
            }
        });
        binding.searchContext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is read only on the IME search action, so typing alone never
                    // starts a search.
                    search = binding.searchContext.getText().toString().trim();
                    updataRecycle();
                    return true;
                }
                return false;
            }
        });

        binding.searchContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reloads only when the box becomes empty, which resets the keyword for the next
                // request.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    search = "";
                    updataRecycle();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Subscribing during onCreate is what lets onDestroy dereference rx.
        serchRx();
    }

    private void serchRx() {
        //    rx事件监听
        rx = RxBus.getDefault().toObservable(ChangeStateEvent.class).subscribe(new Observer<ChangeStateEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ChangeStateEvent event) {
                if (event != null) {
                    int position = event.getPosition();
                    boolean coll = event.isColl();
                    boolean change = event.isChange();
                    // Applies the event only when it carries a position and reports a change. The
                    // id comparison stops a reloaded list from updating the wrong row.
                    if (position != -1 && change) {
                        try {
                            if (mBeanLists.get(position).getId().equals(event.getId())) {
                                if (coll) {
                                    mBeanLists.get(position).setIs_favor(1);
                                } else {
                                    mBeanLists.get(position).setIs_favor(0);
                                }
                                mAdapter.notifyItemChanged(position);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
    }

    private void initFlterData() {
        // The lists are cleared again in the callback. Until the reply arrives, any rebuild would
        // see empty lists.
        if (categoryList != null && categoryList.size() > 0) {
            categoryList.clear();
        }
        if (requireList != null && requireList.size() > 0) {
            requireList.clear();
        }
        if (sortList != null && sortList.size() > 0) {
            sortList.clear();
        }
        if (isFirstGetData) {
            // Not cancelable. It is dismissed by SYSDiaLogUtils.dismissProgress() in initData's
            // callback, not by this request's callback.
            SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            isFirstGetData = false;
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().getFilterData(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                FilterDataResponse responsex = (FilterDataResponse) baseResponse;
                // The lists are refilled only on status 1, but initFilterTabs runs either way, so
                // the tabs appear even when the lists are empty.
                if (responsex.getStatus() == 1) {
                    if (categoryList.size() > 0) {
                        categoryList.clear();
                    }
                    categoryList.addAll(responsex.getData().getCategory());
                    if (requireList.size() > 0) {
                        requireList.clear();
                    }
                    requireList.addAll(responsex.getData().getRequirement());
                    if (sortList.size() > 0) {
                        sortList.clear();
                    }
                    sortList.addAll(responsex.getData().getSort());
                }
                initFilterTabs();
                return null;
            }
        });
    }

    /**
     * 将列表滚动到顶部
     */
    private void gotoFirstItem() {
        // Long lists jump to row 12 first, so the smooth scroll back has at most twelve rows to
        // cover.
        if (mAdapter.getItemCount() > 12) {
            binding.recycler.scrollToPosition(12);
        }
        binding.recycler.smoothScrollToPosition(0);
        binding.recycler.scrollToPosition(0);
    }

    public void loadOver() {
        // This flag makes loadMore() return false until updataRecycle() clears it.
        loadOver = true;
        binding.recycler.smoothScrollBy(binding.recycler.getScrollX() + 1, binding.recycler.getScrollY());

    }

    private void initData(final int mode) {
        // The counter is incremented and the page reset before getParames() runs in the call
        // below, so this request sends p=1.
        if (mode == MODE_PULL) {
            pullCount++;
            page = 1;
            mAdapter.setEnableLoadMore(true);
        }
        // Holds the pull number at send time so the callback can spot a MODE_LOADMORE reply that
        // arrives after a newer pull.
        final int requestPull = pullCount;
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobSearch(HeaderUtil.getHeaders(), getParames()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                final SearchJobRespons response = (SearchJobRespons) baseResponse;
                // Dismissed for every response, so the first-load dialog closes even when the
                // reply is stale.
                SYSDiaLogUtils.dismissProgress();
                if (mode == MODE_LOADMORE && requestPull != pullCount) {
                    // A stale reply still clears loading, so a later scroll can request the new
                    // query's next page.
                    loading = false;
                    return null;
                }
                if (response.getStatus() == 1) {
                    switch (mode) {
                        case MODE_PULL:
                            // A pull replaces the list. Load-more stays on only if more than 8
                            // rows came back; with 5 rows it is turned off.
                            if (mBeanLists != null)
                                mBeanLists.clear();
                            mBeanLists.addAll(response.getData().getList());
                            if (mBeanLists.size() > 8) {
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.setEnableLoadMore(false);
                            }
                            break;
                        case MODE_LOADMORE:
                            // An empty page ends paging through loadOver(). The addAll below then
                            // adds nothing.
                            if (response.getData().getList().isEmpty()) {
                                loadOver();
                                mAdapter.loadMoreComplete();
                                mAdapter.setEnableLoadMore(false);
                            }
                            mBeanLists.addAll(response.getData().getList());
                            loading = false;
                            break;
                    }
                    // The empty view is set when no rows remain after either mode.
                    if (mBeanLists == null || mBeanLists.size() == 0) {
                        mAdapter.setEmptyView(emptyView);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Both modes advance the page. Example: a pull sends p=1, succeeds, and sets
                    // page to 2, so the next load-more sends p=2.
                    page++;
                } else {
                    // A failed load-more leaves page unchanged, so the next attempt asks for the
                    // same page.
                    if (mode == MODE_LOADMORE) {
                        loading = false;
                    }
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    private Map<String, String> getParames() {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        maps.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        // Every value in the map is a String, so the int page is turned into text.
        maps.put("p", page + "");
        maps.put("city", cityId);
        maps.put("jobs_class", jobsClass);
        maps.put("tasks_class", tasksClass);
        maps.put("online_class", onlineClass);
        maps.put("profile_audit", profile_audit);
        maps.put("education", education);
        maps.put("sex", sex);
        maps.put("sort", sort);
        maps.put("search", search);
        return maps;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The city is matched on resultCode 1001 and saved to preferences. updataRecycle() then
        // reloads page 1 with the new city.
        if (resultCode == 1001 && data != null) {
            cityId = data.getStringExtra("id");
            binding.ftbAreaTv.setText(data.getStringExtra("name"));
            SharedPreferenceUtil.INSTANCE.insert("cityId", cityId);
            SharedPreferenceUtil.INSTANCE.insert("cityName", data.getStringExtra("name"));
            updataRecycle();
        }
    }

    private void initFilterTabs() {
        // Removing the old tabs first keeps repeated filter fetches from adding duplicate tabs.
        binding.ftbFilter.removeViews();
        binding.ftbRelatLayot.setVisibility(View.VISIBLE);

        // The first two tabs use popup type 3 and the sort tab uses type 2.
        FilterInfoBean filterInfoBean = new FilterInfoBean("兼职意向", 3, categoryList);
        FilterInfoBean filterInfoBean1 = new FilterInfoBean("要求", 3, requireList);
        FilterInfoBean filterInfoBean2 = new FilterInfoBean("排序", 2, sortList);
        // The last arguments, 1 to 3, are the values that onSelectResult compares getPopupIndex()
        // against.
        binding.ftbFilter.addFilterItem(filterInfoBean.getTabName(), filterInfoBean.getFilterData(), filterInfoBean.getPopupType(), 1);
        binding.ftbFilter.addFilterItem(filterInfoBean1.getTabName(), filterInfoBean1.getFilterData(), filterInfoBean1.getPopupType(), 2);
        binding.ftbFilter.addFilterItem(filterInfoBean2.getTabName(), filterInfoBean2.getFilterData(), filterInfoBean2.getPopupType(), 3);
        binding.ftbFilter.setOnSelectResultListener(this);
    }

    @Override
    public void onSelectResult(FilterResultBean bean) {
        // Re-reads the box so a filter change also applies any keyword typed without pressing
        // search.
        search = binding.searchContext.getText().toString().trim();
        if (bean.getPopupIndex() == 1) {
            // Each selected item sets the field for its typeKey, and later items override earlier
            // ones. Fields whose key is absent keep their old value.
            for (int i = 0; i < bean.getSelectList().size(); i++) {
                if ("jobs".equals(bean.getSelectList().get(i).getTypeKey())) {
                    jobsClass = bean.getSelectList().get(i).getItemId() + "";
                } else if ("online".equals(bean.getSelectList().get(i).getTypeKey())) {
                    onlineClass = bean.getSelectList().get(i).getItemId() + "";
                } else if ("tasks".equals(bean.getSelectList().get(i).getTypeKey())) {
                    tasksClass = bean.getSelectList().get(i).getItemId() + "";
                }
            }
        } else if (bean.getPopupIndex() == 2) {
            for (int i = 0; i < bean.getSelectList().size(); i++) {
                // Requirement items are matched by their Chinese type name, not by a key.
                if ("平台认证".equals(bean.getSelectList().get(i).getTypeName())) {
                    profile_audit = bean.getSelectList().get(i).getItemId() + "";

                } else if ("性别要求".equals(bean.getSelectList().get(i).getTypeName())) {
                    sex = bean.getSelectList().get(i).getItemId() + "";

                } else if ("学历".equals(bean.getSelectList().get(i).getTypeName())) {
                    education = bean.getSelectList().get(i).getItemId() + "";

                }
            }
        } else if (bean.getPopupIndex() == 3) {
            // The sort tab reads the bean's own itemId instead of a selection list.
            sort = bean.getItemId() + "";
        }
        // autoRefresh runs the PtrHandler, which reloads through updataRecycle after its delay.
        binding.storeHousePtrFrame.autoRefresh();
    }


    /**
     * With type 0 the row's is_favor is flipped from the value captured at click time, so 1
     * becomes 0 and anything else becomes 1. The row is taken at click time, so a refresh in
     * between cannot move the flip to another row. Other types only refresh the list.
     */
    private void collFa(String id, final int is_favor, final int position,final int type) {
        // Captured when the click happens. A type other than 0 leaves it null, and the callback
        // never uses it then.
        final SearchJobRespons.DataBean.ListBean item = type == 0 ? mBeanLists.get(position) : null;
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().collFa(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), id), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                if (response.getStatus() == 1) {
                    // The server message is shown on success and on failure alike.
                    showTip(response.getMsg());
                    if(type==0){
                        if (is_favor == 1) {
                            item.setIs_favor(0);
                        } else {
                            item.setIs_favor(1);
                        }
                    }

                    // Refreshes the whole list, which also covers other types that change no row.
                    mAdapter.notifyDataSetChanged();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }
}
