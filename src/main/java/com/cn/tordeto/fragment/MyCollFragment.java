/*
 * Shows the user's collected entries, each linking to a resume, as a paged list of swipeable rows
 * fetched from the coll endpoint with the stored token and session id. onResume triggers a refresh
 * (mode 1) that restarts at page 1 and swaps between the item adapter and an empty-state adapter,
 * while mode 0 appends the next page. setVLayout builds both adapters. Each bound row can open the
 * resume or call deleColl, which on success records the resume id in HomeItemFragment and
 * refreshes again. Every bound row's swipe layout is kept in a list so onDirectionJudged can close
 * the others.
 */
package com.cn.tordeto.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cn.tordeto.R;
import com.cn.tordeto.activity.ResumeActivity;
import com.cn.tordeto.adapter.HomeItemAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.CollResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.CollItemLayoutBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.SwipeLinearLayout;
import com.cn.tordeto.weight.VLayoutHelper;
import com.cn.parttime.adapter.VLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Use the [myCollFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
public class MyCollFragment extends BaseVlayoutFragment implements SwipeLinearLayout.OnSwipeListener {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String FLAG = "我的收藏";
    private String mParam1;
    private String mParam2;

    /**
     * adapterTask renders one row per entry of moreList, and adapterNull is a single full-height
     * empty placeholder; pullData swaps which of them is attached to the parent adapter.
     */
    private VLayoutAdapter adapterTask;
    private VLayoutAdapter adapterNull;

    //item滑动管理类
    private List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();

    /**
     * Backing data for adapterTask; the row binder indexes it by position, so its size must match
     * the count passed to setMCount.
     */
    private List<CollResponse.DataBean> moreList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment returns to the foreground.
        pullData(1);
    }

    @Override
    public boolean pullData(int mode) {
        // Mode 1 is a full refresh: bumping pullCount marks any earlier in-flight pull, and page
        // restarts at 1. Mode 0 leaves both alone and requests the current page.
        if (mode==1){
            pullCount++;
            page = 1;
        }
        // Captured so the callback can pass it to staleNextPage with the mode; when that returns
        // true the response is dropped without touching the list.
        final int requestPull = pullCount;
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().coll(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token",""),
                SharedPreferenceUtil.INSTANCE.read("session_id",""),page + ""), (BaseResponse baseResponse) -> {
            CollResponse response = (CollResponse) baseResponse;
            if (staleNextPage(mode, requestPull)) {
                return null;
            }
            if (response.getStatus() == 1) {
                switch (mode) {
                    case 1:
                        // A refresh replaces rather than extends the list.
                        if (moreList.size() > 0) moreList.clear();
                        // An empty first page detaches both adapters and re-attaches only the
                        // placeholder; otherwise adapterTask is re-added and the placeholder
                        // removed. Each add is preceded by a remove of the same adapter so
                        // repeated refreshes do not attach it twice.
                        if (response.getData().size() <= 0) {
                            adapter.removeAdapter(adapterNull);
                            adapter.removeAdapter(adapterTask);
                            adapter.addAdapter(adapterNull);
                            loading = true;
                        } else {
                            adapter.removeAdapter(adapterTask);
                            adapter.addAdapter(adapterTask);
                            adapter.removeAdapter(adapterNull);
                            loading = false;
                        }
                        moreList.addAll(response.getData());
                        // The count is updated before notifyDataSetChanged so the adapter binds
                        // exactly moreList.size() rows.
                        adapterTask.setMCount(moreList.size());
                        adapterTask.notifyDataSetChanged();
                        break;
                    case 0:
                        // An empty next page calls loadOver; appending the empty data leaves the
                        // list unchanged.
                        if (response.getData().isEmpty()) {
                            loadOver();
                        }
                        moreList.addAll(response.getData());
                        adapterTask.setMCount(moreList.size());
                        adapterTask.notifyDataSetChanged();
                        loading = false;
                        break;
                    default:
                        break;
                }
                // Advances only on a status-1 response, so after a refresh the next load-more asks
                // for page 2, and a failed request retries the same page.
                page++;
            } else {
                // Failures hand both adapters and the mode to loadFailed, then show the server
                // message.
                loadFailed(mode, adapterNull, adapterTask);
                showTips(response.getMsg());
            }
            return null;
        });
        // Returns true once the request is issued; the result arrives later in the callback.
        return true;
    }

    @Override
    public void setVLayout() {
        super.setVLayout();
        // Row height is one eighth of the display height plus 20 pixels, e.g. 1920 / 8 + 20 = 260
        // on a 1920-pixel-tall display; the initial count is moreList's size at build time.
        adapterTask = new VLayoutHelper.Builder().setContext(getContext()).setCount(moreList.size()).
                setLayoutHelper(new LinearLayoutHelper()).setViewType(6).setRes(R.layout.coll_item_layout).
                setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowManager.getDefaultDisplay().getHeight() / 8 + 20)).setOnBindView((holder, position) -> {
            CollItemLayoutBinding b = (CollItemLayoutBinding) holder.getDataBinding();
            // A sex value of "1" picks the man icon; any other value picks the other icon.
            if (moreList.get(position).getSex().equals("1")) {
                b.homeItemSex.setImageResource(R.mipmap.man);
            } else {
                b.homeItemSex.setImageResource(R.mipmap.wo);
            }
            b.homeItemIcon.setImageURI(moreList.get(position).getAvatars());
            b.collItemName.setText(moreList.get(position).getFullname());
            b.collItemAddress.setText(moreList.get(position).getAddess() + " " + moreList.get(position).getEducation_cn()+" "+moreList.get(position).getAge()+" "+moreList.get(position).getHeight());
            // The intention-jobs grid is hidden when the entry has none. A new 4-column layout
            // manager and adapter are set on every bind because row views are reused for other
            // positions.
            if (moreList.get(position).getIntention_jobs().size() <= 0){
                b.collItemRecycle.setVisibility(View.GONE);
            }else {
                b.collItemRecycle.setVisibility(View.VISIBLE);
            }
            b.collItemRecycle.setLayoutManager(new GridLayoutManager(getContext(), 4));
            b.collItemRecycle.setAdapter(new HomeItemAdapter(moreList.get(position).getIntention_jobs(),getActivity()));
            // Deleting closes the row's swipe menu at once; the list itself changes only after
            // deleColl's request succeeds and triggers a refresh.
            b.del.setOnClickListener((view) -> {
                deleColl(moreList.get(position).getDid(),moreList.get(position).getResume_id());
                b.layoutColl.scrollAuto(SwipeLinearLayout.DIRECTION_SHRINK);
            });
            // Resets the scroll offset so a reused view does not appear with a previous row's menu
            // open.
            b.layoutColl.scrollTo(0, 0);
            // Registered so onDirectionJudged can close this row when another one is swiped.
            swipeLinearLayouts.add(b.layoutColl);
            b.layoutColl.setOnSwipeListener(this);
            b.layBtn.setOnClickListener((view)->{
                // Opens the resume for this entry with type "1" and closes the row menu.
                startActivity(new Intent(getContext(), ResumeActivity.class).putExtra("id",moreList.get(position).getResume_id()).putExtra("type","1"));
                b.layoutColl.scrollAuto(SwipeLinearLayout.DIRECTION_SHRINK);
            });
        }).creatAdapter();
        // Only adapterTask is attached here; adapterNull is built next but attached by pullData
        // when a refresh returns no data.
        adapter.addAdapter(adapterTask);
        // The placeholder is one item at 90% of the display height, e.g. 1728 pixels on a
        // 1920-pixel display, with nothing to bind.
        adapterNull = new VLayoutHelper.Builder().setContext(getContext()).setCount(1).
                setLayoutHelper(new LinearLayoutHelper()).setViewType(1).setRes(R.layout.data_null).
                setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (windowManager.getDefaultDisplay().getHeight() * 0.9))).setOnBindView((holder, position) -> {

        }).creatAdapter();
    }


    /**
     * Sends only did to the server; ids is the resume id, used locally after success.
     */
    private void deleColl(String did,String ids) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().deleColl(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token",""),SharedPreferenceUtil.INSTANCE.read("session_id",""),did), (BaseResponse baseResponse) -> {
            TestBeanResponse testResponse = (TestBeanResponse) baseResponse;
            if (testResponse.getStatus() == 1) {
                showTips(testResponse.getMsg());
                // On success the resume id goes into the static HomeItemFragment.ids and isFs is
                // set to 1 before this list reloads from page 1.
                HomeItemFragment.ids.add(ids);
                HomeItemFragment.isFs = 1;
                pullData(1);
            } else {
                showTips(testResponse.getMsg());
            }
            return null;
        });
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment myCollFragment.
     */
    public static MyCollFragment newInstance(String param1, String param2) {
        MyCollFragment fragment = new MyCollFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    //以左右滑动为例
    @Override
    public void onDirectionJudged(SwipeLinearLayout swipeLayout, boolean toRight) {//toRight:向右滑动?
        // A leftward swipe closes every tracked row, including the swiped one; a rightward swipe
        // closes all rows except the one being swiped, leaving it free to open. Null entries are
        // skipped in both cases.
        if (!toRight) {
            //向左滑动
            for (SwipeLinearLayout swipeLL : swipeLinearLayouts) {
                if (swipeLL == null)
                    continue;
                swipeLL.scrollAuto(SwipeLinearLayout.DIRECTION_SHRINK);
            }
        } else {
            //向右滑动
            for (SwipeLinearLayout swipeLL : swipeLinearLayouts) {
                if (swipeLL == null)
                    continue;
                if (swipeLL == swipeLayout)//点击自身区域open
                    continue;
                swipeLL.scrollAuto(SwipeLinearLayout.DIRECTION_SHRINK);
            }
        }
    }
}
