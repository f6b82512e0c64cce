/*
 * Lists the applications returned by applyList one page at a time and lets the user pick one row
 * and send it an invitation through inter. When the list is empty, the bottom button starts the
 * publishing flow instead. initDcPr fetches the gcPr profile and checks release_status and audit,
 * then opens the publish-type dialog, whose choices go through booGc to a publish screen or to
 * recharge. The rows in moreList and the selection held in id and type are shared by the paging
 * callback, the row and button click handlers and the RxBus listener. Event type 13 and every
 * refresh clear the selection.
 */
package com.cn.tordeto.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.activity.PushOnlineActivity;
import com.cn.tordeto.activity.PushPartActivity;
import com.cn.tordeto.activity.PushTaskActivity;
import com.cn.tordeto.activity.RechargeJDActivity;
import com.cn.tordeto.activity.UserAuthActivity;
import com.cn.tordeto.activity.WebActivity;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.GCProfResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.api.bean.response.TradeResponse;
import com.cn.tordeto.databinding.ButFragmentBinding;
import com.cn.tordeto.databinding.DataNullBinding;
import com.cn.tordeto.databinding.FragmentIndustryBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.CommomDialog;
import com.cn.tordeto.weight.VLayoutHelper;
import com.cn.parttime.adapter.VLayoutAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/**
 * Stacks three sub-adapters on the base fragment's adapter: application rows, an optional
 * empty-state block and a sticky action button. pullData reorders them after each refresh.
 */
public class IndustryFragment extends BaseVlayoutFragment {
    /**
     * adapterItem draws moreList, adapterNull shows the empty message and adapterTip holds the
     * action button.
     */
    private VLayoutAdapter adapterItem, adapterTip,adapterNull;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Both values are read from the arguments in onCreate. mParam2 is passed to applyList and
     * inter. mParam1 is passed to applyList, becomes the invite type and picks the empty-state
     * text.
     */
    private String mParam1, mParam2;
    private DataNullBinding mNullBinding;
    /**
     * Holds the rows loaded across all pages. A refresh replaces them, and a next-page load
     * appends to them.
     */
    private List<TradeResponse.DataBean> moreList = new ArrayList<>();
    /**
     * The selected row's id and the type used for the invite. An empty id means nothing is
     * selected.
     */
    private String id = "", type = "";
    /**
     * Starts as an empty bean and is replaced by each successful gcPr response. booGc reads its
     * jobs_status and forwards it to the publish screens.
     */
    private GCProfResponse.DataBean gcProfBean = new GCProfResponse.DataBean();
    /**
     * The publish-type dialog, built once in initDialog and shown by initDcPr.
     */
    private Dialog dialog1;
    private SimpleDraweeView image;
    private TextView stateTv;
    /**
     * Filled from the gcPr response. It is an empty string until that response arrives.
     */
    private String operationurl = "";
    private String mypropsurl = "";

    //是否能发布岗位信息 0：通过，1不通过
    private int releaseStatus;
    //不能发布的原因
    private String releaseCn;
    //是否审核
    private int audit;
    /**
     * The jobs_meanwhile count from gcPr. A positive value replaces the status text with a
     * remaining-count label.
     */
    private int jobsMeanwhile;
    /**
     * The RxBus subscription opened in onCreate and released in onDestroy.
     */
    private Subscription rx;
    /**
     * The ad picture from the last gcPr response. It is null until one arrives, and the image
     * click does nothing while it is null.
     */
    private GCProfResponse.DataBean.AdpicBean mAdpicBean;
    private Dialog mHintDialog;
    private Button btn;
    private TextView dialogContent;
    /**
     * Read by the hint button's listener when it is clicked, so it always reflects the latest
     * showDialog call.
     */
    private String mHintBtnContent = "";

