/*
 * Lists applicants for one posting in a vlayout list, using the third argument's key ('tasks',
 * 'online' or 'jobs') to pick both the endpoint and the row binding. pullData fetches one page:
 * mode 1 restarts at page 1 and replaces moreList, and mode 0 appends the next page. setVLayout
 * builds the row adapter, whose buttons depend on each applicant's status fields, and a one-item
 * empty view; refreshes swap between the two. Row buttons post a status change through initTO or
 * initData and refresh on success. Refreshes also run on every onResume and on RxBus events of
 * type 4, and all paths share moreList, page and the base class's pullCount, loading and adapter
 * fields.
 */
package com.cn.tordeto.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.activity.CommentActivity;
import com.cn.tordeto.activity.LookCommentActivity;
import com.cn.tordeto.activity.SignUpInfoActivity;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.TaskDetailsResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.TaskAllUserLayoutBinding;
import com.cn.tordeto.im.activity.IMChatActivity;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.VLayoutHelper;
import com.cn.parttime.adapter.VLayoutAdapter;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

//分类项
public class TaskAllFragment extends BaseVlayoutFragment {
    /**
     * Bundle keys for the three string arguments that newInstance writes and onCreate reads back;
     * both sides must use the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * mParam1 and mParam2 go unchanged into every list request, and mParam3 decides the endpoint,
     * the row binding and the jtype sent with state changes.
     */
    private String mParam1;
    private String mParam2;
    private String mParam3;

    /**
     * adapterNull is the single empty-state item and adapterTask holds the applicant rows. After a
     * refresh only one of the two stays attached to the parent adapter.
     */
    private VLayoutAdapter adapterNull,adapterTask;

    /**
     * Backing data for adapterTask: cleared on refresh, appended on load-more, and indexed by
     * position in every bind and click handler. adapterTask's count must therefore equal
     * moreList.size() whenever the list is notified.
     */
    private List<TaskDetailsResponse.DataBean.ApplyListBean> moreList = new ArrayList<>();
    /**
     * Held so onDestroy can end the RxBus subscription that onCreate starts.
     */
    private Subscription rx;


