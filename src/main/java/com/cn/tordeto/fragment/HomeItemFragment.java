/*
 * Shows a paged list of profiles in one of two modes picked by the first argument: "home" mode
 * lays out a banner, a filter tab bar and a card list, while "search" mode lays out only a card
 * list. setVLayout builds the adapter sections, init triggers the first refresh through pullData,
 * and each reply fills moreList before the list adapter's count is updated and redrawn. Filter
 * choices, the chosen city and bus events all feed back into pullData(1), which restarts paging at
 * page 1. Favourite toggles go through collFa, and onResume pulls in favourite changes that other
 * screens leave in the public static fields.
 */
package com.cn.tordeto.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.activity.ResumeActivity;
import com.cn.tordeto.activity.SearchCityActivity;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.FilterDataResponse;
import com.cn.tordeto.api.bean.response.HomeResponse;
import com.cn.tordeto.api.bean.response.SearchBeanResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.BannerItemLayoutBinding;
import com.cn.tordeto.databinding.FiltertabItemLayoutBinding;
import com.cn.tordeto.databinding.HomeItemLayoutBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.VLayoutHelper;
import com.cn.parttime.adapter.VLayoutAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.samluys.filtertab.FilterInfoBean;
import com.samluys.filtertab.FilterResultBean;
import com.samluys.filtertab.listener.OnSelectResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

public class HomeItemFragment extends BaseVlayoutFragment {

    /**
     * Argument keys used by newInstance and read back in onCreate; param1 selects the mode and
     * param2 is the initial city in search mode.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Ids whose favourite flag onResume clears in moreList when isFs is 1; being public and
     * static, any class can fill it before this fragment resumes.
     */
    public static List<String> ids = new ArrayList<>();
    /**
     * Set to 1 from outside to make onResume apply the ids list; onResume resets it to 0
     * afterwards.
     */
    public static int isFs = 0;
    /**
     * Set from outside to make onResume copy isF into the search-list entry at num.
     */
    public static boolean isGo = false;

    private String mParam1;
    private String mParam2;

    private String cityId = "";

    /**
     * Static, so the home list is shared by every instance of this fragment and by other classes
     * that read it.
     */
    public static List<HomeResponse.DataBean.ListBean> moreList = new ArrayList<>();
    private VLayoutAdapter adapterItem;
    private VLayoutAdapter adapterBannerItem;
    private VLayoutAdapter adapterFiltertabItem;
    private BannerItemLayoutBinding mBannerItemLayoutBinding;
    private FiltertabItemLayoutBinding mFiltertabItemLayoutBinding;

    private Subscription rx;
    private Subscription rxs;

    /**
     * Which list the last opened card came from: 1 for the home list, 0 for the search list;
     * onResume reads it together with num.
     */
    private int type = 1;
    private List<SearchBeanResponse.DataBean> sMoreList = new ArrayList<>();
    private int num;
    /**
     * Favourite state copied into sMoreList at num by onResume when isGo is set; it is not the isF
     * parameter of collFa.
     */
    public static int isF;

    /**
     * Filter values sent as strings, with "0" as the starting value for each and "1" for sort.
     */
    private String city = "0";
    private String search = "0";
    private String category = "0";
    private String education = "0";
    private String sex = "0";
    private String profile_audit = "0";

    private String jobsClass = "0" ;
    private String tasksClass = "0" ;
    private String onlineClass = "0" ;

    private String sort = "1" ;

    /**
     * Becomes true only after a filter-data reply with status 1, so each instance keeps requesting
     * filter data on each home refresh until one succeeds.
     */
    private boolean isGetFilterData = false;

    /**
     * Image URIs for the banner, rebuilt from the reply on every refresh.
     */
    private List<String> showIndexAdsBeans = new ArrayList<>();
    private List<String> areaList = new ArrayList<>();

    private List<FilterDataResponse.DataBeanXX.CategoryBean> categoryList = new ArrayList<>();
    private List<FilterDataResponse.DataBeanXX.RequirementBean> requireList = new ArrayList<>();
    private List<FilterDataResponse.DataBeanXX.SortBean> sortList = new ArrayList<>();

