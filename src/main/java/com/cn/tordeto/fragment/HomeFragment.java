/*
 * Shows a paged job list with pull-to-refresh, an ad banner header, filter tabs that are added
 * only for VIP users, a dismissible activity badge and a back-to-top button. A pull can be started
 * by autoRefresh during setup, a filter choice, a city pick or an RxBus event. It runs after a
 * short delay and calls initData(MODE_PULL), which resets page to 1 and bumps pullCount. Scrolling
 * near the end calls loadMore, which calls initData(MODE_LOADMORE) for the next page, using query
 * fields that onSelectResult and onActivityResult set. Each successful response replaces or
 * extends moreList, which the adapter renders, and then advances page. The flags loading, loadOver
 * and canLoadLastItem are shared by the scroll listener, loadMore and the response handler, and
 * decide whether a scroll near the end fetches more rows or shows an end footer.
 */
package com.cn.tordeto.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.ChangeStateEvent;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.activity.ResumeActivity;
import com.cn.tordeto.activity.SearchCityActivity;
import com.cn.tordeto.activity.VipMemberActivity;
import com.cn.tordeto.activity.WebBannerActivity;
import com.cn.tordeto.adapter.HomeJobAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.FilterDataResponse;
import com.cn.tordeto.api.bean.response.HomeResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.config.AppContext;
import com.cn.tordeto.databinding.FragmentHomeBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.samluys.filtertab.FilterInfoBean;
import com.samluys.filtertab.FilterResultBean;
import com.samluys.filtertab.FilterTabView;
import com.samluys.filtertab.listener.OnSelectResultListener;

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
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements OnSelectResultListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Mode values are passed to initData and also read inside its response callback to pick
     * between appending a page and replacing the list.
     */
    public static final int MODE_LOADMORE = 0;
    public static final int MODE_PULL = 1;
    public WindowManager windowManager;
    private String mParam1;
    private String mParam2;
    /**
     * City and filter values are sent as query parameters by getParames; any value not chosen yet
     * is sent as an empty string.
     */
    private String cityId="";
    private String search = "";
    private String profile_audit = "";
    private String sex = "";
    private String education = "";
    private Context mContext;
    private String category = "";
    private ConvenientBanner mBanner;
    private View footView;
    private Button footViewBtn;
    private RelativeLayout ftbRelatLayot;
    private String jobsClass = "";
    private String tasksClass = "";
    private String onlineClass = "";
    private String sort = "";
    private TextView cityNameTv;
    /**
     * Holds the next page number to request. A pull sets it to 1, and each successful response
     * adds one. For example, a pull requests p=1 and leaves page at 2, so the next load-more asks
     * for p=2.
     */
    private int page=1;
    /**
     * Acts as a generation counter for pulls: each load-more request captures it, so its response
     * can tell whether a newer pull has replaced the list in the meantime.
     */
    private int pullCount=0;
    private HomeJobAdapter  mAdapter;
    /**
     * Pull-to-refresh is allowed only while this is true. The scroll listener keeps it true only
     * when the first adapter row is fully visible.
     */
    boolean isFirstRecycler=true;
    /**
     * Despite its name, this sums vertical scroll deltas (dy) since the list was last at the top.
     * scrollToDo compares it with the screen height.
     */
    int offsetX=0;
    /**
     * Set while a load-more request is in flight, so further scrolls near the end do not start a
     * second request.
     */
    boolean loading=false;
    final boolean isDownRefresh=true;
    int lastItem=0;//判断recyclerview最后item的位置
    boolean isShowLastItem=true;
    /**
     * Arms the end-of-list trigger in the scroll listener. It is cleared once the end footer has
     * been handled, and re-armed after the user scrolls back up or pulls.
     */
    boolean canLoadLastItem=true;
    /**
     * Set by loadOver() when a load-more page comes back empty, and cleared when a pull starts, so
     * paging stops until the list is reloaded.
     */
    boolean loadOver=false;
    /**
     * Keeps the filter header from being added more than once across repeated VIP pulls.
     */
    private boolean isAddFilterHead=false;
    private List<FilterDataResponse.DataBeanXX.CategoryBean> categoryList = new ArrayList<>();
    private List<FilterDataResponse.DataBeanXX.RequirementBean> requireList = new ArrayList<>();
    private List<FilterDataResponse.DataBeanXX.SortBean> sortList = new ArrayList<>();
    private View bannerHeadView;
    private View filterHeadView;
    /**
     * The adapter renders this same list object, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<HomeResponse.DataBean.ListBean> moreList = new ArrayList<>();
    private View emptyView;
    private TextView emptyTv;
    private FilterTabView mFilterTabView;
    /**
     * Banner page p maps to entry p here when the banner is clicked. The list is replaced on each
     * successful pull.
     */
    private List<HomeResponse.DataBean.AdfocusBean> mAdfocusBean;
    /**
     * Image URIs taken from each adfocus entry's content, in order. They are fed to the banner
     * pages.
     */
    private List<String> showIndexAdsBeans = new ArrayList<>();
    /**
     * Records whether the back-to-top button is already visible, so scrollToDo sets it visible
     * only once per crossing of the threshold.
     */
    private boolean isBackTopShow=false;
    private boolean isFirstGetData=true;//判断第一次加载显示加载框
    private int isVip=-1;//1为vip

    /**
     * Subscription to ChangeStateEvent posts. It is created in initRecycler and released in
     * onDestroy.
     */
    private Subscription rx;
    /**
     * Cleared when the user closes the activity badge; later pulls then keep the badge hidden even
     * when the server still offers it.
     */
    private boolean isHave=true;
    boolean isBackTop=true;

    /**
     * Link for the activity badge, taken from the latest pull that showed the badge.
     */
    private String url;


    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        // The two strings travel in the argument Bundle, so onCreate can read them back.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        initBinding(R.layout.fragment_home,container);
        mView = binding.getRoot();
        initView();
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void initBindingVar() {

    }

    /**
     * Sets up the empty view and the list, starts the first pull, and fetches the filter options.
     * initRecycler must run before autoRefresh, because autoRefresh reaches the PtrHandler that
     * initRecycler installs.
     */
    private void initView() {
        mContext = getContext();
        // This view is shown by the adapter in place of rows whenever moreList is empty.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, null);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("没有符合您搜索的职位哦~");
        initRecycler();
        // Starts the first load through the same path a manual pull takes: onRefreshBegin, then
        // updataRecycle, then initData(MODE_PULL).
        binding.storeHousePtrFrame.autoRefresh();
        initFlterData();

        // Closing the badge also clears isHave, so the pull handler in initData will not show it
        // again.
        binding.redDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHave=false;
                binding.layoutDis.setVisibility(View.GONE);
            }
        });
        binding.swimRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The url is set only when a pull displayed the badge; while it is empty, tapping
                // the badge opens nothing.
                if(!TextUtils.isEmpty(url)){
                    startActivity(new Intent(getActivity(), WebBannerActivity.class)
                            .putExtra("url",url));
                }
            }
        });

    }

    /**
     * Inflates the banner, filter and footer views, builds the adapter around moreList, and
     * installs the pull handler, the scroll-driven paging and the RxBus listener. Only the banner
     * is attached as a header here; the filter header waits for a VIP pull response.
     */
    private void initRecycler() {
        bannerHeadView = LayoutInflater.from(getContext()).inflate(R.layout.banner_item_layout, null);
        mBanner = (ConvenientBanner) bannerHeadView.findViewById(R.id.banner);
        filterHeadView = LayoutInflater.from(getContext()).inflate(R.layout.filtertab_item_layout, null);
        ftbRelatLayot = (RelativeLayout) filterHeadView.findViewById(R.id.ftb_relat_layot);
        cityNameTv = (TextView) filterHeadView.findViewById(R.id.ftb_area_tv);
        mFilterTabView = (FilterTabView) filterHeadView.findViewById(R.id.ftb_filter);
        footView = LayoutInflater.from(getContext()).inflate(R.layout.footerview_item_home, null);
        footViewBtn=(Button)footView.findViewById(R.id.footview_btn);

        // The click index p is zero-based, while the statistics label is one-based. For example,
        // the first banner (p=0) is reported as "A1" and then opened through Constants.initType
        // using that entry's type, url and aid.
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int p) {
                if (mAdfocusBean != null) {
                    //统计首页banner点击量
                    homeAdPage("A" + (p+1));
                    Constants.initType(isLogin(),getContext(),getActivity(),mAdfocusBean.get(p).getExplain_type(),mAdfocusBean.get(p).getUrl(),mAdfocusBean.get(p).getAid()+"");
                }
            }
        });
        cityNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent searchIntent = new Intent(getActivity(), SearchCityActivity.class);
                // Request code 1001 opens the city picker; its result is handled in
                // onActivityResult.
                startActivityForResult(searchIntent, 1001);
            }
        });
        LinearLayoutManager  layoutManager = new LinearLayoutManager(mContext);
        binding.recycler.setLayoutManager(layoutManager);
        mAdapter = new HomeJobAdapter(mContext, R.layout.search_item_layout, moreList);
        // Headers stay visible above the empty view while footers do not, so the banner and filter
        // tabs remain usable when a search finds nothing.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setHeaderFooterEmpty(true, false);
        mAdapter.addHeaderView(bannerHeadView);
        mAdapter.setEmptyView(emptyView);
        binding.recycler.setAdapter(mAdapter);
        //加载更多
        mAdapter.setEnableLoadMore(true);
        // Paging is driven by the RecyclerView scroll listener below, and this adapter callback
        // takes no action.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, binding.recycler);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the row's current favorite flag so collFa can flip it when the server
                // confirms the change. Category 1 tells collFa that the row lives in moreList.
                collFa(moreList.get(position).getId(), moreList.get(position).getIs_favor(), position, 1);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (moreList != null) {
                    Intent intent = new Intent(getContext(), ResumeActivity.class);
                    intent.putExtra("id", moreList.get(position).getId());
                    intent.putExtra("type", "1");
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });
        windowManager= (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // End footer shown only to VIP users once the list is exhausted. footView is the separate
        // footer that non-VIP users get with a button to the VIP page.
        final View footerView = LayoutInflater.from(mContext).inflate(R.layout.item_last, null);

        // Keeps horizontal swipes, such as those on the banner, from starting a pull.
        binding.storeHousePtrFrame.disableWhenHorizontalMove(true);
        binding.storeHousePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only while the scroll listener last found the first row fully
                // visible, so a downward drag in the middle of the list scrolls instead of
                // refreshing.
                return isFirstRecycler;
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After the 1800 ms delay, both footers are removed and every paging flag is reset
                // before the new pull starts, so a stale loading or loadOver state cannot block
                // paging on the fresh list. Any load-more response still in flight is then
                // discarded through pullCount. refreshComplete ends the header animation right
                // after the request is issued, without waiting for the reply.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.removeFooterView(footerView);
                        canLoadLastItem = true;
                        loadOver = false;
                        loading = false;
                        mAdapter.removeFooterView(footView);
                        updataRecycle();
                        binding.storeHousePtrFrame.refreshComplete();
                    }
                }, 1800);
            }
        });
        // the following are default settings
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(mContext);
        // Adds 15 dp, converted to pixels, of top padding to the pull header.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        binding.storeHousePtrFrame.setHeaderView(header);
        binding.storeHousePtrFrame.addPtrUIHandler(header);
        binding.recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Once scrolling stops, this re-checks whether the top row is fully visible, so
                // pulling becomes possible again and the offset restarts from zero.
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    isFirstRecycler = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                    if(isFirstRecycler){
                        offsetX=0;
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive running total means the list has moved down from the top, so pulling
                // is blocked even before the visibility check below.
                offsetX+=dy;
                if(offsetX>0){
                    isFirstRecycler=false;
                }
                scrollToDo();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // 用于记录上次滑动的位置
                lastItem = lastVisibleItem;
                int totaItemCount = layoutManager.getItemCount();
                isFirstRecycler = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                if(isFirstRecycler){
                    offsetX=0;
                }
                // Fires when one of the last two adapter rows is visible while scrolling down; for
                // example, with 22 rows it fires once row 20 shows. When loadMore returns false
                // (paging finished or trigger disarmed) and the trigger is armed, VIP users get
                // the end footer. The trigger is then disarmed so the footer is added only once.
                if (lastVisibleItem >= totaItemCount - 2 && dy > 0) {
                    if (!loadMore()) {
                        if(canLoadLastItem&&isShowLastItem){
                            if(isVip==1){
                                mAdapter.addFooterView(footerView);
                            }
                            canLoadLastItem=false;
                        }
                    }
                }
                // This re-arms the trigger with a gap of one item so it does not flicker. With 20
                // items, it fires at position 18 or later and re-arms only at 17 or earlier, which
                // also removes the VIP footer; the footer counts as an item while shown.
                if (lastVisibleItem <= totaItemCount - 4&&!canLoadLastItem ) {
                    Log.e("Page", "removeLastItem");
                    canLoadLastItem = true;
                    if(isVip==1){
                        mAdapter.removeFooterView(footerView);
                    }
                }

            }
        });
        // Hides the button at once; scrollToDo shows it again only after the user scrolls more
        // than a screen height away from the top.
        binding.backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.backTop.setVisibility(View.GONE);
                gotoFirstItem();
            }
        });
        // Drops any earlier subscription in case the view is created again, so each event is
        // handled once.
        if (rx != null && !rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
        rx = RxBus.getDefault().toObservable(ChangeStateEvent.class)
                .subscribe(new Observer<ChangeStateEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ChangeStateEvent event) {
                        if (event != null) {
                            // An update request hides the back-to-top button and reloads the whole
                            // list. Any other event is treated as a favorite change for one row.
                            if (event.isNeedUpdate()) {
                                binding.backTop.setVisibility(View.GONE);
                                binding.storeHousePtrFrame.autoRefresh();
                            } else {
                                int position = event.getPosition();
                                boolean coll = event.isColl();
                                boolean change = event.isChange();
                                // Position -1 means the event names no row. Change must also be
                                // set before the local flag is touched.
                                if (position != -1 && change) {
                                    try {
                                        // The id must match, so that an event aimed at a row that
                                        // has since moved or been replaced does not flip the wrong
                                        // item. The catch covers a position beyond the current
                                        // list size.
                                        if (moreList.get(position).getId().equals(event.getId())) {
                                            if (coll) {
                                                moreList.get(position).setIs_favor(1);
                                            } else {
                                                moreList.get(position).setIs_favor(0);
                                            }
                                            mAdapter.notifyItemChanged(position + 1);
                                        }
                                    } catch (Exception ignored) {

                                    }

                                }
                            }
                        }

                    }
                });
        footViewBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent=new Intent(getContext(),VipMemberActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rx is assigned in initRecycler during onCreateView, so it is expected to exist by the
        // time the fragment is destroyed.
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the back-to-top button once the accumulated scroll exceeds the screen height in
     * pixels, and hides it otherwise. For example, on a 1920 px tall display it appears after the
     * list has moved more than 1920 px down.
     */
    public void scrollToDo(){
        if(isBackTop){
            if(offsetX>windowManager.getDefaultDisplay().getHeight()){
                if(!isBackTopShow){
                    binding.backTop.setVisibility(View.VISIBLE);
                    isBackTopShow=true;
                }
            }else{
                binding.backTop.setVisibility(View.GONE);
                isBackTopShow=false;
            }
        }

    }

    /**
     * Returns true when a page request is already running or has just been started. Returns false
     * when nothing more will load, either because the trigger is disarmed or because the last page
     * was empty; the scroll listener reads false as the cue to show the end footer.
     */
    public boolean loadMore(){
        Log.e("Page", "LoadMore");
        if(!canLoadLastItem){
            Log.e("PageLoadMore", "canLoadLastItem"+canLoadLastItem);
            return false;
        }
        if(loading){
            Log.e("PageLoadMore", "loading"+loading);
            return true;
        }
        if(loadOver){
            Log.e("PageLoadMore", "loadOver"+loadOver);
            return false;
        }
        // loading is cleared when a load-more response arrives or when a pull starts.
        loading=true;
        Log.e("PageLoadMore", "LoadMore");
        initData(0);
        return true;
    }
    /**
     * Pull entry point called from the refresh handler; it always reloads from page 1.
     */
    void updataRecycle(){
        initData(1);

    }

    /**
     * Fetches the options for the three filter tabs. The success handler clears and refills each
     * list again, so a second call does not duplicate entries. initFilterTabs runs whatever the
     * status, so when a request fails the tabs are built from whatever the lists hold, which is
     * empty after the clears above.
     */
    private void initFlterData() {
        if (categoryList != null || categoryList.size() > 0) {
            categoryList.clear();
        }
        if (requireList != null || requireList.size() > 0) {
            requireList.clear();
        }
        if (sortList != null || sortList.size() > 0) {
            sortList.clear();
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().getFilterData(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                FilterDataResponse response = (FilterDataResponse) baseResponse;
                // The progress dialog may have been opened by initData's first load; closing it
                // here as well covers whichever reply arrives first.
                SYSDiaLogUtils.dismissProgress();
                if (response.getStatus() == 1) {
                    if (categoryList.size() > 0) {
                        categoryList.clear();
                    }
                    categoryList.addAll(response.getData().getCategory());
                    if (requireList.size() > 0) {
                        requireList.clear();
                    }
                    requireList.addAll(response.getData().getRequirement());
                    if (sortList.size() > 0) {
                        sortList.clear();
                    }
                    sortList.addAll(response.getData().getSort());
                } else {
                    SYSDiaLogUtils.dismissProgress();
                }
                initFilterTabs();
                return null;
            }
        });
    }

    private void initFilterTabs() {
        // Removing the old tabs first lets this method run again without stacking duplicate tabs.
        mFilterTabView.removeViews();
        ftbRelatLayot.setVisibility(View.VISIBLE);

        // The last argument of each addFilterItem call (1, 2 or 3) comes back as the popup index
        // in onSelectResult.
        FilterInfoBean bean1 = new FilterInfoBean("兼职意向", 3, categoryList);
        FilterInfoBean bean2 = new FilterInfoBean("要求", 3, requireList);
        FilterInfoBean bean3 = new FilterInfoBean("排序", 2, sortList);

        mFilterTabView.addFilterItem(bean1.getTabName(), bean1.getFilterData(), bean1.getPopupType(), 1);
        mFilterTabView.addFilterItem(bean2.getTabName(), bean2.getFilterData(), bean2.getPopupType(), 2);
        mFilterTabView.addFilterItem(bean3.getTabName(), bean3.getFilterData(), bean3.getPopupType(), 3);
        mFilterTabView.setOnSelectResultListener(this);
    }

    @Override
    public void onSelectResult(FilterResultBean filterResultBean) {
        // The popup indexes 1, 2 and 3 match the ids given to addFilterItem in initFilterTabs(). If
        // several selections share a key, the last one wins.
        if (filterResultBean.getPopupIndex() == 1) {//筛选多条件(可多选）
            for (int i = 0; i < filterResultBean.getSelectList().size(); i++) {
                String typeKey = filterResultBean.getSelectList().get(i).getTypeKey();
                if ("jobs".equals(typeKey)) {
                    jobsClass = filterResultBean.getSelectList().get(i).getItemId() + "";
                } else if ("online".equals(typeKey)) {
                    onlineClass = filterResultBean.getSelectList().get(i).getItemId() + "";
                } else if ("tasks".equals(typeKey)) {
                    tasksClass = filterResultBean.getSelectList().get(i).getItemId() + "";
                }
            }
        } else if (filterResultBean.getPopupIndex() == 2) {//筛选多条件(可多选）
            for (int i = 0; i < filterResultBean.getSelectList().size(); i++) {
                String typeName = filterResultBean.getSelectList().get(i).getTypeName();
                if ("平台认证".equals(typeName)) {
                    profile_audit = filterResultBean.getSelectList().get(i).getItemId() + "";
                } else if ("性别要求".equals(typeName)) {
                    sex = filterResultBean.getSelectList().get(i).getItemId() + "";
                } else if ("学历".equals(typeName)) {
                    education = filterResultBean.getSelectList().get(i).getItemId() + "";
                }
            }
        } else if (filterResultBean.getPopupIndex() == 3) {//筛选（单条件）
            sort = filterResultBean.getItemId() + "";
        }
        binding.storeHousePtrFrame.autoRefresh();
    }

    /**
     * Loads one page: MODE_PULL replaces moreList from page 1, and MODE_LOADMORE appends the next
     * page. The query is built from getParames at call time, so it uses the current page and
     * filters.
     */
    private void initData(int d) {
        switch (d){
            case MODE_LOADMORE:
                break;
            case MODE_PULL:
                pullCount++;
                // A pull restarts paging from the first page and starts a new pull generation,
                // which the load-more guard in the callback compares against.
                page=1;
                mAdapter.setEnableLoadMore(true);
                break;
        }
        // The blocking progress dialog is shown only for the very first load; later loads rely on
        // the pull header or on scrolling.
        if(isFirstGetData){
            isFirstGetData=false;
            SYSDiaLogUtils.showProgressDialog(getActivity(), SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
        }
        // Captured so the callback can compare the generation that was current when the request
        // was sent with the one current when the reply arrives.
        final int requestPull = pullCount;
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().home(HeaderUtil.getHeaders(), getParames()), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                HomeResponse response = (HomeResponse) baseResponse;
                SYSDiaLogUtils.dismissProgress();
                // A next page that answers after a newer pull belongs to the old list.
                if (d == MODE_LOADMORE && requestPull != pullCount) {
                    loading = false;
                    return null;
                }
                // Status 1 marks success; any other status shows the server's message and leaves
                // the list and the page number unchanged.
                if (response.getStatus() == 1) {
                    switch (d){
                        case MODE_LOADMORE:
                            // An empty page ends paging. Non-VIP users get the footer that links
                            // to the VIP page, while VIP users later get the end footer from the
                            // scroll listener.
                            if (response.getData().getList().isEmpty()) {
                                mAdapter.setEnableLoadMore(false);
                                loadOver();
                                if(isVip!=1){
                                    mAdapter.addFooterView(footView);
                                }
                            }
                            moreList.addAll(response.getData().getList());
                            mAdapter.loadMoreComplete();
                            loading=false;
                            break;
                        case MODE_PULL:
                            // A pull replaces the rows, and the VIP flag is refreshed from this
                            // response before it is used for the filter header, the badge and the
                            // search event.
                            if (moreList.size() > 0) {
                                moreList.clear();
                            }
                            isVip=response.getData().getIsvip();
                            moreList.addAll(response.getData().getList());
                            if (isVip == 1&&!isAddFilterHead) {
                                mAdapter.addHeaderView(filterHeadView);
                                isAddFilterHead=true;
                            }
                            // The badge appears only when the response carries an activity with
                            // status "1", the user has not closed the badge, and a small image is
                            // present.
                            if(response.getData().getActivity()!=null&&TextUtils.equals("1",response.getData().getActivity().getStatus())&&isHave&&!TextUtils.isEmpty(response.getData().getActivity().getSmall_img())){
                                binding.layoutDis.setVisibility(View.VISIBLE);
                                Glide.with(getActivity())
                                        .load(response.getData().getActivity().getSmall_img())
                                        .into(binding.swimRed);
                                url=response.getData().getActivity().getAct_url();
                            }else{
                                binding.layoutDis.setVisibility(View.GONE);
                            }
                            // Tells other subscribers whether the search entry should be shown,
                            // based on the VIP flag from this response.
                            if (isVip== 1) {
                                RxBus.getDefault().post(new EventType().setType(EventType.SHOW_HOME_SEARCH));
                            } else {
                                RxBus.getDefault().post(new EventType().setType(EventType.HIDE_HOME_SEARCH));
                            }
                            if (showIndexAdsBeans != null || showIndexAdsBeans.size() > 0) {
                                showIndexAdsBeans.clear();
                            }
                            // Banner URIs are rebuilt from the adfocus list, and mAdfocusBean
                            // keeps that same list, so a banner page index lines up with its click
                            // data.
                            if (null!=response.getData()&&null!=response.getData().getAdfocus()){
                                for (int i = 0; i < response.getData().getAdfocus().size(); i++) {
                                    showIndexAdsBeans.add(response.getData().getAdfocus().get(i).getContent());
                                }
                            }


                            mAdfocusBean = response.getData().getAdfocus();
                            if (showIndexAdsBeans.size() > 0) {
                                bannerHeadView.setVisibility(View.VISIBLE);
                                boolean canLoop=true;
                                // Looping and page dots are turned on only when there are at least
                                // two images; with one image the banner stays still. Pages turn
                                // every 4000 ms.
                                if(showIndexAdsBeans.size()==1){
                                    canLoop=false;
                                }
                                mBanner.setPages(new CBViewHolderCreator() {
                                    @Override
                                    public Object createHolder() {
                                        return new LocalImageHolderView();
                                    }
                                }, showIndexAdsBeans)
                                        .setPointViewVisible(canLoop)
                                        .startTurning(4000)
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setCanLoop(canLoop);
                            } else {
                                bannerHeadView.setVisibility(View.GONE);
                            }
                            // The adapter's own load-more switch is enabled only when the list
                            // holds more than 8 rows; scroll-driven paging checks its own flags
                            // instead.
                            if (moreList.size() > 8) {
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.setEnableLoadMore(false);
                            }
                            break;
                    }
                    mAdapter.notifyDataSetChanged();
                    // Runs after every successful response, including an empty load-more page. For
                    // example, after pages 1 and 2 have loaded, page holds 3.
                    page++;
                } else {
                    SYSDiaLogUtils.dismissProgress();
                    // Clearing loading after a failed load-more lets the next scroll near the end
                    // retry the same page.
                    if (d == MODE_LOADMORE) {
                        loading=false;
                    }
                    showTips(response.getMsg());
                }
                return null;
            }
        });
    }
    /**
     * Jumps to row 12 first when the list is longer than that, so the smooth scroll covers only a
     * short distance; it then snaps to row 0.
     */
    private void gotoFirstItem(){
        if(mAdapter.getItemCount()>12){
            binding.recycler.scrollToPosition(12);
        }
        binding.recycler.smoothScrollToPosition(0);//平滑
        binding.recycler.scrollToPosition(0);//瞬间
    }
    public void loadOver(){
        // The list stays marked as fully loaded until the next pull resets the flag.
        loadOver=true;
        binding.recycler.smoothScrollBy(binding.recycler.getScrollX()+1,binding.recycler.getScrollY());
    }
    /**
     * Builds the form for the home request from saved session values and the current page, city
     * and filters. Every key is always present, with unset values as empty strings.
     */
    private Map<String, String> getParames() {
        Map<String, String> m = new HashMap<>();
        m.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        m.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        m.put("p", page + "");
        m.put("city", cityId);
        m.put("jobs_class", jobsClass);
        m.put("tasks_class", tasksClass);
        m.put("online_class", onlineClass);
        m.put("profile_audit", profile_audit);
        m.put("education", education);
        m.put("sex", sex);
        m.put("sort", sort);
        m.put("search", search);
        return m;
    }

    //首页广告统计
    private void homeAdPage(String ads){
        // Sends a banner click statistic. The reply is ignored, and the click is handled in the
        // same way whether or not this request succeeds.
        Map<String,String> map=new HashMap<>();
        map.put("side","zhaopin");
        map.put("platform","android");
        map.put("description",ads);
        map.put("version", Constants.getVersion(AppContext.instance));
        map.put("packageChannel",Constants.getVersion(AppContext.instance));
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().ad(map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                return null;
            }
        });
    }

    //收藏
    private void collFa(String url, final int favor, final int idx, final int category) {
        // The row object is captured when the request is sent, so the reply flips the flag on that
        // object even if the row has moved or the list was reloaded in the meantime.
        final HomeResponse.DataBean.ListBean item = category == 1 ? moreList.get(idx) : null;
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().collFa(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), url), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                if (response.getStatus() == 1) {
                    showTips(response.getMsg());
                    if (category == 1) {
                        // On success the flag is toggled: a current value of 1 becomes 0, and any
                        // other value becomes 1.
                        if (favor == 1) {
                            item.setIs_favor(0);
                        } else {
                            item.setIs_favor(1);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    showTips(response.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The city picker is recognised by result code 1001. The picked id and name are saved to
        // preferences as well as to the fields, and a reload from page 1 then follows.
        if (resultCode == 1001 && null != data) {
            cityId = data.getStringExtra("id");
            cityNameTv.setText(data.getStringExtra("name"));
            SharedPreferenceUtil.INSTANCE.insert("cityId", cityId);
            SharedPreferenceUtil.INSTANCE.insert("cityName", data.getStringExtra("name"));
            binding.storeHousePtrFrame.autoRefresh();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds one banner page: a Fresco image view that fills the page, has rounded corners, and
     * shows the image URI for its position.
     */
    private class LocalImageHolderView implements Holder<String> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each of the four corners gets a radius of 20.
            GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder
                    .newInstance(getResources())
                    .setRoundingParams(RoundingParams.fromCornersRadii(20,20,20,20))
                    .build();
            imageView.setHierarchy(hierarchy);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // The data value is one entry of showIndexAdsBeans and is loaded as a URI string.
            imageView.setImageURI(data);
        }
    }
}