    /**
     * Packs both strings into the arguments Bundle so they are restored when Android recreates the
     * fragment.
     */
    public static IndustryFragment newInstance(String param1, String param2) {
        IndustryFragment fragment = new IndustryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, and onCreate then
     * rebuilds state from the arguments.
     */
    public IndustryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The subscription lives from onCreate to onDestroy. It only reacts to events of type 13.
        rx = RxBus.getDefault().toObservable(EventType.class).subscribe(new Observer<EventType>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(EventType event) {
                if (event != null) {
                    // Event 13 clears the selection so that the invite button asks for a choice
                    // again. It also clears every row's check mark and redraws.
                    if (event.getType() == 13) {
                        id = "";
                        type = "";
                        if (moreList.size()>0){
                            for (int i = 0;i<moreList.size();i++){
                                moreList.get(i).setChoseType(0);
                            }
                            // Calls notifyDataSetChanged on the whole combined adapter, not just
                            // adapterItem, so the button block also rebinds.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Mode 1 refreshes from page 1 and mode 0 loads the next page. Each success advances page, so
     * a refresh leaves page at 2 for the next load.
     */
    @Override
    public boolean pullData(int mode) {
        if (mode == 1) {
            // Bumping pullCount on every refresh marks earlier requests as older ones.
            pullCount++;
            page = 1;
        }
        // Captures the counter as it was when this request was sent, so staleNextPage can compare
        // it when the response arrives.
        final int requestPull = pullCount;
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().applyList(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), mParam2, mParam1, page + ""), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse data) {
                TradeResponse response = (TradeResponse) data;
                // When staleNextPage reports true, the response is dropped before touching the
                // list or page.
                if (staleNextPage(mode, requestPull)) {
                    return null;
                }
                if (response.getStatus() == 1) {
                    switch (mode) {
                        case 0:
                            // An empty page calls loadOver, but the code still falls through to
                            // the append and the count update.
                            if (response.getData().isEmpty()) {
                                loadOver();
                            }
                            moreList.addAll(response.getData());
                            // The row adapter's count must be set to the new list size before
                            // notifying, or new rows would not be drawn.
                            adapterItem.setMCount(moreList.size());
                            adapterItem.notifyDataSetChanged();

                            loading = false;
                            break;
                        case 1:
                            // A refresh replaces the rows, so any earlier selection is cleared
                            // along with them.
                            if (moreList.size() > 0) {
                                moreList.clear();
                            }
                            id = "";
                            type = "";
                            // With no rows, every section is removed and then only the empty block
                            // and the button are re-added. Removing first keeps a section from
                            // being added twice and puts the empty block above the button.
                            if (response.getData().size() <= 0) {
                                adapter.removeAdapter(adapterNull);
                                adapter.removeAdapter(adapterItem);
                                adapter.removeAdapter(adapterTip);
                                adapter.addAdapter(adapterNull);
                                adapter.addAdapter(adapterTip);
                                loading = true;
                            } else {
                                // With rows, each section is removed and re-added so that the
                                // order is rows first, then the button, with the empty block
                                // dropped.
                                adapter.removeAdapter(adapterItem);
                                adapter.addAdapter(adapterItem);
                                adapter.removeAdapter(adapterTip);
                                adapter.addAdapter(adapterTip);
                                adapter.removeAdapter(adapterNull);
                                loading = false;
                            }
                            moreList.addAll(response.getData());
                            adapterItem.setMCount(moreList.size());
                            adapterItem.notifyDataSetChanged();
                            break;
                    }
                    // Runs for both modes, but only when the status is 1. A failed request leaves
                    // page where it was, so the same page is asked for again.
                    page++;
                } else {
                    // On a failed next-page load, loading is cleared so another load can start. A
                    // failed refresh leaves loading as it was.
                    if (mode == 0) {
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
     * Builds the three sub-adapters. Only the row and button adapters are attached here;
     * adapterNull is added by pullData when a refresh comes back empty.
     */
    @Override
    public void setVLayout() {
        super.setVLayout();
        // The starting count is the list size at build time. pullData updates it through
        // setMCount.
        adapterItem = new VLayoutHelper.Builder().setContext(getContext()).setCount(moreList.size()).setLayoutHelper(new LinearLayoutHelper()).setViewType(6).setRes(R.layout.fragment_industry).setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).setOnBindView(new VLayoutHelper.OnBindView() {
            @Override
            public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, final int position) {
                FragmentIndustryBinding b = (FragmentIndustryBinding) viewHolder.getDataBinding();
                b.title.setText(moreList.get(position).getJobs_name());

                // Rows whose apply_status is "0" show status_cn, or a fixed label when status_cn
                // is empty. They use color_home_no, and the click handler ignores them.
                if (moreList.get(position).getApply_status().equals("0")) {
                    if (TextUtils.isEmpty(moreList.get(position).getStatus_cn())) {
                        b.type.setText("已报名");
                    } else {
                        b.type.setText(moreList.get(position).getStatus_cn());
                    }
                    b.title.setTextColor(getResources().getColor(R.color.color_home_no));
                    b.type.setTextColor(getResources().getColor(R.color.color_home_no));
                } else {
                    b.type.setText("");
                    b.title.setTextColor(getResources().getColor(R.color.color_home_chose));
                    b.type.setTextColor(getResources().getColor(R.color.color_home_chose));
                }

                // Only the row whose choseType is 1 gets the chose_type icon. All other rows have
                // their drawables cleared, which matters because recycled views keep their old
                // drawables.
                if (moreList.get(position).getChoseType() == 1) {
                    b.type.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.chose_type), null);
                    b.type.setCompoundDrawablePadding(20);
                } else {
                    b.type.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // Makes the selection single: clicking a row sets choseType 1 on it and 0 on every
                // other row, then stores its id and mParam1 as the invite target.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows with apply_status "0" cannot be selected, so clicking them leaves
                        // the current selection as it is.
                        if (moreList.get(position).getApply_status().equals("0")) {
                            return;
                        }
                        for (int i = 0; i < moreList.size(); i++) {
                            if (i == position) {
                                moreList.get(i).setChoseType(1);
                            } else {
                                moreList.get(i).setChoseType(0);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        id = moreList.get(position).getId() + "";
                        type = mParam1;
                    }
                });
            }
        }).creatAdapter();

        adapter.addAdapter(adapterItem);

        // Passing false makes the button stick to the end of the list rather than the start.
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper(false);
        stickyLayoutHelper.setItemCount(1);

        adapterTip = new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(stickyLayoutHelper).setViewType(8).setRes(R.layout.but_fragment).setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).setOnBindView(new VLayoutHelper.OnBindView() {
            @Override
            public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, final int position) {
                final ButFragmentBinding b = (ButFragmentBinding) viewHolder.getDataBinding();
                // The label follows the list size each time the adapter rebinds, which happens
                // after every notifyDataSetChanged on the combined adapter.
                if (moreList.size() <= 0) {
                    b.partGo.setText("去发布");
                } else {
                    b.partGo.setText("邀请好友");
                }

                b.partGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click checks the list again instead of trusting the label. An empty
                        // list starts the publish flow, and a non-empty one sends an invite for
                        // the selected row.
                        if (moreList.size() <= 0) {
                            b.partGo.setText("去发布");
                            initDcPr();
                        } else {
                            b.partGo.setText("邀请好友");
                            // An invite needs a selected row. id is empty at start, after a refresh
                            // and after event 13.
                            if (TextUtils.isEmpty(id)) {
                                showTips("请选择职位");
                                return;
                            }
                            // Both values come from the last row click. Any refresh or event 13
                            // clears them.
                            inter(id, type);
                        }
                    }
                });
            }
        }).creatAdapter();