    /**
     * Chooses the mode from the arguments and subscribes to the event bus; the subscription is
     * kept in rx or rxs so onDestroy can cancel the one that this mode created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Assumes param1 was supplied; search mode starts from the city passed as param2.
        if (mParam1.equals("search")) {
            city = mParam2;
            rx = RxBus.getDefault().toObservable(EventType.class).subscribe(new Observer<EventType>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(EventType eventType) {
                    // A search event carries every search filter in its extras bundle, and all of
                    // them are copied before refreshing so the request sees one consistent set.
                    if (eventType != null && eventType.getType() == EventType.SERCHER) {
                        Bundle bundle = eventType.getExtras();
                        city = bundle.getString("city");
                        search = bundle.getString("search");
                        category = bundle.getString("category");
                        sex = bundle.getString("sex");
                        profile_audit = bundle.getString("profile_audit");
                        education = bundle.getString("education");
                        pullData(1);
                    }
                }
            });
        } else {
            // Home mode only redraws on bus events of type 6, with no new request, so cards show
            // whatever flags were changed in moreList.
            rxs = RxBus.getDefault().toObservable(EventType.class).subscribe(new Observer<EventType>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(EventType eventType) {
                    if (eventType != null && eventType.getType() == 6) {
                        adapterItem.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Mode 1 is a refresh that restarts at page 1; mode 0 appends the next page. Returns true in
     * both modes; the requests finish asynchronously in their callbacks.
     */
    @Override
    public boolean pullData(final int mode) {
        // pullCount is bumped on each refresh so that a reply to an older request can be
        // recognised below.
        if (mode == 1) {
            pullCount++;
            page = 1;
        }
        if (mParam1.equals("home")) {
            if (!isGetFilterData) {
                // Filter data arrives separately from the list; its callback only fills the three
                // filter lists that the filter tab binds to, so the order between the two replies
                // does not matter.
                ApiUtill.Companion.getInstance().getApi(
                        AppRequest.INSTANCE.getApi().getFilterData(HeaderUtil.getHeaders(),
                                SharedPreferenceUtil.INSTANCE.read("token", ""),
                                SharedPreferenceUtil.INSTANCE.read("session_id", "")),
                        new Function1<BaseResponse, Unit>() {
                            @Override
                            public Unit invoke(BaseResponse baseResponse) {
                                FilterDataResponse response = (FilterDataResponse) baseResponse;
                                if (response.getStatus() == 1) {
                                    isGetFilterData = true;

                                    if (categoryList.size() > 0) {
                                        categoryList.clear();
                                    }
                                    categoryList.addAll(response.getData().getCategory());
                                    // Each entry gets a key built from its index, e.g. the third
                                    // category becomes "Sortkey2".
                                    for (int i = 0; i < categoryList.size(); i++) {
                                        categoryList.get(i).setSortkey("Sortkey" + i);
                                    }
                                    if (requireList.size() > 0) {
                                        requireList.clear();
                                    }
                                    requireList.addAll(response.getData().getRequirement());
                                    for (int i = 0; i < requireList.size(); i++) {
                                        requireList.get(i).setSortKey("Sortkey" + i);
                                    }
                                    if (sortList.size() > 0) {
                                        sortList.clear();
                                    }
                                    sortList.addAll(response.getData().getSort());
                                }
                                return null;
                            }
                        });
            }
            // Captures the refresh count at request time; staleNextPage compares it in the
            // callback, and a reply it flags is dropped before any list is touched.
            final int requestPull = pullCount;
            // getParames runs now, so it reads page after the reset above: a refresh always asks
            // for p=1.
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().home(
                    HeaderUtil.getHeaders(), getParames()), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    HomeResponse response = (HomeResponse) baseResponse;
                    if (staleNextPage(mode, requestPull)) {
                        return null;
                    }
                    if (response.getStatus() == 1) {
                        switch (mode) {
                            // Next-page reply: an empty page calls loadOver, then any items are
                            // appended and loading is cleared so another page can be requested.
                            case 0:
                                if(response.getData().getList().isEmpty()){
                                    loadOver();
                                }
                                moreList.addAll(response.getData().getList());
                                adapterItem.setMCount(moreList.size());
                                adapterItem.notifyDataSetChanged();
                                loading = false;
                                break;
                            // Refresh reply: replaces the list contents instead of appending, then
                            // rebuilds the banner from the reply's ad focus entries.
                            case 1:
                                if (moreList.size() > 0) {
                                    moreList.clear();
                                }
                                moreList.addAll(response.getData().getList());
                                adapterItem.setMCount(moreList.size());

                                if ((showIndexAdsBeans != null) || (showIndexAdsBeans.size() > 0)) {
                                    showIndexAdsBeans.clear();
                                }
                                if (response.getData() != null && response.getData().getAdfocus() != null) {
                                    for (int i = 0; i < response.getData().getAdfocus().size(); i++) {
                                        showIndexAdsBeans.add(response.getData().getAdfocus().get(i).getContent());
                                    }
                                }
                                if (showIndexAdsBeans.size() > 0) {
                                    // With exactly one image the banner hides its indicator dots
                                    // and stops looping; with two or more both are on. It turns
                                    // every 4000 ms.
                                    boolean isShow = showIndexAdsBeans.size() == 1 ? false : true;
                                    // mBannerItemLayoutBinding is only set when the banner section
                                    // is bound, which setVLayout arranges before any refresh reply
                                    // is expected.
                                    mBannerItemLayoutBinding.banner.setPages(new CBViewHolderCreator() {
                                        @Override
                                        public Object createHolder() {
                                            return new LocalImageHolderView();
                                        }
                                    }, showIndexAdsBeans).setPointViewVisible(isShow)
                                            .startTurning(4000)
                                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(isShow);
                                }
                                adapterItem.notifyDataSetChanged();
                                break;
                        }
                        // page advances after every successful reply, so a refresh that loaded p=1
                        // leaves page at 2 for the next mode-0 call.
                        page++;
                    } else {
                        // On a failed status only a next-page load clears loading; the server
                        // message is shown in both modes.
                        if (mode == 0) {
                            loading = false;
                        }
                        showTips(response.getMsg());
                    }
                    return null;
                }
            });
        } else if (mParam1.equals("search")) {
        }
        return true;
    }

    /**
     * Banner page holder: the banner calls createView to make the page view and then UpdateUI to
     * load its URI, so UpdateUI relies on imageView having been created first.
     */
    private class LocalImageHolderView implements Holder<String> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            // Each banner page fills the banner and is stretched with FIT_XY, ignoring the image's
            // aspect ratio.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String uri) {
            imageView.setImageURI(uri);
        }
    }

    /**
     * Adds the adapter sections in display order: banner, filter tab (home mode only), then the
     * card list, which is added last in both modes.
     */
    @Override
    public void setVLayout() {
        super.setVLayout();
        if (mParam1.equals("home")) {
            // Banner section: a single item one quarter of the display height, e.g. 480 px tall on
            // a 1920 px display.
            adapterBannerItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(1)
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(2)
                    .setRes(R.layout.banner_item_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 4))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                            // Keeps the binding so refresh replies in pullData can set the banner
                            // pages later.
                            mBannerItemLayoutBinding = (BannerItemLayoutBinding) holder.getDataBinding();
                            mBannerItemLayoutBinding.banner.setPointViewVisible(true);
                            mBannerItemLayoutBinding.banner.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                }
                            });
                        }
                    }).creatAdapter();
            adapter.addAdapter(adapterBannerItem);
            // The filter tab is only added if filter data has not loaded yet when the layout is
            // built; its tabs read the three filter lists when the section is bound.
            if (!isGetFilterData) {
                adapterFiltertabItem = new VLayoutHelper.Builder()
                        .setContext(getContext())
                        .setCount(1)
                        .setLayoutHelper(new LinearLayoutHelper())
                        .setViewType(3)
                        .setRes(R.layout.filtertab_item_layout)
                        .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        .setOnBindView(new VLayoutHelper.OnBindView() {
                            @Override
                            public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                                mFiltertabItemLayoutBinding = (FiltertabItemLayoutBinding) holder.getDataBinding();
                                // Existing tabs are removed first so that binding the section
                                // again does not add a second set.
                                mFiltertabItemLayoutBinding.ftbFilter.removeViews();
                                FilterInfoBean bean1 = new FilterInfoBean("兼职意向", 3, categoryList);
                                FilterInfoBean bean2 = new FilterInfoBean("要求", 3, requireList);
                                FilterInfoBean bean3 = new FilterInfoBean("排序", 2, sortList);

                                // The last argument is the popup index that onSelectResult later
                                // switches on: 1 and 2 use popup type 3, and sort uses popup type
                                // 2.
                                mFiltertabItemLayoutBinding.ftbFilter.addFilterItem(bean1.getTabName(), bean1.getFilterData(), bean1.getPopupType(),1);
                                mFiltertabItemLayoutBinding.ftbFilter.addFilterItem(bean2.getTabName(), bean2.getFilterData(), bean2.getPopupType(),2);
                                mFiltertabItemLayoutBinding.ftbFilter.addFilterItem(bean3.getTabName(), bean3.getFilterData(), bean3.getPopupType(),3);

                                //设置结果项选择监听器
                                mFiltertabItemLayoutBinding.ftbFilter.setOnSelectResultListener(new OnSelectResultListener() {
                                    @Override
                                    public void onSelectResult(FilterResultBean filterBean) {
                                        // Tabs 1 and 2 report a selection list whose positions 0,
                                        // 1 and 2 map to three separate filter values; tab 3
                                        // reports a single item id for sort.
                                        if(filterBean.getPopupIndex() == 1){
                                            jobsClass = ""+ filterBean.getSelectList().get(0).getItemId();
                                            tasksClass = ""+ filterBean.getSelectList().get(1).getItemId();
                                            onlineClass = ""+ filterBean.getSelectList().get(2).getItemId();
                                        }else if(filterBean.getPopupIndex() == 2){
                                            profile_audit = ""+ filterBean.getSelectList().get(0).getItemId();
                                            sex = ""+ filterBean.getSelectList().get(1).getItemId();
                                            education = ""+ filterBean.getSelectList().get(2).getItemId();
                                        }else if(filterBean.getPopupIndex() == 3){
                                            sort = ""+filterBean.getItemId();
                                        }
                                        // Any selection restarts the list from page 1 with the new
                                        // filters.
                                        pullData(1);

                                    }
                                });
                                mFiltertabItemLayoutBinding.ftbRelatLayot.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The city picker is started with code 1001;
                                        // onActivityResult reacts to a result code of 1001 that
                                        // comes with data.
                                        startActivityForResult(new Intent(getActivity(),SearchCityActivity.class),1001);
                                    }
                                });
                            }
                        }).creatAdapter();
                adapter.addAdapter(adapterFiltertabItem);
            }
            // Home card list: its item count is set from moreList now and updated by setMCount
            // after each reply; each card is one seventh of the display height plus 20 px, e.g.
            // 1920 / 7 = 274 + 20 = 294 px.
            adapterItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(moreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(6)
                    .setRes(R.layout.home_item_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 7 + 20))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                            HomeItemLayoutBinding dataBinding = (HomeItemLayoutBinding) holder.getDataBinding();

                            dataBinding.homeItemIcon.setImageURI(moreList.get(position).getPhoto_img());
                            // Sex "1" gets one icon and every other value the other; favourite
                            // state 1 gets the filled icon.
                            if (moreList.get(position).getSex().equals("1")) {
                                dataBinding.homeItemSex.setImageResource(R.mipmap.man);
                            } else {
                                dataBinding.homeItemSex.setImageResource(R.mipmap.wo);
                            }
                            if (moreList.get(position).getIs_favor() == 1) {
                                dataBinding.homeItemColl.setImageResource(R.mipmap.collect);
                            } else {
                                dataBinding.homeItemColl.setImageResource(R.mipmap.h_scwdj);
                            }
                            // Audited entries get a badge drawn right of the name; others have it
                            // cleared explicitly because card views are reused and may still show
                            // a previous entry's badge.
                            if(moreList.get(position).getAudit().equals("1")){
                                dataBinding.homeItemName.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.auth_user),null);
                                dataBinding.homeItemName.setCompoundDrawablePadding(5);
                            }else {
                                dataBinding.homeItemName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                            }
                            dataBinding.homeItemColl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // position is the binding-time index; collFa takes its entry
                                    // from moreList when the request starts.
                                    collFa(moreList.get(position).getId(), moreList.get(position).getIs_favor(), position,1);
                                }
                            });
                            dataBinding.homeItemName.setText(moreList.get(position).getFullname());
                            dataBinding.homeItemDes.setText(moreList.get(position).getAddess() + " " + moreList.get(position).getEducation_cn() + " " + moreList.get(position).getAge() + "岁 " + moreList.get(position).getHeight() + "cm");
                            dataBinding.homeItemTime.setText(moreList.get(position).getLast_login_cn());
                            // Intention tags are rebuilt from scratch on every bind;
                            // removeAllViews stops a reused card from keeping tags from another
                            // entry.
                            if(moreList.get(position).getIntention().size() <=0){
                                dataBinding.tags.setVisibility(View.GONE);
                            }else {
                                dataBinding.tags.setVisibility(View.VISIBLE);
                                dataBinding.tags.removeAllViews();
                                for (String s : moreList.get(position).getIntention()) {
                                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.search_label_tv, dataBinding.tags, false);
                                    tv.setText(s);
                                    dataBinding.tags.addView(tv);
                                }
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Records which list and position were opened so onResume can
                                    // update that entry when returning.
                                    type = 1;
                                    num = position;
                                    startActivity(new Intent(getContext(), ResumeActivity.class)
                                            .putExtra("id", moreList.get(position).getId()).putExtra("type","1"));
                                }
                            });

                        }
                    }).creatAdapter();
        } else if (mParam1.equals("search")) {
            // Search card list: same layout and size as the home list but backed by sMoreList,
            // with a different unfavoured icon and no last-login text.
            adapterItem = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(sMoreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(6)
                    .setRes(R.layout.home_item_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 7 + 20))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                            HomeItemLayoutBinding dataBinding = (HomeItemLayoutBinding) holder.getDataBinding();

                            dataBinding.homeItemIcon.setImageURI(sMoreList.get(position).getPhoto_img());
                            if (sMoreList.get(position).getSex().equals("1")) {
                                dataBinding.homeItemSex.setImageResource(R.mipmap.man);
                            } else {
                                dataBinding.homeItemSex.setImageResource(R.mipmap.wo);
                            }
                            if (sMoreList.get(position).getIs_favor() == 1) {
                                dataBinding.homeItemColl.setImageResource(R.mipmap.collect);
                            } else {
                                dataBinding.homeItemColl.setImageResource(R.mipmap.coll);
                            }
                            if(sMoreList.get(position).getAudit().equals("1")){
                                dataBinding.homeItemName.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.auth_user),null);
                                dataBinding.homeItemName.setCompoundDrawablePadding(5);
                            }else {
                                dataBinding.homeItemName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                            }
                            dataBinding.homeItemColl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Type 0 tells collFa to update sMoreList and then mirror the
                                    // change into moreList by id.
                                    collFa(sMoreList.get(position).getId(), sMoreList.get(position).getIs_favor(), position,0);
                                }
                            });
                            dataBinding.homeItemName.setText(sMoreList.get(position).getFullname());
                            dataBinding.homeItemDes.setText(sMoreList.get(position).getAddess() + " " + sMoreList.get(position).getEducation_cn() + " " + sMoreList.get(position).getAge() + "岁 " + sMoreList.get(position).getHeight() + "cm");

                            if(sMoreList.get(position).getIntention_jobs().size() <=0){
                                dataBinding.tags.setVisibility(View.GONE);
                            }else {
                                dataBinding.tags.setVisibility(View.VISIBLE);
                                dataBinding.tags.removeAllViews();
                                for (String s : sMoreList.get(position).getIntention_jobs()) {
                                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.search_label_tv, dataBinding.tags, false);
                                    tv.setText(s);
                                    dataBinding.tags.addView(tv);
                                }
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Type 0 marks the opened card as coming from sMoreList, which
                                    // is the only case onResume copies isF back into.
                                    type = 0;
                                    num = position;
                                    startActivity(new Intent(getContext(), ResumeActivity.class)
                                            .putExtra("id", sMoreList.get(position).getId()).putExtra("type","1"));
                                }
                            });
                        }
                    }).creatAdapter();
        }
        // The card list section is added last in both modes, so it always sits below the banner
        // and filter sections.
        adapter.addAdapter(adapterItem);
    }

    /**
     * Builds the list request parameters from the stored login values, the current page and the
     * current filter fields; the city filter comes from cityId, which the city picker sets, and
     * starts as an empty string.
     */
    private Map<String, String> getParames() {
        Map<String, String> parames = new HashMap<>();
        parames.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        parames.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        parames.put("p", "" + page);
        parames.put("city", cityId );
        parames.put("jobs_class", jobsClass );
        parames.put("tasks_class", tasksClass );
        parames.put("online_class", onlineClass );
        parames.put("profile_audit", profile_audit);
        parames.put("education", education);
        parames.put("sex", sex);
        parames.put("sort",sort);
        return parames;
    }

    /**
     * Cancels the bus subscription made in onCreate for this mode so no further events reach a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mParam1.equals("search")) {
            if (!rx.isUnsubscribed()) {
                rx.unsubscribe();
            }
        } else {
            if (!rxs.isUnsubscribed()) {
                rxs.unsubscribe();
            }
        }
    }

    /**
     * Toggles a favourite on the server. isF is the state before the toggle, so success sets 1 to
     * 0 and any other value to 1. count is the position at bind time; its entry is taken when the
     * request starts, so a refresh before the reply cannot move the flip to another entry.
     */
    private void collFa(final String did, final int isF, final int count, final int type) {
        // Only the list named by type is indexed, so count must be valid for that list when the
        // request starts.
        final HomeResponse.DataBean.ListBean item = type == 1 ? moreList.get(count) : null;
        final SearchBeanResponse.DataBean sItem = type == 1 ? null : sMoreList.get(count);
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().collFa(
                HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                did), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                if (response.getStatus() == 1) {
                    showTips(response.getMsg());
                    if (type == 1) {
                        if (isF == 1) {
                            item.setIs_favor(0);
                        } else {
                            item.setIs_favor(1);
                        }
                    } else {
                        if (isF == 1) {
                            sItem.setIs_favor(0);
                        } else {
                            sItem.setIs_favor(1);
                        }
                        // A search-list toggle is also applied to every home-list entry with the
                        // same id, so both lists show the same state.
                        for (int i = 0; i < moreList.size(); i++) {
                            if (moreList.get(i).getId().equals(did)) {
                                if (isF == 1) {
                                    moreList.get(i).setIs_favor(0);
                                } else {
                                    moreList.get(i).setIs_favor(1);
                                }
                            }
                        }
                    }
                    // Redraws after every successful toggle; a failed status only shows the server
                    // message and leaves the flags unchanged.
                    adapterItem.notifyDataSetChanged();
                } else {
                    showTips(response.getMsg());
                }
                return null;

            }
        });
    }

    /**
     * Applies changes made on other screens while this one was hidden, driven by the public static
     * flags.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isGo) {
            // When the last opened card came from the home list nothing is copied; for the search
            // list, isF is written into the entry at num.
            if (type == 1) {
                isGo = false;
            } else {
                sMoreList.get(num).setIs_favor(isF);
                isGo = false;
            }
        }
        adapterItem.notifyDataSetChanged();
        // Each id in ids is matched against every home-list entry, and every match is set to not
        // favoured; with 3 ids and 20 entries that is 60 comparisons.
        if (isFs == 1) {
            for (int i = 0; i < ids.size(); i++) {
                for (int j = 0; j < moreList.size(); j++) {
                    if (moreList.get(j).getId().equals(ids.get(i))) {
                        moreList.get(j).setIs_favor(0);
                    }
                }
            }
            isFs = 0;
        }
        adapterItem.notifyDataSetChanged();
    }

    /**
     * The first load is a full refresh, so page starts at 1 and the banner is built from the first
     * reply.
     */
    @Override
    public void init() {
        super.init();
        pullData(1);
    }

    /**
     * Stores both parameters in the argument bundle, which Android restores when it recreates the
     * fragment, so onCreate can always read the mode from it.
     */
    public static HomeItemFragment newInstance(String param1, String param2) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts to a result code of 1001 that comes with data, whatever the request code was.
        if(resultCode == 1001 && data != null) {
            cityId = data.getStringExtra("id");
            mFiltertabItemLayoutBinding.ftbAreaTv.setText(data.getStringExtra("name"));
            // The chosen city id and name are saved to shared preferences as well as kept in
            // cityId, then the list is reloaded from page 1 with the new city.
            SharedPreferenceUtil.INSTANCE.insert("cityId",cityId);
            SharedPreferenceUtil.INSTANCE.insert("cityName",data.getStringExtra("name"));
            pullData(1);
        }
    }
}
