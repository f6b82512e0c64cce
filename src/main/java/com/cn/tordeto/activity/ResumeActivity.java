/*
 * Shows another user's resume: profile header, intended jobs, portfolio links, images, rating and
 * comments. The "type" extra picks the request that loads it: partDetails for "1", getOtresume for
 * "tasks" or "online", and getResumeInfo for "jobs". All three feed one shared handler that
 * refills userBean, the link, image and comment lists, and then calls initD to draw the header.
 * initView sets up the bottom action buttons from the "state", "is_reply", "pay_state" and
 * "com_eval" extras, and those buttons send status codes to the server. The collect toggle and the
 * comment like and report actions work on the same loaded state. On leaving, a ChangeStateEvent is
 * posted on RxBus so the screen that opened this one can update its row.
 */
package com.cn.tordeto.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.ChangeStateEvent;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.adapter.ResumeCommentAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.AppShareResponse;
import com.cn.tordeto.api.bean.response.ComLikesResponse;
import com.cn.tordeto.api.bean.response.PartDetailsResponse;
import com.cn.tordeto.api.bean.response.ResumeEvaluationResponse;
import com.cn.tordeto.api.bean.response.TestBeanResponse;
import com.cn.tordeto.databinding.ActivityResumeBinding;
import com.cn.tordeto.fragment.AMapFragment;
import com.cn.tordeto.fragment.HomeItemFragment;
import com.cn.tordeto.im.activity.IMChatActivity;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.tools.UtilsUmeng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Activity with drag-to-close enabled. It extends BaseActivity with a data-binding type, so views
 * are reached through the inherited binding field, which initBinding fills in onCreate. The
 * inherited initTile override wires the back and share buttons and sets the title.
 */
@EnableDragToClose()
public class ResumeActivity extends BaseActivity<ActivityResumeBinding> {

