/*
 * Shows a paged list of task entries from the task API for the category passed as param1. The list
 * is assembled from virtual-layout sub-adapters: a sticky tip row when param1 is "1", the item
 * rows backed by moreList, and an empty-state row that is swapped in when a refresh returns
 * nothing. Reloads come from init, from onResume when the static isOn flag is set, from RxBus
 * events and from a successful delete, and each of these calls pullData with mode 1. pullData
 * snapshots a request counter before calling the API so its reply can be checked with
 * staleNextPage against that snapshot. Row bindings read moreList by position, so the list and
 * adapterItem's count have to be changed together before notifying.
 */
package com.cn.tordeto.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.activity.TaskDetailsActivity;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.CommonResponse;
import com.cn.tordeto.api.bean.response.TaskResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.FragmentPushPartBinding;
import com.cn.tordeto.databinding.TaskItemLayoutBinding;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.DialogUtil;
import com.cn.tordeto.weight.SwipeLinearLayout;
import com.cn.tordeto.weight.VLayoutHelper;
import com.cn.parttime.adapter.VLayoutAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/**
 * Implements the swipe listener so that opening one row can close the other rows that are open.
 */
public class TaskIndexFragment extends BaseVlayoutFragment implements SwipeLinearLayout.OnSwipeListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Each bind of an item row appends that row's swipe layout here, and onDirectionJudged walks
     * the whole list.
     */
    private List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();
    /**
     * The only data source for adapterItem; its size is copied into the adapter with setMCount
     * after every change.
     */
    private List<TaskResponse.DataBean> moreList = new ArrayList<>();
    private VLayoutAdapter adapterItem;
    private VLayoutAdapter adapterTip;
    private VLayoutAdapter adapterNull;
    private Subscription rx;
    /**
     * Static, so it is shared by every instance; the first instance to resume while it is true
     * clears it and reloads page one.
     */
    public static boolean isOn = false;
    /**
     * Static, and overwritten with mypropsurl by each successful task response.
     */
    public static String url = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The subscription is kept in rx so onDestroy can unsubscribe it; errors and completion
        // from the bus are ignored.
        rx = RxBus.getDefault().toObservable(EventType.class)
                .subscribe(new Observer<EventType>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EventType eventType) {
                        // A type 5 event acts only when its extra equals this fragment's param1,
                        // so only the matching list resets its base-class scroll and paging state
                        // and reloads from the first page.
                        if (eventType != null && eventType.getType() == 5
                                && eventType.getExtra().equals(mParam1)) {
                            gotoFirstItem();
                            canLoadLastItem = true;
                            isShowLastItem = true;
                            isFirstRecycler = true;
                            loading = false;
                            loadOver = false;
                            offsetX = 0;
                            isBackTopShow = false;
                            isBackTop = true;
                            lastItem = 0;
                            pullData(1);
                        }
                        // PUSHPART reloads page one whatever the event's extra holds.
                        if (eventType != null && eventType.getType() == EventType.PUSHPART) {
                            pullData(1);
                        }
                    }
                });
    }

    @Override
    public void init() {
        super.init();
        // First load once the base class has set up the view.
        pullData(1);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOn) {
            isOn = false;
            pullData(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rx is assigned in onCreate, which always runs before onDestroy, so it is non-null here.
        if (!rx.isUnsubscribed()) {
            rx.unsubscribe();
        }
    }

    // mode 1 reloads from the first page, mode 0 appends the next page
    @Override
    public boolean pullData(final int mode) {
        // A refresh bumps pullCount and restarts at page 1. It also drops the base-class
        // lastItemAdapter footer before any request is sent.
        if (mode == 1) {
            pullCount++;
            page = 1;
            if (lastItemAdapter != null) adapter.removeAdapter(lastItemAdapter);
        }
        // Snapshot of pullCount at request time. The reply is compared against it through
        // staleNextPage with the mode.
        final int requestPull = pullCount;
        // Token and session id come from shared preferences and default to empty strings. param1
        // selects the category, and the page number is sent as a string.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi()
                .task(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                        SharedPreferenceUtil.INSTANCE.read("session_id", ""), mParam1, page + ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TaskResponse taskResponse = (TaskResponse) baseResponse;
                // Returns before touching moreList, page or the adapters, so a reply judged stale
                // changes nothing.
                if (staleNextPage(mode, requestPull)) {
                    return null;
                }
                if (taskResponse.getStatus() == 1) {
                    url = taskResponse.getMypropsurl();
                    switch (mode) {
                        case 0:
                            // An empty next page calls loadOver, but still runs the append path
                            // below, which adds nothing and clears loading.
                            if (taskResponse.getData().isEmpty()) {
                                loadOver();
                            }
                            moreList.addAll(taskResponse.getData());
                            adapterItem.setMCount(moreList.size());
                            adapterItem.notifyDataSetChanged();
                            loading = false;
                            break;
                        case 1:
                            // Clearing before the append makes a refresh replace the list instead
                            // of extending it.
                            if (moreList != null) {
                                moreList.clear();
                            }
                            // On an empty refresh the tip row is dropped for param1 "1" and
                            // adapterNull is removed and then re-added, so it appears exactly
                            // once. The item adapter is removed, and loading stays true so no next
                            // page is requested.
                            if (taskResponse.getData().size() <= 0) {
                                if (mParam1.equals("1")) adapter.removeAdapter(adapterTip);
                                adapter.removeAdapter(adapterNull);
                                adapter.addAdapter(adapterNull);
                                adapter.removeAdapter(adapterItem);
                                loading = true;
                            } else {
                                // On a non-empty refresh the footer and the empty view are
                                // removed, and the item adapter is ensured to be present once.
                                adapter.removeAdapter(lastItemAdapter);
                                adapter.removeAdapter(adapterItem);
                                adapter.addAdapter(adapterItem);
                                adapter.removeAdapter(adapterNull);
                                loading = false;
                            }
                            Log.e("33333333333333===", moreList.size() + "---" + taskResponse.getData().size());
                            // Example: 10 rows shown and a refresh returns 3. moreList is cleared
                            // to 0 and then grows to 3, and setMCount(3) gives adapterItem exactly
                            // the rows that bindView can index.
                            moreList.addAll(taskResponse.getData());
                            Log.e("33333333333333===", moreList.size() + "");
                            adapterItem.setMCount(moreList.size());
                            // Removing and re-adding puts adapterItem last among the sub-adapters.
                            // In the empty case it is re-added with a count of 0, after
                            // adapterNull.
                            adapter.removeAdapter(adapterItem);
                            adapter.addAdapter(adapterItem);
                            adapterItem.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                            break;
                    }
                    // page advances only on a successful status. After a refresh it becomes 2, so
                    // the next mode 0 call asks for page 2.
                    page++;
                } else {
                    // A failed refresh shows the empty-state view and a failed next page clears
                    // loading; both show the server message and leave moreList as it was.
                    loadFailed(mode, adapterNull, adapterItem);
                    showTips(taskResponse.getMsg());
                }
                return null;
            }
        });
        return true;
    }

    @Override
    public void setVLayout() {
        super.setVLayout();
        // The tip row exists only for param1 "1". It is added before the items so it sits above
        // them, and it uses a sticky helper covering its single item.
        if (mParam1.equals("1")) {
            StickyLayoutHelper helper = new StickyLayoutHelper(true);
            helper.setItemCount(1);
            adapterTip = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(1)
                    .setLayoutHelper(helper)
                    .setViewType(5)
                    .setRes(R.layout.wallet_tip_item)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                        @Override
                        public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {

                        }
                    }).creatAdapter();
            adapter.addAdapter(adapterTip);
        }
        // The count starts at moreList.size(), and pullData updates it later. Each row is one
        // sixth of the display height.
        adapterItem = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(moreList.size())
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(9)
                .setRes(R.layout.task_item_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 6))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, final int position) {
                        final TaskItemLayoutBinding binding = (TaskItemLayoutBinding) holder.getDataBinding();
                        binding.setTk(moreList.get(position));
                        int status = moreList.get(position).getStatus();
                        // param1 "1", "2" and "3" each set a different visibility for these three
                        // views. Any other value leaves them as the recycled view had them.
                        if (mParam1.equals("1")) {
                            binding.taskItemShow.setVisibility(View.GONE);
                            binding.taskItemType.setVisibility(View.INVISIBLE);
                            binding.typeImg.setVisibility(View.GONE);
                        } else if (mParam1.equals("2")) {
                            binding.taskItemShow.setVisibility(View.VISIBLE);
                            binding.taskItemType.setVisibility(View.INVISIBLE);
                            binding.typeImg.setVisibility(View.VISIBLE);
                        } else if (mParam1.equals("3")) {
                            binding.taskItemShow.setVisibility(View.VISIBLE);
                            binding.taskItemType.setVisibility(View.VISIBLE);
                            binding.typeImg.setVisibility(View.GONE);
                        }
                        if (status == 4) {
                            binding.typeImg.setVisibility(View.GONE);
                            binding.typeImg1.setVisibility(View.GONE);
                        }
                        // The delete strip is shown only in category "3" for entries whose status
                        // is 3.
                        if (mParam1.equals("3") && status == 3) {
                            binding.delLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.delLayout.setVisibility(View.GONE);
                        }
                        binding.taskItemName.setText(moreList.get(position).getJtype_cn());
                        // refresh above 0 shows the second badge and otherwise hides it, whatever
                        // the lines above set.
                        if (moreList.get(position).getRefresh() > 0) {
                            binding.typeImg1.setVisibility(View.VISIBLE);
                            binding.typeImg1.setImageResource(R.mipmap.zhiweishuaxinka);
                        } else {
                            binding.typeImg1.setVisibility(View.GONE);
                        }
                        // Runs after the param1 and status checks, so prop has the last word on
                        // typeImg: values 1 to 4 each show a different image, and any other value
                        // hides it.
                        if (moreList.get(position).getProp() == 1) {
                            binding.typeImg.setVisibility(View.VISIBLE);
                            binding.typeImg.setImageResource(R.mipmap.zhiweishuaxinka);
                        } else if (moreList.get(position).getProp() == 2) {
                            binding.typeImg.setVisibility(View.VISIBLE);
                            binding.typeImg.setImageResource(R.mipmap.shouyetuijianka);
                        } else if (moreList.get(position).getProp() == 3) {
                            binding.typeImg.setVisibility(View.VISIBLE);
                            binding.typeImg.setImageResource(R.mipmap.shequnzhadan);
                        } else if (moreList.get(position).getProp() == 4) {
                            binding.typeImg.setVisibility(View.VISIBLE);
                            binding.typeImg.setImageResource(R.mipmap.zhaopinzhitongche);
                        } else {
                            binding.typeImg.setVisibility(View.GONE);
                        }

                        binding.layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // Passes the entry under "bean". The cast requires the data bean
                                // to implement Serializable, or it throws here.
                                bundle.putSerializable("bean", (Serializable) moreList.get(position));
                                startActivity(new Intent(getContext(), TaskDetailsActivity.class).putExtras(bundle));
                            }
                        });
                        // Reset the row to closed, since a recycled view may still be scrolled
                        // open from its previous item.
                        binding.layoutColl.scrollTo(0, 0);
                        // Every bind appends, so the same layout can be listed more than once. The
                        // fragment is the swipe listener for every row.
                        swipeLinearLayouts.add(binding.layoutColl);
                        binding.layoutColl.setOnSwipeListener(TaskIndexFragment.this);
                        binding.delTv.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View view) {
                                DialogUtil dialogUtil = new DialogUtil(getContext(), R.style.dialog, new DialogUtil.OnCloseListener() {
                                    @Override
                                    public void onClick(AppCompatDialog dialog, boolean confirm) {
                                        // The row is closed whether the user confirms or cancels.
                                        binding.layoutColl.scrollTo(0, 0);
                                        if (confirm) {
                                            // position is the one captured at bind time, and id
                                            // and jtype are read from moreList at click time.
                                            jobDelete(moreList.get(position).getId(), moreList.get(position).getJtype(), position);
                                            dialog.dismiss();
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setType(1).setTitle("确认删除该兼职吗？").setPositiveButton("确认").setNegativeButton("取消");
                                dialogUtil.show();
                            }
                        });
                    }
                }).creatAdapter();
        adapter.addAdapter(adapterItem);
        // Built but not attached here; pullData adds it only when a refresh comes back empty. Its
        // height is 70% of the display.
        adapterNull = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(10)
                .setRes(R.layout.fragment_push_part)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (windowManager.getDefaultDisplay().getHeight() * 0.7)))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                        FragmentPushPartBinding dataBinding = (FragmentPushPartBinding) holder.getDataBinding();
                        // The tip image shows only when param1 is "1" and param2 is empty.
                        if (mParam1.equals("1")) {
                            dataBinding.imgTip.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.imgTip.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(mParam2)) {
                            dataBinding.imgTip.setVisibility(View.GONE);
                        }
                    }
                }).creatAdapter();
    }

    private void jobDelete(String id, String jtype, final int position) {
        // Credentials and ids go in a single map, with empty strings for missing preferences.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        map.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        map.put("jobs_id", id);
        map.put("jtype", jtype);
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobDelete(HeaderUtil.getHeaders(), map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                CommonResponse commonResponse = (CommonResponse) baseResponse;
                if (commonResponse.getStatus() == 1) {
                    // On success the list is reloaded from page one instead of removing the row
                    // locally, so moreList, the counts and the bound positions all come from the
                    // new response.
                    showTips("删除成功");
                    pullData(1);
                } else {
                    showTips(commonResponse.getMsg());
                }
                return null;
            }
        });
    }

    private void jobCloss(String id) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobClose(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), id), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // Success and failure both show the server's message, but only success reloads
                // page one.
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                if (response.getStatus() == 1) {
                    showTips(response.getMsg());
                    pullData(1);
                } else {
                    showTips(response.getMsg());
                }
                return null;
            }
        });
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TaskIndexFragment.
     */
    public static TaskIndexFragment newInstance(String param1, String param2) {
        // onCreate reads both arguments back. param1 must be non-null, because several methods
        // call equals on it.
        TaskIndexFragment fragment = new TaskIndexFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    // Closes every swiped-open row, except the one being swiped when it opens to the left
    @Override
    public void onDirectionJudged(SwipeLinearLayout v, boolean isLeft) {
        // A swipe to the right closes every registered row, including v.
        if (!isLeft) {
            for (SwipeLinearLayout layout : swipeLinearLayouts) {
                // Null entries are skipped before scrolling.
                if (layout == null) continue;
                layout.scrollAuto(SwipeLinearLayout.DIRECTION_SHRINK);
            }
        } else {
            for (SwipeLinearLayout layout : swipeLinearLayouts) {
                if (layout == null) continue;
                // A swipe to the left leaves v alone so it can open, and closes all the others.
                if (layout != v)
                    layout.scrollAuto(SwipeLinearLayout.DIRECTION_SHRINK);
            }
        }
    }
}
