/*
 * Shows a paged list of push messages in a vlayout list and opens a target screen when an item is
 * tapped. pullData requests one page from pushList, using the token and session_id read from
 * SharedPreferences. On a refresh (mflag 1) the response replaces moreList. On a load-more (mflag
 * 0) it is appended. adapterPush draws moreList and has its count re-synced after each change, so
 * it must exist before any response arrives. A tap either starts NewsPartActivity directly or, for
 * some items, has initData fetch job details into the shared bean and then start
 * TaskDetailsActivity.
 */
package com.cn.tordeto.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cn.tordeto.R;
import com.cn.tordeto.activity.NewsPartActivity;
import com.cn.tordeto.activity.TaskDetailsActivity;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.PushResponse;
import com.cn.tordeto.api.bean.response.TaskDetailsResponse;
import com.cn.tordeto.api.bean.response.TaskResponse;
import com.cn.tordeto.databinding.PushListLayoutBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.VLayoutHelper;
import com.cn.parttime.adapter.VLayoutAdapter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PartNewFragment extends BaseVlayoutFragment {
    /**
     * Argument keys written by newInstance: param1 "1" selects message type 1 and any other value
     * selects 2, and a non-empty param2 is used as the user ID of the conversation marked read on
     * each pull.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static final String FLAG = "系统消息";
    public static final String FLAGJOB = "职位通知";
    private String mParam1;
    private String mParam2;
    private VLayoutAdapter adapterPush;
    /**
     * Message type sent with every pushList request; pullData recomputes it from mParam1 before
     * each call.
     */
    private String msgtype = "1";
    /**
     * Backing list for adapterPush; the bind callback reads it by position, so every change is
     * followed by setMCount(moreList.size()) and notifyDataSetChanged to keep the adapter count
     * equal to the list size.
     */
    private List<PushResponse.DataBean> moreList = new ArrayList<>();
    /**
     * Single reused object that each successful initData response overwrites field by field before
     * it is serialized into the TaskDetailsActivity intent.
     */
    private TaskResponse.DataBean bean = new TaskResponse.DataBean();
    private String actionName;

    public PartNewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Reads the host activity's intent action once, when the fragment is created.
        actionName = getActivity().getIntent().getAction();
    }


    //vlayout刷新(1)与加载更多(0)
    @Override
    public boolean pullData(final int mflag) {
        // A refresh bumps pullCount so that the callbacks of earlier requests can be recognised by
        // the captured count, and restarts paging at page 1.
        if (mflag == 1) {
            pullCount++;
            page = 1;
        }
        // mParam1 must be non-null here, so the fragment has to be created through newInstance
        // with a non-null param1.
        if (mParam1.equals("1")) {
            msgtype = "1";
        } else {
            msgtype = "2";
        }
        // Runs on both refresh and load-more whenever param2 is non-empty, not only on the first
        // load.
        if (!TextUtils.isEmpty(mParam2)){
            setReadMessage(mParam2);
        }
        // Captures the pull generation at request time; the callback hands it to staleNextPage
        // with the same mflag and drops the response if that returns true.
        final int requestPull = pullCount;
        // Sends the current page as a string with the stored token and session_id (both default to
        // an empty string when nothing is stored) and the chosen msgtype; the result comes back
        // through the Function1 callback.
        ApiUtill.Companion.getInstance().<PushResponse>getApi(AppRequest.INSTANCE.getApi().pushList(
                HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                ""+page,
                msgtype), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                PushResponse response = (PushResponse) baseResponse;
                // Returning here leaves moreList, page and the loading flag untouched for a
                // response judged stale.
                if (staleNextPage(mflag, requestPull)) {
                    return null;
                }
                if (response.getStatus() == 1) {

                    // A refresh replaces the list contents, while a load-more appends to them;
                    // only the load-more path resets loading, and an empty load-more page also
                    // calls loadOver.
                    switch (mflag){
                        case 1:
                            if (moreList.size()>0){
                                moreList.clear();
                            }
                            moreList.addAll(response.getData());
                            adapterPush.setMCount(moreList.size());
                            adapterPush.notifyDataSetChanged();
                            break;
                        case 0:
                            if (response.getData().isEmpty()){
                                loadOver();
                            }
                            moreList.addAll(response.getData());
                            adapterPush.setMCount(moreList.size());
                            adapterPush.notifyDataSetChanged();
                            loading = false;
                            break;
                    }

                    // The page advances after every successful response, empty ones included: a
                    // refresh requests page 1 and moves page to 2, so the next load-more asks for
                    // page 2.
                    page++;
                } else {
                    // On a non-1 status the list and page stay as they were, the server message is
                    // shown and a failed next page clears loading.
                    if (mflag == 0) {
                        loading = false;
                    }
                    showTips(response.getMsg());
                }

                return null;
            }
        });


        return true;
    }

    /**
     * Looks up the one-to-one (C2C) conversation for userID through TIMManager and marks its
     * messages read through TIMConversationExt; both callbacks are empty, so success or failure is
     * never reported to the list.
     */
    private void setReadMessage(String userID) {

        // 获取单聊会话
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userID);
        // 获取会话扩展实例
        TIMConversationExt conversationExt = new TIMConversationExt(conversation);
        // 设置消息为已读
        conversationExt.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void setVLayout() {
        super.setVLayout();

        // Builds the single list section: the count starts from the current moreList size (0
        // before the first response), it uses view type 6 and the push_list_layout item, and the
        // default item height is one eighth of the display height.
        adapterPush = new VLayoutHelper.Builder().setContext(getContext())
                .setCount(moreList.size())
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(6)
                .setRes(R.layout.push_list_layout)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        windowManager.getDefaultDisplay().getHeight() / 8))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                    @Override
                    public void bindView(VLayoutAdapter.BannerViewHolder bannerViewHolder, final int position) {
                        final PushListLayoutBinding dataBinding = (PushListLayoutBinding)
                                bannerViewHolder.getDataBinding();
                        // Items with msgtype "1" hide the goDetails view, and every other msgtype
                        // shows it.
                        if (moreList.get(position).getMsgtype().equals("1")) {
                            dataBinding.goDetails.setVisibility(View.GONE);
                        } else {
                            dataBinding.goDetails.setVisibility(View.VISIBLE);
                        }

                        // The title joins the dateline and type_cn with two spaces between them.
                        dataBinding.pushTitle.setText(moreList.get(position).getDateline() + "  " +
                                moreList.get(position).getType_cn());
                        dataBinding.pushContext.setText(moreList.get(position).getMessage());

                        // The listener is set again on every bind and reads moreList at click
                        // time, so it always acts on the item currently at that position.
                        bannerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Routes by totype. "3", "5" and "11" open NewsPartActivity with
                                // type 1. "9", "10" and "13" pass type 2. "4", "6" and "12" pass
                                // no extra. "8" loads job details. Any other value does nothing.
                                switch (moreList.get(position).getTotype()) {
                                    case "3":
                                        startActivity(new Intent(getContext(), NewsPartActivity.class)
                                                .putExtra("type", 1));
                                        break;
                                    case "4":
                                        startActivity(new Intent(getContext(), NewsPartActivity.class));
                                        break;
                                    case "5":
                                        startActivity(new Intent(getContext(), NewsPartActivity.class)
                                                .putExtra("type", 1));
                                        break;
                                    case "6":
                                        startActivity(new Intent(getContext(), NewsPartActivity.class));
                                        break;
                                    case "8":
                                        //信息详情
                                        if (!TextUtils.isEmpty(moreList.get(position).getJobs_id())) {
                                            // initData runs only for msgtype "2", "3" or "4" with
                                            // a non-empty jobs_id, passing the item's jtype, so a
                                            // tap on any other "8" item does nothing.
                                            if (moreList.get(position).getMsgtype().equals("2")) {
                                                initData(moreList.get(position).getJtype(),
                                                        moreList.get(position).getJobs_id());
                                            } else if (moreList.get(position).getMsgtype().equals("3")) {
                                                initData(moreList.get(position).getJtype(),
                                                        moreList.get(position).getJobs_id());
                                            } else if (moreList.get(position).getMsgtype().equals("4")) {
                                                initData(moreList.get(position).getJtype(),
                                                        moreList.get(position).getJobs_id());
                                            }
                                        }

                                        break;
                                    case "9":
                                        startActivity(new Intent(getContext(), NewsPartActivity.class)
                                                .putExtra("type", 2));
                                        break;
                                    case "10":
                                        startActivity(new Intent(getContext(), NewsPartActivity.class)
                                                .putExtra("type", 2));
                                        break;
                                    case "11":
                                        startActivity(new Intent(getContext(), NewsPartActivity.class)
                                                .putExtra("type", 1));
                                        break;
                                    case "12":
                                        startActivity(new Intent(getContext(), NewsPartActivity.class));
                                        break;
                                    case "13":
                                        startActivity(new Intent(getContext(), NewsPartActivity.class)
                                                .putExtra("type", 2));
                                        break;


                                }
                            }
                        });
                        //高度重新计算
                        int messageHeight = moreList.get(position).getMessage().length() / 21 *
                                windowManager.getDefaultDisplay().getHeight() / 12 / 2;
                        // The extra height uses integer division: a 50-character message on a
                        // 1920-pixel display gives 50/21 = 2, then 2*1920/12/2 = 160, so the item
                        // is 1920/8 + 160 = 400 pixels tall; messages under 21 characters get just
                        // the base height.
                        bannerViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                windowManager.getDefaultDisplay().getHeight() / 8 + messageHeight));

                    }
                })
                .creatAdapter();
        // Adds this section to the base class's combined vlayout adapter.
        adapter.addAdapter(adapterPush);

    }

    @Override
    public void init() {
        super.init();
        // The first load is always a refresh, so page starts at 1.
        pullData(1);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PartNewFragment.
     */
    public static PartNewFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle rather than constructor fields so that the system can
        // recreate the fragment with the same values through the empty constructor.
        PartNewFragment fragment = new PartNewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Types "tasks" and "online" call jobsInfos with the type passed through, while "jobs" calls
     * jobsInfo without it; any other type sends no request. Each success copies the detail fields
     * into bean and starts TaskDetailsActivity with it under "bean", and each failure shows the
     * server message.
     */
    private void initData(String type, String id) {
        if (type.equals("tasks")) {
            ApiUtill.Companion.getInstance().<TaskDetailsResponse>getApi(AppRequest.INSTANCE.getApi().jobsInfos(
                    HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                    SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                    id, "1",
                    type, "1"
            ), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse taskDetailsResponse) {
                    TaskDetailsResponse response = (TaskDetailsResponse) taskDetailsResponse;
                    if (response.getStatus() == 1) {
                        // The names differ between the two beans: count takes the detail's tcount
                        // and count_cn takes its total_count.
                        bean.setCount(response.getData().getTcount());
                        bean.setCount_cn(response.getData().getTotal_count());
                        bean.setId(response.getData().getId());
                        bean.setUid(response.getData().getUid());
                        bean.setJobs_name(response.getData().getJobs_name());
                        bean.setJtype(response.getData().getJtype());
                        bean.setJtype_cn(response.getData().getJtype_cn());
                        bean.setDatewage(response.getData().getDatewage());
                        bean.setStoptime(response.getData().getStoptime());
                        bean.setStatus(response.getData().getStatus());
                        bean.setStatus_cn(response.getData().getStatus_cn());
                        bean.setAddtime(response.getData().getAddtime());
                        bean.setProp(response.getData().getProp());
                        bean.setProp_cn(response.getData().getProp_cn());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        startActivity(new Intent(getContext(), TaskDetailsActivity.class).putExtras(bundle));
                    } else {
                        showTips(response.getMsg());
                    }
                    return null;
                }
            });

        } else if (type.equals("online")) {
            ApiUtill.Companion.getInstance().<TaskDetailsResponse>getApi(AppRequest.INSTANCE.getApi().jobsInfos(
                    HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                    SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                    id, "1",
                    type, "1"
            ), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse taskDetailsResponse) {
                    TaskDetailsResponse response = (TaskDetailsResponse) taskDetailsResponse;
                    if (response.getStatus() == 1) {
                        bean.setCount(response.getData().getTcount());
                        bean.setCount_cn(response.getData().getTotal_count());
                        bean.setId(response.getData().getId());
                        bean.setUid(response.getData().getUid());
                        bean.setJobs_name(response.getData().getJobs_name());
                        bean.setJtype(response.getData().getJtype());
                        bean.setJtype_cn(response.getData().getJtype_cn());
                        bean.setDatewage(response.getData().getDatewage());
                        bean.setStoptime(response.getData().getStoptime());
                        bean.setStatus(response.getData().getStatus());
                        bean.setStatus_cn(response.getData().getStatus_cn());
                        bean.setAddtime(response.getData().getAddtime());
                        bean.setProp(response.getData().getProp());
                        bean.setProp_cn(response.getData().getProp_cn());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        startActivity(new Intent(getContext(), TaskDetailsActivity.class).putExtras(bundle));
                    } else {
                        showTips(response.getMsg());
                    }
                    return null;
                }
            });

        } else if (type.equals("jobs")) {
            // jobsInfo takes one argument fewer than jobsInfos, since no type is sent.
            ApiUtill.Companion.getInstance().<TaskDetailsResponse>getApi(AppRequest.INSTANCE.getApi().jobsInfo(
                    HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                    SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                    id, "1", "1"
            ), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse taskDetailsResponse) {
                    TaskDetailsResponse response = (TaskDetailsResponse) taskDetailsResponse;
                    if (response.getStatus() == 1) {
                        bean.setCount(response.getData().getTcount());
                        bean.setCount_cn(response.getData().getTotal_count());
                        bean.setId(response.getData().getId());
                        bean.setUid(response.getData().getUid());
                        bean.setJobs_name(response.getData().getJobs_name());
                        bean.setJtype(response.getData().getJtype());
                        bean.setJtype_cn(response.getData().getJtype_cn());
                        bean.setDatewage(response.getData().getDatewage());
                        bean.setStoptime(response.getData().getStoptime());
                        bean.setStatus(response.getData().getStatus());
                        bean.setStatus_cn(response.getData().getStatus_cn());
                        bean.setAddtime(response.getData().getAddtime());
                        bean.setProp(response.getData().getProp());
                        bean.setProp_cn(response.getData().getProp_cn());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        startActivity(new Intent(getContext(), TaskDetailsActivity.class).putExtras(bundle));
                    } else {
                        showTips(response.getMsg());
                    }
                    return null;
                }
            });
        }
    }
}