        adapter.addAdapter(adapterTip);

        // The empty block takes 90% of the display height; for example, a 2000-pixel display gives
        // it 1800 pixels.
        adapterNull = new VLayoutHelper.Builder().setContext(getContext()).setCount(1).setLayoutHelper(new LinearLayoutHelper()).setViewType(1).setRes(R.layout.data_null).setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (windowManager.getDefaultDisplay().getHeight()*0.9))).setOnBindView(new VLayoutHelper.OnBindView() {
            @Override
            public void bindView(VLayoutAdapter.BannerViewHolder viewHolder, int position) {
                mNullBinding = (DataNullBinding) viewHolder.getDataBinding();
                // Only "online", "jobs" and "tasks" set a message. Any other mParam1 leaves the
                // layout's own text.
                if ("online".equals(mParam1)){
                    mNullBinding.emptyTv.setText("您还没有发布新媒体兼职哦~");
                }else if ("jobs".equals(mParam1)){
                    mNullBinding.emptyTv.setText("您还没有发布线下兼职哦~");
                }else if ("tasks".equals(mParam1)){
                    mNullBinding.emptyTv.setText("您还没有发布任务哦~");
                }
            }
        }).creatAdapter();
    }

    /**
     * Starts the first refresh and then builds the publish dialog. The dialog is only needed after
     * a button click, so it does not have to exist before the first response.
     */
    @Override
    public void init() {
        super.init();
        pullData(1);
        initDialog();
    }

    /**
     * Unsubscribes from RxBus so the listener stops touching moreList and the adapter after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!rx.isUnsubscribed()){
            rx.unsubscribe();
        }
    }

    /**
     * The invite uses mParam2 together with the selected id and type. On success, the host
     * activity is finished.
     */
    private void inter(String id, String type) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().inter(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), mParam2, id, type), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse data) {
                TestBeanResponse response = (TestBeanResponse) data;
                if (response.getStatus() == 1) {
                    showTips("邀请报名成功");
                    getActivity().finish();
                } else {
                    showTips(response.getMsg());
                }
                return null;
            }
        });
    }


    /**
     * Builds the publish-type dialog once. Its views are wired here, while image and stateTv are
     * kept in fields because initDcPr fills them later.
     */
    private void initDialog() {
        View contentView = null;
        dialog1 = new Dialog(getActivity(), R.style.dialog);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.push_type, null);
        TextView pushUp = (TextView) contentView.findViewById(R.id.push_up);
        TextView pushDown = (TextView) contentView.findViewById(R.id.push_down);
        TextView pushTask = (TextView) contentView.findViewById(R.id.push_task);
        ImageView deleteView = (ImageView) contentView.findViewById(R.id.delete_view);
        TextView operation = (TextView) contentView.findViewById(R.id.operation);
        image = (SimpleDraweeView) contentView.findViewById(R.id.iamge_iv);
        stateTv = (TextView) contentView.findViewById(R.id.state_tv);
        // The three choices pass 1, 2 and 3 to booGc, which map to the online, part-time and task
        // publish screens.
        pushUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booGc(1);
            }
        });
        pushDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booGc(2);
            }
        });
        pushTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booGc(3);
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        //广告图片点击跳转
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad click is routed through Constants.initType with the login state and the
                // ad's explain_type and url.
                if (mAdpicBean!=null){
                    Constants.initType(isLogin(),getActivity(),getActivity(),mAdpicBean.getExplain_type(),mAdpicBean.getUrl(),"");
                }
            }
        });

        // The dialog content is sized to the full display width and height.
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,height);
        dialog1.setContentView(contentView, layoutParams);
        operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web page with the operationurl from the last gcPr response.
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "czzy").putExtra("url", operationurl));
            }
        });
    }

    /**
     * When jobs_status is 1, the chosen publish screen opens straight away. Otherwise a
     * CommomDialog shows status_cn, and on confirm it routes jobs_status 0 to recharge and
     * jobs_status 2 to the same publish screens. Any other status only closes the dialogs.
     */
    private void booGc(int type) {
        if (gcProfBean != null) {
            Bundle bundle = new Bundle();
            // The same bundle serves both the direct path and the confirm path, so both publish
            // screens receive the same profile.
            bundle.putSerializable("data", gcProfBean);
            if (gcProfBean.getJobs_status() == 1) {
                dialog1.dismiss();
                if (type == 1) {
                    startActivity(new Intent(getContext(), PushOnlineActivity.class).putExtra("bean", bundle));
                } else if (type == 2) {
                    startActivity(new Intent(getContext(), PushPartActivity.class).putExtra("bean", bundle));
                } else if (type == 3) {
                    startActivity(new Intent(getContext(), PushTaskActivity.class).putExtra("bean", bundle));
                }
            } else {
                // Only jobs_status 0 gets a button label and title. For any other non-1 status,
                // both are passed as empty strings.
                String valuePro = "";
                String titleValue = "";
                if (gcProfBean.getJobs_status() == 0) {
                    valuePro = "去充值";
                    titleValue = "您的职豆不足！";
                }
                new CommomDialog(getContext(), R.style.dialog, gcProfBean.getStatus_cn(), 1, new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Cancel closes only the prompt. Confirm also closes the publish dialog
                        // before opening the next screen.
                        if (!confirm) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            dialog1.dismiss();
                            if (gcProfBean.getJobs_status() == 0) {
                                startActivity(new Intent(getContext(), RechargeJDActivity.class));
                            } else if (gcProfBean.getJobs_status() == 2) {
                                if (type == 1) {
                                    startActivity(new Intent(getContext(), PushOnlineActivity.class).putExtra("bean", bundle));
                                } else if (type == 2) {
                                    startActivity(new Intent(getContext(), PushPartActivity.class).putExtra("bean", bundle));
                                } else if (type == 3) {
                                    startActivity(new Intent(getContext(), PushTaskActivity.class).putExtra("bean", bundle));
                                }
                            }
                        }
                    }
                }).setNegativeButton("取消").setPositiveButton(valuePro).setTitle(titleValue).initSetGone(true).show();
            }
        }
    }

    /**
     * Loads the publisher profile and decides what the empty-list button leads to. release_status
     * 1 shows a hint and stops there. Otherwise the code fills the status text, requires audit to
     * be 1, and then shows the publish dialog.
     */
    private void initDcPr() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().gcPr(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse data) {
                GCProfResponse gcProfResponse = (GCProfResponse) data;
                if (gcProfResponse.getStatus() == 1) {
                    gcProfBean = gcProfResponse.getData();

                    // The ad image is updated only when the ad has content. The code never hides
                    // it again.
                    mAdpicBean = gcProfResponse.getData().getAdpic();

                    if (mAdpicBean!=null && !TextUtils.isEmpty(mAdpicBean.getContent())){
                        image.setImageURI(mAdpicBean.getContent());
                        image.setVisibility(View.VISIBLE);
                    }

                    releaseStatus = gcProfResponse.getData().getRelease_status();
                    mypropsurl = gcProfResponse.getData().getMypropsurl();
                    operationurl = gcProfResponse.getData().getOperationurl();
                    jobsMeanwhile = gcProfResponse.getData().getJobs_meanwhile();
                    if (releaseStatus == 1) {
                        releaseCn = gcProfResponse.getData().getRelease_cn();
                        // The empty button text means the hint button only dismisses the dialog
                        // and does not open verification.
                        showDialog(releaseCn, "");
                    } else {
                        // For example, a jobs_meanwhile of 3 shows the remaining-count label with
                        // 3. Zero or less falls back to jobs_count_cn.
                        if (jobsMeanwhile > 0) {
                            stateTv.setText("剩余职位数：" + jobsMeanwhile);
                        } else {
                            stateTv.setText(gcProfResponse.getData().getJobs_count_cn());
                        }
                        audit = gcProfResponse.getData().getAudit();
                        if (audit != 1) {//跳转到审核
                            showDialog("通过实名认证后，才可发布岗位信息", "去认证");
                            // The early return skips showing the publish dialog until audit is 1.
                            return null;
                        }
                        // Any jobs_count other than 10 sets jobs_status to 1, so booGc then opens
                        // the publish screen with no prompt.
                        if (gcProfBean.getJobs_count() != 10) {
                            gcProfBean.setJobs_status(1);
                        }
                        dialog1.show();
                    }
                } else {
                    // A failed status only shows a tip. gcProfBean and the dialog texts keep their
                    // previous values.
                    showTips("网络出错！");
                }
                return null;
            }
        });
    }

    /**
     * The hint dialog is created only once. Its button listener is attached on that first call and
     * reads the latest call's btnContent. A non-empty btnContent then opens identity verification
     * after dismissing.
     */
    private void showDialog(String content, final String btnContent) {
        // Stored before the null check so that a listener attached on an earlier call sees this
        // call's value.
        mHintBtnContent = btnContent;
        if (mHintDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_hint_layout, null);
            mHintDialog = new Dialog(getActivity(), R.style.DialogTheme);
            mHintDialog.setContentView(view);
            mHintDialog.setCancelable(false);
            btn = (Button) view.findViewById(R.id.btn_dialog_btn);
            dialogContent = (TextView) view.findViewById(R.id.context_tv);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHintDialog.dismiss();
                    if (!TextUtils.isEmpty(mHintBtnContent)) {
                        startActivity(new Intent(getActivity(), UserAuthActivity.class));
                    }
                }
            });
        }
        // While the dialog is already showing, the new content is not displayed. An empty
        // btnContent leaves whatever label the button already has.
        if (!mHintDialog.isShowing()) {
            if (!TextUtils.isEmpty(btnContent)) {
                btn.setText(btnContent);
            }
            dialogContent.setText(content);
            mHintDialog.show();
        }
    }
}