    /**
     * Set in onCreate before any adapter is built. OtherAdapter inflates its rows with this
     * context, and several intents use it as their source.
     */
    private Context context;
    /**
     * Starts as an empty bean so click handlers that read it before the first load finishes get an
     * object rather than null. Each successful load replaces it with the server's data.
     */
    private PartDetailsResponse.DataBean userBean = new PartDetailsResponse.DataBean();
    /**
     * Rebuilt by every load and passed to LinkAdapter in initD. The list instance is kept and only
     * cleared and refilled.
     */
    private List<ResumeUrl> linkList = new ArrayList<>();
    /**
     * Image entries copied from the response's resume_img list. OtherAdapter draws them, showing
     * only the img field.
     */
    private List<ResumeImg> otherList = new ArrayList<>();
    /**
     * This instance is shared with commentAdapter, so it is cleared and refilled in place rather
     * than reassigned. A new list would leave the adapter showing stale rows.
     */
    private List<PartDetailsResponse.DataBean.EvaluationBean> commentList = new ArrayList<>();
    private ResumeCommentAdapter commentAdapter;
    /**
     * Row index the caller passed in the "position" extra, or -1 when the extra is absent. It is
     * only echoed back in ChangeStateEvent.
     */
    private int position;
    /**
     * Copy of the "id" extra. It is sent back in ChangeStateEvent and used as the subject of the
     * evaluation request.
     */
    private String ID;
    /**
     * The "type" extra. It selects which loader runs in initView and again in every onResume.
     */
    private String type;
    private String isFl;
    /**
     * Collected state reported in ChangeStateEvent. It is set only by a successful initColl, so it
     * stays false if the user never toggles.
     */
    private boolean isColl;
    /**
     * Becomes true after a successful collect toggle, so the receiver of ChangeStateEvent can tell
     * whether anything changed.
     */
    private boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the Snake drag library that the class annotation relies on.
        Snake.host(this);
        // Must run before anything touches binding. Both initRecycler and initView use binding
        // right after this.
        initBinding(R.layout.activity_resume);
        context = this;
        // The comment adapter is created before initView starts a load, because the load callback
        // calls commentAdapter.notifyDataSetChanged.
        initRecycler();
        initView(savedInstanceState);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.commentRecycler.setLayoutManager(manager);
        // Backed by commentList itself, so later clear and addAll calls on that list are what the
        // adapter shows.
        commentAdapter = new ResumeCommentAdapter(R.layout.item_comment, commentList);
        // Lets the adapter show its header together with its empty view when the comment list has
        // no rows.
        commentAdapter.setHeaderAndEmpty(true);
        binding.commentRecycler.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position passed in is the index into commentList, which is the list backing
                // this adapter.
                switch (view.getId()) {
                    case R.id.likes_tv:
                        // Sends the comment's current is_like value as a string, for example 0
                        // becomes "0". comLikes then updates the same index when the server
                        // answers.
                        comLikes(commentList.get(position).getId(), commentList.get(position).getIs_like() + "", position, commentList.get(position).getEvatype());
                        break;
                    case R.id.report_tv:
                        // Opens the report screen with comment_type "1", the comment id and the
                        // resume owner's telephone taken from the loaded userBean.
                        startActivity(new Intent(mContext, ReportActivity.class).putExtra("comment_type", "1").putExtra("comment_id", commentList.get(position).getId()).putExtra("phone_number", userBean.getTelephone()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initView(Bundle savedInstanceState) {
        // Opens a one-to-one chat addressed by the loaded user's username. Before the first load
        // returns, these values come from the empty bean.
        binding.partNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(userBean.getUsername());
                chatInfo.setChatName(userBean.getFullname());
                Intent intent;
                intent = new Intent(ResumeActivity.this, IMChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // Goes to the full comment list for this user's uid. The link is only made visible by a
        // load that reports a non-zero comment count.
        binding.lookMoreCommentTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(mContext, CommentListActivity.class).putExtra("comment_type", "1").putExtra("personal_uid", userBean.getUid()));
            }
        });
        // The extras are read after the listeners above are set. Those listeners only read
        // userBean and the intent when clicked, so the order makes no difference to them.
        position = getIntent().getIntExtra("position", -1);
        ID = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        binding.partColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initColl();
            }
        });
        // The "1" branch shows layoutVis, and its go button opens IndustryPartActivity for the
        // same "id". The other branches hide layoutVis and show the layBu button bar instead.
        if (TextUtils.equals("1", type)) {
            partDetails();
            binding.layoutVis.setVisibility(View.VISIBLE);
            binding.partGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(context, IndustryPartActivity.class).putExtra("id", getIntent().getStringExtra("id")));
                }
            });
        } else if (TextUtils.equals("tasks", type) || TextUtils.equals("online", type)) {
            // The load starts before the buttons are set up. Its callback runs later on response,
            // and the button handlers only read userBean when tapped.
            getOtresume();
            binding.layoutVis.setVisibility(View.GONE);
            binding.layBu.setVisibility(View.VISIBLE);
            // Picks the labels and actions of the three buttons btnS, btnOne and btuTwo. A state
            // not handled below leaves the buttons as the layout defines them.
            String state = getIntent().getStringExtra("state");
            if (state.equals("0")) {
                binding.btnS.setText("发消息");
                binding.btnOne.setText("不合适");
                binding.btuTwo.setText("录取");
                binding.btnS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoImChat(userBean.getUsername(), userBean.getFullname());
                    }
                });
                binding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends code "4" to editTO through initTO. The tasks and online types
                        // reuse the original "type" extra as the job type in that call.
                        initTO(getIntent().getStringExtra("did"), "4", getIntent().getStringExtra("type"));
                    }
                });
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends code "5", the other choice for state "0". On success initTO shows
                        // the message and closes the screen.
                        initTO(getIntent().getStringExtra("did"), "5", getIntent().getStringExtra("type"));
                    }
                });
            } else if (state.equals("1")) {
                binding.btuTwo.setText("评价");
                binding.btnOne.setText("发消息");
                // INVISIBLE rather than GONE keeps the button's space, so the two remaining
                // buttons stay where they are.
                binding.btnS.setVisibility(View.INVISIBLE);
                binding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoImChat(userBean.getUsername(), userBean.getFullname());
                    }
                });
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens CommentActivity for this record with type "1" and the original job
                        // type as "jtype". This screen then closes, and onResume reloads the data
                        // if the user returns to a new instance.
                        startActivity(new Intent(context, CommentActivity.class).putExtra("did", getIntent().getStringExtra("did")).putExtra("type", "1").putExtra("jtype", getIntent().getStringExtra("type")));
                        finish();
                    }
                });
            } else if (state.equals("2") || state.equals("4") || state.equals("6")) {
                binding.btuTwo.setText("发消息");
                binding.btnOne.setVisibility(View.INVISIBLE);
                binding.btnS.setVisibility(View.INVISIBLE);
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoImChat(userBean.getUsername(), userBean.getFullname());
                    }
                });
            } else if (state.equals("3")) {
                binding.btuTwo.setText("查看评价");
                binding.btnOne.setText("发消息");
                binding.btnS.setVisibility(View.INVISIBLE);
                binding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoImChat(userBean.getUsername(), userBean.getFullname());
                    }
                });
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same pattern as the state "1" evaluate button, but it opens
                        // LookCommentActivity with type "2".
                        startActivity(new Intent(context, LookCommentActivity.class).putExtra("did", getIntent().getStringExtra("did")).putExtra("type", "2").putExtra("jtype", getIntent().getStringExtra("type")));
                        finish();

                    }
                });
            } else if (state.equals("5")) {
                binding.btnS.setText("发消息");
                binding.btnOne.setText("未完成");
                binding.btuTwo.setText("确认完成");
                binding.btnS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoImChat(userBean.getUsername(), userBean.getFullname());
                    }
                });
                binding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // State "5" sends code "2" from btnOne and code "1" from btuTwo, both
                        // through initTO.
                        initTO(getIntent().getStringExtra("did"), "2", getIntent().getStringExtra("type"));
                    }
                });
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initTO(getIntent().getStringExtra("did"), "1", getIntent().getStringExtra("type"));
                    }
                });
            }
            binding.taskItemDes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the loaded telephone, wechat_code URL and weixin values to
                    // IntentActivity. They are read at tap time, so the latest load is used.
                    startActivity(new Intent(context, com.cn.tordeto.activity.IntentActivity.class).putExtra("tel", userBean.getTelephone()).putExtra("url", userBean.getWechat_code()).putExtra("weixin", userBean.getWeixin()));
                }
            });
        } else if (TextUtils.equals("jobs", type)) {
            // The jobs branch also shows the comment section, which the other branches leave as
            // the layout sets it.
            getResumeInfo();
            binding.layoutVis.setVisibility(View.GONE);
            binding.layBu.setVisibility(View.VISIBLE);
            binding.commentLayout.setVisibility(View.VISIBLE);
            // id and tel are read here but not used by the buttons below. The handlers use did.
            String id = getIntent().getStringExtra("id");
            String tel = getIntent().getStringExtra("tel");
            String did = getIntent().getStringExtra("did");
            String isReply = getIntent().getStringExtra("is_reply");
            String payState = getIntent().getStringExtra("pay_state");
            String comEval = getIntent().getStringExtra("com_eval");
            // The branches are checked in order. "0" to "4" decide on is_reply alone. "5" takes
            // the message branch only with pay_state "0". Otherwise the com_eval checks apply
            // whatever is_reply is. For example, is_reply "5", pay_state "1" and com_eval "0"
            // reach the evaluate branch.
            if (isReply.equals("0")) {
                binding.btnS.setText("发消息");
                binding.btnOne.setText("不合适");
                binding.btuTwo.setText("录用");
                binding.btnS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoImChat(userBean.getUsername(), userBean.getFullname());
                    }
                });
                binding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Jobs use updateJob through initData rather than editTO. This reply sends
                        // code "2" and the other button sends "1".
                        initData(did, "2");
                    }
                });
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initData(did, "1");
                    }
                });
            } else if (isReply.equals("1")) {
                binding.btnS.setText("发消息");
                binding.btnOne.setText("未到岗");
                binding.btuTwo.setText("已到岗");
                binding.btnS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoImChat(userBean.getUsername(), userBean.getFullname());
                    }
                });
                binding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For is_reply "1", btnOne sends code "4" and btuTwo sends "5".
                        initData(did, "4");
                    }
                });
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initData(did, "5");
                    }
                });
            } else if (isReply.equals("2")) {
                // States "2", "3" and "4" hide all three buttons. Only the contact row below still
                // works.
                binding.btnS.setVisibility(View.INVISIBLE);
                binding.btnOne.setVisibility(View.INVISIBLE);
                binding.btuTwo.setVisibility(View.INVISIBLE);
            } else if (isReply.equals("3")) {
                binding.btnS.setVisibility(View.INVISIBLE);
                binding.btnOne.setVisibility(View.INVISIBLE);
                binding.btuTwo.setVisibility(View.INVISIBLE);
            } else if (isReply.equals("4")) {
                binding.btnS.setVisibility(View.INVISIBLE);
                binding.btnOne.setVisibility(View.INVISIBLE);
                binding.btuTwo.setVisibility(View.INVISIBLE);
            } else if (isReply.equals("5") && payState.equals("0")) {
                binding.btnS.setVisibility(View.INVISIBLE);
                binding.btnOne.setVisibility(View.INVISIBLE);
                binding.btuTwo.setText("发消息");
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoImChat(userBean.getUsername(), userBean.getFullname());
                    }
                });
            } else if (comEval.equals("0") && payState.equals("1")) {
                binding.btnS.setVisibility(View.INVISIBLE);
                binding.btnOne.setText("发消息");
                binding.btuTwo.setText("评价");
                binding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoImChat(userBean.getUsername(), userBean.getFullname());
                    }
                });
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the tasks branch, jtype is the fixed string "jobs" here, and did
                        // comes from the extra read above.
                        startActivity(new Intent(context, CommentActivity.class).putExtra("did", did).putExtra("type", "1").putExtra("jtype", "jobs"));
                        finish();
                    }
                });
            } else if (comEval.equals("1") && payState.equals("1")) {
                binding.btnS.setVisibility(View.INVISIBLE);
                binding.btnOne.setText("发消息");
                binding.btuTwo.setText("查看评价");
                binding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoImChat(userBean.getUsername(), userBean.getFullname());
                    }
                });
                binding.btuTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(context, LookCommentActivity.class).putExtra("did", did).putExtra("type", "2").putExtra("jtype", "jobs"));
                        finish();
                    }
                });
            }
            binding.taskItemDes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(context, IntentActivity.class).putExtra("tel", userBean.getTelephone()).putExtra("url", userBean.getWechat_code()).putExtra("weixin", userBean.getWeixin()));
                }
            });
        }
        // Lets the share SDK finish an authorization that was in progress if the activity was
        // recreated, using the saved bundle. The listener ignores every outcome.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the same loader as initView each time the screen comes back to the front. Data
        // changed on a screen opened from here, such as a comment page, shows up on return.
        if (TextUtils.equals("1", type)) {
            partDetails();
        } else if (TextUtils.equals("tasks", type) || TextUtils.equals("online", type)) {
            getOtresume();
        } else if (TextUtils.equals("jobs", type)) {
            getResumeInfo();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Posted before the super call so the receiver gets the row index, change flag, collected
        // state and id while this screen is still closing.
        RxBus.getDefault().post(new ChangeStateEvent(position, isChange, isColl, ID));
        super.onBackPressedSupport();
    }

    @Override
    void initTile() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back button posts the same event as the system back key, so either
                // way of leaving reports the collect change.
                RxBus.getDefault().post(new ChangeStateEvent(position, isChange, isColl, ID));
                finish();
            }
        });
        binding.partShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the server for share content of kind "company" and "6" for this id. Only a
                // status of 1 opens the share sheet, and other statuses are dropped without a
                // message.
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().shareApp(HeaderUtil.getHeaders(),"company","6",getIntent().getStringExtra("id"),SharedPreferenceUtil.INSTANCE.read("token","")), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        // The cast assumes shareApp's callback always delivers an
                        // AppShareResponse. The callback type is the common BaseResponse.
                        AppShareResponse appShareResponse = (AppShareResponse) baseResponse;
                        if (appShareResponse.getStatus() == 1) {
                            UtilsUmeng.share(ResumeActivity.this, appShareResponse);
                        }
                        return null;
                    }
                });
            }
        });
        binding.title.setText("简历预览");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so a share or login that it started from this
        // screen can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the share SDK's state next to the activity's, so fetchAuthResultWithBundle in
        // initView can restore it.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * Builds a one-to-one ChatInfo from the given username and display name and starts
     * IMChatActivity. FLAG_ACTIVITY_NEW_TASK matches the chat button in initView.
     */
    private void gotoImChat(String username, String fullname) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(username);
        chatInfo.setChatName(fullname);
        Intent intent;
        intent = new Intent(this, IMChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void partDetails() {
        // Shows a progress dialog that cannot be cancelled. The callback dismisses it before
        // checking the status, so it closes on success and on failure alike.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType,
                "加载中...", false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                    }
                });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().partDetails(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), getIntent().getStringExtra("id")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                PartDetailsResponse response = (PartDetailsResponse) baseResponse;
                if (response.getStatus() == 1) {
                    // From here to initD, the same sequence runs in all three loaders. The bean is
                    // replaced, the link, image and comment lists are rebuilt, the rating and
                    // count views are updated, and the header is drawn.
                    userBean = response.getData();
                    if (linkList != null) {
                        linkList.clear();
                    }
                    if (otherList != null) {
                        otherList.clear();
                    }
                    // Each server link is copied into a ResumeUrl with only id and url. This works
                    // because linkList was just cleared, so repeated loads do not duplicate
                    // entries.
                    if (userBean.getResume_url().size() != 0) {
                        for (int a = 0; a < userBean.getResume_url().size(); a++) {
                            ResumeUrl resumeUrl = new ResumeUrl();
                            resumeUrl.setId(userBean.getResume_url().get(a).getId());
                            resumeUrl.setUrl(userBean.getResume_url().get(a).getUrl());
                            linkList.add(resumeUrl);
                        }
                    }
                    if (userBean.getResume_img().size() != 0) {
                        for (int b = 0; b < userBean.getResume_img().size(); b++) {
                            ResumeImg img = new ResumeImg();
                            // Only img and miximg are copied. The id of each ResumeImg keeps its
                            // default of 0.
                            img.setImg(userBean.getResume_img().get(b).getImg());
                            img.setMiximg(userBean.getResume_img().get(b).getMiximg());
                            otherList.add(img);
                        }
                    }
                    if (commentList != null) {
                        commentList.clear();
                    }
                    // Runs after clear so the list holds exactly the server's evaluations, and
                    // notifyDataSetChanged then redraws commentAdapter from it.
                    commentList.addAll(userBean.getEvaluation());
                    commentAdapter.notifyDataSetChanged();

                    // The score text gets a unit suffix, so a score of "4.5" shows as "4.5分".
                    binding.ratingValueTv.setText(userBean.getGeval_scores() + "分");
                    binding.numberTv.setText(userBean.getPercount());
                    binding.commentNumTv.setText("兼职评价 (" + userBean.getResevacount() + ")");
                    // A count that is empty or "0" hides the more-comments link. For example "3"
                    // shows it, and "" or "0" hides it.
                    if (TextUtils.isEmpty(userBean.getResevacount())||TextUtils.equals("0",userBean.getResevacount())) {
                        binding.lookMoreCommentTv.setVisibility(View.GONE);
                    } else {
                        binding.lookMoreCommentTv.setVisibility(View.VISIBLE);
                    }

                    try {
                        // A score that does not parse as a float, such as an empty string, throws
                        // NumberFormatException. The exception is swallowed, so the star bar keeps
                        // its previous value and the rest of the view still updates.
                        binding.rating.setStar(Float.parseFloat(userBean.getGeval_scores()));
                    } catch (Exception ignored) {

                    }

                    // Called last because it reads the userBean, linkList and otherList that were
                    // just rebuilt.
                    initD();
                }
                return null;
            }
        });
    }

    /**
     * Loader for the tasks and online types, keyed by "did" and the original "type" extra. The
     * response handling matches partDetails step for step.
     */
    private void getOtresume() {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType,
                "登录中...", false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                    }
                });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().getOtresume(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                getIntent().getStringExtra("did"), getIntent().getStringExtra("type")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                PartDetailsResponse response = (PartDetailsResponse) baseResponse;
                if (response.getStatus() == 1) {
                    userBean = response.getData();
                    if (linkList != null) {
                        linkList.clear();
                    }
                    if (otherList != null) {
                        otherList.clear();
                    }
                    if (userBean.getResume_url().size() != 0) {
                        for (int a = 0; a < userBean.getResume_url().size(); a++) {
                            ResumeUrl resumeUrl = new ResumeUrl();
                            resumeUrl.setId(userBean.getResume_url().get(a).getId());
                            resumeUrl.setUrl(userBean.getResume_url().get(a).getUrl());
                            linkList.add(resumeUrl);
                        }
                    }
                    if (userBean.getResume_img().size() != 0) {
                        for (int b = 0; b < userBean.getResume_img().size(); b++) {
                            ResumeImg img = new ResumeImg();
                            img.setImg(userBean.getResume_img().get(b).getImg());
                            img.setMiximg(userBean.getResume_img().get(b).getMiximg());
                            otherList.add(img);
                        }
                    }
                    if (commentList != null) {
                        commentList.clear();
                    }
                    commentList.addAll(userBean.getEvaluation());
                    commentAdapter.notifyDataSetChanged();

                    binding.ratingValueTv.setText(userBean.getGeval_scores() + "分");
                    binding.numberTv.setText(userBean.getPercount());
                    binding.commentNumTv.setText("兼职评价 (" + userBean.getResevacount() + ")");
                    if (TextUtils.isEmpty(userBean.getResevacount())||TextUtils.equals("0",userBean.getResevacount())) {
                        binding.lookMoreCommentTv.setVisibility(View.GONE);
                    } else {
                        binding.lookMoreCommentTv.setVisibility(View.VISIBLE);
                    }
                    try {
                        binding.rating.setStar(Float.parseFloat(userBean.getGeval_scores()));
                    } catch (Exception ignored) {

                    }

                    initD();
                }
                return null;
            }
        });
    }

    /**
     * Loader for the jobs type, keyed by "did" alone. Its response is handled exactly like the
     * other two loaders.
     */
    private void getResumeInfo() {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType,
                "登录中...", false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                    }
                });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().getResumeInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                getIntent().getStringExtra("did")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                PartDetailsResponse response = (PartDetailsResponse) baseResponse;
                if (response.getStatus() == 1) {
                    userBean = response.getData();
                    if (linkList != null) {
                        linkList.clear();
                    }
                    if (otherList != null) {
                        otherList.clear();
                    }
                    if (userBean.getResume_url().size() != 0) {
                        for (int a = 0; a < userBean.getResume_url().size(); a++) {
                            ResumeUrl resumeUrl = new ResumeUrl();
                            resumeUrl.setId(userBean.getResume_url().get(a).getId());
                            resumeUrl.setUrl(userBean.getResume_url().get(a).getUrl());
                            linkList.add(resumeUrl);
                        }
                    }
                    if (userBean.getResume_img().size() != 0) {
                        for (int b = 0; b < userBean.getResume_img().size(); b++) {
                            ResumeImg img = new ResumeImg();
                            img.setImg(userBean.getResume_img().get(b).getImg());
                            img.setMiximg(userBean.getResume_img().get(b).getMiximg());
                            otherList.add(img);
                        }
                    }
                    if (commentList != null) {
                        commentList.clear();
                    }
                    commentList.addAll(userBean.getEvaluation());
                    commentAdapter.notifyDataSetChanged();

                    binding.ratingValueTv.setText(userBean.getGeval_scores() + "分");
                    binding.numberTv.setText(userBean.getPercount());
                    binding.commentNumTv.setText("兼职评价 (" + userBean.getResevacount() + ")");
                    if (TextUtils.isEmpty(userBean.getResevacount())||TextUtils.equals("0",userBean.getResevacount())) {
                        binding.lookMoreCommentTv.setVisibility(View.GONE);
                    } else {
                        binding.lookMoreCommentTv.setVisibility(View.VISIBLE);
                    }
                    try {
                        binding.rating.setStar(Float.parseFloat(userBean.getGeval_scores()));
                    } catch (Exception ignored) {

                    }

                    initD();
                }
                return null;
            }
        });
    }

    /**
     * Toggles collection of the "id" record on the server. On success it updates this screen and
     * the shared static state in HomeItemFragment and AMapFragment, so those screens match without
     * reloading. On failure only the server message is shown.
     */
    private void initColl() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().collFa(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), getIntent().getStringExtra("id")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                if (response.getStatus() == 1) {
                    // Every entry in the shared home list with the same id gets the new favor
                    // value, so duplicate entries are all updated.
                    for (int b = 0; b < HomeItemFragment.moreList.size(); b++) {
                        if (HomeItemFragment.moreList.get(b).getId().equals(getIntent().getStringExtra("id"))) {
                            // isFl is assigned only in initD; before a load completes it is null
                            // and read as not collected. "1" means currently collected, so a
                            // successful call flips it to not collected.
                            if ("1".equals(isFl)) {
                                HomeItemFragment.moreList.get(b).setIs_favor(0);
                            } else {
                                HomeItemFragment.moreList.get(b).setIs_favor(1);
                            }
                        }
                    }
                    // Marks that a change happened, which the ChangeStateEvent reports when the
                    // screen is left.
                    isChange = true;
                    // isFl is checked before it is flipped, so this branch runs when the record
                    // was collected and now is not. The icon is swapped to match.
                    if ("1".equals(isFl)) {
                        isColl = false;
                        isFl = "0";
                        HomeItemFragment.isF = 0;
                        AMapFragment.isFls = 0;
                        HomeItemFragment.isGo = false;
                        binding.partColl.setImageResource(R.mipmap.h_jlyl_wsc);
                    } else {
                        isColl = true;
                        isFl = "1";
                        HomeItemFragment.isF = 1;
                        AMapFragment.isFls = 1;
                        HomeItemFragment.isGo = true;
                        binding.partColl.setImageResource(R.mipmap.collect);
                    }
                    // The server message is shown in both outcomes. Only the success path changes
                    // any state.
                    showTip(response.getMsg());
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Sends a job status code for the record did through updateJob. On status 1 it shows the
     * message and closes the screen, and otherwise it only shows the message and keeps the screen
     * open.
     */
    private void initData(String did, String type) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().updateJob(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                did, type), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                if (response.getStatus() == 1) {
                    showTip(response.getMsg());
                    finish();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * The position argument is captured for the callback, so the update goes to the row that was
     * tapped. The callback assumes commentList has not been rebuilt in between.
     */
    private void comLikes(String comment_id, String is_like, int position, String eva_type) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().comLikes(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""),
                comment_id, is_like, eva_type), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ComLikesResponse response = (ComLikesResponse) baseResponse;
                if (response.getStatus() == 1) {
                    // The like count is changed only when the state really flips. Example:
                    // like_num 5 with is_like 0, and the server returns is_likes 1, gives 6. Was 1
                    // and the server returns 0 gives 4. Any other pair leaves the count as it was.
                    if (commentList.get(position).getIs_like() == 1) {
                        if (response.getData().getIs_likes() == 0) {
                            commentList.get(position).setLike_num(commentList.get(position).getLike_num() - 1);
                        }
                    } else {
                        if (response.getData().getIs_likes() == 1) {
                            commentList.get(position).setLike_num(commentList.get(position).getLike_num() + 1);
                        }
                    }
                    // The server's value replaces the local flag, so the next tap sends the state
                    // the server confirmed.
                    commentList.get(position).setIs_like(response.getData().getIs_likes());
                    commentAdapter.notifyDataSetChanged();
                    showTip(response.getMsg());
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Requests evaluation data for ID. Only a status other than 1 has any effect, which is showing
     * the server message. The data in a successful response is not read.
     */
    private void getResumeEvaluation() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().resumeEvaluation(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), ID), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                ResumeEvaluationResponse response = (ResumeEvaluationResponse) baseResponse;
                if (response.getStatus() != 1) {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and waits for the user. It does not
     * place the call, so no call permission is needed.
     */
    public void callPhone(String phone_number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone_number);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Sends a reply code and job type for the record did through editTO. Success shows the message
     * and closes the screen, and failure only shows the message.
     */
    private void initTO(String did, String is_reply, String type) {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().editTO(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), did, is_reply, type), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                TestBeanResponse response = (TestBeanResponse) baseResponse;
                if (response.getStatus() == 1) {
                    showTip(response.getMsg());
                    finish();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    private void initD() {
        // Sets isFl from the server's is_favor, so the next initColl toggle starts from the loaded
        // state. Only "0" counts as not collected, and any other value shows the collected icon.
        if (userBean.getIs_favor().equals("0")) {
            isFl = "0";
            binding.partColl.setImageResource(R.mipmap.h_jlyl_wsc);
        } else {
            isFl = "1";
            binding.partColl.setImageResource(R.mipmap.collect);
        }
        binding.uImg.setImageURI(userBean.getBackground_img());
        binding.uName.setText(userBean.getFullname());
        // Joins the filled-in fields with " | ". For example address "A", education "B", age 20
        // and height "170" give "A | B | 20 | 170cm". With an empty education the result is "A |
        // 20 | 170cm".
        StringBuffer des = new StringBuffer();
        if (!TextUtils.isEmpty(userBean.getAddess())) {
            des.append(userBean.getAddess() + " | ");
        }
        if (!TextUtils.isEmpty(userBean.getEducation_cn())) {
            des.append(userBean.getEducation_cn() + " | ");
        }
        if (!TextUtils.isEmpty(userBean.getAge() + "")) {
            des.append(userBean.getAge());
        }
        if (!TextUtils.isEmpty(userBean.getHeight())) {
            des.append(" | " + userBean.getHeight() + "cm");
        }
        binding.uDes.setText(des.toString());
        binding.uContent.setText(userBean.getSpecialty());
        binding.iconUs.setImageURI(userBean.getAvatars());
        // Only sex "1" gets the first icon, and every other value gets the second.
        if (userBean.getSex().equals("1")) {
            binding.userAuthImg.setImageResource(R.mipmap.man);
        } else {
            binding.userAuthImg.setImageResource(R.mipmap.wo);
        }
        // A verified user gets a drawable at the end of authDo. Nothing clears it, so it stays if
        // a later load returns another value.
        if (userBean.getAuthentication().equals("1")) {
            binding.authDo.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.mipmap.geren), null);
            binding.authDo.setCompoundDrawablePadding(20);
        }
        // New adapters are built on every load. The intended jobs appear in a three-column grid,
        // and the links and images come from the lists rebuilt just before this call.
        binding.uRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.uRecycler.setAdapter(new MyAdapter(userBean.getIntention_jobs()));
        binding.zRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.zRecycler.setAdapter(new LinkAdapter(linkList));
        binding.otherRecycler.setAdapter(new OtherAdapter(otherList));
    }

    /**
     * Plain holder for one portfolio link, filled from the response in the loaders and shown by
     * LinkAdapter.
     */
    public class ResumeUrl {
        private int id;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Plain holder for one resume image. The loaders set img and miximg, and OtherAdapter shows
     * only img.
     */
    public class ResumeImg {
        private int id;
        private String img;
        private String miximg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMiximg() {
            return miximg;
        }

        public void setMiximg(String miximg) {
            this.miximg = miximg;
        }
    }

    /**
     * List adapter for otherList that reuses rows through a ViewHolder kept in each view's tag.
     */
    private class OtherAdapter extends BaseAdapter {
        private List<ResumeImg> list;

        public OtherAdapter(List<ResumeImg> list) {
            this.list = list;
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view. Otherwise the holder
            // saved in the tag is reused, so findViewById runs once per row.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.other_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Only the img URL is loaded into the image view. miximg is not used here.
            holder.otherItemImg.setImageURI(list.get(position).getImg());
            return view;
        }

        public class ViewHolder {
            public final SimpleDraweeView otherItemImg;
            public final View root;

            public ViewHolder(View root) {
                otherItemImg = root.findViewById(R.id.other_item_img);
                this.root = root;
            }
        }

    }

    /**
     * Shows each link with a copy action. The clipboard manager and clip are fetched on each tap
     * and kept in fields.
     */
    private class LinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ResumeUrl> list;
        private ClipData mClipData;
        private ClipboardManager cm;

        public LinkAdapter(List<ResumeUrl> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.work_link_item, viewGroup, false);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            // The child views are looked up again in each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int itemPosition) {
            View itemView = holder.itemView;
            TextView link_txt = itemView.findViewById(R.id.link_txt);
            link_txt.setText(list.get(itemPosition).getUrl());
            TextView copy_txt = itemView.findViewById(R.id.copy_txt);
            copy_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Puts the URL on the clipboard as plain text under the label "Label", then
                    // confirms with a tip.
                    mClipData = ClipData.newPlainText("Label", list.get(itemPosition).getUrl());
                    cm.setPrimaryClip(mClipData);
                    showTip("复制成功");
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Grid adapter for the intended-job names. Each cell shows one string in tv_city.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> moreList;

        public MyAdapter(List<String> moreList) {
            this.moreList = moreList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gridview_item, viewGroup, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int itemPosition) {
            View itemView = holder.itemView;
            TextView tv_city = itemView.findViewById(R.id.tv_city);
            tv_city.setText(moreList.get(itemPosition));
        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }

}