    /**
     * Reads the arguments first so that pullData and setVLayout can see mParam3, then subscribes
     * to the app-wide RxBus for the fragment's lifetime.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null, and none of the 'tasks', 'online' or
        // 'jobs' branches in pullData matches.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
        // Every EventType posted on RxBus reaches this observer, including the badge events that
        // setBadger posts. onCompleted and onError do nothing.
        rx = RxBus.getDefault().toObservable(EventType.class).subscribe(new Observer<EventType>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventType eventType) {
                // Only type 4 triggers a refresh from page 1, and every other type is ignored
                // here. A null event is skipped rather than dereferenced.
                if (eventType != null && eventType.getType()==4) {
                    pullData(1);
                }

            }
        });
    }

    /**
     * Returns true at once whether or not a request was sent, because results arrive later in the
     * callbacks. Mode 1 refreshes from page 1 and mode 0 loads the current page and appends it; no
     * other mode is handled in the callbacks.
     */
    @Override
    public boolean pullData(int mode) {
        // A refresh raises pullCount so that responses to earlier requests can be told apart. It
        // also resets paging and detaches the trailing lastItemAdapter before new data arrives.
        if (mode == 1) {
            pullCount++;
            page = 1;
            adapter.removeAdapter(lastItemAdapter);
        }
        // The 'tasks' and 'online' branches differ only in the key that detailInfo receives as
        // mParam3. For any other key no request is made.
        if (TextUtils.equals("tasks", mParam3)) {//兼职的
            // Shows a progress dialog with cancelable set to false and a do-nothing cancel
            // listener. It stays up until dismissProgress runs in the response callback.
            SYSDiaLogUtils.showProgressDialog(getActivity(), SYSDiaLogUtils.SYSDiaLogType.IosType,
                    "加载中...", false, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    });
            // Snapshot of pullCount for this request. If a refresh starts before the response
            // arrives, pullCount has moved on, and staleNextPage receives both the mode and this
            // snapshot.
            final int requestPull = pullCount;
            // Token and session id come from shared preferences with empty-string defaults. page
            // is sent as text: after a refresh it is "1", and after that page succeeds the next
            // load-more sends "2".
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().detailInfo(HeaderUtil.getHeaders(),
                    (String) SharedPreferenceUtil.INSTANCE.read("token", ""),
                    (String) SharedPreferenceUtil.INSTANCE.read("session_id", ""), mParam1, mParam2, mParam3,
                    page + ""), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    // The callback receives the base type, and detailInfo's result is read as a
                    // TaskDetailsResponse.
                    TaskDetailsResponse detailsResponse = (TaskDetailsResponse) baseResponse;
                    // When staleNextPage reports true for this mode and snapshot, the response is
                    // dropped before moreList, page or the adapters are touched.
                    if (staleNextPage(mode, requestPull)) {
                        return null;
                    }
                    // Status 1 counts as success. Any other status leaves moreList and page
                    // unchanged, closes the dialog, hands the mode and both adapters to
                    // loadFailed, and shows the server's message.
                    if (detailsResponse.getStatus() == 1) {
                        switch (mode) {
                            // Load-more: an empty page calls loadOver. The (possibly empty) page
                            // is still appended and loading is set back to false.
                            case 0:
                                if (detailsResponse.getData().getApply_list().isEmpty()) {
                                    loadOver();
                                }
                                moreList.addAll(detailsResponse.getData().getApply_list());
                                // The row adapter was built with a fixed count, so the count is
                                // updated to the new moreList size before notifying. Otherwise
                                // bindView would be called for the old number of rows.
                                adapterTask.setMCount(moreList.size());
                                adapterTask.notifyDataSetChanged();
                                loading = false;

                                break;
                            case 1:
                                // A refresh replaces the rows rather than merging them. For
                                // example, 30 loaded rows followed by a first page of 10 leaves
                                // 10.
                                if (moreList.size() > 0) {
                                    moreList.clear();
                                }
                                // Only a refresh forwards the server's num to the badge. Load-more
                                // pages never update it.
                                setBadger(detailsResponse.getData().getNum());
                                moreList.addAll(detailsResponse.getData().getApply_list());
                                adapterTask.setMCount(moreList.size());
                                adapterTask.notifyDataSetChanged();
                                // An empty first page attaches adapterNull alone and sets loading
                                // to true. Otherwise adapterTask is attached alone with loading
                                // false. Removing before adding leaves each adapter attached at
                                // most once, at the end of the parent adapter.
                                if (detailsResponse.getData().getApply_list().size() <= 0) {
                                    adapter.removeAdapter(adapterNull);
                                    adapter.addAdapter(adapterNull);
                                    adapter.removeAdapter(adapterTask);
                                    loading = true;
                                } else {
                                    adapter.removeAdapter(adapterTask);
                                    adapter.addAdapter(adapterTask);
                                    adapter.removeAdapter(adapterNull);
                                    loading = false;
                                }
                                break;
                        }
                        // page advances only on success, so a failed load-more asks for the same
                        // page again. Example: refresh sets 1, success makes it 2, and the next
                        // mode-0 call sends "2".
                        page++;
                        SYSDiaLogUtils.dismissProgress();
                    } else {
                        SYSDiaLogUtils.dismissProgress();
                        // loadFailed receives the mode along with both child adapters, so a failed
                        // refresh and a failed load-more reach it with different modes.
                        loadFailed(mode, adapterNull, adapterTask);
                        showTips(detailsResponse.getMsg());
                    }
                    return null;
                }
            });
        }else if(TextUtils.equals("online", mParam3)){
            SYSDiaLogUtils.showProgressDialog(getActivity(), SYSDiaLogUtils.SYSDiaLogType.IosType,
                    "加载中...", false, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    });
            // Taken before the request, like the snapshot in the 'tasks' branch, so that a refresh
            // started later makes this response stale.
            final int requestPull = pullCount;
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().detailInfo(HeaderUtil.getHeaders(),
                    (String) SharedPreferenceUtil.INSTANCE.read("token", ""),
                    (String) SharedPreferenceUtil.INSTANCE.read("session_id", ""), mParam1, mParam2, mParam3,
                    page + ""), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    TaskDetailsResponse detailsResponse = (TaskDetailsResponse) baseResponse;
                    if (staleNextPage(mode, requestPull)) {
                        return null;
                    }
                    // As in the other branches, status 1 is the only success value, and page is
                    // not advanced otherwise.
                    if (detailsResponse.getStatus() == 1) {
                        switch (mode) {
                            case 0:
                                if (detailsResponse.getData().getApply_list().isEmpty()) {
                                    loadOver();
                                }
                                moreList.addAll(detailsResponse.getData().getApply_list());
                                adapterTask.setMCount(moreList.size());
                                adapterTask.notifyDataSetChanged();
                                loading = false;

                                break;
                            case 1:
                                if (moreList.size() > 0) {
                                    moreList.clear();
                                }
                                // Refresh badge update; setBadger turns a null or empty num into
                                // "0".
                                setBadger(detailsResponse.getData().getNum());
                                moreList.addAll(detailsResponse.getData().getApply_list());
                                adapterTask.setMCount(moreList.size());
                                adapterTask.notifyDataSetChanged();
                                // Empty first page shows adapterNull alone with loading true; a
                                // non-empty page shows adapterTask alone with loading false.
                                if (detailsResponse.getData().getApply_list().size() <= 0) {
                                    adapter.removeAdapter(adapterNull);
                                    adapter.addAdapter(adapterNull);
                                    adapter.removeAdapter(adapterTask);
                                    loading = true;
                                } else {
                                    adapter.removeAdapter(adapterTask);
                                    adapter.addAdapter(adapterTask);
                                    adapter.removeAdapter(adapterNull);
                                    loading = false;
                                }
                                break;
                        }
                        page++;
                        SYSDiaLogUtils.dismissProgress();
                    } else {
                        SYSDiaLogUtils.dismissProgress();
                        // A failed 'online' request reports to loadFailed with the same adapters
                        // as a failed 'tasks' request.
                        loadFailed(mode, adapterNull, adapterTask);
                        showTips(detailsResponse.getMsg());
                    }
                    return null;
                }
            });
        } else if (TextUtils.equals("jobs", mParam3)) {//全职的
            SYSDiaLogUtils.showProgressDialog(getActivity(), SYSDiaLogUtils.SYSDiaLogType.IosType,
                    "加载中...", false, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    });
            // Snapshot compared through staleNextPage, as in the other branches.
            final int requestPull = pullCount;
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().jobsInfo(HeaderUtil.getHeaders(),
                    (String) SharedPreferenceUtil.INSTANCE.read("token", ""),
                    (String) SharedPreferenceUtil.INSTANCE.read("session_id", ""), mParam1, mParam2,
                    page + ""), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    TaskDetailsResponse detailsResponse = (TaskDetailsResponse) baseResponse;
                    // A stale response returns before the success check, so neither moreList nor
                    // page changes.
                    if (staleNextPage(mode, requestPull)) {
                        return null;
                    }

                    if (detailsResponse.getStatus() == 1) {
                        switch (mode) {
                            case 0:
                                // An empty load-more page calls loadOver. Appending it adds no
                                // rows, and loading is set back to false.
                                if (detailsResponse.getData().getApply_list().isEmpty()) {
                                    loadOver();
                                }
                                moreList.addAll(detailsResponse.getData().getApply_list());
                                adapterTask.setMCount(moreList.size());
                                adapterTask.notifyDataSetChanged();
                                loading = false;

                                break;
                            case 1:
                                if (moreList.size() > 0) {
                                    moreList.clear();
                                }
                                // The full-time refresh also posts the server's num to the badge.
                                setBadger(detailsResponse.getData().getNum());
                                moreList.addAll(detailsResponse.getData().getApply_list());
                                adapterTask.setMCount(moreList.size());
                                adapterTask.notifyDataSetChanged();
                                // Unlike the other two branches, this refresh also notifies the
                                // whole parent adapter after swapping the child adapters.
                                if (detailsResponse.getData().getApply_list().size() <= 0) {
                                    adapter.removeAdapter(adapterNull);
                                    adapter.addAdapter(adapterNull);
                                    adapter.removeAdapter(adapterTask);
                                    adapter.notifyDataSetChanged();
                                    loading = true;
                                } else {
                                    adapter.removeAdapter(adapterTask);
                                    adapter.addAdapter(adapterTask);
                                    adapter.removeAdapter(adapterNull);
                                    adapter.notifyDataSetChanged();
                                    loading = false;
                                }
                                break;
                        }
                        // Success only: page moves to the next number and the dialog closes. The
                        // failure path below closes it too.
                        page++;
                        SYSDiaLogUtils.dismissProgress();
                    } else {
                        SYSDiaLogUtils.dismissProgress();
                        // The failure path shows the server's message after loadFailed runs.
                        loadFailed(mode, adapterNull, adapterTask);
                        showTips(detailsResponse.getMsg());
                    }
                    return null;
                }
            });
        }
        // Returning true does not mean data was loaded. Success or failure shows only through the
        // list, the dialog and the tips.
        return true;
    }

    /**
     * Posts the count as the extra of a BADGE_PAGER event on RxBus. For example, "" or null posts
     * "0", and "7" posts "7".
     */
    private void setBadger(String num) {
        if(TextUtils.isEmpty(num)){
            num="0";
        }
        RxBus.getDefault().post(new EventType().setType(EventType.BADGE_PAGER).setExtra(num));
    }

    @Override
    public void setVLayout() {
        // The base setup runs first, and its adapter and windowManager fields are used below.
        super.setVLayout();

        // 'tasks' and 'online' share one row binding driven by each applicant's state field.
        if (TextUtils.equals("tasks", mParam3) || TextUtils.equals("online", mParam3)) {
            // The starting count is moreList.size() at build time, and pullData keeps it current
            // through setMCount. Rows are a quarter of the display height, for example 480 px on a
            // 1920 px display.
            adapterTask = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(moreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(6)
                    .setRes(R.layout.task_all_user_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            windowManager.getDefaultDisplay().getHeight() / 4))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                                       @Override
                                       public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                                           // Each bind rewrites text, icons, visibility, height
                                           // and listeners, because the holder may have shown
                                           // another applicant before. Every state branch sets all
                                           // button visibilities itself for that reason.
                                           TaskAllUserLayoutBinding dataBinding = (TaskAllUserLayoutBinding) holder.getDataBinding();
                                           // Avatar and name come from avatar and resume_name in
                                           // this binding; the jobs binding reads photo_img and
                                           // fullname instead.
                                           dataBinding.taskAllItemIcon.setImageURI(moreList.get(position).getAvatar());
                                           dataBinding.taskAllItemName.setText(moreList.get(position).getResume_name());
                                           // Joins city, education, age and height with single
                                           // spaces; string concatenation turns a null field into
                                           // the text "null".
                                           dataBinding.taskAllItemDes.setText(moreList.get(position).getCity_cn() + " " + moreList.get(position).getEducation_cn()
                                                   + " " + moreList.get(position).getAge() + " " + moreList.get(position).getHeight());
                                           // Sex "1" shows the man icon; any other value,
                                           // including null, shows the other icon.
                                           if (TextUtils.equals("1", moreList.get(position).getSex())) {
                                               dataBinding.taskAllItemSex.setImageResource(R.mipmap.man);
                                           } else {
                                               dataBinding.taskAllItemSex.setImageResource(R.mipmap.wo);
                                           }
                                           // Apply time and reply status text are shown as the
                                           // server sends them, for every state.
                                           dataBinding.taskAllItemTime.setText(moreList.get(position).getApply_addtime());
                                           dataBinding.taskAllItemType.setText(moreList.get(position).getReply_status());
                                           // State "0": send message, 不合适 (unsuitable) and 录取
                                           // (admit), with all three buttons visible. The two
                                           // status buttons send initTO codes "4" and "5".
                                           if (TextUtils.equals("0", moreList.get(position).getState())) {
                                               // Height is set in each branch because a reused view
                                               // may carry another branch's layout params.
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 4));
                                               dataBinding.taskAllItemView.setVisibility(View.VISIBLE);
                                               dataBinding.taskBtnLayout.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setVisibility(View.VISIBLE);
                                               dataBinding.btnOne.setVisibility(View.VISIBLE);
                                               dataBinding.btuTwo.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setText("发消息");
                                               dataBinding.btnOne.setText("不合适");
                                               dataBinding.btuTwo.setText("录取");
                                               // Opens a one-to-one IM chat whose id is the
                                               // applicant's username and whose title is the full
                                               // name. NEW_TASK is added to the intent. The same
                                               // chat launch is repeated in every branch.
                                               dataBinding.btnS.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       ChatInfo chatInfo = new ChatInfo();
                                                       chatInfo.setType(TIMConversationType.C2C);
                                                       chatInfo.setId(moreList.get(position).getUsername());
                                                       chatInfo.setChatName(moreList.get(position).getFullname());
                                                       Intent intent = new Intent(getContext(), IMChatActivity.class);
                                                       intent.putExtra("chatInfo", chatInfo);
                                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                       startActivity(intent);
                                                   }
                                               });
                                               dataBinding.btnOne.setOnClickListener(new View.OnClickListener() {//不合适
                                                   @Override
                                                   public void onClick(View v) {
                                                       // On success initTO refreshes from page 1, which
                                                       // rebinds this row with its new state.
                                                       initTO(moreList.get(position).getDid(), "4", mParam3);
                                                   }
                                               });
                                               dataBinding.btuTwo.setOnClickListener(new View.OnClickListener() {//录取
                                                   @Override
                                                   public void onClick(View v) {
                                                       initTO(moreList.get(position).getDid(), "5", mParam3);
                                                   }
                                               });
                                           } else if (TextUtils.equals("1", moreList.get(position).getState())) {
                                               // State "1": message and 评价 (evaluate). The third
                                               // button is GONE, so it takes no space in the bar.
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 4));
                                               dataBinding.taskAllItemView.setVisibility(View.VISIBLE);
                                               dataBinding.taskBtnLayout.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setVisibility(View.VISIBLE);
                                               dataBinding.btnOne.setVisibility(View.VISIBLE);
                                               dataBinding.btuTwo.setVisibility(View.GONE);
                                               dataBinding.btnS.setText("发消息");
                                               dataBinding.btnOne.setText("评价");
                                               dataBinding.btnS.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       ChatInfo chatInfo = new ChatInfo();
                                                       chatInfo.setType(TIMConversationType.C2C);
                                                       chatInfo.setId(moreList.get(position).getUsername());
                                                       chatInfo.setChatName(moreList.get(position).getFullname());
                                                       Intent intent = new Intent(getContext(), IMChatActivity.class);
                                                       intent.putExtra("chatInfo", chatInfo);
                                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                       startActivity(intent);
                                                   }
                                               });
                                               // Evaluating opens CommentActivity with the did,
                                               // type "1" and the list key as jtype.
                                               dataBinding.btnOne.setOnClickListener(new View.OnClickListener() {//去评价
                                                   @Override
                                                   public void onClick(View v) {
                                                       startActivity(new Intent(getContext(),
                                                               CommentActivity.class).putExtra("did", moreList.get(position).getDid()).putExtra("type", "1")
                                                               .putExtra("jtype", mParam3));
                                                   }
                                               });
                                           } else if (TextUtils.equals("2", moreList.get(position).getState()) || TextUtils.equals("6", moreList.get(position).getState())
                                           || TextUtils.equals("4", moreList.get(position).getState())) {
                                               // States "2", "6" and "4" offer only the message
                                               // button; the other two are GONE.
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 4));
                                               dataBinding.taskAllItemView.setVisibility(View.VISIBLE);
                                               dataBinding.taskBtnLayout.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setVisibility(View.VISIBLE);
                                               dataBinding.btnOne.setVisibility(View.GONE);
                                               dataBinding.btuTwo.setVisibility(View.GONE);
                                               dataBinding.btnS.setText("发消息");
                                               dataBinding.btnS.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       ChatInfo chatInfo = new ChatInfo();
                                                       chatInfo.setType(TIMConversationType.C2C);
                                                       chatInfo.setId(moreList.get(position).getUsername());
                                                       chatInfo.setChatName(moreList.get(position).getFullname());
                                                       Intent intent = new Intent(getContext(), IMChatActivity.class);
                                                       intent.putExtra("chatInfo", chatInfo);
                                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                       startActivity(intent);
                                                   }
                                               });
                                           } else if (TextUtils.equals("3", moreList.get(position).getState())) {//已评价
                                               // State "3": message plus 查看评价 (view evaluation) in
                                               // the third slot, with the middle button GONE.
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 4));
                                               dataBinding.taskAllItemView.setVisibility(View.VISIBLE);
                                               dataBinding.taskBtnLayout.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setVisibility(View.VISIBLE);
                                               dataBinding.btnOne.setVisibility(View.GONE);
                                               dataBinding.btuTwo.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setText("发消息");
                                               dataBinding.btuTwo.setText("查看评价");
                                               dataBinding.btnS.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       ChatInfo chatInfo = new ChatInfo();
                                                       chatInfo.setType(TIMConversationType.C2C);
                                                       chatInfo.setId(moreList.get(position).getUsername());
                                                       chatInfo.setChatName(moreList.get(position).getFullname());
                                                       Intent intent = new Intent(getContext(), IMChatActivity.class);
                                                       intent.putExtra("chatInfo", chatInfo);
                                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                       startActivity(intent);
                                                   }
                                               });
                                               dataBinding.btuTwo.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {//查看评价
                                                       // Viewing an evaluation opens LookCommentActivity
                                                       // with type "2", unlike the "1" sent to
                                                       // CommentActivity.
                                                       startActivity(new Intent(getContext(),
                                                               LookCommentActivity.class).putExtra("did", moreList.get(position).getDid()).putExtra("type", "2")
                                                               .putExtra("jtype", mParam3));
                                                   }
                                               });
                                           } else if (TextUtils.equals("5", moreList.get(position).getState())) {
                                               // State "5": 未完成 (not completed) sends initTO code
                                               // "2" and 确认完成 (confirm completed) sends code "1".
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 4));
                                               dataBinding.taskAllItemView.setVisibility(View.VISIBLE);
                                               dataBinding.taskBtnLayout.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setVisibility(View.VISIBLE);
                                               dataBinding.btnOne.setVisibility(View.VISIBLE);
                                               dataBinding.btuTwo.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setText("发消息");
                                               dataBinding.btnOne.setText("未完成");
                                               dataBinding.btuTwo.setText("确认完成");
                                               dataBinding.btnS.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       ChatInfo chatInfo = new ChatInfo();
                                                       chatInfo.setType(TIMConversationType.C2C);
                                                       chatInfo.setId(moreList.get(position).getUsername());
                                                       chatInfo.setChatName(moreList.get(position).getFullname());
                                                       Intent intent = new Intent(getContext(), IMChatActivity.class);
                                                       intent.putExtra("chatInfo", chatInfo);
                                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                       startActivity(intent);
                                                   }
                                               });
                                               // Only this button uses OnMultiClickListener, so its
                                               // action runs through that class's onMultiClick
                                               // rather than a plain onClick.
                                               dataBinding.btnOne.setOnClickListener(new OnMultiClickListener() {//未完成
                                                   @Override
                                                   public void onMultiClick(View v) {
                                                       initTO(moreList.get(position).getDid(), "2", mParam3);
                                                   }
                                               });
                                               dataBinding.btuTwo.setOnClickListener(new View.OnClickListener() {//确认完成
                                                   @Override
                                                   public void onClick(View v) {
                                                       initTO(moreList.get(position).getDid(), "1", mParam3);
                                                   }
                                               });
                                           }

                                           // Tapping the row opens SignUpInfoActivity with resume
                                           // id, key, state, did and name, whatever the state. A
                                           // state outside "0" to "6" changes no button here, so
                                           // the row keeps what its reused view last showed.
                                           holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   startActivity(new Intent(getContext(), SignUpInfoActivity.class).putExtra("id", moreList.get(position).getResume_id())
                                                           .putExtra("type", mParam3).putExtra("state", moreList.get(position).getState())
                                                           .putExtra("did", moreList.get(position).getDid()).putExtra("nick", moreList.get(position).getResume_name()));
                                               }
                                           });
                                       }
                                   }
                    ).creatAdapter();
        } else if (TextUtils.equals("jobs", mParam3)) {//全职的
            // Full-time rows are driven by is_reply, pay_state and comp_eval_state instead of
            // state, and their buttons call initData rather than initTO.
            adapterTask = new VLayoutHelper.Builder()
                    .setContext(getContext())
                    .setCount(moreList.size())
                    .setLayoutHelper(new LinearLayoutHelper())
                    .setViewType(6)
                    .setRes(R.layout.task_all_user_layout)
                    .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            windowManager.getDefaultDisplay().getHeight() / 4))
                    .setOnBindView(new VLayoutHelper.OnBindView() {
                                       @Override
                                       public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                                           TaskAllUserLayoutBinding dataBinding = (TaskAllUserLayoutBinding) holder.getDataBinding();
                                           // This binding reads photo_img and fullname, and
                                           // appends "cm" to the height in the summary line.
                                           dataBinding.taskAllItemIcon.setImageURI(moreList.get(position).getPhoto_img());
                                           dataBinding.taskAllItemName.setText(moreList.get(position).getFullname());
                                           dataBinding.taskAllItemDes.setText(moreList.get(position).getCity_cn() + " " + moreList.get(position).getEducation_cn()
                                                   + " " + moreList.get(position).getAge() + " " + moreList.get(position).getHeight() + "cm");
                                           // Same sex-icon rule as the other binding: only "1"
                                           // picks the man icon.
                                           if (TextUtils.equals("1", moreList.get(position).getSex())) {
                                               dataBinding.taskAllItemSex.setImageResource(R.mipmap.man);
                                           } else {
                                               dataBinding.taskAllItemSex.setImageResource(R.mipmap.wo);
                                           }
                                           dataBinding.taskAllItemTime.setText(moreList.get(position).getApply_addtime());
                                           dataBinding.taskAllItemType.setText(moreList.get(position).getReply_status());
                                           // is_reply "0": 不合适 (unsuitable) sends initData type
                                           // "2" and 录用 (hire) sends type "1".
                                           if (TextUtils.equals("0", moreList.get(position).getIs_reply())) {
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 4));
                                               dataBinding.taskAllItemView.setVisibility(View.VISIBLE);
                                               dataBinding.taskBtnLayout.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setVisibility(View.VISIBLE);
                                               dataBinding.btnOne.setVisibility(View.VISIBLE);
                                               dataBinding.btuTwo.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setText("发消息");
                                               dataBinding.btnOne.setText("不合适");
                                               dataBinding.btuTwo.setText("录用");
                                               dataBinding.btnS.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       ChatInfo chatInfo = new ChatInfo();
                                                       chatInfo.setType(TIMConversationType.C2C);
                                                       chatInfo.setId(moreList.get(position).getUsername());
                                                       chatInfo.setChatName(moreList.get(position).getFullname());
                                                       Intent intent = new Intent(getContext(), IMChatActivity.class);
                                                       intent.putExtra("chatInfo", chatInfo);
                                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                       startActivity(intent);
                                                   }
                                               });
                                               dataBinding.btnOne.setOnClickListener(new View.OnClickListener() {//不合适
                                                   @Override
                                                   public void onClick(View v) {
                                                       initData(moreList.get(position).getDid(), "2");
                                                   }
                                               });
                                               dataBinding.btuTwo.setOnClickListener(new View.OnClickListener() {//录用
                                                   @Override
                                                   public void onClick(View v) {
                                                       initData(moreList.get(position).getDid(), "1");
                                                   }
                                               });
                                           } else if (TextUtils.equals("1", moreList.get(position).getIs_reply())) {
                                               // is_reply "1": 未到岗 (did not report) sends type "4"
                                               // and 已到岗 (reported) sends type "5".
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 4));
                                               dataBinding.taskAllItemView.setVisibility(View.VISIBLE);
                                               dataBinding.taskBtnLayout.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setVisibility(View.VISIBLE);
                                               dataBinding.btnOne.setVisibility(View.VISIBLE);
                                               dataBinding.btuTwo.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setText("发消息");
                                               dataBinding.btnOne.setText("未到岗");
                                               dataBinding.btuTwo.setText("已到岗");
                                               dataBinding.btnS.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       ChatInfo chatInfo = new ChatInfo();
                                                       chatInfo.setType(TIMConversationType.C2C);
                                                       chatInfo.setId(moreList.get(position).getUsername());
                                                       chatInfo.setChatName(moreList.get(position).getFullname());
                                                       Intent intent = new Intent(getContext(), IMChatActivity.class);
                                                       intent.putExtra("chatInfo", chatInfo);
                                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                       startActivity(intent);
                                                   }
                                               });
                                               dataBinding.btnOne.setOnClickListener(new View.OnClickListener() {//未到岗
                                                   @Override
                                                   public void onClick(View v) {
                                                       // Each of these calls refreshes the list from page 1
                                                       // only when the server answers with status 1.
                                                       initData(moreList.get(position).getDid(), "4");
                                                   }
                                               });
                                               dataBinding.btuTwo.setOnClickListener(new View.OnClickListener() {//已到岗
                                                   @Override
                                                   public void onClick(View v) {
                                                       initData(moreList.get(position).getDid(), "5");
                                                   }
                                               });
                                           } else if (TextUtils.equals("2", moreList.get(position).getIs_reply())) {
                                               // is_reply "2", "3" and "4" use a shorter row, a
                                               // sixth of the display height (for example 320 px on
                                               // 1920), with the divider and button bar GONE.
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 6));
                                               dataBinding.taskAllItemView.setVisibility(View.GONE);
                                               dataBinding.taskBtnLayout.setVisibility(View.GONE);
                                           } else if (TextUtils.equals("3", moreList.get(position).getIs_reply())) {
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 6));
                                               dataBinding.taskAllItemView.setVisibility(View.GONE);
                                               dataBinding.taskBtnLayout.setVisibility(View.GONE);
                                           } else if (TextUtils.equals("4", moreList.get(position).getIs_reply())) {
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 6));
                                               dataBinding.taskAllItemView.setVisibility(View.GONE);
                                               dataBinding.taskBtnLayout.setVisibility(View.GONE);
                                           } else if (TextUtils.equals("5", moreList.get(position).getIs_reply())
                                                   && TextUtils.equals("0", moreList.get(position).getPay_state())) {//没有支付
                                               // is_reply "5" with pay_state "0": btnS and btnOne
                                               // become INVISIBLE, so they keep their space, and
                                               // the message action sits on btuTwo.
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 4));
                                               dataBinding.taskAllItemView.setVisibility(View.VISIBLE);
                                               dataBinding.taskBtnLayout.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setVisibility(View.INVISIBLE);
                                               dataBinding.btnOne.setVisibility(View.INVISIBLE);
                                               dataBinding.btuTwo.setVisibility(View.VISIBLE);
                                               dataBinding.btuTwo.setText("发消息");
                                               dataBinding.btuTwo.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       ChatInfo chatInfo = new ChatInfo();
                                                       chatInfo.setType(TIMConversationType.C2C);
                                                       chatInfo.setId(moreList.get(position).getUsername());
                                                       chatInfo.setChatName(moreList.get(position).getFullname());
                                                       Intent intent = new Intent(getContext(), IMChatActivity.class);
                                                       intent.putExtra("chatInfo", chatInfo);
                                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                       startActivity(intent);
                                                   }
                                               });
                                           } else if (TextUtils.equals("0", moreList.get(position).getComp_eval_state())
                                                   && TextUtils.equals("1", moreList.get(position).getPay_state())) {//已支付，没有评价
                                               // This test and the next ignore is_reply. They are
                                               // reached only because "0" to "4" and unpaid "5"
                                               // matched earlier, so reordering the chain changes
                                               // which rows they catch.
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 4));
                                               dataBinding.taskAllItemView.setVisibility(View.VISIBLE);
                                               dataBinding.taskBtnLayout.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setVisibility(View.INVISIBLE);
                                               dataBinding.btnOne.setVisibility(View.VISIBLE);
                                               dataBinding.btuTwo.setVisibility(View.VISIBLE);
                                               // In the paid layouts the message action moves to
                                               // btnOne, and btnS stays INVISIBLE.
                                               dataBinding.btnOne.setText("发消息");
                                               dataBinding.btuTwo.setText("评价");
                                               dataBinding.btnOne.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       ChatInfo chatInfo = new ChatInfo();
                                                       chatInfo.setType(TIMConversationType.C2C);
                                                       chatInfo.setId(moreList.get(position).getUsername());
                                                       chatInfo.setChatName(moreList.get(position).getFullname());
                                                       Intent intent = new Intent(getContext(), IMChatActivity.class);
                                                       intent.putExtra("chatInfo", chatInfo);
                                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                       startActivity(intent);
                                                   }
                                               });
                                               dataBinding.btuTwo.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {//评价
                                                       // Opens CommentActivity with type "1" and jtype set
                                                       // to the list key, the same extras the 'tasks'
                                                       // binding sends.
                                                       startActivity(new Intent(getContext(),
                                                               CommentActivity.class).putExtra("did", moreList.get(position).getDid()).putExtra("type", "1")
                                                               .putExtra("jtype", mParam3));
                                                   }
                                               });
                                           } else if (TextUtils.equals("1", moreList.get(position).getComp_eval_state())
                                                   && TextUtils.equals("1", moreList.get(position).getPay_state())) {//已支付，已评价
                                               // Paid and already evaluated: btnOne sends a message
                                               // and btuTwo opens the existing evaluation.
                                               holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                       windowManager.getDefaultDisplay().getHeight() / 4));
                                               dataBinding.taskAllItemView.setVisibility(View.VISIBLE);
                                               dataBinding.taskBtnLayout.setVisibility(View.VISIBLE);
                                               dataBinding.btnS.setVisibility(View.INVISIBLE);
                                               dataBinding.btnOne.setVisibility(View.VISIBLE);
                                               dataBinding.btuTwo.setVisibility(View.VISIBLE);
                                               dataBinding.btnOne.setText("发消息");
                                               dataBinding.btuTwo.setText("查看评价");
                                               dataBinding.btnOne.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       ChatInfo chatInfo = new ChatInfo();
                                                       chatInfo.setType(TIMConversationType.C2C);
                                                       chatInfo.setId(moreList.get(position).getUsername());
                                                       chatInfo.setChatName(moreList.get(position).getFullname());
                                                       Intent intent = new Intent(getContext(), IMChatActivity.class);
                                                       intent.putExtra("chatInfo", chatInfo);
                                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                       startActivity(intent);
                                                   }
                                               });
                                               dataBinding.btuTwo.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {//查看评价
                                                       // LookCommentActivity again receives type "2" and
                                                       // the list key as jtype.
                                                       startActivity(new Intent(getContext(),
                                                               LookCommentActivity.class).putExtra("did", moreList.get(position).getDid()).putExtra("type", "2")
                                                               .putExtra("jtype", mParam3));
                                                   }
                                               });
                                           }

                                           holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // The jobs row click sends telephone, is_reply,
                                                   // pay_state and comp_eval_state along with id, key
                                                   // and did, but no state or nick extra.
                                                   startActivity(new Intent(getContext(), SignUpInfoActivity.class).putExtra("id", moreList.get(position).getResume_id())
                                                           .putExtra("type", mParam3).putExtra("tel", moreList.get(position).getTelephone())
                                                           .putExtra("did", moreList.get(position).getDid()).putExtra("is_reply", moreList.get(position).getIs_reply())
                                                           .putExtra("pay_state", moreList.get(position).getPay_state())
                                                           .putExtra("com_eval", moreList.get(position).getComp_eval_state()));
                                               }
                                           });
                                       }
                                   }
                    ).creatAdapter();
        }
        // Only adapterTask is attached at build time. adapterNull, built next, is attached only
        // when a refresh returns no rows.
        adapter.addAdapter(adapterTask);

        // The empty view is a single item 70% of the display height, for example (int)(1920 * 0.7)
        // = 1344 px. Its bindView leaves the layout as inflated.
        adapterNull = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(4)
                .setRes(R.layout.data_null)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (windowManager.getDefaultDisplay().getHeight() * 0.7)))
                .setOnBindView(new VLayoutHelper.OnBindView() {
                                   @Override
                                   public void bindView(VLayoutAdapter.BannerViewHolder holder, int position) {
                                   }
                               }
                ).creatAdapter();
    }

    //type: 1 录用, 2 不合适, 4 未到岗, 5 已到岗
    private void initData(String did, String type) {
        // Sends a full-time status change for one did. Status 1 shows the message and refreshes
        // from page 1; any other status only shows the message.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().updateJob(HeaderUtil.getHeaders(),
                (String) SharedPreferenceUtil.INSTANCE.read("token", ""), (String) SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                did, type), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse beanResponse = (TestBeanResponse) baseResponse;
                if (beanResponse.getStatus() == 1) {
                    showTips(beanResponse.getMsg());
                    pullData(1);
                } else {
                    showTips(beanResponse.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Sends a 'tasks'/'online' state change through editTO with the did, the code chosen by the
     * row button, and the list key as jtype. Success shows the message and refreshes from page 1;
     * failure only shows the message.
     */
    private void initTO(String did, String state, String jtype) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().editTO(HeaderUtil.getHeaders(), (String) SharedPreferenceUtil.INSTANCE.read("token", ""),
                (String) SharedPreferenceUtil.INSTANCE.read("session_id", ""), did, state, jtype), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse testBeanResponse = (TestBeanResponse) baseResponse;
                if (testBeanResponse.getStatus() == 1) {
                    showTips(testBeanResponse.getMsg());
                    pullData(1);
                } else {
                    showTips(testBeanResponse.getMsg());
                }
                return null;
            }
        });

    }

    /**
     * Refreshes from page 1 on every resume, including the first. Rows therefore reflect changes
     * made in the chat, comment or detail screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        pullData(1);
    }

    /**
     * Stores the three values in the argument Bundle that onCreate reads. Android keeps fragment
     * arguments when it re-creates the fragment.
     */
    public static TaskAllFragment newInstance(String param1, String param2, String param3) {
        TaskAllFragment fragment = new TaskAllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ends the RxBus subscription so that type-4 events no longer call pullData after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // rx is assigned in onCreate, which runs before onDestroy, and it is only unsubscribed if
        // still active.
        if (!rx.isUnsubscribed())
            rx.unsubscribe();
    }
}
